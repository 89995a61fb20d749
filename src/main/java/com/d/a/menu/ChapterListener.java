/*
 * Opens the chapter page from the main menu on touch, playing sound 0 once the stage holds the new
 * page.
 */
package com.d.a.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.c.a.g.MusicManager;

final class ChapterListener extends InputListener {
	final MainMenuPanel owner;

	ChapterListener(MainMenuPanel panel) {
		owner = panel;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
		MenuScreen.instance.showChapterPage();
		MusicManager.getInstance().playSound(0);
		return super.touchDown(event, x, y, pointer, button);
	}

}
