package com.c.a.layout;

/**
 * New bounds start with no sprite turn, zero angle, turn step, speed and hold time, active and not
 * stopping at the target.
 */
public final  class Bounds {
    public boolean rotateSprite;
    public float angle;
    public float turnStep;
    public float speed;
    public float holdTime;
    public boolean active;
    public boolean stopAtTarget;

    public Bounds() {
        this.rotateSprite = false;
        this.angle = 0;
        this.turnStep = 0;
        this.speed = 0;
        this.holdTime = 0;
        this.active = true;
        this.stopAtTarget = false;
    }

    /**
     * Any non-zero value of the float stopAtTarget counts as set, so callers can pass the value
     * straight from a path row; only exactly 0.0f clears it.
     */
    public final void set(boolean rotateSprite, float angle, float turnStep, float speed, float holdTime, float stopAtTarget) {
        this.rotateSprite = rotateSprite;
        this.angle = angle;
        this.turnStep = turnStep;
        this.speed = speed;
        this.holdTime = holdTime;
        if (stopAtTarget != 0.0f) {
            this.stopAtTarget = true;
        } else {
            this.stopAtTarget = false;
        }
    }
}
