/*
 * Touch handler for a main menu button: each touch-down asks the shared MenuScreen instance to
 * show its exit dialog, then plays click sound 0.
 */
package com.d.a.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.c.a.g.MusicManager;

final class ModeTwoListener extends InputListener {

	final MainMenuPanel owner;

	ModeTwoListener(MainMenuPanel owner) {
		this.owner = owner;
	}

	@Override
	public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer,
			final int button) {
		// Needs MenuScreen.instance set before any touch arrives.
		MenuScreen.instance.showExitDialog();
		MusicManager.getInstance().playSound(0);
		return super.touchDown(event, x, y, pointer, button);
	}
}
