package com.c.a.boss;

import com.badlogic.gdx.utils.Array;
import com.d.a.assets.Services;
import com.game.core.util.GeometryUtil;

/**
 * The shot timer of enemies and of the player's gun, the bullet twin of SpriteAnimation: each row
 * of the selected pattern becomes an emitter that fires once after its delay, then the whole
 * pattern repeats after a pause.
 */
public final class EffectPlayer {

	/**
	 * Frames left in the pause between volleys; only at 0 do the emitters tick.
	 */
	public int countdown;

	/**
	 * patternData is indexed by id, then row, then column, in the column order given in the
	 * constructor.
	 */
	private int frameDelay, damage, patternData[][][];
	private Array emitters;
	private boolean playing;

	public EffectPlayer() {
		// columns: bullet type, angle (-1 aims at the target), speed, delay, fan count, fan step
		// ids 0..18 enemy shots; 19..66 player guns, 6 ids a plane: levels 0, 1, 2 and, at +5, 3
		patternData = new int[][][] {
			{{0, 270, 6, 0, 1, 0}},
			{{0, -1, 6, 0, 1, 0}},
			{{0, 270, 6, 0, 3, 15}},
			{{0, -1, 6, 0, 3, 15}},
			{{1, 270, 5, 0, 5, 15}},
			{{3, -1, 4, 0, 1, 0}, {3, -1, 4, 10, 1, 0}, {3, -1, 4, 20, 1, 0}},
			{{3, 270, 3, 0, 12, 30}},
			{{5, -1, 8, 0, 1, 0}},
			{{2, 270, 5, 0, 7, 10}},
			{{4, 270, 3, 0, 18, 20}},
			{{1, -1, 6, 0, 3, 10}, {1, -1, 6, 15, 3, 10}},
			{{11, 270, 7, 0, 2, 20}},
			{{12, -1, 7, 0, 1, 0}, {12, -1, 7, 8, 1, 0}},
			{{6, 270, 4, 0, 9, 40}},
			{{7, -1, 5, 0, 5, 8}},
			{{8, 270, 6, 0, 3, 30}, {8, 270, 6, 10, 4, 30}},
			{{9, -1, 9, 0, 1, 0}, {9, -1, 9, 5, 1, 0}, {9, -1, 9, 10, 1, 0}},
			{{10, 270, 4, 0, 24, 15}},
			{{13, -1, 5, 0, 3, 20}, {3, 270, 3, 10, 12, 30}},
			{{20, 90, 12, 0, 1, 0}}, {{20, 90, 12, 0, 2, 4}}, {{20, 90, 12, 0, 3, 6}}, {}, {}, {{20, 90, 12, 0, 5, 6}},
			{{21, 90, 12, 0, 1, 0}}, {{21, 90, 12, 0, 2, 4}}, {{21, 90, 12, 0, 3, 6}}, {}, {}, {{21, 90, 12, 0, 5, 6}},
			{{22, 90, 12, 0, 1, 0}}, {{22, 90, 12, 0, 2, 4}}, {{22, 90, 12, 0, 3, 6}}, {}, {}, {{22, 90, 12, 0, 5, 6}},
			{{23, 90, 12, 0, 1, 0}}, {{23, 90, 12, 0, 2, 4}}, {{23, 90, 12, 0, 3, 6}}, {}, {}, {{23, 90, 12, 0, 5, 6}},
			{{24, 90, 12, 0, 1, 0}}, {{24, 90, 12, 0, 2, 4}}, {{24, 90, 12, 0, 3, 6}}, {}, {}, {{24, 90, 12, 0, 5, 6}},
			{{25, 90, 12, 0, 1, 0}}, {{25, 90, 12, 0, 2, 4}}, {{25, 90, 12, 0, 3, 6}}, {}, {}, {{25, 90, 12, 0, 5, 6}},
			{{26, 90, 12, 0, 1, 0}}, {{26, 90, 12, 0, 2, 4}}, {{26, 90, 12, 0, 3, 6}}, {}, {}, {{26, 90, 12, 0, 5, 6}},
			{{27, 90, 12, 0, 1, 0}}, {{27, 90, 12, 0, 2, 4}}, {{27, 90, 12, 0, 3, 6}}, {}, {}, {{27, 90, 12, 0, 5, 6}}
		};
		
		this.countdown = 0;
		this.frameDelay = 0;
		this.playing = true;
	}
	
	/**
	 * id must lie in 0..66. An empty row list, such as a plane's unused levels 3 and 4, builds no
	 * emitters, so each volley fires nothing and only restarts the pause.
	 */
	public final void play(float seconds, int id, int damage) {
		if(id == -1) {
			playing = false;
		}
		else {
			// Pause in update calls, sixty per second; the first volley waits one pause too.
			this.frameDelay = (int)(60 * seconds);
			this.countdown = frameDelay;
			this.damage = damage;
			
			// A fresh list drops the previous pattern's emitters, so a new id starts from its own
			// first row.
			emitters = new Array();
			
			for(int a = 0; a < patternData[id].length; a++) {
				Emitter e = new Emitter(this);
				
				e.bulletType = patternData[id][a][0];
				e.angle = patternData[id][a][1];
				e.speed = patternData[id][a][2];
				e.delay = patternData[id][a][3];
				e.timer = e.delay;
				e.count = patternData[id][a][4];
				e.fanStep = patternData[id][a][5];
				
				emitters.add(e);
			}
		}
	}

	/**
	 * The player passes no target: its bullets hit the enemies. Enemies pass the player: their
	 * bullets hit it, and rows with angle -1 aim at its centre.
	 */
	public final void update(float x, float y, PlaneActor2 target) {
		
		if(playing) {
			if(this.countdown == 0) {
				
				// Stays true when every emitter has fired, including one that fired in this same
				// update.
				boolean finished = true;
				for(int i = 0; i < emitters.size; i++) {
					Emitter e = (Emitter)emitters.get(i);
					if(e.ready) {
						// The timer is tested before it is decremented, so delay d fires on update
						// d + 1 once the pause is over; delay 0 fires at once.
						if(e.timer-- <= 0) {
							e.ready = false;
							// Angle -1 reads the target, so it needs a non-null target; the player
							// rows all use 90. Fan example: count 3, step 15 at 270 gives 255, 270
							// and 285; count 2, step 4 at 90 gives 88 and 92.
							float angle = e.angle == -1 ? (float)GeometryUtil.angleBetween(x, y, target.getCenterX(), target.getCenterY()) : e.angle;
							// A fan of count bullets, fanStep degrees apart, centred on the angle.
							for(int k = 0; k < e.count; k++)
								Services.bulletManager.fire(e.bulletType, x, y, angle + (k - (e.count - 1) / 2f) * e.fanStep, e.speed,
										target != null, false, damage);
						}
						else
							finished = false;
					}
				}
				
				// Every row is rearmed with its own delay only after the whole pattern has fired
				// and the pause is reloaded.
				if(finished) {
					this.countdown = this.frameDelay;
					
					for(int i = 0; i < emitters.size; i++) { 
						((Emitter)emitters.get(i)).ready = true;
						((Emitter)emitters.get(i)).timer = ((Emitter)emitters.get(i)).delay;
					}
				}
			}
			else 
				this.countdown--;
		}
	}
}
