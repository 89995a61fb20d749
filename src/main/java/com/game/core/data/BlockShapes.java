/*
 * Holds nine fixed shapes, each one or two groups of four ints; shapeAt hands back the stored
 * array itself, so caller edits change the shared table, and indexes outside 0..8 throw.
 */
package com.game.core.data;

public final class BlockShapes {

    private static int[][][] shapes = {
            {{-78, -50, 155, 108},},
            {{-42, -87, 82, 119},},
            {{-40, -47, 80, 93},},
            {{-41, -47, 81, 81},},
            {{-60, -3, 116, 48},
                    {-21, -59, 38, 56}, },
            {{-47, -9, 94, 48},
                    {-20, -69, 41, 60}, },
            {{-27, -28, 54, 54},},
            {{-37, -37, 73, 73},},
            {{-43, -37, 83, 75},
                    {-20, -59, 39, 23},},
    };

    public static int[][] shapeAt(int index) {
        return shapes[index];
    }
}
