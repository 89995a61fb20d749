package com.c.a.layout;

/**
 * New bounds start hidden, zero-sized at the origin, active and not pressed.
 */
public final  class Bounds {
    public boolean visible;
    public float x;
    public float y;
    public float width;
    public float height;
    public boolean active;
    public boolean pressed;

    public Bounds() {
        this.visible = false;
        this.x = 0;
        this.y = 0;
        this.width = 0;
        this.height = 0;
        this.active = true;
        this.pressed = false;
    }

    /**
     * Any non-zero value of the float pressed counts as pressed, so callers can pass an animation
     * or touch value; only exactly 0.0f clears it.
     */
    public final void set(boolean visible, float x, float y, float width, float height, float pressed) {
        this.visible = visible;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        if (pressed != 0.0f) {
            this.pressed = true;
        } else {
            this.pressed = false;
        }
    }
}
