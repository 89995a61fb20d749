package com.c.a.boss;

import com.ObriVio.free.MainActivity;
import com.badlogic.gdx.utils.Array;
import com.c.a.battle.Wallet;
import com.c.a.f.TutorialStage;
import com.d.a.menu.MenuScreen;
import com.game.core.Dialogs;
import com.game.core.screen.GameScreen;
import com.game.restmenu.RestMenuScreen;

import host.Start;

/** Drives the game from its start into a level: main menu Start, rest menu Battle, level button. */
final class Battle {
	/**
	 * Every Battle launches its own fresh activity.
	 */
	final Start phone = Start.launch(MainActivity.class);

	/** A player past the CG and the tutorial, with levels up to this one open. */
	Battle(int level) {
		phone.until(() -> phone.screen() instanceof MenuScreen, 300);
		Wallet.showStory = false;
		TutorialStage.tutorialEnabled = false;
		// Only levels 0 up to this one are opened; the rest keep their states.
		for (int i = 0; i <= level; i++) Wallet.levelStates[i] = 0;
		// Waits until the menu's buttons have slid in.
		phone.frames(130);
		phone.tap(371, 772);
		phone.until(() -> phone.screen() instanceof RestMenuScreen, 300);
		phone.frames(30);
		phone.tap(240, 500);
		phone.frames(30);
		// Two levels share a page: level 5 takes two drags to the left, then the bottom slot at y
		// 657.
		for (int page = 0; page < level / 2; page++) {
			phone.drag(400, 300, 100, 300);
			phone.frames(40);
		}
		phone.tap(388, level % 2 == 0 ? 417 : 657);
		// State 0 means the round is running.
		phone.until(() -> phone.screen() instanceof GameScreen && GameScreen.state == 0, 600);
	}

	/** Runs a frame; a tip that pauses the battle is tapped away as a player would. The map's objects
	 *  all scroll down from where they appear at the top. */
	void frame() {
		if (TutorialStage.hintMode) phone.tap(246, 500);
		else phone.frames(1);
		for (Object o : (Array) field(field(Dialogs.instance.gameScreen, "grid"), "obstacles"))
			if (((FrameScroller) o).getY() >= 800) throw new AssertionError("a map object stays at the top");
	}

	/** Drags the plane sideways until it is under x. */
	void steer(float x) {
		// Stage y points up and touch y points down on the 800-high screen.
		float px = GameScreen.player.getX(), py = 800 - GameScreen.player.getY();
		phone.drag(px, py, x, py);
	}

	/**
	 * Reads only fields declared by the object's own class, not inherited ones; a lookup failure
	 * fails the test.
	 */
	static Object field(Object o, String name) {
		try {
			java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
