/*
 * Holds one slot's firing settings for its SpriteAnimation owner; the slot starts active, and the
 * other fields keep Java defaults until assigned.
 */
package com.c.a.boss;

final class SpriteSlot {

	final SpriteAnimation owner;
	
    boolean active;
    float angle;
    int type;
    int speed;
    int delay;
    int countdown;
    boolean homing;
    int damage;
    boolean hostile;
    int moveMode;
    int offsetX;
    int offsetY;

	/**
	 * Constructor
	 */
	SpriteSlot(SpriteAnimation owner) {
		this.owner = owner;
		this.active = true;
	}
}
