/*
 * Plain per-item state that RewardManager's act and draw loops read and write.
 */
package com.c.a.boss;

public final class RewardItem {
    int kind, frame, age;
    float x, y, angle, speed;
    int value;
    boolean alive = true;
}
