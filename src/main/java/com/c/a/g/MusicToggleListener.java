/*
 * On each touch of its MusicButton, reads the static musicOn flag and tells the MusicManager
 * singleton to do the opposite, then returns the base listener's result.
 */
package com.c.a.g;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class MusicToggleListener extends InputListener {

	final MusicButton owner;

	MusicToggleListener(MusicButton button) {
		super();
		owner = button;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		if (MusicManager.musicOn) {
			MusicManager.getInstance().setMusicEnabled(false);
			System.out.println("音乐当前 开,,点击后让音乐停止");
		} else {
			MusicManager.getInstance().setMusicEnabled(true);
			System.out.println("音乐当前 关,,点击后让音乐开始");
		}

		return super.touchDown(event, x, y, pointer, button);
	}
}
