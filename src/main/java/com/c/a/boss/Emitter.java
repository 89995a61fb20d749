/*
 * Holds emission settings; construction sets only the fixed parent link and ready to true.
 */
package com.c.a.boss;

final class Emitter {
	int bulletType;
	int count;
	float fanStep;
	int angle;
	int timer;
	boolean ready, done;
	int loops;
	int delay;
	int speed;
	final EffectPlayer parent;

	Emitter(EffectPlayer parent) {
		this.parent = parent;
		ready = true;
	}
}
