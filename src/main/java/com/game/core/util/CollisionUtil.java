package com.game.core.util;

/**
 * CollisionUtil
 * <p/>
 * This is a class of some utility functions for geometry calculation.
 */
public final class CollisionUtil {
    /**
     * Treats r1 as a point that must lie inside the 20 by 20 box whose lower-left corner is r2;
     * edges count as inside.
     */
    public static boolean overlaps(float r1X, float r1Y, float r2X, float r2Y) {
        return !(r1Y < r2Y) && !(r1X < r2X) && !(r2Y + 20 < r1Y) && !(r2X + 20 < r1X);
    }
}
