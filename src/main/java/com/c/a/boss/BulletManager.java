/*
 * Keeps every live bullet in one list. It moves each bullet each frame, checks it for hits by side
 * and drops those that are dead or off screen. It draws each bullet with a looping sprite
 * animation chosen by its type. load queues the shared atlas. create must run after the asset
 * manager has loaded it: create fills the 30 frame lists and sets ready, and until then act and
 * draw do nothing. fire appends bullets from the game side, and removeExploded and PlaneActor
 * remove hostile ones directly from the public list.
 */
package com.c.a.boss;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.game.core.screen.GameScreen;
import com.game.core.util.GeometryUtil;
import com.game.loading.LoadingScreen;

import java.util.Vector;

public final class BulletManager extends Actor {
	/**
	 * Static, so it is fetched from the asset manager at most once and reused by create on later
	 * instances.
	 */
	private static TextureAtlas atlas;
	//ids begin with 0
	private static Array frames0, frames1, frames2,
							frames3, frames4, frames5, 
							frames6, frames7, frames8, 
							frames9, frames10, frames11, 
							frames12, frames13, frames14, 
							frames15, frames16, frames17,
							frames18, frames19, frames20, 
							frames21, frames22, frames23,
							frames24, frames25, frames26,
							frames27, frames28, frames29;
	/**
	 * Scratch reference for draw, holding the frame list of the bullet currently being drawn.
	 */
	private Array currentFrames;
	Sprite currentSprite;
	private boolean ready = false;
	/**
	 * Scratch reference shared by act and draw for the bullet being processed.
	 */
	Bullet currentBullet = null;
	/**
	 * Raw Vector of Bullet; it is public because other actors remove entries from it directly.
	 */
	public Vector bullets;

	/**
	 * The frame lists are static, so building a new manager replaces them with empty arrays for
	 * every instance until create runs again.
	 */
	public BulletManager() {
		if (bullets == null) {
			bullets = new Vector<Bullet>();
		}
		bullets.removeAllElements();
		frames0 = new Array();
		frames1 = new Array();
		frames2 = new Array();
		frames3 = new Array();
		frames4 = new Array();
		frames5 = new Array();
		frames6 = new Array();
		frames7 = new Array();
		frames8 = new Array();
		frames9 = new Array();
		frames10 = new Array();
		frames11 = new Array();
		frames12 = new Array();
		frames13 = new Array();
		frames14 = new Array();
		frames15 = new Array();
		frames16 = new Array();
		frames17 = new Array();
		frames18 = new Array();
		frames19 = new Array();
		frames20 = new Array();
		frames21 = new Array();
		frames22 = new Array();
		frames23 = new Array();
		frames24 = new Array();
		frames25 = new Array();
		frames26 = new Array();
		frames27 = new Array();
		frames28 = new Array();
		frames29 = new Array();
	}

	/**
	 * Clears ready and only queues the atlas; create must not be called before the asset manager
	 * has finished loading it.
	 */
	public final void load() {
		ready = false;
		LoadingScreen.assetManager.load("bullet/bullet.pack",
				TextureAtlas.class);
	}

	/**
	 * New bullets start alive with age and frameIndex 0 and rotation equal to angle; the list has
	 * no size limit.
	 */
	public final void fire(int type, float x, float y, float angle,
			float speed, boolean hostile, boolean spin, int damage) {
		Bullet bullet = new Bullet(type, x, y, angle, speed, hostile, spin, damage);
		bullets.addElement(bullet);
	}

	@Override
	public final void act(float delta) {
		if (ready) {
			if (bullets == null || bullets.size() == 0) {
				return;
			}
			// i advances only when the bullet is kept, because removeElementAt shifts the next
			// bullet into slot i.
			for (int i = 0; i < bullets.size();) {
				currentBullet = (Bullet) bullets.elementAt(i);
				// Dividing degrees by 180/π gives radians, e.g. 90 / 57.2958 = 1.5708. The step is
				// speed per act call and does not use delta.
				currentBullet.x += GeometryUtil.projectX(
						currentBullet.angle
								/ 57.29577951308232, currentBullet.speed);
				currentBullet.y += GeometryUtil.projectY(
						currentBullet.angle
								/ 57.29577951308232, currentBullet.speed);
				// Hits are tested only for live bullets and only while GameScreen.state is 0; in
				// other states bullets keep moving but hit nothing.
				if (currentBullet.alive) {
					currentBullet.age++;
					if (GameScreen.state == 0) {
						if (currentBullet.hostile) {
							if (GameScreen.player.collideWithBullet(currentBullet)) {
								currentBullet.alive = false;
							}
						} else {
							// Friendly bullets go to enemies, then bosses. If alive is false after
							// both calls, the player's inspectStats runs.
							if (GameScreen.enemies != null) {
								GameScreen.enemies.handleBulletHit(currentBullet);
								}
							if (GameScreen.bosses != null) {
								GameScreen.bosses.handleBulletHit(currentBullet);
								}
							if (!currentBullet.alive && GameScreen.player != null) {
								GameScreen.player.inspectStats();
							}
						}
					}
				}
				// Live bullets are dropped once more than 50 units outside the 480 by 800 area,
				// e.g. x = 531 is removed and x = 530 is kept.
				if (!currentBullet.alive) {
					bullets.removeElementAt(i);
				} else if (currentBullet.x < -50 || currentBullet.x > (480+50)
						|| currentBullet.y < -50
						|| currentBullet.y > (800+50)) {
					bullets.removeElementAt(i);
				} else {
					i++;
				}
			}
			// Actor actions also wait until create has set ready.
			super.act(delta);
		}
	}

	/**
	 * Rebuilds every frame list from atlas regions named "0" to "29". ready is set last, so act
	 * and draw do not run with partly filled lists.
	 */
	public final void create() {
		if (atlas == null) {
			atlas = LoadingScreen.assetManager.get("bullet/bullet.pack",
					TextureAtlas.class);
		}
		frames0 = atlas.createSprites("0");
		frames1 = atlas.createSprites("1");
		frames2 = atlas.createSprites("2");
		frames3 = atlas.createSprites("3");
		frames4 = atlas.createSprites("4");
		frames5 = atlas.createSprites("5");
		frames6 = atlas.createSprites("6");
		frames7 = atlas.createSprites("7");
		frames8 = atlas.createSprites("8");
		frames9 = atlas.createSprites("9");
		frames10 = atlas.createSprites("10");
		frames11 = atlas.createSprites("11");
		frames12 = atlas.createSprites("12");
		frames13 = atlas.createSprites("13");
		frames14 = atlas.createSprites("14");
		frames15 = atlas.createSprites("15");
		frames16 = atlas.createSprites("16");
		frames17 = atlas.createSprites("17");
		frames18 = atlas.createSprites("18");
		frames19 = atlas.createSprites("19");
		frames20 = atlas.createSprites("20");
		frames21 = atlas.createSprites("21");
		frames22 = atlas.createSprites("22");
		frames23 = atlas.createSprites("23");
		frames24 = atlas.createSprites("24");
		frames25 = atlas.createSprites("25");
		frames26 = atlas.createSprites("26");
		frames27 = atlas.createSprites("27");
		frames28 = atlas.createSprites("28");
		frames29 = atlas.createSprites("29");
		ready = true;
	}
	
	/**
	 * Replaces each live bullet that has hostile set with effect 7 at its position. Stepping count
	 * back keeps the next bullet from being skipped.
	 */
	public final void removeExploded() {
		for (int count = 0; count < bullets.size(); count++) {
			if (((Bullet) bullets.elementAt(count)).hostile &&
				((Bullet) bullets.elementAt(count)).alive) {
				GameScreen.rewards.addReward(
				7,
				((Bullet) bullets.elementAt(count)).x, 
				((Bullet) bullets.elementAt(count)).y, 
				1);
				bullets.removeElementAt(count);
				count--;
			}
		}
	}

	@Override
	public final void draw(SpriteBatch batch, float parentAlpha) {
		if (ready) {
			for (int i = 0; i < bullets.size(); i++) {
				currentBullet = (Bullet) bullets.elementAt(i);
				switch (currentBullet.type) {
				case 0:
					currentFrames = frames0;
					break;
				case 1:
					currentFrames = frames1;
					break;
				case 2:
					currentFrames = frames2;
					break;
				case 3:
					currentFrames = frames3;
					break;
				case 4:
					currentFrames = frames4;
					break;
				case 5:
					currentFrames = frames5;
					break;
				case 6:
					currentFrames = frames6;
					break;
				case 7:
					currentFrames = frames7;
					break;
				case 8:
					currentFrames = frames8;
					break;
				case 9:
					currentFrames = frames9;
					break;
				case 10:
					currentFrames = frames10;
					break;
				case 11:
					currentFrames = frames11;
					break;
				case 12:
					currentFrames = frames12;
					break;
				case 13:
					currentFrames = frames13;
					break;
				case 14:
					currentFrames = frames14;
					break;
				case 15:
					currentFrames = frames15;
					break;
				case 16:
					currentFrames = frames16;
					break;
				case 17:
					currentFrames = frames17;
					break;
				case 18:
					currentFrames = frames18;
					break;
				case 19:
					currentFrames = frames19;
					break;
				case 20:
					currentFrames = frames20;
					break;
				case 21:
					currentFrames = frames21;
					break;
				case 22:
					currentFrames = frames22;
					break;
				case 23:
					currentFrames = frames23;
					break;
				case 24:
					currentFrames = frames24;
					break;
				case 25:
					currentFrames = frames25;
					break;
				case 26:
					currentFrames = frames26;
					break;
				case 27:
					currentFrames = frames27;
					break;
				case 28:
					currentFrames = frames28;
					break;
				case 29:
					currentFrames = frames29;
					break;
				default:
					break;
				}
				// The frame is read before the index advances. Age grows in act, so the index
				// steps on each draw made while age is a multiple of 3. With 4 frames, index 3
				// becomes 4, which is above 3, so it wraps to 0.
				currentSprite = (Sprite) currentFrames
						.get(currentBullet.frameIndex);
				if (currentBullet.age % 3 == 0) {
					currentBullet.frameIndex++;
					if (currentBullet.frameIndex > currentFrames.size - 1)
						currentBullet.frameIndex = 0;
				}
				// Subtracting half the sprite size centres the image on the bullet point.
				currentSprite.setPosition(
						currentBullet.x - currentSprite.getWidth() / 2,
						currentBullet.y - currentSprite.getHeight() / 2);
				// Spinning bullets turn 20 degrees more on each draw, independent of heading;
				// other bullets face their travel angle.
				if (currentBullet.spin) {
					currentBullet.rotation += 20;
					currentSprite.setRotation(currentBullet.rotation);
				} else {
					currentSprite.setRotation(currentBullet.angle);
				}
				currentSprite.draw(batch);
			}
		}
	}
}
