package com.d.a.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.c.a.g.MusicManager;
import com.app.main.Dialogs;
import com.google.a_2;

/**
 * Sends the "gamedefault" key through a_2 with the shared Dialogs context, then plays the click
 * sound.
 */
final class DefaultDetailListener extends InputListener {

	final MainMenuPanel owner;

	DefaultDetailListener(MainMenuPanel owner) {
		this.owner = owner;
	}

	@Override
	public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer,
			final int button) {
		a_2.a(Dialogs.context).a("gamedefault");
		MusicManager.getInstance().playSound(0);
		return super.touchDown(event, x, y, pointer, button);
	}
}
