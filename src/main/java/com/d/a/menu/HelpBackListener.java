/*
 * Touch handler for the help panel's close button: each touch-down asks the shared MenuScreen
 * instance to return to its main panel, then plays click sound 0.
 */
package com.d.a.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.c.a.g.MusicManager;

final class HelpBackListener extends InputListener {

	final HelpPanel owner;

	HelpBackListener(HelpPanel owner) {
		this.owner = owner;
	}

	@Override
	public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer,
			final int button) {
		// Relies on MenuScreen.instance being set before any touch arrives.
		MenuScreen.instance.showMainPanel();
		MusicManager.getInstance().playSound(0);
		return super.touchDown(event, x, y, pointer, button);
	}
}
