/*
 * Tracks one plane pass, starting in state 0 and active until its burst ends.
 */
package com.c.a.boss;

final class PlaneState {
	int type;
	float y;
	float startY;
	final PlaneActor owner;
	int state;
	boolean active;

	PlaneState(final PlaneActor actor) {
		this.owner = actor;
		this.state = 0;
		active = true;
	}
}
