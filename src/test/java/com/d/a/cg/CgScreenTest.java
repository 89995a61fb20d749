/*
 * Opens the story from the main menu and checks that each of the three pictures comes with its
 * matching story text, visible after 110 frames. One tap moves to the next picture, and after the
 * third the tutorial level (level 100) starts with the story flag cleared. With the tutorial
 * turned off, the story leads to level 0 instead.
 */
package com.d.a.cg;

import static org.junit.Assert.*;

import com.ObriVio.free.MainActivity;
import com.c.a.battle.BattleTexts;
import com.c.a.battle.Wallet;
import com.c.a.f.TutorialStage;
import com.d.a.menu.MenuScreen;
import com.game.core.Dialogs;
import com.game.core.screen.GameScreen;

import host.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CgScreenTest {
	static CgViewer storyFromStart(Start phone) {
		assertTrue(phone.until(() -> phone.screen() instanceof MenuScreen, 300));
		phone.frames(130);
		phone.tap(377, 750);
		assertTrue(phone.until(() -> phone.screen() instanceof CgScreen, 300));
		phone.frames(5);
		// peek returns the topmost stage actor, which here is the story viewer just shown.
		return (CgViewer) Dialogs.getStage().getActors().peek();
	}

	@Test
	public void storyShowsThreePicturesWithTextsThenTheTutorialLevel() {
		Start phone = Start.launch(MainActivity.class);
		CgViewer story = storyFromStart(phone);
		for (int i = 0; i < 3; i++) {
			assertSame(story.sprites.get(i), story.currentSprite);
			assertSame(BattleTexts.storyTexts[i], story.currentText);
			phone.frames(110);
			assertTrue(story.textAlpha > 0);
			phone.tap(430, 775);
		}
		assertTrue(phone.until(() -> phone.screen() instanceof GameScreen, 300));
		assertEquals(100, Wallet.level);
		assertFalse(Wallet.showStory);
	}

	@Test
	public void storyWithoutTheTutorialGoesOnToLevelZero() {
		Start phone = Start.launch(MainActivity.class);
		// Turning the tutorial off before Start makes the story end in level 0 rather than 100.
		TutorialStage.tutorialEnabled = false;
		storyFromStart(phone);
		for (int i = 0; i < 3; i++) phone.tap(430, 775);
		assertTrue(phone.until(() -> phone.screen() instanceof GameScreen, 300));
		assertEquals(0, Wallet.level);
	}
}
