/*
 * Plays the tutorial into level 1 and waits until gold is earned, then checks pause: a bullet
 * keeps its y for 30 frames while paused and moves again after Continue. Next it returns from a
 * paused round that has a ranking score, answers yes, and checks that the score sits in rank row 0
 * before the main menu loads. Finally it enters the level again with no score and checks that
 * Return reaches the menu without asking.
 */
package com.c.a.boss;

import static org.junit.Assert.*;

import com.ObriVio.free.MainActivity;
import com.c.a.battle.Wallet;
import com.c.a.f.TutorialStage;
import com.d.a.assets.Services;
import com.d.a.menu.MenuScreen;
import com.game.core.screen.GameScreen;
import com.game.core.screen.hud.Hud;
import com.game.loading.LoadingScreen;
import com.game.restmenu.RestMenuScreen;

import host.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HudTest {
	@Test
	public void pauseFreezesContinueResumesReturnRecordsARankingScoreAndGoesToTheMainMenu() {
		Start phone = Start.launch(MainActivity.class);
		TutorialTest.playTutorial(phone);
		enterLevel(phone);
		assertTrue(phone.until(() -> {
			// Pick-up tip panels can appear while waiting, so each one is tapped away at the panel
			// centre to let the round go on.
			if (TutorialStage.panelVisible) phone.tap(240, 500);
			return Wallet.gold > 0 && !TutorialStage.panelVisible;
		}, 900));
		phone.tap(442, 113); // pause
		assertTrue(Hud.paused);
		// Any live bullet serves as the probe: its y must stay fixed while paused and change once
		// play resumes.
		Bullet bullet = (Bullet) Services.bulletManager.bullets.lastElement();
		float y = bullet.y;
		phone.frames(30);
		assertEquals(y, bullet.y, 0);
		phone.tap(240, 250); // Continue
		assertFalse(Hud.paused);
		assertNotEquals(y, bullet.y, 0);

		phone.tap(442, 113);
		phone.frames(60);
		// Captured in the order gold, hundreds, cents, which matches rank columns 5 to 7 checked
		// after Yes.
		int[] score = { Wallet.gold, Wallet.goldHundreds, Wallet.goldCents };
		phone.tap(240, 350); // Return: the score ranks, so the record dialog asks first
		// The screen is still the game right after Return, because the record dialog holds the
		// exit until it is answered.
		assertTrue(phone.screen() instanceof GameScreen);
		phone.tap(105, 475); // yes
		assertArrayEquals(score, new int[] { Wallet.rankTable[0][5], Wallet.rankTable[0][6], Wallet.rankTable[0][7] });
		assertTrue(phone.until(() -> phone.screen() instanceof MenuScreen && LoadingScreen.isLoaded(), 300));

		// a score of 0 does not rank: Return goes straight back
		phone.frames(120);
		// With the tutorial already played in this run, Start on the main menu now leads to the
		// rest menu.
		phone.tap(371, 772);
		assertTrue(phone.until(() -> phone.screen() instanceof RestMenuScreen && LoadingScreen.isLoaded(), 300));
		phone.frames(60);
		enterLevel(phone);
		phone.tap(442, 113);
		phone.frames(60);
		phone.tap(240, 350);
		assertTrue(phone.until(() -> phone.screen() instanceof MenuScreen, 300));
	}

	/**
	 * Expects the rest menu on screen, then taps Battle and the first slot of the map, and lets
	 * 200 frames of the round run before returning.
	 */
	private static void enterLevel(Start phone) {
		phone.tap(240, 500); // Battle
		phone.frames(60);
		phone.tap(388, 417); // level 1
		assertTrue(phone.until(() -> phone.screen() instanceof GameScreen && LoadingScreen.isLoaded(), 400));
		phone.frames(200);
	}
}
