package com.c.a.boss;

/**
 * 血字效果
 * alpha 从 1.0 开始，EffectLayer 每次 act 减少 0.02
 */
final class BloodDrop {
	float x; //BloodDrop的x坐标
	float y; //BloodDrop的y坐标
	final EffectLayer owner; //所属EffectLayer
	boolean alive;
	/**
	 * Starts at 1.0. Once act drives it to 0, the drop is removed.
	 */
	float alpha;

	BloodDrop(EffectLayer main) {
		this.owner = main;
		this.alive = true;
		this.alpha = 1.0F;
	}
}
