/*
 * Shows the help panel when its main-menu button is touched, then plays sound 0.
 */
package com.d.a.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.c.a.g.MusicManager;

final class HelpListener extends InputListener {
	final MainMenuPanel owner;

	HelpListener(MainMenuPanel panel) {
		owner = panel;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
		MenuScreen.instance.showHelpPanel();
		// 进入帮助界面
		MusicManager.getInstance().playSound(0);
		return super.touchDown(event, x, y, pointer, button);
	}
}
