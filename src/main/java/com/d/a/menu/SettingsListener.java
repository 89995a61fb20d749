package com.d.a.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.c.a.g.MusicManager;

/**
 * This listener opens the record panel from the main menu and plays sound 0.
 */
final class SettingsListener extends InputListener {
	final MainMenuPanel owner;
	SettingsListener(MainMenuPanel panel) {
		owner = panel;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
		// The panel is switched first, so the stage is cleared before the sound plays.
		MenuScreen.instance.showRecordPanel();
		MusicManager.getInstance().playSound(0);
		return super.touchDown(event, x, y, pointer, button);
	}
}
