/*
 * Starts the game from the main menu: it logs the press, hands over to the loading screen through
 * exitGame and then plays sound 6.
 */
package com.d.a.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.c.a.g.MusicManager;

final class StartGameListener extends InputListener {
	final MainMenuPanel owner;

	StartGameListener(MainMenuPanel panel) {
		owner = panel;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
		System.out.println("开始游戏");
		// 开始游戏
		MenuScreen.instance.exitGame();
		MusicManager.getInstance().playSound(6);
		return super.touchDown(event, x, y, pointer, button);
	}
}
