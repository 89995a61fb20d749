/*
 * Holds one frame-animation effect's position, type and playback counters, which EffectLayer
 * advances, draws and removes.
 */
package com.c.a.boss;

/**
 * 帧动画效果，每5次act前进一帧，播完后失效
 */
final class BoomEffect {
	int frameIndex; //播放图片的帧数
	int frameTimer; 
	int type; //类型0,1,2,3
	float x; //BoomEffect的x坐标
	float y; //BoomEffect的y坐标
	final EffectLayer owner; //所属EffectLayer
	boolean alive;

	BoomEffect(EffectLayer main) {
		this.owner = main;
		this.alive = true;
	}
}
