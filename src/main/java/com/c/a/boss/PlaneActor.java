/*
 * Plays screen-clearing air strikes. spawn(type 0 to 3) adds a PlaneState that starts below the
 * bottom edge and climbs 15 units per act. Once past y 800 it switches to a burst of random
 * explosions, screen shakes and sound 8 timed by the shared tick, and the pass then ends with
 * enemies.killAll and bosses.fire. While any pass exists, each act also deletes every hostile
 * bullet and missile. A separate bombing path, stepped by phase, flies a rotated three-plane
 * formation and ends the same way. load must precede create, and create must precede spawn.
 */
package com.c.a.boss;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.game.core.screen.GameScreen;
import com.c.a.g.MusicManager;
import com.game.core.Dialogs;
import com.d.a.assets.Services;
import com.game.loading.LoadingScreen;

public final class PlaneActor extends Actor {
	public TextureAtlas atlas;

	/**
	 * One Sprite per plane type; passes of the same type share and move the same Sprite.
	 * rotatingSprite is a copy of the first, used for the bombing formation.
	 */
	private Sprite firstSprite, secondSprite, thirdSprite, fourthSprite, rotatingSprite;
	private boolean bombing = false, ready;
	private int phase = 0, phaseTicks = 0;
	/**
	 * Shared timer for all passes and the bombing run. It is reset by spawn and whenever a pass
	 * reaches the top, and after it exceeds 10000 it wraps to 0.
	 */
	int tick = 0;
	private Array entries;
	// start positions of the three planes in the bombing run
	private final int[][] offsets = { { 0, 0 }, { 100, 0 }, { 0, 100 } };
	/**
	 * Accumulated movement added to every formation slot in offsets.
	 */
	private float offsetX = 0f, offsetY = 0f;

	public final void load() {
		ready = false;
		LoadingScreen.assetManager.load("sk/skPlane.pack", TextureAtlas.class);
	}

	/**
	 * Reads sprite heights, so create must have run. y = -height puts the plane fully below the
	 * bottom edge, and unknown types start at y 0. Resetting tick also shifts the timing of passes
	 * already in progress.
	 */
	public final void spawn(int type) {
		PlaneState entry = new PlaneState(this);
		entry.type = type;
		switch (type) {
		case 0:
			entry.y = -firstSprite.getHeight();
			break;
		case 1:
			entry.y = -secondSprite.getHeight();
			break;
		case 2:
			entry.y = -thirdSprite.getHeight();
			break;
		case 3:
			entry.y = -fourthSprite.getHeight();
			break;
		default:
			break;
		}
		entry.state = 0;
		entry.startY = entry.y;
		entries.add(entry);
		tick = 0;
	}

	@Override
	public final void act(float delta) {
		if (ready) {
			// The post-increment compares the old value, so 10001 triggers the reset to 0.
			if (tick++ > 10000) {
				tick = 0;
			}
			PlaneState state;
			for (int i = 0; i < entries.size; i++) {
				state = (PlaneState) entries.get(i);
				switch (state.type) {
				case 0:
					switch (state.state) {
					case 0:
						// With a sprite height of 100, y goes -100, -85, … and first exceeds 800
						// at 815 after 61 calls. tick is zeroed there so the burst counts from the
						// switch.
						state.y += 15;
						firstSprite.setY(state.y);
						if (state.y > 800) {
							state.state = 1;
							tick = 0;
						}
						break;
					case 1:
						// Every third tick adds 1 to 3 booms at random points within 20–480 by
						// 20–800 and starts a shake. Sound 8 plays every eighth tick. The pass
						// ends at the first act with tick above 40.
						if (tick % 3 == 0) {
							int count = MathUtils.random(1, 3);
							for (int z = 0; z < count; z++) {
								GameScreen.effectLayer
										.spawnBoom(
												0,
												MathUtils.random(20, 480),
												MathUtils.random(20, 800));
							}
							Dialogs.instance.startShake();
						}
						if (tick % 8 == 0) {
							MusicManager.getInstance().playSound(8);
						}
						if (tick > 40) {
							state.state = 2;
							state.active = false;
						}
						break;
					default:
						break;
					}
					break;
				// Types 1, 2 and 3 repeat the type 0 sequence, each moving its own sprite.
				case 1:
					switch (state.state) {
					case 0:
						state.y += 15;
						secondSprite.setY(state.y);
						if (state.y > 800) {
							state.state = 1;
							tick = 0;
						}
						break;
					case 1:
						if (tick % 3 == 0) {
							int count = MathUtils.random(1, 3);
							for (int z = 0; z < count; z++) {
								GameScreen.effectLayer
										.spawnBoom(
												0,
												MathUtils.random(20, 480),
												MathUtils.random(20, 800));
							}
							Dialogs.instance.startShake();
						}
						if (tick % 8 == 0) {
							MusicManager.getInstance().playSound(8);
						}
						if (tick > 40) {
							state.state = 2;
							state.active = false;
						}
						break;
					default:
						break;
					}
					break;
				case 2:
					switch (state.state) {
					case 0:
						state.y += 15;
						thirdSprite.setY(state.y);
						if (state.y > 800) {
							state.state = 1;
							tick = 0;
						}
						break;
					case 1:
						if (tick % 3 == 0) {
							int count = MathUtils.random(1, 3);
							for (int z = 0; z < count; z++) {
								GameScreen.effectLayer
										.spawnBoom(
												0,
												MathUtils.random(20, 480),
												MathUtils.random(20, 800));
							}
							Dialogs.instance.startShake();
						}
						if (tick % 8 == 0) {
							MusicManager.getInstance().playSound(8);
						}
						if (tick > 40) {
							state.state = 2;
							state.active = false;
						}
						break;
					default:
						break;
					}
					break;
				case 3:
					switch (state.state) {
					case 0:
						state.y += 15;
						fourthSprite.setY(state.y);
						if (state.y > 800) {
							state.state = 1;
							tick = 0;
						}
						break;
					case 1:
						if (tick % 3 == 0) {
							int count = MathUtils.random(1, 3);
							for (int z = 0; z < count; z++) {
								GameScreen.effectLayer
										.spawnBoom(
												0,
												MathUtils.random(20, 480),
												MathUtils.random(20, 800));
							}
							Dialogs.instance.startShake();
						}
						if (tick % 8 == 0) {
							MusicManager.getInstance().playSound(8);
						}
						if (tick > 40) {
							state.state = 2;
							state.active = false;
						}
						break;
					default:
						break;
					}
					break;
				default:
					break;
				}
				// Runs for each pass on every act, whatever its state. Stepping count back after a
				// removal keeps the next bullet from being skipped.
				BulletManager manager = Services.bulletManager;
				for (int count = 0; count < manager.bullets.size(); count++) {
					if (((Bullet) manager.bullets.elementAt(count)).hostile) {
						manager.bullets.removeElementAt(count);
						count--;
					}
				}
				MissileManager missileManager = Services.missileManager;
				// missiles is an Array, so removeIndex shifts later entries down in the same way.
				for (int count = 0; count < missileManager.missiles.size; count++) {
					if (((HomingSpriteActor) missileManager.missiles.get(count)).hostile) {
						missileManager.missiles.removeIndex(count);
						count--;
					}
				}
				// The enemies and bosses refresh once, when a pass ends.
				if (!state.active) {
					GameScreen.enemies.killAll();
					GameScreen.bosses.fire();
				}
				// Stepping i back keeps the pass that shifts into slot i from being skipped this
				// frame.
				if (!((PlaneState) entries.get(i)).active) {
					entries.removeIndex(i);
					i--;
				}
			}
			if (bombing) {
				switch (phase) {
				case 0:
					offsetX += 5f;
					offsetY += 15f;
					// draw leaves rotatingSprite at the last slot, { 0, 100 }, so this checks the
					// third plane's y from the previous draw.
					if (rotatingSprite.getY() > 850) {
						phase = 1;
					}
					break;
				case 1:
					if (tick % 4 == 0) {
						int count = MathUtils.random(1, 3);
						for (int a = 0; a < count; a++) {
							GameScreen.effectLayer
									.spawnBoom(
											0,
											MathUtils.random(20, 480),
											MathUtils.random(20, 800));
						}
					}
					if (tick % 8 == 0) {
						MusicManager.getInstance().playSound(8);
						Dialogs.instance.startShake();
					}
					// phaseTicks counts its own calls from 0, so the run ends on the 42nd call in
					// phase 1, when the old value 41 exceeds 40.
					if (phaseTicks++ > 40) {
						bombing = false;
						GameScreen.enemies.killAll();
						GameScreen.bosses.fire();
					}
					break;
				default:
					break;
				}
			}
			super.act(delta);
		}
	}

	/**
	 * Fetches the atlas on every call. A new entries list discards any passes in progress, and
	 * ready is set last.
	 */
	public final void create() {
		atlas = LoadingScreen.assetManager
				.get("sk/skPlane.pack", TextureAtlas.class);
		firstSprite = atlas.createSprite("dz1");
		secondSprite = atlas.createSprite("dz2");
		thirdSprite = atlas.createSprite("dz3");
		fourthSprite = atlas.createSprite("dz4");
		rotatingSprite = new Sprite(firstSprite);
		entries = new Array();
		ready = true;
	}

	@Override
	public final void draw(SpriteBatch batch, float parentAlpha) {
		if (ready) {
			PlaneState state;
			for (int i = 0; i < entries.size; i++) {
				state = (PlaneState) entries.get(i);
				switch (state.type) {
				case 0:
					switch (state.state) {
					case 0:
						firstSprite
								.setX(240f - (firstSprite.getWidth() / 2));
						firstSprite.draw(batch);
						break;
					default:
						break;
					}
					break;
				case 1:
					switch (state.state) {
					case 0:
						secondSprite
								.setX(240f - (secondSprite.getWidth() / 2));
						secondSprite.draw(batch);
						break;
					default:
						break;
					}
					break;
				case 2:
					switch (state.state) {
					case 0:
						for (int count = 0; count < 2; count++) {
							// getRegionWidth is an int, so the centring uses integer division: a
							// width of 101 gives x 69 and 309.
							thirdSprite.setX((count * 240) + ((240 - thirdSprite.getRegionWidth()) / 2));
							thirdSprite.draw(batch);
						}
						break;
					default:
						break;
					}
					break;
				case 3:
					switch (state.state) {
					case 0:
						for (int count = 0; count < 2; count++) {
							fourthSprite.setX((count * 240) + ((240 - fourthSprite.getRegionWidth()) / 2));
							fourthSprite.draw(batch);
						}
						break;
					default:
						break;
					}
					break;
				default:
					break;
				}
			}
			if (bombing) {
				switch (phase) {
				case 0:
					// One sprite is drawn three times at -30 degrees, so after the loop it keeps
					// the last copy's position.
					rotatingSprite.setRotation(-30f);
					for (int count = 0; count < 3; count++) {
						rotatingSprite.setX(offsets[count][0] + offsetX);
						rotatingSprite.setY(offsets[count][1] + offsetY);
						rotatingSprite.draw(batch);
					}
					break;
				default:
					break;
				}
			}
			super.draw(batch, parentAlpha);
		}
	}
}
