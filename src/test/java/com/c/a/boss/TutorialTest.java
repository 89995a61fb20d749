/*
 * Runs the first launch: Start opens the story, and three taps pass it into the tutorial level,
 * which advances one step per panel tap from 1 to 8. Step 8 moves on only when the plane is
 * dragged, and step 11 comes once every enemy is down. The last tap hands over to the rest menu at
 * step 13. Other tests reuse the helper to get past the first run.
 */
package com.c.a.boss;

import static org.junit.Assert.*;

import com.ObriVio.free.MainActivity;
import com.c.a.f.TutorialStage;
import com.d.a.cg.CgScreen;
import com.d.a.menu.MenuScreen;
import com.game.core.screen.GameScreen;
import com.game.loading.LoadingScreen;
import com.game.restmenu.RestMenuScreen;

import host.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {
	@Test
	public void theFirstRunPlaysTheTutorialStepByStepThenOpensTheRestMenu() {
		Start phone = Start.launch(MainActivity.class);
		playTutorial(phone);
		assertFalse(TutorialStage.tutorialEnabled);
	}

	/** From the start: Start, three taps through the story, each tutorial step as the player does it; ends on the rest menu. */
	static void playTutorial(Start phone) {
		assertTrue(phone.until(() -> phone.screen() instanceof MenuScreen, 300));
		phone.frames(120);
		phone.tap(371, 772);
		assertTrue(phone.until(() -> phone.screen() instanceof CgScreen && LoadingScreen.isLoaded(), 300));
		for (int i = 0; i < 3; i++) phone.tap(430, 775);
		assertTrue(phone.until(() -> phone.screen() instanceof GameScreen && LoadingScreen.isLoaded(), 300));
		assertTrue(phone.until(() -> TutorialStage.currentStep == 1, 400));
		for (int step = 2; step <= 8; step++) {
			phone.tap(240, 500);
			assertEquals(step, TutorialStage.currentStep);
		}
		phone.frames(100);
		assertEquals("step 8 waits for the drag", 8, TutorialStage.currentStep);
		// The drag moves 100 right and 100 up on the screen from the plane's start, which puts its
		// centre at x 340.
		phone.drag(240, 534, 340, 434);
		assertEquals(9, TutorialStage.currentStep);
		assertEquals(340, GameScreen.player.getCenterX(), 1);
		phone.tap(240, 500);
		assertEquals(10, TutorialStage.currentStep);
		assertTrue("step 11 once the plane has shot every enemy down", phone.until(() -> TutorialStage.currentStep == 11, 1500));
		phone.tap(240, 500);
		assertTrue(phone.until(() -> phone.screen() instanceof RestMenuScreen && LoadingScreen.isLoaded(), 600));
		// Step 13 is reached during the switch to the rest menu, without a further tap.
		assertEquals(13, TutorialStage.currentStep);
		// Sixty frames leave the rest menu ready for the caller's next tap.
		phone.frames(60);
	}
}
