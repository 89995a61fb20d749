/*
 * Plays level 1 as the third plane after the tutorial. It checks that the plane follows a drag and
 * fires only one bullet type straight up, plus missiles, and that enemy fire lowers HP, shakes the
 * camera and moves the HUD bar. It also steers onto drifting pick-ups until a coin and the shield
 * are collected, then checks that the skill button spends one weapon level and adds one skill
 * pass. A second test checks when the missile timer starts and stops.
 */
package com.c.a.boss;

import static org.junit.Assert.*;

import com.ObriVio.free.MainActivity;
import com.badlogic.gdx.math.Vector3;
import com.c.a.battle.Wallet;
import com.c.a.f.TutorialStage;
import com.d.a.assets.Services;
import com.game.core.Dialogs;
import com.game.core.screen.GameScreen;
import com.game.core.screen.hud.Hud;
import com.game.loading.LoadingScreen;

import host.Start;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
	@Test
	public void thePlaneFollowsTheDragFiresByTypeIsHitCollectsRewardsAndFiresTheSkill() throws Exception {
		Start phone = Start.launch(MainActivity.class);
		TutorialTest.playTutorial(phone);
		phone.tap(120, 707); // third plane
		phone.tap(240, 500); // Battle
		phone.frames(60);
		phone.tap(388, 417); // level 1
		assertTrue(phone.until(() -> phone.screen() instanceof GameScreen && LoadingScreen.isLoaded(), 400));
		PlaneActor2 plane = GameScreen.player;
		assertEquals(2, plane.planeType);
		phone.frames(200);
		phone.drag(240, 534, 140, 434);
		assertEquals(140, plane.getCenterX(), 1);
		// Screen y 434 becomes stage y 800 - 434 = 366, so the plane's centre ends up under the
		// finger.
		assertEquals(366, plane.getCenterY(), 1);
		// plane 2 at gun level 0 fires single bullets of type 24 straight up, and missiles
		Set<Integer> types = new HashSet<>();
		// Each player bullet is keyed as type + angle * 100, so type 24 at 90 degrees gives 9024,
		// and a one-element set means no other type or angle was seen.
		for (Object o : Services.bulletManager.bullets) if (!((Bullet) o).hostile) types.add(((Bullet) o).type + (int) ((Bullet) o).angle * 100);
		assertEquals(Set.of(9024), types);
		assertTrue(Services.missileManager.missiles.size > 0);

		Set<Integer> tips = new HashSet<>();
		int max = plane.stats.maxHp;
		// tip always returns false, so the wait ends only when HP drops; the call just closes tip
		// panels on each poll.
		assertTrue("enemy fire hits the plane", phone.until(() -> tip(phone, tips) || plane.stats.hp < max, 1500));
		phone.frames(1);
		Vector3 camera = Dialogs.getStage().getCamera().position;
		// One frame after the hit, the camera being away from 240, 400 counts as a shake.
		assertTrue("the screen shakes", camera.x != 240 || camera.y != 400);
		java.lang.reflect.Field bar = Hud.class.getDeclaredField("hpOffset");
		bar.setAccessible(true);
		// The bar moves left by the lost share of 111: at half HP the offset is -(1 - 0.5) * 111 =
		// -55.5.
		assertEquals(-(1 - plane.stats.hp / (float) max) * 111, bar.getFloat(GameScreen.hud), 0.01);
		assertTrue(bar.getFloat(GameScreen.hud) < 0);

		for (int i = 0; i < 1800 && !tips.contains(300); i++) {
			phone.frames(1);
			if (tip(phone, tips)) continue;
			for (Object o : GameScreen.rewards.items) {
				RewardItem item = (RewardItem) o;
				// Only kinds below 6 that lie between y 100 and 700 are chased, and the loop
				// breaks after the first one found.
				if (item.kind < 6 && item.y > 100 && item.y < 700) { // meet it where it drifts to in 12 frames
					// Angle is in degrees, with 57.29578 per radian, and the target is 24 units
					// further along the item's heading. It is clamped to x 20..460 and flipped to
					// screen y with 810 - y.
					float a = item.angle / 57.29578f, x = item.x + 24 * (float) Math.cos(a), y = item.y + 24 * (float) Math.sin(a);
					phone.drag(plane.getCenterX(), 800 - plane.getCenterY(), Math.max(20, Math.min(460, x)), 810 - y);
					break;
				}
			}
		}
		assertTrue("a coin and the shield were picked up: " + tips, tips.contains(700) && tips.contains(300));
		assertTrue(Wallet.gold + Wallet.goldHundreds + Wallet.goldCents > 0);

		int charges = plane.weaponLevel;
		phone.tap(427, 747); // skill
		// weaponLevel doubles as the skill charge count, and one tap spends exactly one charge.
		assertEquals(charges - 1, plane.weaponLevel);
		java.lang.reflect.Field passes = PlaneActor.class.getDeclaredField("entries");
		passes.setAccessible(true);
		assertEquals(1, ((com.badlogic.gdx.utils.Array) passes.get(GameScreen.skillPlanes)).size);
	}

	/** The missile timer: idle until played, stopped by -1, and a later pattern runs again. */
	@Test
	public void missileTimerWaitsForPlayAndRestartsAfterStop() {
		SpriteAnimation missiles = new SpriteAnimation();
		missiles.update(0, 0);
		missiles.play(0.5f, -1, 0, false);
		missiles.play(0.5f, 0, 0, false);
		missiles.update(0, 0);
		// The assertion expects 0.5 s at 60 updates a second, giving 30, minus the one update that
		// follows play. The first update, made before any play, and the stop with -1 leave nothing
		// behind.
		assertEquals(29, missiles.frameTimer);
	}

	/** Taps away a pick-up's tip panel, noting its step; the shield is on while its tip shows. */
	private static boolean tip(Start phone, Set<Integer> tips) {
		if (!TutorialStage.panelVisible) return false;
		tips.add(TutorialStage.currentStep);
		// Step 300 is the shield's tip, and the plane must be animating while it shows.
		if (TutorialStage.currentStep == 300) assertTrue("shield on", GameScreen.player.animating);
		phone.tap(240, 500);
		return false;
	}
}
