/*
 * Moves pickups each frame, collects those inside the player's hit bounds and draws them with
 * looping animations. loadAssets clears the list and queues the atlas. init fetches the sprites
 * after loading and enables act and draw. setPlayer must supply a player before act runs. Kinds 6
 * to 8 are coins that home in on the player. Kinds 0 to 5 bounce off the edges. On pickup each
 * kind applies its own effect, a pop, an optional tutorial step and a sound.
 */
package com.c.a.boss;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.game.loading.LoadingScreen;
import com.c.a.g.MusicManager;
import com.c.a.battle.Wallet;
import com.game.core.screen.GameScreen;
import com.c.a.f.TutorialStage;
import com.game.core.util.GeometryUtil;

import java.util.Vector;

public final class RewardManager extends Actor {
	public static int spawnTimer = 0;
	public Vector items;

	/**
	 * Keeps the manager inactive until init and reuses one list, emptying it so no items survive a
	 * previous run.
	 */
	public final void loadAssets() {
		loaded = false;
		if (items == null) {
			items = new Vector();
		}
		items.removeAllElements();
		LoadingScreen.assetManager.load("reward/reward.pack", TextureAtlas.class);
	}

	public final void addReward(int kind, float x, float y, int value) {
		RewardItem item = new RewardItem();
		item.kind = kind;
		item.x = x;
		item.y = y;
		item.value = value;
		// Coins get speed 10 and no heading, since act aims them at the player; other kinds move
		// at 2 on one of two diagonal headings picked at random.
		if (kind == 6 || kind == 7 || kind == 8) {
			item.speed = 10f;
		} else {
			item.speed = 2f;
			item.angle = MathUtils.random(0, 1) == 0 ? 225 : 315;
		}
		items.addElement(item);
	}

	public final void setPlayer(PlaneActor2 p) {
		player = p;
	}

	@Override
	public final void act(float delta) {
		if (!loaded) {
			return;
		}
		if (items == null || items.size() == 0) {
			return;
		}
		int i = 0;
		while (i < items.size()) {
			current = (RewardItem) items.elementAt(i);
			if (current.alive) {
				// Age counts act calls; it limits edge bouncing to the first 600 and paces the
				// animation in draw.
				current.age++;
				switch (current.kind) {
				case 6:
				case 7:
				case 8:
					// coins home in on the player when close enough, otherwise drift down
					int distance = (int) Math.sqrt(Math.abs(current.x - player.getCenterX()) * Math.abs(current.x - player.getCenterX()) + Math.abs(current.y - player.getCenterY())
							* Math.abs(current.y - player.getCenterY()));
					// Within 300 pixels the heading is re-aimed at the player centre every frame
					// and the coin moves 10 pixels along it; dividing degrees by 57.2957..., that
					// is 180/pi, gives radians. Farther coins sink 1 pixel per frame.
					if (distance < 300) {
						current.angle = (float) GeometryUtil.angleBetween(current.x, current.y, player.getCenterX(), player.getCenterY());
						current.x += GeometryUtil.projectX(current.angle / 57.29577951308232, current.speed);
						current.y += GeometryUtil.projectY(current.angle / 57.29577951308232, current.speed);
					} else {
						current.y -= 1;
					}
					break;
				default:
					// other items bounce off the screen edges for a while
					if (current.age < 600) {
						if (current.x < 0) {
							current.x = 0;
							if (current.angle == 225) {
								current.angle = 315;
							}
							if (current.angle == 135) {
								current.angle = 45;
							}
							current.x += GeometryUtil.projectX(current.angle / 57.29577951308232, current.speed);
							current.y += GeometryUtil.projectY(current.angle / 57.29577951308232, current.speed);
							break;
						}
						if (current.x > 480) {
							current.x = 480;
							if (current.angle == 315) {
								current.angle = 225;
							}
							if (current.angle == 45) {
								current.angle = 135;
							}
							current.x += GeometryUtil.projectX(current.angle / 57.29577951308232, current.speed);
							current.y += GeometryUtil.projectY(current.angle / 57.29577951308232, current.speed);
							break;
						}
						if (current.y < 0) {
							current.y = 0;
							if (current.angle == 225) {
								current.angle = 135;
							}
							if (current.angle == 315) {
								current.angle = 45;
							}
							current.x += GeometryUtil.projectX(current.angle / 57.29577951308232, current.speed);
							current.y += GeometryUtil.projectY(current.angle / 57.29577951308232, current.speed);
							break;
						}
						if (current.y > 800) {
							current.y = 800;
							if (current.angle == 135) {
								current.angle = 225;
							}
							if (current.angle == 45) {
								current.angle = 315;
							}
							current.x += GeometryUtil.projectX(current.angle / 57.29577951308232, current.speed);
							current.y += GeometryUtil.projectY(current.angle / 57.29577951308232, current.speed);
							break;
						}
					}
					current.x += GeometryUtil.projectX(current.angle / 57.29577951308232, current.speed);
					current.y += GeometryUtil.projectY(current.angle / 57.29577951308232, current.speed);
					break;
				}
				// Collection tests the item centre against the player passed to setPlayer.
				if (player.hitBounds.contains(current.x, current.y)) {
					current.alive = false;

					// A pop is queued at the player centre for every kind before the kind-specific
					// effect.
					EffectLayer effectLayer = GameScreen.effectLayer;
					RewardPop pop = new RewardPop(effectLayer);
					pop.type = current.kind;
					pop.x = GameScreen.player.getCenterX();
					pop.y = GameScreen.player.getCenterY();
					effectLayer.rewardPops.add(pop);

					// The tutorial step is shown only when its flag is set; coins 6, 7 and 8 each
					// add one to a different Wallet.addGold argument.
					switch (current.kind) {
					case 0:
						GameScreen.player.upgradeGun();
						GameScreen.effectLayer.spawnBoom(1, current.x, current.y);
						if (TutorialStage.fireTipShown)
							GameScreen.tutorial.showStep(100);
						break;
					case 1:
						GameScreen.player.fireSuper();
						GameScreen.effectLayer.spawnBoom(1, current.x, current.y);
						if (TutorialStage.missileTipShown)
							GameScreen.tutorial.showStep(200);
						break;
					case 2:
						GameScreen.player.activateShield();
						if (TutorialStage.shieldTipShown)
							GameScreen.tutorial.showStep(300);
						break;
					case 3:
						GameScreen.player.restoreHealth();
						GameScreen.effectLayer.spawnBoom(3, current.x, current.y);
						if (TutorialStage.hpTipShown)
							GameScreen.tutorial.showStep(400);
						break;
					case 4:
						GameScreen.player.setupShield();
						GameScreen.effectLayer.spawnBoom(2, current.x, current.y);
						if (TutorialStage.supportTipShown)
							GameScreen.tutorial.showStep(500);
						break;
					case 5:
						GameScreen.player.upgradeWeapon();
						GameScreen.effectLayer.spawnBoom(2, current.x, current.y);
						if (TutorialStage.nuclearTipShown)
							GameScreen.tutorial.showStep(600);
						break;
					case 6:
						Wallet.addGold(1, 0, 0);
						if (TutorialStage.medalTipShown)
							GameScreen.tutorial.showStep(700);
						break;
					case 7:
						Wallet.addGold(0, 1, 0);
						if (TutorialStage.medalTipShown)
							GameScreen.tutorial.showStep(700);
						break;
					case 8:
						Wallet.addGold(0, 0, 1);
						if (TutorialStage.medalTipShown)
							GameScreen.tutorial.showStep(700);
						break;
					}

					// Coins play sound 1, every other kind sound 2.
					if (current.kind == 7 || current.kind == 6 || current.kind == 8) {
						MusicManager.getInstance().playSound(1);
					} else {
						MusicManager.getInstance().playSound(2);
					}
				}
			}
			if (!current.alive) {
				items.removeElementAt(i);
				continue;
			}
			// Items more than 50 pixels outside the 480x800 area are dropped, which is how aged
			// items and distant coins leave.
			if (current.x < -50 || current.x > 480 + 50 || current.y < -50 || current.y > 800 + 50) {
				items.removeElementAt(i);
				continue;
			}
			i++;
		}
		super.act(delta);
	}

	public final void init() {
		if (rewardAtlas == null) {
			rewardAtlas = LoadingScreen.assetManager.get("reward/reward.pack", TextureAtlas.class);
		}
		// The atlas and sprite arrays are static and shared by every instance; init rebuilds the
		// arrays on each call and resets the static spawnTimer.
		sprites0 = rewardAtlas.createSprites("a");
		sprites1 = rewardAtlas.createSprites("b");
		sprites2 = rewardAtlas.createSprites("c");
		sprites3 = rewardAtlas.createSprites("d");
		sprites4 = rewardAtlas.createSprites("e");
		sprites5 = rewardAtlas.createSprites("f");
		moneyJSprites = rewardAtlas.createSprites("moneyJ");
		moneyYSprites = rewardAtlas.createSprites("moneyY");
		moneyTSprites = rewardAtlas.createSprites("moneyT");
		spawnTimer = 0;
		loaded = true;
	}

	@Override
	public final void draw(SpriteBatch batch, float parentAlpha) {
		if (!loaded) {
			return;
		}
		for (int i = 0; i < items.size(); i++) {
			current = (RewardItem) items.elementAt(i);
			switch (current.kind) {
			case 0:
				frameSprites = sprites0;
				break;
			case 1:
				frameSprites = sprites1;
				break;
			case 2:
				frameSprites = sprites2;
				break;
			case 3:
				frameSprites = sprites3;
				break;
			case 4:
				frameSprites = sprites4;
				break;
			case 5:
				frameSprites = sprites5;
				break;
			case 6:
				frameSprites = moneyJSprites;
				break;
			case 7:
				frameSprites = moneyYSprites;
				break;
			case 8:
				frameSprites = moneyTSprites;
				break;
			}
			// frameSequence maps the item's frame counter to a sprite index, ping-ponging
			// 0,1,2,3,2,1; the counter steps whenever age is a multiple of 10 and wraps after the
			// last entry, so frame 5 steps back to 0.
			sprite = (Sprite) frameSprites.get(frameSequence[current.kind][current.frame]);
			if (current.age % 10 == 0) {
				current.frame++;
				if (current.frame > frameSequence[current.kind].length - 1) {
					current.frame = 0;
				}
			}
			// All items of a kind share these Sprite objects, so each one is positioned, centred
			// on the item, just before its immediate draw.
			sprite.setPosition(current.x - (sprite.getWidth() / 2), current.y - (sprite.getHeight() / 2));
			sprite.draw(batch);
		}
	}

	private RewardItem current;
	private PlaneActor2 player;
	private Sprite sprite;
	private boolean loaded = false;
	/**
	 * One six-step sequence per kind 0 to 8; the item's kind selects the row, so rows must cover
	 * every kind.
	 */
	private int frameSequence[][] = { { 0, 1, 2, 3, 2, 1 }, { 0, 1, 2, 3, 2, 1 }, { 0, 1, 2, 3, 2, 1 }, { 0, 1, 2, 3, 2, 1 }, { 0, 1, 2, 3, 2, 1 }, { 0, 1, 2, 3, 2, 1 },
			{ 0, 1, 2, 3, 2, 1 }, { 0, 1, 2, 3, 2, 1 }, { 0, 1, 2, 3, 2, 1 } };
	private Array frameSprites;
	private static TextureAtlas rewardAtlas;
	private static Array sprites0, sprites1, sprites2, sprites3, sprites4, sprites5;
	private static Array moneyJSprites, moneyYSprites, moneyTSprites;
}
