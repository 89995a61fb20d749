package com.c.a.boss;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.c.a.battle.Wallet;
import com.game.core.screen.GameScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BossesTest {
	/**
	 * X offsets from Boss3's unit x, aimed at in turn: the centre first, then pairs further out on
	 * either side.
	 */
	private static final int[] TURRETS = {0, -87, 87, -168, 168, -269, 269};

	/** Levels 0 to 4 in a row, each opened by the won level's continue button: every boss fights,
	 *  its HP bar empties under the gun of a plane kept beneath it, it dies and the level is won. */
	@Test
	public void fiveBossesFightAndDieAndEachLevelIsWon() {
		// Set before Battle opens the round, so the plane starts with these levels.
		Wallet.unitRecords[Wallet.planeType][0] = 60; // a plane upgraded to level 60 in HP and gun
		Wallet.unitRecords[Wallet.planeType][1] = 60;
		Battle b = new Battle(0);
		Class<?>[] bosses = {Boss.class, FireBoss.class, RotatingBoss.class, Boss2.class, Boss3.class};
		for (int level = 0; level < 5; level++) {
			assertEquals(level, Wallet.level);
			for (int f = 0; GameScreen.bosses.isEmpty(); f++) {
				assertTrue(f < 3000);
				b.frame();
			}
			Object boss = GameScreen.bosses.units.get(0);
			assertSame(bosses[level], boss.getClass());
			// The HP bar starts full.
			int full = (Integer) Battle.field(GameScreen.bossHud, "health");
			assertEquals(full, Battle.field(GameScreen.bossHud, "maxHealth"));
			int f = 0;
			for (; !GameScreen.bosses.isEmpty(); f++) {
				assertTrue(f < 8000);
				assertEquals(0, GameScreen.state);
				// Boss3's six turrets and core all fall before its body; the others report their parts
				if (f % 100 == 0) b.steer(level == 4 ? GameScreen.bosses.unitX(0) + TURRETS[f / 300 % 7] : GameScreen.bosses.unitX(f / 300 % 3));
				b.frame();
			}
			System.out.println("boss " + level + " killed in " + f + " frames");
			assertEquals(0, Battle.field(GameScreen.bossHud, "health"));
			// A handle of 0 on every texture of every atlas field shows the boss's atlases were
			// disposed.
			for (java.lang.reflect.Field atlas : boss.getClass().getDeclaredFields())
				if (atlas.getType() == TextureAtlas.class)
					for (Texture t : ((TextureAtlas) Battle.field(boss, atlas.getName())).getTextures())
						assertEquals("the dead boss's " + atlas.getName() + " is released", 0, t.getTextureObjectHandle());
			assertTrue(b.phone.until(() -> GameScreen.state == 1, 400));
			// Outcome 0 is a victory; a defeat gives 1.
			assertEquals(0, Battle.field(GameScreen.resultPanel, "outcome"));
			b.phone.frames(70);
			// After the panel's 70-frame entry, this continues to the next level.
			b.phone.tap(380, 760);
			int next = level + 1;
			assertTrue(b.phone.until(() -> Wallet.level == next && GameScreen.state == 0, 600));
		}
	}
}
