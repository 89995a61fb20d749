package com.c.a.boss;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Array;
import com.game.core.screen.GameScreen;
import com.game.core.util.GeometryUtil;

/**
 * A missile that first makes a short eased move, then flies at a fixed speed along its heading
 * and, if homing, turns up to 2 degrees a frame toward a target.
 */
public final class HomingSpriteActor extends Actor {

	// constants
	private static final int[] frameDelays = {20, 30, 20, 50, 60, 40, 30}; 

	// fields
	/**
	 * Missile properties.
	 */
	private boolean tracking;

	/**
	 * Missile properties.
	 */
	boolean ready;
	/**
	 * Seconds left before flight starts; act subtracts delta until it drops below zero.
	 */
	float delay;

	/**
	 * Motion properties.
	 */
	Actor target;
	/**
	 * Index into the menu's locked units, used when tracking a menu target.
	 */
	private int trackIndex;
	boolean hostile;
	float heading;
	boolean alive;
	float speed;
	boolean homing;
	float initialHeading;

	/**
	 * Display properties.
	 */
	Array sprites;
	int frameIndex;
	int spriteIndex;
	int frame;
	int damage;
	int kind;
	int moveMode;

	/**
	 * Constructor
	 * @param kind sprite set, 0 to 3
	 * @param startX start x position
	 * @param startY start y position
	 * @param heading heading in degrees
	 * @param speed distance moved per frame
	 * @param hostile fired at the player; also selects the set of initial moves
	 * @param homing whether the missile seeks a target
	 * @param damage damage dealt on a hit
	 * @param moveMode initial move, -4 to 4
	 */
	public HomingSpriteActor(int kind, float startX, float startY, float heading, float speed, boolean hostile, boolean homing, int damage, int moveMode) {
		// initialize missile motion properties.
		ready = true;
		delay = 0f;
		tracking = false;
		trackIndex = 0;
		setX(startX);
		setY(startY);
		this.hostile = hostile;
		this.heading = heading;
		this.alive = true;
		this.speed = speed;
		this.frame = 0;
		this.spriteIndex = 0;
		this.homing = homing;
		this.initialHeading = this.heading;
		this.damage = damage;
		this.kind = kind;

		// initialize display properties.
		switch(this.kind) {
		// A kind outside 0 to 3 leaves sprites null, and the loop below then fails.
		case 0: sprites = MissileManager.missileAtlas.createSprites("0"); break;
		case 1: sprites = MissileManager.missileAtlas.createSprites("1"); break;
		case 2: sprites = MissileManager.missileAtlas.createSprites("2"); break;
		case 3: sprites = MissileManager.missileAtlas.createSprites("3"); break;
		}
		// Centres every frame sprite on the start point.
		for(int i = 0; i < sprites.size; i++) {
			((Sprite)sprites.get(i)).setX(getX() - ((Sprite)sprites.get(i)).getWidth() / 2f);
			((Sprite)sprites.get(i)).setY(getY() - ((Sprite)sprites.get(i)).getHeight() / 2f);
		}

		// initialize motion transitions.
		this.moveMode = moveMode;
		// Both branches do the same pre-flight move; the non-hostile set also drops 10 units (20
		// for mode 0), the hostile set only shifts x except mode 1. Any other moveMode gives a
		// zero move.
		if(!hostile) {

			// short eased move before the flight starts.
			MoveByAction moveAction = new MoveByAction();
			ready = false;
			switch(moveMode) {
			case 0: 
				moveAction.setAmount(0f, -20f);
				moveAction.setDuration(0.3f);
				moveAction.setInterpolation(Interpolation.pow5Out);
				break;
			case 1: 
				moveAction.setAmount(60f, -10f);
				moveAction.setDuration(0.3f);
				moveAction.setInterpolation(Interpolation.pow5Out);
				break;
			case -1: 
				moveAction.setAmount(-60f, -10f);
				moveAction.setDuration(0.3f);
				moveAction.setInterpolation(Interpolation.pow5Out);
				break;
			case 2: 
				moveAction.setAmount(80f, -10f);
				moveAction.setDuration(0.3f);
				moveAction.setInterpolation(Interpolation.pow5Out);
				break;
			case -2: 
				moveAction.setAmount(-80f, -10f);
				moveAction.setDuration(0.3f);
				moveAction.setInterpolation(Interpolation.pow5Out);
				break;
			case 3: 
				moveAction.setAmount(100f, -10f);
				moveAction.setDuration(0.3f);
				moveAction.setInterpolation(Interpolation.pow5Out);
				break;
			case -3: 
				moveAction.setAmount(-100f, -10f);
				moveAction.setDuration(0.3f);
				moveAction.setInterpolation(Interpolation.pow5Out);
				break;
			case 4: 
				moveAction.setAmount(120f, -10f);
				moveAction.setDuration(0.3f);
				moveAction.setInterpolation(Interpolation.pow5Out);
				break;
			case -4: 
				moveAction.setAmount(-120f, -10f);
				moveAction.setDuration(0.3f);
				moveAction.setInterpolation(Interpolation.pow5Out);
				break;
			}
			SequenceAction sequence = new SequenceAction();
			for(int i = 0; i < 1; i++) {
				sequence.addAction(moveAction);
			}
			// Only the move itself is added to the actor; the sequence built above is not used.
			this.addAction(moveAction);
			// Flight starts 0.2 seconds in, before the 0.3 second move ends, so both overlap
			// briefly.
			delay = 0.2f;
		}
		else {

			// short eased move before the flight starts.
			MoveByAction moveAction = new MoveByAction();
			ready = false;
			switch(moveMode) {
			case 0: 
				moveAction.setAmount(0f, 0f);
				moveAction.setDuration(0.3f);
				moveAction.setInterpolation(Interpolation.pow5Out);
				break;
			case 1: 
				moveAction.setAmount(60f, 10f);
				moveAction.setDuration(0.3f);
				moveAction.setInterpolation(Interpolation.pow5Out);
				break;
			case -1: 
				moveAction.setAmount(-60f, 0f);
				moveAction.setDuration(0.3f);
				moveAction.setInterpolation(Interpolation.pow5Out);
				break;
			case 2: 
				moveAction.setAmount(80f, 0f);
				moveAction.setDuration(0.3f);
				moveAction.setInterpolation(Interpolation.pow5Out);
				break;
			case -2: 
				moveAction.setAmount(-80f, 0f);
				moveAction.setDuration(0.3f);
				moveAction.setInterpolation(Interpolation.pow5Out);
				break;
			case 3: 
				moveAction.setAmount(100f, 0f);
				moveAction.setDuration(0.3f);
				moveAction.setInterpolation(Interpolation.pow5Out);
				break;
			case -3: 
				moveAction.setAmount(-100f, 0f);
				moveAction.setDuration(0.3f);
				moveAction.setInterpolation(Interpolation.pow5Out);
				break;
			case 4: 
				moveAction.setAmount(120f, 0f);
				moveAction.setDuration(0.3f);
				moveAction.setInterpolation(Interpolation.pow5Out);
				break;
			case -4: 
				moveAction.setAmount(-120f, 0f);
				moveAction.setDuration(0.3f);
				moveAction.setInterpolation(Interpolation.pow5Out);
				break;
			}
			SequenceAction sequence = new SequenceAction();
			for(int i = 0; i < 1; i++) {
				sequence.addAction(moveAction);
			}
			this.addAction(moveAction);
			delay = 0.2f;
		}
		// With no target found here, act keeps searching each frame once flight starts.
		if(homing) target = GameScreen.enemies.findNearestEnemy((int)startX, (int)startY);  // initial search restricted to enemies only.
		frameIndex = 0;
		((Sprite)sprites.get(frameIndex)).setRotation(heading);
	}

	/* 
	 * @see com.badlogic.gdx.scenes.scene2d.Actor#act(float)
	 */
	@Override
	public void act(float delta) {
		if(ready) {
			if(homing) {

				// look for a new target when none is held: the bosses first, then the enemies.
				if(target == null) {
					target = GameScreen.bosses.findNearest((int)getX(), (int)getY());
					if(target != null) {
						tracking = true;
						// A lock count of -1 means no slot is available, so the target is dropped
						// and searched again next frame.
						trackIndex = GameScreen.bosses.getLockCount();
						if(trackIndex == -1) {
							target = null;
							tracking = false;
						}
					}
					else target = GameScreen.enemies.findNearestEnemy((int)getX(), (int)getY());
				}

				// check target is available.
				if(target != null) {

					// homing trajectory...
					float angle = 0f;
					if(tracking) angle = (float)GeometryUtil.angleBetween(getX(), getY(), GameScreen.bosses.unitX(trackIndex), GameScreen.bosses.unitY(trackIndex));
					else angle = (float)GeometryUtil.angleBetween(getX(), getY(), target.getX(), target.getY());
					// Normalises the angle into 0 to 360 for comparison with the heading.
					angle = (angle + 360f) % 360f;

					// Turns 2 degrees a frame toward the target angle, the short way round: at 350
					// versus 10 it turns up through 0.
					float turn = (angle - heading + 540f) % 360f - 180f;
					if(turn < 0f) heading -= 2f;
					else
						if(turn > 0f) heading += 2f;

					heading = (heading + 360f) % 360f;
					// A visible target is released, so a new search runs next frame.
					if(target.isVisible()) {
						target = null;
					}
				}
			}

			// set displacement relative to current heading.
			translate(
					GeometryUtil.projectX(heading / 57.29577951308232d, speed),//radians
					GeometryUtil.projectY(heading / 57.29577951308232d, speed));

			// realign displacement rotation and positions of sprites.
			for(int i = 0; i < sprites.size; i++) {
				((Sprite)sprites.get(i)).setRotation(heading);
				((Sprite)sprites.get(i)).setX(getX() - ((Sprite)sprites.get(i)).getWidth() / 2f);
				((Sprite)sprites.get(i)).setY(getY() - ((Sprite)sprites.get(i)).getHeight() / 2f);
			}
		}
		else {
			// Counts down only while the pre-flight move plays.
			delay -= delta;
			if(delay < 0f) {
				ready = true;
			}
		}
		// Sprites are realigned every frame, so they follow the eased move before flight too.
		for(int i = 0; i < this.sprites.size; i++) {
			((Sprite)sprites.get(i)).setRotation(heading);
			((Sprite)sprites.get(i)).setX(getX() - ((Sprite)sprites.get(i)).getWidth() / 2f);
			((Sprite)sprites.get(i)).setY(getY() - ((Sprite)sprites.get(i)).getHeight() / 2f);
		}
		// frame is never changed, so this is always true and the animation advances every frame.
		if(frame % 3 == 0) {
			frameIndex++;
			if(frameIndex > (this.sprites.size - 1)) frameIndex = 0;
		}
		super.act(delta);
	}

	/*
	 * @see com.badlogic.gdx.scenes.scene2d.Actor#draw(com.badlogic.gdx.graphics.g2d.SpriteBatch, float)
	 */
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		((Sprite)sprites.get(frameIndex)).draw(batch);
		super.draw(batch, parentAlpha);
	}

}
