package com.game.core.ui;

import static org.junit.Assert.*;

import com.ObriVio.free.MainActivity;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.c.a.battle.Wallet;
import com.c.a.f.TutorialStage;
import com.d.a.cg.CgScreen;
import com.d.a.menu.MenuScreen;
import com.game.core.Dialogs;
import com.game.core.screen.GameScreen;
import com.game.restmenu.RestMenuScreen;

import host.Start;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ResultPanelTest {
	/** From the main menu: Start, the story (or straight to the rest menu), the tutorial, then Battle and level 0. */
	public static Start toFirstLevel() {
		Start phone = Start.launch(MainActivity.class);
		assertTrue(phone.until(() -> phone.screen() instanceof MenuScreen, 300));
		phone.frames(100);
		phone.tap(371, 772);
		// The story appears only while its flag is set; otherwise Start opens the rest menu
		// directly.
		if (phone.until(() -> phone.screen() instanceof CgScreen, 100))
			for (int i = 0; i < 3; i++) { phone.frames(40); phone.tap(430, 775); }
		// The tutorial: tap its text panel until it hands over to the rest menu, let go of the plane at step 8.
		for (int f = 0; f < 3000 && !(phone.screen() instanceof RestMenuScreen); f++)
			if (TutorialStage.panelVisible && TutorialStage.currentStep != 12) phone.tap(240, 500);
			else if (TutorialStage.currentStep == 8) phone.drag(240, 650, 250, 630);
			else phone.frames(1);
		assertTrue(phone.until(() -> phone.screen() instanceof RestMenuScreen, 300));
		phone.frames(60);
		// Battle opens the level map.
		phone.tap(240, 480);
		phone.frames(30);
		return level(phone, 0);
	}

	/** Taps a level on the first page of the level map and waits for its battle. */
	public static Start level(Start phone, int n) {
		// Page slots are 240 px apart: n 0 at y 417 and n 1 at y 657. Only these two fit on the
		// first page.
		phone.tap(388, 417 + n * 240);
		assertTrue(phone.until(() -> phone.screen() instanceof GameScreen && GameScreen.state == 0, 300));
		assertEquals(n, Wallet.level);
		return phone;
	}

	/** The mesh of the sprite batch of the running round's HUD stage. */
	static Mesh hudMesh() throws Exception {
		Field stage = GameScreen.class.getDeclaredField("mainStage"), mesh = SpriteBatch.class.getDeclaredField("mesh");
		stage.setAccessible(true);
		mesh.setAccessible(true);
		Mesh m = (Mesh) mesh.get(((Stage) stage.get(Dialogs.instance.gameScreen)).getSpriteBatch());
		// The mesh must still be live here, or the later disposal check proves nothing.
		assertTrue(managed(m));
		return m;
	}

	/** Whether libGDX still keeps the mesh, i.e. it is not disposed. */
	@SuppressWarnings("unchecked")
	static boolean managed(Mesh m) throws Exception {
		Field meshes = Mesh.class.getDeclaredField("meshes");
		meshes.setAccessible(true);
		// libGDX keeps each live managed mesh in a static list per application and drops it on
		// dispose.
		return ((Map<Application, Array<Mesh>>) meshes.get(null)).get(Gdx.app).contains(m, true);
	}

	static boolean logged(String text) {
		return ShadowLog.getLogsForTag("JoyAd").stream().anyMatch(l -> l.msg.contains(text));
	}

	@Test
	public void victoryUnlocksTheNextLevelNextPlaysOnAndBackLeaves() throws Exception {
		Start phone = toFirstLevel();
		Mesh hudMesh = hudMesh();
		// Levels 0 to 14. After level 14, Next leads to the rest menu and the level is reset to 0.
		for (int n = 0; n < 15; n++) {
			assertEquals(n, Wallet.level);
			GameScreen.endVictory(); // what EnemySpawner calls once the boss is down
			phone.frames(70);
			assertEquals(5, GameScreen.resultPanel.getChildren().size); // banner, Next, Back, more games, rate
			// State 1 is won, and the next level is opened with 0.
			assertEquals(1, Wallet.levelStates[n]);
			if (n < 14) assertEquals(0, Wallet.levelStates[n + 1]);
			if (n == 0) {
				assertTrue(Wallet.achievementUnlocked[0]);
				// More games, then rate.
				phone.tap(325, 720);
				phone.tap(45, 720);
				assertTrue(logged("gamedefault: http://list.appcatalog.example/"));
				assertTrue(logged("market://details?id=com.ObriVio.free"));
			}
			phone.tap(380, 760);
			if (n < 14) assertTrue(phone.until(() -> phone.screen() instanceof GameScreen && GameScreen.state == 0, 300));
			// Starting the next round released the previous round's HUD batch.
			if (n == 0) assertFalse("the last round's HUD stage is released", managed(hudMesh));
		}
		assertTrue(phone.until(() -> phone.screen() instanceof RestMenuScreen, 300));
		assertEquals(0, Wallet.level);
		// Both boss flags are set once all 15 levels are won.
		assertTrue(Wallet.boss15Killed && Wallet.bossKilled);
		phone.frames(60);
		phone.tap(240, 480);
		phone.frames(30);
		level(phone, 1);
		GameScreen.endVictory();
		phone.frames(70);
		// Back sits at 100,760 on the victory panel; Retry takes that spot on the defeat panel.
		phone.tap(100, 760);
		assertTrue(phone.until(() -> phone.screen() instanceof RestMenuScreen, 300));
	}

	/** Plays on (closing the pickup tips) until the plane is shot down, at most max frames. */
	public static void play(Start phone, int max) {
		for (int f = 0; f < max && GameScreen.state == 0; f++)
			if (TutorialStage.hintMode) phone.tap(240, 500);
			else phone.frames(1);
	}

	@Test
	public void defeatOffersTheRecordThenRetryOrBack() {
		Start phone = toFirstLevel();
		play(phone, 8000);
		assertEquals(1, GameScreen.state);
		phone.frames(70);
		assertEquals(5, GameScreen.resultPanel.getChildren().size); // banner, Back, Retry, more games, rate
		int gold = Wallet.gold, hundreds = Wallet.goldHundreds, cents = Wallet.goldCents;
		// A defeat shows the record dialog on the shared stage.
		assertSame(Dialogs.getStage(), Dialogs.instance.resultDialog.window.getStage());
		phone.tap(375, 475); // No
		assertNull(Dialogs.instance.resultDialog.window.getStage());
		// No leaves row 0 unranked, with -1 in column 1, and clears the gold counters.
		assertEquals(-1, Wallet.rankTable[0][1]);
		assertEquals(0, Wallet.gold + Wallet.goldHundreds + Wallet.goldCents);
		phone.tap(100, 760); // Retry
		assertTrue(phone.until(() -> phone.screen() instanceof GameScreen && GameScreen.state == 0, 300));
		assertEquals(0, Wallet.level);
		play(phone, 800);
		// Rank 0 means this score would take the top slot.
		assertTrue(Wallet.findRank() == 0);
		gold = Wallet.gold; hundreds = Wallet.goldHundreds; cents = Wallet.goldCents;
		GameScreen.endDefeat(); // what PlaneActor2 calls when its HP runs out
		phone.frames(70);
		// Yes writes the score into columns 5 to 7 of row 0.
		phone.tap(105, 475); // Yes
		assertNull(Dialogs.instance.resultDialog.window.getStage());
		assertArrayEquals(new int[] {gold, hundreds, cents}, java.util.Arrays.copyOfRange(Wallet.rankTable[0], 5, 8));
		// On the defeat panel, Back takes the spot where the victory panel has Next.
		phone.tap(380, 760); // Back
		assertTrue(phone.until(() -> phone.screen() instanceof RestMenuScreen, 300));
	}
}
