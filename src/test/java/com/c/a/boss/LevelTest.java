package com.c.a.boss;

import static org.junit.Assert.*;

import com.d.a.assets.Services;
import com.game.core.screen.GameScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelTest {
	/** Level 0 from the rest menu: its waves fly and fire, the boss is announced one wave ahead,
	 *  comes with its HP bar and takes the gun's damage, and a player who never dodges is shot down. */
	@Test
	public void wavesThenWarnedBossThenDefeat() {
		Battle b = new Battle(0);
		boolean planes = false, enemyShots = false, warned = false;
		for (int f = 0; GameScreen.bosses.isEmpty(); f++) {
			assertTrue(f < 3000);
			b.frame();
			// Counts only once enemy planes have actually spawned and are flying.
			planes |= EnemySpawner.loadedCount > 0 && ((com.badlogic.gdx.utils.Array) Battle.field(GameScreen.enemies, "planes")).size > 0;
			for (Object o : Services.bulletManager.bullets) enemyShots |= ((Bullet) o).hostile;
			warned |= (Boolean) Battle.field(GameScreen.bossHud, "warningShown");
			assertEquals(0, GameScreen.state);
		}
		assertTrue(planes && enemyShots && warned);
		// Every wave spawned before the boss appeared.
		assertEquals(EnemySpawner.totalCount, EnemySpawner.loadedCount, 0);
		assertTrue(GameScreen.bosses.units.get(0) instanceof Boss);
		assertTrue((Boolean) Battle.field(GameScreen.bossHud, "hpVisible"));
		// 43200 is the full HP of level 0's boss.
		assertEquals(43200, Battle.field(GameScreen.bossHud, "health"));
		// A single steer with no dodging afterwards keeps the plane under the boss's fire until it
		// dies.
		b.steer(GameScreen.bosses.unitX(0));
		for (int f = 0; f < 5000 && GameScreen.state == 0; f++) b.frame();
		assertTrue((Integer) Battle.field(GameScreen.bossHud, "health") < 43200);
		// State 1 is an ended round, and outcome 1 is a defeat.
		assertEquals(1, GameScreen.state);
		assertEquals(0, GameScreen.player.stats.hp);
		assertEquals(1, Battle.field(GameScreen.resultPanel, "outcome"));
		assertTrue(GameScreen.resultPanel.getChildren().size > 0);
	}
}
