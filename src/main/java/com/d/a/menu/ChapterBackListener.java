/*
 * Sends the chapter page back to the main menu on touch and plays sound 0 after the panel switch.
 */
package com.d.a.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.c.a.g.MusicManager;

final class ChapterBackListener extends InputListener {
	final ChapterPage owner;

	ChapterBackListener(ChapterPage page) {
		owner = page;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
		MenuScreen.instance.showMainPanel();
		MusicManager.getInstance().playSound(0);
		// The default InputListener result is false, so no further events for this touch reach
		// this listener.
		return super.touchDown(event, x, y, pointer, button);
	}
}
