/*
 * Drives the regular-enemy waves for the current Wallet.level. reset queues the npc atlas, reads
 * the level's wave file and arms the first countdown. start must follow once the asset manager has
 * loaded the atlas, because it fills the static atlas that EnemyPlane.init needs. After a 3-second
 * lead-in, act counts down frame by frame while no boss group is present, then spawns the next
 * wave record either as an EnemyPlane it owns or as a boss. It also updates and removes planes and
 * ends the level once every record has spawned and every plane is gone.
 */
package com.c.a.boss;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.c.a.battle.Wallet;
import com.game.core.screen.GameScreen;
import com.c.a.f.TutorialStage;
import com.game.core.util.FileUtil;
import com.game.loading.LoadingScreen;

public final class EnemySpawner extends Actor {
	public static TextureAtlas atlas;
	private Array planes;
	private LevelData[] waves;
	private boolean running = false;
	private float spawnCountdown = 0.0F;
	private int nextIndex = 0;
	public static float loadedCount = 0.0F;
	public static float totalCount = 0.0F;
	public float elapsed;
	private boolean finished;
	private int endDelay = 0;

	public EnemySpawner() {
		reset();
	}

	private void loadWaves(String waveText) {
		// Only the text after the first '#' reaches this method. Each CRLF line holds 15
		// comma-separated fields in the order assigned below. Too few fields throw
		// ArrayIndexOutOfBoundsException, and Byte fields outside -128..127 throw
		// NumberFormatException.
		String[] lines = FileUtil.splitText(waveText.trim(), "\r\n");
		waves = new LevelData[lines.length];
		totalCount = waves.length;
		for (int i = 0; i < waves.length; i++) {
			String[] fields = FileUtil.splitText(lines[i].trim(), ",");
			waves[i] = new LevelData();
			waves[i].spawnKind = Byte.parseByte(fields[0].trim());
			waves[i].unitType = Byte.parseByte(fields[1].trim());
			waves[i].level = Byte.parseByte(fields[2].trim());
			waves[i].startX = Integer.parseInt(fields[3].trim());
			waves[i].startY = Integer.parseInt(fields[4].trim());
			waves[i].pathId = Integer.parseInt(fields[5].trim());
			waves[i].shotDelay = Integer.parseInt(fields[6].trim());
			waves[i].shotType = Byte.parseByte(fields[7].trim());
			waves[i].shotDamage = Integer.parseInt(fields[8].trim());
			waves[i].spawnDelay = Integer.parseInt(fields[9].trim());
			waves[i].missileDelay = Integer.parseInt(fields[10].trim());
			waves[i].missileType = Byte.parseByte(fields[11].trim());
			waves[i].missileDamage = Integer.parseInt(fields[12].trim());
			waves[i].effectId = Byte.parseByte(fields[13].trim());
			waves[i].effectStyle = Integer.parseInt(fields[14].trim());
		}
		Gdx.app.log("关卡npcmaker", "关卡npcmaker 初始化完毕 npc数量==" + waves.length);
	}

	public final Actor findNearestEnemy(int x, int y) {
		// The distance is Euclidean and truncated to an int, and only planes closer than 400
		// count. Ties keep the earlier plane. For example, a query at (100,100) against a plane at
		// (130,140) gives 50. null means nothing is in range.
		int nearestDistance = 400;
		int nearestIndex = -1;
		for (int i = 0; i < planes.size; i++) {
			float dxSquared = Math.abs(x - ((Actor) planes.get(i)).getX())
					* Math.abs(x - ((Actor) planes.get(i)).getX());
			float dy = Math.abs(y - ((Actor) planes.get(i)).getY());
			int distance = (int) Math.sqrt(dxSquared + dy
					* Math.abs(y - ((Actor) planes.get(i)).getY()));
			if (distance < nearestDistance) {
				nearestDistance = distance;
				nearestIndex = i;
			}
		}
		if (nearestIndex == -1) {
			return null;
		}
		return (Actor) planes.get(nearestIndex);
	}

	public final void reset() {
		running = false;
		nextIndex = 0;
		endDelay = 0;
		spawnCountdown = 0.0F;
		planes = new Array();
		// load only queues the atlas, and start fetches it later with get.
		LoadingScreen.assetManager.load("plane/npc.pack", TextureAtlas.class);
		String waveText = FileUtil.readFileText(new StringBuilder("npcmaker/make_")
				.append(Wallet.level).append(".txt").toString());
		if (waveText == null) {
			System.out.println("文件错误 hanzi.txt====null");
		} else {
			waveText = FileUtil.splitText(waveText.trim(), "#")[1];
			loadWaves(waveText);
		}
		System.out.println("GamePlayData.ChooseMap_IDGamePlayData.ChooseMap_ID==="
				+ Wallet.level);
		// The countdown is in act calls, not seconds, because act subtracts 1 per frame.
		spawnCountdown = waves[nextIndex].spawnDelay;
		finished = false;
	}

	public final void handleBulletHit(Bullet bullet) {
		for (int i = 0; i < planes.size; i++) {
			// Only player bullets are passed on, and the loop stops handing the bullet on once a
			// plane has consumed it.
			if ((bullet.alive) && (!bullet.hostile)) {
				((EnemyPlane) planes.get(i)).checkBulletHit(bullet);
			}
		}
	}

	public final void handleMissileHit(HomingSpriteActor hs) {
		for (int i = 0; i < planes.size; i++) {
			if ((hs.alive) && (!hs.hostile)) {
				((EnemyPlane) planes.get(i)).checkMissileHit(hs);
			}
		}
	}

	@Override
	public final void act(float delta) {
		if (running) {
			if (elapsed < 3.0F) {
				elapsed += delta;
				return;
			}
			if (!finished) {
				// Waves only advance while no boss group is on screen
				if (GameScreen.bosses.isEmpty()) {
					// While the tutorial is on, the countdown is frozen until step 10.
					if ((!TutorialStage.tutorialEnabled)
							|| (TutorialStage.currentStep == 10)) {
						spawnCountdown -= 1.0F;
					}
					if (spawnCountdown <= 0.0F) {
						// Once every record has spawned, the level finishes only when the last
						// plane has been removed.
						if (nextIndex > waves.length - 1) {
							if (planes.size <= 0) {
								finished = true;
								System.out.println("所有敌军以消灭");
								if ((!TutorialStage.tutorialEnabled)
										|| (TutorialStage.currentStep != 10))
									return;
								GameScreen.tutorial
										.showStep(TutorialStage.currentStep + 1);
								return;
							}
						} else if (GameScreen.state == 0) {
							LevelData wave = waves[nextIndex];
							switch (wave.spawnKind) {
							case 0:
								EnemyPlane plane = new EnemyPlane();
								plane.init(wave);
								planes.add(plane);
								break;
							// unitType selects the boss kind and Wallet.level is passed as its
							// difficulty. Any spawnKind other than 0 or 1 spawns nothing but still
							// counts toward progress.
							case 1:
								GameScreen.bosses.addUnit(wave.unitType,
										Wallet.level);
								break;
							}
							loadedCount += 1.0F;
							// For example, 3 of 12 records spawned shows 0.25.
							GameScreen.hud.setProgress(loadedCount
									/ totalCount);
							nextIndex += 1;
							if (nextIndex < waves.length) {
								spawnCountdown = waves[nextIndex].spawnDelay;
								// The warning is raised when a boss record's countdown begins, not
								// when the boss spawns.
								if (waves[nextIndex].spawnKind == 1)
									GameScreen.bossHud.showWarning();
							}
						}
					}
				}
				for (int i = 0; i < planes.size; i++)
					((Actor) planes.get(i)).act(delta);
				for (int i = 0; i < planes.size; i++)
					if (((EnemyPlane) planes.get(i)).health.dead) {
						((EnemyPlane) planes.get(i)).dispose();
						planes.removeIndex(i);
						// Stepping back re-checks the element that removeIndex shifted into slot
						// i.
						i--;
					}
				super.act(delta);
			} else {
				if ((Wallet.level == 100)
						|| (GameScreen.state != 0))
					return;
				// Victory fires 180 frames after the last enemy is cleared, and never when
				// Wallet.level is 100.
				if (endDelay == 180) {
					System.out.println("MyEnemy_manager游戏胜利");
					GameScreen.endVictory();
				}
				// endDelay keeps growing past 180, so endVictory is called only once.
				endDelay += 1;
			}
		}
	}

	public final void start() {
		atlas = LoadingScreen.assetManager.get(
				"plane/npc.pack", TextureAtlas.class);
		loadedCount = 0.0F;
		elapsed = 0.0F;
		running = true;
	}

	public final void killAll() {
		// Planes are only marked dead here, and act removes them. takeDamage ignores this outside
		// play state 0 or while the player is dead.
		for (int i = 0; i < planes.size; i++)
			((EnemyPlane) planes.get(i)).takeDamage(-99999);
	}

	public final void draw(SpriteBatch batch, float alpha) {
		if (running) {
			for (int i = 0; i < planes.size; i++)
				((Actor) planes.get(i)).draw(batch, alpha);
			super.draw(batch, alpha);
		}
	}
}
