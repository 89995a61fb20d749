/*
 * Checks the main menu's buttons once they have slid in. Start with the story flag off goes to the
 * rest menu, Records lays out ten rows, and the Achievements list scrolls and settles. Help and
 * About open, and Back returns from each. The music button turns music off and on and releases the
 * old track, and More games and Rate log their destinations.
 */
package com.d.a.menu;

import static org.junit.Assert.*;

import com.ObriVio.free.MainActivity;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.c.a.battle.Wallet;
import com.c.a.g.MusicManager;
import com.game.core.Dialogs;
import com.game.restmenu.RestMenuScreen;

import host.Start;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Taps at the main menu's buttons once they have slid in (screen space, y down). */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	/**
	 * Screen y of the four stacked buttons, 55 apart, all tapped at x 381.
	 */
	static final int RECORDS_Y = 448, ACHIEVEMENTS_Y = 503, HELP_Y = 558, ABOUT_Y = 613;

	static Start menu() {
		Start phone = Start.launch(MainActivity.class);
		assertTrue(phone.until(() -> phone.screen() instanceof MenuScreen, 300));
		// Waits 130 frames so that taps hit the buttons at their slid-in positions.
		phone.frames(130);
		return phone;
	}

	static Actor shown() {
		// The topmost actor on the shared stage is the panel opened last.
		return Dialogs.getStage().getActors().peek();
	}

	@Test
	public void startWithoutTheStoryFlagOpensTheRestMenu() {
		Start phone = menu();
		Wallet.showStory = false;
		phone.tap(377, 750);
		assertTrue(phone.until(() -> phone.screen() instanceof RestMenuScreen, 300));
	}

	@Test
	public void recordsPanelShowsTheTopTenAndBackReturns() {
		Start phone = menu();
		phone.tap(381, RECORDS_Y);
		RecordPanel panel = (RecordPanel) shown();
		phone.frames(250);
		// Row i sits at 575 - 70i: the first at 575, the tenth at 575 - 630 = -55.
		for (int i = 0; i < 10; i++) assertEquals(575 - 70 * i, ((RecordRow) panel.getChildren().get(i)).getY(), 0.5f);
		phone.tap(440, 105);
		assertTrue(shown() instanceof MainMenuPanel);
	}

	@Test
	public void achievementsListDragsSnapsBackAndBackReturns() {
		Start phone = menu();
		phone.tap(381, ACHIEVEMENTS_Y);
		ChapterPage page = (ChapterPage) shown();
		phone.drag(240, 400, 240, 200);
		phone.frames(30);
		// A 200-pixel upward drag leaves the list at 111 after 30 frames, not at the full drag
		// distance.
		assertEquals(111, page.chapterList.getY(), 0);
		phone.drag(240, 400, 240, 600);
		phone.frames(30);
		// Dragging back down returns the list to 0.
		assertEquals(0, page.chapterList.getY(), 0);
		phone.tap(440, 105);
		assertTrue(shown() instanceof MainMenuPanel);
	}

	@Test
	public void helpAndAboutOpenAndBackReturns() {
		Start phone = menu();
		phone.tap(381, HELP_Y);
		assertTrue(shown() instanceof HelpPanel);
		phone.tap(440, 105);
		assertTrue(shown() instanceof MainMenuPanel);
		// After Back the menu is given another 130 frames to slide in before About is tapped.
		phone.frames(130);
		phone.tap(381, ABOUT_Y);
		assertTrue(shown() instanceof AboutPage);
		phone.tap(440, 105);
		assertTrue(shown() instanceof MainMenuPanel);
	}

	@Test
	public void musicButtonTurnsMusicAndSoundsOffAndOn() throws Exception {
		Start phone = menu();
		com.badlogic.gdx.audio.Music before = MusicManager.getInstance().music;
		phone.tap(30, 770);
		assertFalse(MusicManager.musicOn);
		assertFalse(MusicManager.getInstance().music.isPlaying());
		phone.tap(30, 770);
		assertTrue(MusicManager.musicOn);
		assertTrue(MusicManager.getInstance().music.isPlaying());
		java.lang.reflect.Field player = before.getClass().getDeclaredField("player");
		player.setAccessible(true);
		// before is the track playing when the test began, and after turning music off and on its
		// private player field must be null.
		assertNull("the old track is released", player.get(before));
	}

	/** The ad SDK keeps the Activity it first met, an earlier test's one: its log tells where it went. */
	@Test
	public void moreGamesAndRateOpenTheCatalogueAndTheStorePage() {
		Start phone = menu();
		phone.tap(30, 650);
		phone.tap(30, 710);
		List<ShadowLog.LogItem> opened = ShadowLog.getLogsForTag("JoyAd");
		// The log entries come in tap order: More games first, then Rate.
		assertEquals("gamedefault: http://list.appcatalog.example/android?language=en&tag=mobappbox", opened.get(0).msg);
		assertEquals("gamedetail/rate: 'market://details?id=com.ObriVio.free", opened.get(1).msg);
	}
}
