/*
 * Animates a set of three or four points around this actor's position and fires bullets from them,
 * advancing one step per act call through a phase counter. configure picks the layout mode and
 * image and starts phase -1, in which the points fly at 10 units a frame toward their slots around
 * the actor. Once every slot is reached, phase 0 holds them there and fires every 8th tick while
 * the timer counts down from 1200. When the timer runs out, or reset is called, phase 1 sends the
 * points toward exit points at y -100, and phase 2 stops both act and draw.
 */
package com.c.a.boss;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;
import com.game.core.util.CollisionUtil;
import com.game.core.util.GeometryUtil;
import com.d.a.assets.Services;

public final class OrbitSpriteActor extends Actor implements Disposable {

	// fields
	// -- misc. fields
	private int mode;
	private final int stateIdle;
	private final int stateSpread;
	private final int stateHold;
	private final int stateExit;
	private TextureRegion region;

	// -- general purpose timer field
	private int timer;

	// -- general purpose and mode 0 fields
	private int phase;
	/**
	 * Exit destinations for modes 0 to 2; mode 3 uses targetsD instead. All of them lie at y -100,
	 * the height below which an exiting point counts as gone.
	 */
	private final float[][] fixedTargets;
	/**
	 * This is the shift applied to the slot position in the arrival overlap test, not the orbit
	 * distance, which is the literal 100 in mode 0.
	 */
	private final float radius;
	private final int pointCount;
	/**
	 * Mode 0 orbit angles in degrees, spaced 120 apart; each phase 0 frame adds speed, so with
	 * speed 1 a point circles once every 360 frames.
	 */
	private float[] angles;
	private final float speed;
	/**
	 * Per-point flag for mode 0: it is set when a point reaches its orbit slot in phase -1, and
	 * cleared when the point drops below y -100 in phase 1.
	 */
	private boolean[] armed;
	/**
	 * Current mode 0 point positions in world coordinates; configure does not reset them, so a new
	 * gathering starts from wherever the last run left the points.
	 */
	private float[][] positions;

	// -- mode 1 fields
	private boolean[] reached;
	/**
	 * Slot offsets from the actor for mode 1's triangle; reached plays the same role for mode 1
	 * that armed plays for mode 0.
	 */
	private final float[][] offsets;
	private float[][] positionsB;

	// -- mode 2 fields
	private boolean[] reachedB;
	/**
	 * Mode 2 slots, all above the actor: one 100 up, and two 50 up and 40 to either side.
	 */
	private final float[][] offsetsB;
	private float[][] positionsC;

	// -- mode 3 fields
	private boolean[] reachedC;
	/**
	 * Mode 3 slots lie on the actor's horizontal line, 100 and 60 to either side; the count of
	 * four is written into every mode 3 loop.
	 */
	private final float[][] offsetsC;
	private float[][] positionsD;
	/**
	 * Mode 3 exit points, equal to the starting positionsD values.
	 */
	private final float[][] targetsD;

	// -- velocity shared by all modes
	float velocityX;
	/**
	 * Scratch step vector: each movement loop overwrites it per point, so after act it holds the
	 * last point's 10-unit step.
	 */
	float velocityY;


	/**
	 * Constructor.
	 */
	public OrbitSpriteActor() {
		stateIdle = 0;
		stateSpread = 1;
		stateHold = 2;
		stateExit = 3;
		mode = 0;
		timer = 0;
		// Phase 2 is the inert state, so nothing moves, fires or draws until configure runs.
		phase = 2;
		fixedTargets = new float[][] {{140f, -100f}, {240f, -100f}, {340f, -100f}};
		radius = 10;
		pointCount = 100;
		angles = new float[] {90f, 210f, 330f};
		speed = 1;
		armed = new boolean[3];
		positions = new float[][] {{140f, -100f}, {240f, -100f}, {340f, -100f}};
		reached = new boolean[3];
		offsets = new float[][] {{0f, 60f}, {-60f, -60f}, {60f, -60f}};
		positionsB = new float[][] {{140f, -100f}, {240f, -100f}, {340f, -100f}};
		reachedB = new boolean[3];
		offsetsB = new float[][] {{0f, 100f}, {-40f, 50f}, {40f, 50f}};
		positionsC = new float[][] {{140f, -100f}, {240f, -100f}, {340f, -100f}};
		reachedC = new boolean[4];
		offsetsC = new float[][] {{-100f, 0f}, {100f, 0f}, {-60f, 0f}, {60f, 0f}};
		positionsD = new float[][] {{160f, -100f}, {320f, -100f}, {80f, -100f}, {400f, -100f}};
		targetsD = new float[][] {{160f, -100f}, {320f, -100f}, {80f, -100f}, {400f, -100f}};
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.scenes.scene2d.Actor#act(float)
	 */
	@Override
	public void act(float delta) {
		// Only phases -1, 0 and 1 do any work; phase 2 also skips super.act, so actions added to
		// this actor do not run while it is inert.
		if(phase <= 1) {
			switch(mode) {
			case 0:
				switch(phase) {
				case 0:
					for(int i = 0; i < 3; i++) {
						angles[i] += speed;
						angles[i] %= 360f;
						// Dividing by 57.29577951308232, the number of degrees in a radian,
						// converts the orbit angle to radians; the point is placed 100 units from
						// the actor along that angle.
						float projectedX = GeometryUtil.projectX(angles[i] / 57.29577951308232d, 100);
						float projectedY = GeometryUtil.projectY(angles[i] / 57.29577951308232d, 100);
						positions[i][0] = projectedX + getX(); // to yank to new location when the actor in motion.
						positions[i][1] = projectedY + getY(); // to yank to new location when the actor in motion.
						// Fires one bullet per point whenever the shared timer is a multiple of 8;
						// because the timer starts at 1200, the first frame of phase 0 fires.
						if((timer % 8) == 0) Services.bulletManager.fire(0, positions[i][0], positions[i][1], 90f, 8f, false, false, 1);
					}
					// The post-decrement compares the old value, so starting from 1200 the hold
					// lasts 1201 frames before the exit phase begins.
					if(timer-- <= 0) phase = 1;
					break;
				case 1:
					for(int i = 0; i < 3; i++) {
						// Each frame re-aims straight at the exit point and steps 10 units toward
						// it.
						float angle = (float)GeometryUtil.angleBetween(positions[i][0], positions[i][1], fixedTargets[i][0], fixedTargets[i][1]);
						velocityX = GeometryUtil.projectX(angle / 57.29577951308232d, 10);
						velocityY = GeometryUtil.projectY(angle / 57.29577951308232d, 10);
						positions[i][0] += velocityX;
						positions[i][1] += velocityY;
						// Dropping below y -100 marks the point as gone. The exit ends only after
						// all three points are gone; then phase becomes 2 and the point is placed
						// exactly on its exit target.
						if(positions[i][1] < -100) armed[i] = false;
						if(!armed[0] && !armed[1] && !armed[2]) {
							phase = 2;
							positions[i][0] = fixedTargets[i][0];
							positions[i][1] = fixedTargets[i][1];
						}
					}
					break;
				// This is the gathering phase that configure starts: each point heads for its
				// orbit slot, and once it overlaps the slot it is pinned there and follows the
				// actor.
				case -1:
					for(int i = 0; i < 3; i++) {
						float projectedX = GeometryUtil.projectX(angles[i] / 57.29577951308232d, (100));
						float projectedY = GeometryUtil.projectY(angles[i] / 57.29577951308232d, (100));
						// The aim is recomputed every frame toward the slot's current position, so
						// the points track an actor that is moving.
						float angle = (float)GeometryUtil.angleBetween(positions[i][0], positions[i][1], getX() + projectedX, getY() + projectedY);
						velocityX = GeometryUtil.projectX(angle / 57.29577951308232d, 10);
						velocityY = GeometryUtil.projectY(angle / 57.29577951308232d, 10);

						if(armed[i]) {
							positions[i][0] = projectedX + getX();
							positions[i][1] = projectedY + getY();
						}
						else {
							positions[i][0] += velocityX;
							positions[i][1] += velocityY;
							// Arrival is tested with CollisionUtil.overlaps against the slot
							// position shifted by radius on both axes.
							if(CollisionUtil.overlaps(positions[i][0], positions[i][1], projectedX + getX() - radius, projectedY + getY() - radius)) armed[i] = true;
						}
					}
					// Holding starts only when all three points have arrived; the angles do not
					// advance while the points are gathering.
					if(armed[0] && armed[1] && armed[2]) phase = 0;
					break;
				}
				break;
			// Mode 1 follows the same phase steps as mode 0, but uses fixed offsets instead of
			// rotating angles.
			case 1:
				switch(phase) {
				case 0:
					for(int i = 0; i < 3; i++) {
						positionsB[i][0] = getX() + offsets[i][0]; // to yank to new location when the actor in motion.
						positionsB[i][1] = getY() + offsets[i][1]; // to yank to new location when the actor in motion.
						if((timer % 8) == 0) Services.bulletManager.fire(0, positionsB[i][0], positionsB[i][1], 90f, 8f, false, false, 1);
					}
					if(timer-- <= 0) phase = 1;
					break;
				case 1:
					for(int i = 0; i < 3; i++) {
						float angle = (float)GeometryUtil.angleBetween(positionsB[i][0], positionsB[i][1], fixedTargets[i][0], fixedTargets[i][1]);
						velocityX = GeometryUtil.projectX(angle / 57.29577951308232d, 10);
						velocityY = GeometryUtil.projectY(angle / 57.29577951308232d, 10);
						positionsB[i][0] += velocityX;
						positionsB[i][1] += velocityY;
						if(positionsB[i][1] < -100) reached[i] = false;
						if(!reached[0] && !reached[1] && !reached[2]) {
							phase = 2;
							positionsB[i][0] = fixedTargets[i][0];
							positionsB[i][1] = fixedTargets[i][1];
						}
					}
					break;
				case -1:
					for(int i = 0; i < 3; i++) {
						float angle = (float)GeometryUtil.angleBetween(positionsB[i][0], positionsB[i][1], getX() + offsets[i][0], getY() + offsets[i][1]);
						velocityX = GeometryUtil.projectX(angle / 57.29577951308232d, 10);
						velocityY = GeometryUtil.projectY(angle / 57.29577951308232d, 10);

						if(reached[i]) {
							positionsB[i][0] = getX() + offsets[i][0];
							positionsB[i][1] = getY() + offsets[i][1];
						}
						else {
							positionsB[i][0] += velocityX;
							positionsB[i][1] += velocityY;
							if(CollisionUtil.overlaps(positionsB[i][0], positionsB[i][1], getX() + offsets[i][0] - radius, getY() + offsets[i][1] - radius)) {
								reached[i] = true;
							}
						}
					}
					if(reached[0] && reached[1] && reached[2]) phase = 0;
					break;
				}
				break;
			// Mode 2 repeats mode 1 with the offsetsB layout and the reachedB flags.
			case 2:
				switch(phase) {
				case 0:
					for(int i = 0; i < 3; i++) {
						positionsC[i][0] = getX() + offsetsB[i][0]; // to yank to new location when the actor in motion.
						positionsC[i][1] = getY() + offsetsB[i][1]; // to yank to new location when the actor in motion.
						if((timer % 8) == 0) Services.bulletManager.fire(0, positionsC[i][0], positionsC[i][1], 90f, 8f, false, false, 1);
					}
					if(timer-- <= 0) phase = 1;
					break;
				case 1:
					for(int i = 0; i < 3; i++) {
						float angle = (float)GeometryUtil.angleBetween(positionsC[i][0], positionsC[i][1], fixedTargets[i][0], fixedTargets[i][1]);
						velocityX = GeometryUtil.projectX(angle / 57.29577951308232d, 10);
						velocityY = GeometryUtil.projectY(angle / 57.29577951308232d, 10);
						positionsC[i][0] += velocityX;
						positionsC[i][1] += velocityY;
						if(positionsC[i][1] < -100) reachedB[i] = false;
						if(!reachedB[0] && !reachedB[1] && !reachedB[2]) {
							phase = 2;
							positionsC[i][0] = fixedTargets[i][0];
							positionsC[i][1] = fixedTargets[i][1];
						}
					}
					break;
				case -1:
					for(int i = 0; i < 3; i++) {
						float angle = (float)GeometryUtil.angleBetween(positionsC[i][0], positionsC[i][1], getX() + offsetsB[i][0], getY() + offsetsB[i][1]);
						velocityX = GeometryUtil.projectX(angle / 57.29577951308232d, 10);
						velocityY = GeometryUtil.projectY(angle / 57.29577951308232d, 10);

						if(reachedB[i]) {
							positionsC[i][0] = getX() + offsetsB[i][0];
							positionsC[i][1] = getY() + offsetsB[i][1];
						}
						else {
							positionsC[i][0] += velocityX;
							positionsC[i][1] += velocityY;
							if(CollisionUtil.overlaps(positionsC[i][0], positionsC[i][1], getX() + offsetsB[i][0] - radius, getY() + offsetsB[i][1] - radius)) {
								reachedB[i] = true;
							}
						}
					}
					if(reachedB[0] && reachedB[1] && reachedB[2]) phase = 0;
					break;
				}
				break;
			// Mode 3 repeats the same pattern with four points, offsetsC slots and targetsD exits.
			case 3:
				switch(phase) {
				case 0:
					for(int i = 0; i < 4; i++) {
						positionsD[i][0] = getX() + offsetsC[i][0]; // to yank to new location when the actor in motion.
						positionsD[i][1] = getY() + offsetsC[i][1]; // to yank to new location when the actor in motion.
						if((timer % 8) == 0) Services.bulletManager.fire(0, positionsD[i][0], positionsD[i][1], 90f, 8f, false, false, 1);
					}
					if(timer-- <= 0) phase = 1;
					break;
				case 1:
					for(int i = 0; i < 4; i++) {
						float angle = (float)GeometryUtil.angleBetween(positionsD[i][0], positionsD[i][1], targetsD[i][0], targetsD[i][1]);
						velocityX = GeometryUtil.projectX(angle / 57.29577951308232d, 10);
						velocityY = GeometryUtil.projectY(angle / 57.29577951308232d, 10);
						positionsD[i][0] += velocityX;
						positionsD[i][1] += velocityY;
						if(positionsD[i][1] < -100) reachedC[i] = false;
						if(!reachedC[0] && !reachedC[1] && !reachedC[2] && !reachedC[3]) {
							phase = 2;
							positionsD[i][0] = targetsD[i][0];
							positionsD[i][1] = targetsD[i][1];
						}
					}
					break;
				case -1:
					for(int i = 0; i < 4; i++) {
						float angle = (float)GeometryUtil.angleBetween(positionsD[i][0], positionsD[i][1], getX() + offsetsC[i][0], getY() + offsetsC[i][1]);
						velocityX = GeometryUtil.projectX(angle / 57.29577951308232d, 10);
						velocityY = GeometryUtil.projectY(angle / 57.29577951308232d, 10);

						if(reachedC[i]) {
							positionsD[i][0] = getX() + offsetsC[i][0];
							positionsD[i][1] = getY() + offsetsC[i][1];
						}
						else {
							positionsD[i][0] += velocityX;
							positionsD[i][1] += velocityY;
							if(CollisionUtil.overlaps(positionsD[i][0], positionsD[i][1], getX() + offsetsC[i][0] - radius, getY() + offsetsC[i][1] - radius)) {
								reachedC[i] = true;
							}
						}
					}
					if(reachedC[0] && reachedC[1] && reachedC[2] && reachedC[3]) phase = 0;
					break;
				}
				break;
			}
			super.act(delta);
		}
	}

	/**
	 * Starts the exit phase unless the points are already leaving or gone.
	 */
	public void reset() {
		// From gathering (-1) or holding (0) this jumps straight to the exit phase; in phase 1 or
		// 2 it has no effect.
		if(phase <= 0) phase = 1;
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.scenes.scene2d.Actor#draw(com.badlogic.gdx.graphics.g2d.SpriteBatch, float)
	 */
	@Override
	public void draw(SpriteBatch sb, float parentAlpha) {
		// Draws only while active; region is first set by configure, and configure is also the
		// only way out of the inert phase 2 that the constructor sets.
		if(phase <= 1) {
			switch(mode) {
			case 0:
				for(int i = 0; i < 3; i++) {
					// The region is centred on the point; the halves use integer division, so an
					// odd width of 15 gives an offset of 7.
					sb.draw(region, positions[i][0] - region.getRegionWidth() / 2, positions[i][1] - region.getRegionHeight() / 2);
				}
				break;
			case 1:
				for(int i = 0; i < 3; i++) {
					sb.draw(region, positionsB[i][0] - region.getRegionWidth() / 2, positionsB[i][1] - region.getRegionHeight() / 2);
				}
				break;
			case 2:
				for(int i = 0; i < 3; i++) {
					sb.draw(region, positionsC[i][0] - region.getRegionWidth() / 2, positionsC[i][1] - region.getRegionHeight() / 2);
				}
				break;
			case 3:
				for(int i = 0; i < 4; i++) {
					sb.draw(region, positionsD[i][0] - region.getRegionWidth() / 2, positionsD[i][1] - region.getRegionHeight() / 2);
				}
				break;
			}
			super.draw(sb, parentAlpha);
		}
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.utils.Disposable#dispose()
	 */
	@Override
	public void dispose() {
	}

	/**
	 * Configure for specific motion mode.<br>
	 * Currently, four modes:<br>
	 * 0 - three points orbiting the actor.<br>
	 * 1 - three points in a triangle around the actor.<br>
	 * 2 - three points in a triangle above the actor.<br>
	 * 3 - four points in a horizontal row through the actor.<br>
	 * 
	 * @param animationMode motion mode, 0 to 3
	 * @param textureRegion image drawn at each point
	 */
	public void configure(int animationMode, TextureRegion textureRegion) {
		mode = animationMode;
		region = textureRegion;
		// Restarts at gathering with a full 1200-tick hold; only the chosen mode's flags, plus
		// mode 0's angles, are reset, and the positions are kept.
		phase = -1;
		timer = 1200;
		switch(mode) {
		case 0:
			// This puts the three mode 0 points back at 90, 210 and 330 degrees, 120 apart.
			angles = new float[] {90f, 210f, 330f};
			armed = new boolean[3];
			break;
		case 1:
			reached = new boolean[3];
			break;
		case 2:
			reachedB = new boolean[3];
			break;
		case 3:
			reachedC = new boolean[4];
			break;
		}
	}
}
