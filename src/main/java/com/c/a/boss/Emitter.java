package com.c.a.boss;

/**
 * Per-emitter bookkeeping owned by an EffectPlayer. It starts with ready set.
 */
final class Emitter {
	int index;
	int count;
	float scale;
	int phase;
	int timer;
	boolean ready, done;
	int loops;
	int delay;
	int stepCount;
	final EffectPlayer parent;

	Emitter(EffectPlayer parent) {
		this.parent = parent;
		ready = true;
	}
}
