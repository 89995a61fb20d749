/*
 * Touch handler for the ranking panel's back button: each touch-down returns the shared MenuScreen
 * to its main panel and plays click sound 0.
 */
package com.d.a.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.c.a.g.MusicManager;

final class RecordBackListener extends InputListener {

	final RecordPanel owner;

	RecordBackListener(RecordPanel owner) {
		this.owner = owner;
	}

	@Override
	public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer,
			final int button) {
		// Writes a fixed message to standard output on every press.
		System.out.println("按下返回");
		MenuScreen.instance.showMainPanel();
		MusicManager.getInstance().playSound(0);
		return super.touchDown(event, x, y, pointer, button);
	}
}
