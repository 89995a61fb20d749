/*
 * Static fields shared game-wide: a pause flag, scale factors and a frame count.
 */
package com.game.core.util;

public final class GlobalState {
    public static boolean paused = false;
    public static float scaleX;
    public static float scaleY;

    public static int frameCount = 0;
}
