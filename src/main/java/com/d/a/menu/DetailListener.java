package com.d.a.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.c.a.g.MusicManager;
import com.game.core.Dialogs;
import com.garsario.entry.AdunionIns;

/**
 * Sends the "gamedetail" key through AdunionIns with the shared Dialogs context, then plays the click
 * sound.
 */
final class DetailListener extends InputListener {

	final MainMenuPanel owner;

	DetailListener(MainMenuPanel owner) {
		this.owner = owner;
	}

	@Override
	public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer,
			final int button) {
		AdunionIns.GetInstance(Dialogs.activity).ShowAds("gamedetail");
		MusicManager.getInstance().playSound(0);
		return super.touchDown(event, x, y, pointer, button);
	}

}
