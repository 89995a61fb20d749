/*
 * Drives repeating missile volleys from a fixed table of patterns, each row giving a missile's
 * type, angle, speed, delay, homing flag, move mode and offset. play turns one pattern's rows into
 * SpriteSlot objects in frames, and update must then be called once per tick. Each tick, update
 * first waits out frameTimer. It then counts down slot delays and has Services.missileManager
 * spawn each missile at the passed position plus the slot's offset. When all slots have fired, the
 * timer and slots reset, and the volley repeats until play gets -1.
 */
package com.c.a.boss;

import com.badlogic.gdx.utils.Array;
import com.d.a.assets.Services;

public final class SpriteAnimation { 
	
	/**
	 * frameTimer is the number of ticks left before the next volley; currentAnimation is the
	 * pattern index, or -1 when idle.
	 */
	public int frameTimer, currentAnimation;
	
	/**
	 * frameDelay is the gap between volleys in ticks; animationData is indexed
	 * [pattern][slot][column].
	 */
	private int frameDelay, animationData[][][];
	/**
	 * The position from the latest update while playing; every spawn is placed relative to it.
	 */
	private float originX, originY;
	private Array frames;
	private boolean playing;
	
	/**
	 * The table holds 18 patterns, so play accepts ids 0 to 17. The patterns have between 1 and 13
	 * rows.
	 */
	public SpriteAnimation() {
		// columns: type, angle, speed, delay, homing, moveMode, offsetX, offsetY
		animationData = new int[][][] {
				
			{
				{1, 90, 10,  0,  0, -1,  1,  0},
				{1, 90, 10,  0,  0,  1, -1,  0}
			},
			
			{

				{1, 90, 10,  0,  0, -1,  1,  5},
				{1, 90, 10,  0,  0,  1, -1,  5},
				{1, 90, 10, 10,  0, -1,  2,  0},
				{1, 90, 10, 10,  0,  1, -2,  0},

			},

			{
				{1, 90, 10,  0,  0, -1,  1,  5},
				{1, 90, 10,  0,  0,  1, -1,  5},
				{1, 90, 10,  5,  0, -2,  2,  0},
				{1, 90, 10,  5,  0,  2, -2,  0},
				{1, 90, 10,  10, 0, -3,  3, -5},
				{1, 90, 10,  10, 0,  3, -3, -5}
			},
			
			{
				{3, 270, 10,  0,  0, -1,  1,  5}
			},
			
			{
				{1, 270, 10,  0,  0, -1,  1,  0},
				{1, 270, 10,  0,  0,  1, -1,  0}
			},
			
			{
				{1, 270, 10,  0,  0, -1,  1,  5},
				{1, 270, 10,  0,  0,  1, -1,  5},
				{1, 270, 10,  0,  0, -2,  2,	0},
				{1, 270, 10,  0,  0,  2, -2,	0}
			},
			
			{
				{1, 270, 10,  0,  0, -1,  1,  0},
				{1, 270, 10,  0,  0,  1, -1,  0},
				{1, 270, 10,  0,  0, -2,  2,	0},
				{1, 270, 10,  0,  0,  2, -2,	0},
				{1, 270, 10,  0,  0, -3,  3,	0},
				{1, 270, 10,  0,  0,  3, -3,	0}
			},
			
			{
				{1, 270, 10,  0,   0, -1,  1,  5},
				{1, 270, 10,  0,   0,  1, -1,  5},
				{1, 270, 10,  5,   0, -2,  2,  0},
				{1, 270, 10,  5,   0,  2, -2,  0},
				{1, 270, 10,  10,  0, -3,  3, -5},
				{1, 270, 10,  10,  0,  3, -3, -5}
			},				
			
			{
				{1, 270, 10,  0,  0, -1,  1,  5},
				{1, 270, 10,  0,  0,  1, -1,  5},
				{1, 270, 10,  0,  0, -2,  2,  0},
				{1, 270, 10,  0,  0,  2, -2,  0},
				{1, 270, 10, 10,  0, -1,  1,  5},
				{1, 270, 10, 10,  0,  1, -1,  5},
				{1, 270, 10, 10,  0, -2,  2,  0},
				{1, 270, 10, 10,  0,  2, -2,  0},

			},
			
			{
				{1, 270, 10,  0,  0, -1,  1,  5},
				{1, 270, 10,  0,  0,  1, -1,  5},
				{1, 270, 10,  0,  0, -2,  2,  0},
				{1, 270, 10,  0,  0,  2, -2,  0},
				{1, 270, 10,  0,  0, -3,  3, -5},
				{1, 270, 10,  0,  0,  3, -3, -5},
				{1, 270, 10, 10,  0, -1,  1,  5},
				{1, 270, 10, 10,  0,  1, -1,  5},
				{1, 270, 10, 10,  0, -2,  2,  0},
				{1, 270, 10, 10,  0,  2, -2,  0},
				{1, 270, 10, 10,  0, -3,  3, -5},
				{1, 270, 10, 10,  0,  3, -3, -5},
				{1, 270, 10,  0,  0,  0,  0, 10}
			},
			
			{
				{1, 90, 10,  0,  0, -1,  1,  0},
				{1, 90, 10,  0,  0,  1, -1,  0}
			},
			
			{
				{1, 90, 10,  0,  0, -1,  1,  5},
				{1, 90, 10,  0,  0,  1, -1,  5},
				{1, 90, 10,  0,  0, -2,  2,  0},
				{1, 90, 10,  0,  0,  2, -2,  0}
				
			},
			
			{
				{1, 90, 10,  0,  0, -1,  1,  0},
				{1, 90, 10,  0,  0,  1, -1,  0},
				{1, 90, 10,  0,  0, -2,  2,  15},
				{1, 90, 10,  0,  0,  2, -2,  15},
				{1, 90, 10,  0,  0, -3,  3,  0},
				{1, 90, 10,  0,  0,  3, -3,  0}
			},
			
			{
				{1, 90, 10,  0,  0, -1,  1,  5},
				{1, 90, 10,  0,  0,  1, -1,  5},
				{1, 90, 10,  5,  0, -2,  2,  0},
				{1, 90, 10,  5,  0,  2, -2,  0},
				{1, 90, 10,  10, 0, -3,  3, -5},
				{1, 90, 10,  10, 0,  3, -3, -5}
			},
			
			{
				{1, 90, 10,  0,  0, -1,  1,  5},
				{1, 90, 10,  0,  0,  1, -1,  5},
				{1, 90, 10,  0,  0, -2,  2,  0},
				{1, 90, 10,  0,  0,  2, -2,  0},
				{1, 90, 10, 10,  0, -1,  1,  5},
				{1, 90, 10, 10,  0,  1, -1,  5},
				{1, 90, 10, 10,  0, -2,  2,  0},
				{1, 90, 10, 10,  0,  2, -2,  0},

			},
			
			{
				{1, 90, 10,  0,  0, -1,  1,  5},
				{1, 90, 10,  0,  0,  1, -1,  5},
				{1, 90, 10,  0,  0, -2,  2,  0},
				{1, 90, 10,  0,  0,  2, -2,  0},
				{1, 90, 10,  0,  0, -3,  3, -5},
				{1, 90, 10,  0,  0,  3, -3, -5},
				{1, 90, 10, 10,  0, -1,  1,  5},
				{1, 90, 10, 10,  0,  1, -1,  5},
				{1, 90, 10, 10,  0, -2,  2,  0},
				{1, 90, 10, 10,  0,  2, -2,  0},
				{1, 90, 10, 10,  0, -3,  3, -5},
				{1, 90, 10, 10,  0,  3, -3, -5},
				{1, 90, 10,  0,  0,  0,  0, 20}
			},
			
			{
				{1, 90, 10,  0,  0, -1,  0,  0},
				{1, 90, 10,  0,  0,  1,  0,  0},
				{1, 90, 10,  3,  0, -2,  0,  0},
				{1, 90, 10,  3,  0,  2,  0,  0},
				{1, 90, 10,  6,  0, -3,  0,  0},
				{1, 90, 10,  6,  0,  3,  0,  0},
				{1, 90, 10,  9,  0, -4,  0,  0},
				{1, 90, 10,  9,  0,  4,  0,  0}
			},
			
			{
				{0, 90, 10,  0,  1, -1,  0,  0},
				{0, 90, 10,  3,  1,  1,  0,  0},
				{0, 90, 10,  6,  1, -2,  0,  0},
				{0, 90, 10,  9,  1,  2,  0,  0},
				{0, 90, 10,  12, 1, -3,  0,  0},
				{0, 90, 10,  15, 1,  3,  0,  0}
			}
		};
		
		this.frameTimer = 0;
		this.frameDelay = 0;
		this.playing = false;
		this.currentAnimation = -1;
	}
	
	/**
	 * seconds becomes the gap between volleys at 60 ticks per second; damage and hostile are
	 * copied into every slot.
	 */
	public final void play(float seconds, int id, int damage, boolean hostile) {
		this.currentAnimation = id;
		
		// Passing -1 only stops playback; frames keeps the old slots, but update ignores them.
		if(this.currentAnimation == -1) {
			playing = false;
		}
		else {
			playing = true;
			// The cast truncates: 0.5 s gives 30 ticks and 0.25 s gives 15. Anything under 1/60 s
			// gives 0, so volleys run back to back.
			this.frameDelay = (int)(60 * seconds);
			// The timer starts full, so with 30 ticks firing begins on the 31st update.
			this.frameTimer = frameDelay;
			
			frames = new Array();
			
			for(int a = 0; a < animationData[id].length; a++) {
				SpriteSlot ss = new SpriteSlot(this);
				
				ss.type = animationData[id][a][0];
				ss.angle = animationData[id][a][1];
				ss.speed = animationData[id][a][2];
				ss.delay = animationData[id][a][3];
				ss.homing = animationData[id][a][4] != 0;
				// delay is kept as the reset value for countdown after each volley.
				ss.countdown = ss.delay;
				ss.damage = damage;
				ss.moveMode = animationData[id][a][5];
				ss.offsetX = animationData[id][a][6];
				ss.offsetY = animationData[id][a][7];
				
				ss.hostile = hostile;
				
				frames.add(ss);
			}
		}
	}

	public final void update(float playerX, float playerY) {
		
		if(playing) {
			// The origin follows the passed position on every tick, so a late slot spawns relative
			// to where that position has moved.
			this.originX = playerX;
			this.originY = playerY;
			
			if(this.frameTimer == 0) {
				
				boolean finished = true;
				for(int i = 0; i < frames.size; i++) {
					SpriteSlot slot = (SpriteSlot)frames.get(i);					
					if(slot.active) {
						// Post-decrement compares before counting down, so a slot with delay d
						// fires on the (d+1)th firing tick: delay 0 fires at once, delay 3 on the
						// fourth.
						if(slot.countdown-- <= 0) {

							slot.active = false;
							// Deactivating the slot stops it from firing twice in one volley.
							Services.missileManager.spawnMissile(slot.type, originX + slot.offsetX, originY + slot.offsetY, slot.angle, slot.speed,
									slot.hostile, slot.homing, slot.damage, slot.moveMode);
						}
						else
							finished = false;
					}
				}
				
				// Firing does not clear finished, so the reset happens in the same update as the
				// last spawn. For pattern 16, with delays 0, 3, 6 and 9, that is the tenth firing
				// tick.
				if(finished) {
					this.frameTimer = this.frameDelay;
					
					// Reactivating every slot and refilling its countdown replays the same pattern
					// after the next wait.
					for(int i = 0; i < frames.size; i++) { 
						((SpriteSlot)frames.get(i)).active = true;
						((SpriteSlot)frames.get(i)).countdown = ((SpriteSlot)frames.get(i)).delay;
					}
				}
			}
			else 
				this.frameTimer--;
		}
	}
}
