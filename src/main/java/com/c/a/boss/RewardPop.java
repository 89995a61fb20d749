package com.c.a.boss;

/**
 * 奖赏弹出效果
 * alpha 从 1.0 开始，EffectLayer 每次 act 减少 0.01
 */
final class RewardPop {
	int type; //奖赏效果类型,从0到8共9种
	float x; //RewardPop的x坐标
	float y; //RewardPop的y坐标
	final EffectLayer owner; //所属EffectLayer
	boolean alive; 
	/**
	 * Drops 0.01 per act, so a pop lasts 100 calls before removal.
	 */
	float alpha;

	RewardPop(EffectLayer main) {
		this.owner = main;
		this.alive = true;
		this.alpha = 1.0F;
	}
}
