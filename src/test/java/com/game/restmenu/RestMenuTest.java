/*
 * Drives the game on Start's simulated 480x800 phone and checks the rest menu through the static
 * state that its taps change. Each test first runs toRestMenu, which plays through a first start,
 * returns to the menu, optionally sets Wallet.levelStates to 0 for the given levels and then opens
 * the rest menu. Every later tap is a screen coordinate, and the checks read Wallet, MusicManager
 * and the first or top actor on the Dialogs stage.
 */
package com.game.restmenu;

import static org.junit.Assert.*;

import com.ObriVio.free.MainActivity;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.c.a.battle.Wallet;
import com.c.a.g.MusicManager;
import com.d.a.cg.CgScreen;
import com.d.a.menu.MenuScreen;
import com.game.core.Dialogs;
import com.game.core.screen.GameScreen;
import com.game.loading.LoadingScreen;

import host.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RestMenuTest {
	/** First run: Start opens the story, which leads to the tutorial; leaving it by pause/Return clears the story flag, so Start opens the rest menu. */
	private static Start toRestMenu(int... unlocked) {
		Start phone = Start.launch(MainActivity.class);
		assertTrue(phone.until(() -> phone.screen() instanceof MenuScreen, 300));
		phone.frames(60);
		phone.tap(440, 750);
		assertTrue(phone.until(() -> phone.screen() instanceof CgScreen, 300));
		// Three taps at the same point move the story on, and the next line then allows up to 300
		// frames for the game screen to appear.
		for (int i = 0; i < 3; i++) phone.tap(430, 775);
		assertTrue(phone.until(() -> phone.screen() instanceof GameScreen, 300));
		phone.frames(10);
		phone.tap(442, 113);
		phone.frames(70);
		phone.tap(240, 350);
		assertTrue(phone.until(() -> phone.screen() instanceof MenuScreen, 300));
		// The states are written only once the game is back at the menu, so they are in place
		// before Start opens the rest menu; the level-map test expects these levels, plus level 0,
		// to show.
		for (int level : unlocked) Wallet.levelStates[level] = 0;
		phone.frames(60);
		phone.tap(440, 750);
		assertTrue(phone.until(() -> phone.screen() instanceof RestMenuScreen, 300));
		phone.frames(2);
		return phone;
	}

	@Test
	public void planeSlotsChooseThePlaneAndItsPreviewAndMusicToggles() {
		Start phone = toRestMenu();
		RestMenuPanel panel = (RestMenuPanel) Dialogs.getStage().getActors().first();
		// The four plane slots form a 2x2 grid in screen space, and slots[i] is the slot for index
		// i.
		int[][] slots = {{120, 600}, {360, 600}, {120, 705}, {360, 705}};
		// Counting down from 3 means each tap after the first picks a different index than the tap
		// before it, so a tap that did nothing would fail the check.
		for (int i = 3; i >= 0; i--) {
			phone.tap(slots[i][0], slots[i][1]);
			assertEquals(i, Wallet.planeType);
			assertSame(panel.previewSprites.get(i), panel.previewSprite);
		}
		// The same point toggles the music: the first tap turns it off and the second turns it
		// back on.
		phone.tap(330, 105);
		assertFalse(MusicManager.musicOn);
		assertFalse(MusicManager.getInstance().music.isPlaying());
		phone.tap(330, 105);
		assertTrue(MusicManager.getInstance().music.isPlaying());
	}

	@Test
	public void levelMapPagesShowsUnlockedLevelsAndStartsOne() {
		Start phone = toRestMenu(1, 2, 3, 4, 5, 6, 7, 8);
		phone.tap(240, 500);
		ChartPagePanel map = (ChartPagePanel) Dialogs.getStage().getActors().first();
		// Of the first 15 children, exactly levels 0 to 8 are visible.
		for (int level = 0; level < 15; level++) assertEquals(level <= 8, map.pageContent.getChildren().get(level).isVisible());
		phone.tap(440, 105);
		assertTrue(Dialogs.getStage().getActors().first() instanceof RestMenuPanel);
		phone.tap(240, 500);
		// Each 300-pixel left drag moves one 480-wide page, so after pages 1 to 5 scrollX runs
		// from -480 to -2400; the right drag below goes back one page, to -1920.
		for (int page = 1; page <= 5; page++) {
			phone.drag(400, 300, 100, 300);
			phone.frames(20);
			assertEquals(-480 * page, map.scrollX);
		}
		phone.drag(100, 300, 400, 300);
		phone.frames(20);
		assertEquals(-1920, map.scrollX);
		phone.tap(388, 657); // level 9, locked: no button
		assertTrue(phone.screen() instanceof RestMenuScreen);
		phone.tap(388, 417); // level 8
		// The tap switches to the loading screen at once, with Wallet.level already set, and the
		// game screen follows later.
		assertTrue(phone.screen() instanceof LoadingScreen);
		assertEquals(8, Wallet.level);
		assertTrue(phone.until(() -> phone.screen() instanceof GameScreen, 300));
	}

	@Test
	public void backOffersTheRecordDialogWhenTheScoreRanksElseGoesToTheMenu() {
		Start phone = toRestMenu();
		Wallet.gold = 5; // the score a battle leaves
		phone.tap(440, 105);
		// peek gives the last actor added, which is the record dialog window, while the screen
		// stays the rest menu.
		assertTrue(Dialogs.getStage().getActors().peek() instanceof Window);
		assertTrue(phone.screen() instanceof RestMenuScreen);
		phone.tap(375, 475); // No
		assertEquals(0, Wallet.gold);
		// With gold back at 0, the same back tap leaves for the main menu.
		phone.tap(440, 105);
		assertTrue(phone.until(() -> phone.screen() instanceof MenuScreen, 300));
	}
}
