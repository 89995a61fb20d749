/*
 * Controls one regular enemy plane. init builds it from a wave record: sprite frames from the
 * shared EnemySpawner.atlas, a steering path, hitboxes, stats, and shot and missile timers. After
 * that, act runs once per frame and plays the animation, turns toward each path row's heading,
 * moves, refreshes the hitboxes and fires. Bullet hits, missile hits and body contact with the
 * player all end in takeDamage, which on death grants any reward, spawns an explosion and counts
 * the kill. The plane only marks itself dead, and its owner removes it. init must run before act
 * or draw.
 */
package com.c.a.boss;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.c.a.battle.Wallet;
import com.game.core.data.BlockShapes;
import com.game.core.screen.GameScreen;
import com.c.a.g.MusicManager;
import com.game.core.util.GeometryUtil;
import com.c.a.layout.BulletPatterns;
import com.c.a.layout.Bounds;
import com.d.a.assets.Services;

public final class EnemyPlane extends Actor implements Disposable {
	private Array sprites;
	private Sprite sprite;
	/**
	 * Each row is read by act. Index [1] is the target heading in degrees, [4] is the seconds to
	 * hold that heading before moving to the next row, and [0], [2], [3] and [5] are passed to
	 * motion.set.
	 */
	private float[][] path;
	private int pathIndex;
	private Bounds motion;
	private EffectPlayer shootTimer;
	private int effectId = -1;
	private int effectStyle;
	private SpriteAnimation missileTimer;
	public UnitStats health;
	private final int typeNa = 0;
	private final int typeNb = 1;
	private final int typeNc = 2;
	private final int typeNd = 3;
	private final int typeNe = 4;
	private final int typeNf = 5;
	private final int typeNg = 6;
	private final int typeNh = 7;
	private final int typeNi = 8;
	private String[] spriteNames = { "na", "nb", "nc", "nd", "ne", "nf", "ng",
			"nh", "ni" };
	private int spriteIndex = 0;
	/**
	 * Each row holds an x offset and a y offset from the actor position, then a width and a
	 * height; hitboxes keeps the matching rectangles in the same order.
	 */
	private int[][] hitboxOffsets;
	private Array hitboxes;
	// Percentage of the player's attack taken as damage when colliding with this plane type
	private int[] damageRates = { 0, 0, 3, 3, 4, 4, 5, 5, 3 };
	private int frameIndex = 0;
	/**
	 * Set by any hit and cleared by the next act, so the sprite is tinted red for one frame.
	 */
	private boolean hitFlash = false;
	float frameTime;
	private float heading;

	/**
	 * Damage arrives as a negative number added to health. Ignored outside play state 0 or while
	 * the player is dead, and once this plane is already dead.
	 */
	public final void takeDamage(int damage) {
		if (GameScreen.state == 0 && !GameScreen.player.stats.dead) {
			if (health.dead) {
				return;
			}
			// The damage is expected to be negative; hp is clamped to 0 on the killing hit.
			health.hp += damage;
			if (health.hp <= 0) {
				health.dead = true;
				health.hp = 0;
				// effectId starts at -1 and a negative wave value keeps it there, which means no
				// reward is granted.
				if (effectId >= 0) {
					GameScreen.rewards.addReward(effectId, getX(), getY(),
							effectStyle);
				}
				GameScreen.effectLayer.spawnBoom(0, getX(), getY());
				Wallet.killCount++;
				if (Wallet.killCount > 9999999) {
					Wallet.killCount = 9999999;
				}
				MusicManager.getInstance().playSound(8);
			}
		}
	}

	public final void checkBulletHit(Bullet bullet) {
		if (health.dead) {
			return;
		}
		for (int i = 0; i < hitboxes.size; i++) {
			// Because bullet.alive is tested inside the loop, one bullet damages at most one
			// hitbox even where rectangles overlap.
			if (bullet.alive
					&& ((Rectangle) hitboxes.get(i)).contains(bullet.x,
							bullet.y)) {
				bullet.alive = false;
				Services.particleLayer.spawnHit(bullet.x, bullet.y);
				hitFlash = true;
				takeDamage(-bullet.damage);
			}
		}
	}

	public final void init(LevelData data) {
		spriteIndex = data.unitType;
		sprites = new Array();
		sprites = EnemySpawner.atlas.createSprites(spriteNames[spriteIndex]);
		sprite = (Sprite) sprites.first();
		pathIndex = 0;
		// clone copies only the outer array, so the rows stay shared with the pattern table; this
		// class only reads them.
		path = ((float[][]) BulletPatterns.getPattern(data.pathId).clone());
		motion = new Bounds();
		// The first row is applied in full, while later rows in act keep the current angle and
		// pass 0 for index 4.
		motion.set(path[pathIndex][0] != 0, path[pathIndex][1],
				path[pathIndex][2], path[pathIndex][3], path[pathIndex][4],
				path[pathIndex][5]);
		heading = motion.angle;
		setX(data.startX);
		setY(data.startY);
		// The sprite is placed so the actor position is its centre, and act repeats this after
		// every move.
		sprite.setX(getX() - sprite.getWidth() / 2.0F);
		sprite.setY(getY() - sprite.getHeight() / 2.0F);
		hitboxes = new Array();
		hitboxOffsets = BlockShapes.shapeAt(spriteIndex);
		for (int i = 0; i < hitboxOffsets.length; i++)
			hitboxes.add(new Rectangle(getX() + hitboxOffsets[i][0], getY()
					+ hitboxOffsets[i][1], hitboxOffsets[i][2],
					hitboxOffsets[i][3]));
		effectId = data.effectId;
		effectStyle = data.effectStyle;
		shootTimer = new EffectPlayer();
		health = new UnitStats(spriteIndex, data.level);
		// The delays are given in frames and converted to seconds, so a delay of 120 becomes 2.0.
		shootTimer.play(data.shotDelay / 60.0F, data.shotType, data.shotDamage);
		missileTimer = new SpriteAnimation();
		missileTimer.play(data.missileDelay / 60.0F, data.missileType, data.missileDamage, true);
	}

	public final void checkMissileHit(HomingSpriteActor hs) {
		if (health.dead) {
			return;
		}
		for (int i = 0; i < hitboxes.size; i++) {
			if (hs.alive
					&& ((Rectangle) hitboxes.get(i)).contains(hs.getX(),
							hs.getY())) {
				hs.alive = false;
				Services.particleLayer.spawnHit(hs.getX(), hs.getY());
				hitFlash = true;
				takeDamage(-hs.damage);
			}
		}
	}

	@Override
	public final void act(float delta) {
		// Frames advance every 0.04 s and wrap around, so with three frames the order is 0, 1, 2,
		// 0; a single-frame plane skips this step.
		if (sprites.size != 1) {
			frameTime += delta;
			if (frameTime > 0.04D) {
				frameTime = 0.0F;
				sprite = (Sprite) sprites.get(frameIndex);
				frameIndex += 1;
				if (frameIndex > sprites.size - 1) {
					frameIndex = 0;
				}
			}
		}
		setOrigin(sprite.getWidth() / 2.0F, sprite.getHeight() / 2.0F);
		sprite.setRotation(heading - 270.0F);
		if (motion.active) {
			// Once the heading reaches the row's target angle, motion.holdTime counts time held
			// there; after it passes path[pathIndex][4] the next row starts with the timer reset
			// to 0.
			if (motion.angle == path[pathIndex][1]) {
				motion.holdTime += delta;
				if (motion.holdTime > path[pathIndex][4]) {
					pathIndex += 1;
					// Clamping to the last row keeps the later path[pathIndex][1] reads in range
					// after the path ends.
					if (pathIndex > path.length - 1) {
						motion.active = false;
						pathIndex = (path.length - 1);
					} else {
						motion.set(path[pathIndex][0] != 0, motion.angle,
								path[pathIndex][2], path[pathIndex][3], 0.0F,
								path[pathIndex][5]);
					}
				}
			} else {
				// Turn toward the target angle along the shorter direction
				float degrees = (path[pathIndex][1] - motion.angle + 360.0F) % 360.0F;
				// For a target of 90 and an angle of 75 with a turnStep of 10, the gap is 15, so
				// the angle rises to 85; the remaining gap of 5 is less than 10, so it snaps to
				// 90.
				if (degrees < 180.0F) {
					motion.angle += motion.turnStep;
					if ((path[pathIndex][1] - motion.angle + 360.0F) % 360.0F < motion.turnStep) {
						// The snap assigns the exact target, which lets the exact equality test
						// above succeed on the next frame.
						motion.angle = path[pathIndex][1];
					}
				} else {
					motion.angle -= motion.turnStep;
					if ((path[pathIndex][1] - motion.angle + 360.0F) % 360.0F < motion.turnStep) {
						motion.angle = path[pathIndex][1];
					}
				}
				if (motion.rotateSprite) {
					heading = motion.angle;
				}
			}
		}
		// The angle is in degrees, and dividing by 180/π gives radians for the projection.
		float velX = GeometryUtil.projectX(motion.angle / 57.295779513082323D,
				motion.speed);
		float velY = GeometryUtil.projectY(motion.angle / 57.295779513082323D,
				motion.speed);
		// On a stopAtTarget row the plane stays still once it faces the target heading.
		if ((motion.angle == path[pathIndex][1]) && (motion.stopAtTarget)) {
			velX = velY = 0.0F;
		}
		translate(velX, velY);
		sprite.setX(getX() - sprite.getWidth() / 2.0F);
		sprite.setY(getY() - sprite.getHeight() / 2.0F);
		// Leaving this rectangle only marks the plane dead, and the owner removes it afterwards.
		if ((getX() < -500.0F) || (getX() > 980.0F) || (getY() < -500.0F)
				|| (getY() > 1300.0F)) {
			health.dead = true;
		}
		// The hitboxes are rebuilt after translate so that collisions use this frame's position.
		for (int i = 0; i < hitboxes.size; i++) {
			((Rectangle) hitboxes.get(i)).set(getX() + hitboxOffsets[i][0],
					getY() + hitboxOffsets[i][1], hitboxOffsets[i][2],
					hitboxOffsets[i][3]);
		}
		if (hitFlash) {
			sprite.setColor(1.0F, 0.0F, 0.0F, 1.0F);
			hitFlash = false;
		} else {
			sprite.setColor(getColor());
		}
		shootTimer.update(getX(), getY(), GameScreen.player);
		missileTimer.update(getX(), getY());
		PlaneActor2 jet = GameScreen.player;
		// On contact the player loses a share of its own attack, unless the player is animating.
		// With an attack of 200 and a rate of 3, the player's health changes by -600/100 = -6. The
		// plane is then destroyed by the -999999 damage. Types with a rate of 0 never collide.
		if ((!health.dead) && (damageRates[spriteIndex] != 0)) {
			for (int i = 0; i < hitboxes.size; i++) {
				if ((!jet.stats.dead) && (jet.state == 0)
						&& (((Rectangle) hitboxes.get(i)).overlaps(jet.hitBounds))) {
					if (!jet.animating) {
						jet.changeHealth(-jet.stats.getAttack()
								* damageRates[spriteIndex] / 100);
					}
					takeDamage(-999999);
				}
			}
		}
		super.act(delta);
	}

	public final void dispose() {
		remove();
	}

	public final void draw(SpriteBatch batch, float alpha) {
		sprite.draw(batch);
		super.draw(batch, alpha);
	}
}
