/*
 * Returns from the about page to the main menu when the back image is touched, then plays sound 0.
 */
package com.d.a.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.c.a.g.MusicManager;

final class AboutBackListener extends InputListener {
	final AboutPage owner;

	AboutBackListener(AboutPage page) {
		owner = page;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
		System.out.println("按下返回");
		MenuScreen.instance.showMainPanel();
		MusicManager.getInstance().playSound(0);
		// InputListener's default touchDown returns false, so this listener gets no drag or
		// touch-up for the same touch.
		return super.touchDown(event, x, y, pointer, button);
	}
}
