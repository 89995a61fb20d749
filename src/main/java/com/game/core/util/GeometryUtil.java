package com.game.core.util;

/**
 * GeometryUtil
 * <p/>
 * This is a class of some utility functions for geometry projection.
 */
public final class GeometryUtil {
    /**
     * Returns degrees in the range -180 to 180, measured from pos1 toward pos2. Scaling both
     * deltas by 1000 leaves the ratio, and so the angle, unchanged.
     */
    public static double angleBetween(float pos1X, float pos1Y, float pos2X, float pos2Y) {
        return Math.atan2((pos2Y - pos1Y) * 1000.0f, (pos2X - pos1X)
                * 1000.0f)
                * 180.0 / Math.PI;
    }

    /**
     * The angle here is in radians, unlike the degrees returned by angleBetween.
     */
    public static float projectX(final double angle, final float radius) {
        return (float) (Math.cos(angle) * radius);
    }

    public static float projectY(final double angle, final float radius) {
        return (float) (Math.sin(angle) * radius);
    }
}
