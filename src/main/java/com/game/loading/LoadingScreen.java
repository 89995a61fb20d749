/*
 * Loading screen driven by static state. start queues one screen's assets through Dialogs by mode
 * and switches to screen 100. Each render then advances the asset manager and grows a progress
 * value shown by the shared bar; once both are done, it sets up the mode's screen and switches to
 * it. The constructor must run before start, which uses the static bar.
 */
package com.game.loading;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.game.core.Dialogs;

public final class LoadingScreen implements Screen {

	/**
	 * Shared by the menu panels, which queue, fetch and unload their atlases through it.
	 */
	public static AssetManager assetManager;

	private Stage stage;
	private static LoadingBar loadingBar;
	private static boolean loaded = true;
	private static int mode = -1;
	private static int param = 0;
	private static float fadeTimer = 0.0f;

	private static float progress = 0.0f;

	public LoadingScreen() {

		assetManager = new AssetManager();
		loadingBar = new LoadingBar();

		stage = new Stage(480.0F, 800.0F, false);
		stage.addActor(loadingBar);
	}

	public static void start(int mode, int param) {
		loadingBar.reset();
		loaded = false;
		LoadingScreen.mode = mode;
		LoadingScreen.param = param;
		fadeTimer = 3.0f;
		progress = 0.0f;

		// queue the assets of the requested screen
		switch (mode) {
		case 1:
			Dialogs.instance.loadMenuScreen();
			break;
		case 2:
			Dialogs.instance.loadGameScreen();
			break;
		case 3:
			Dialogs.instance.loadRestMenuScreen();
			break;
		case 4:
			Dialogs.instance.loadCgScreen();
			break;
		default:
			break;
		}
		Dialogs.instance.switchScreen(100);
	}

	public static boolean isLoaded() {
		return loaded;
	}

	@Override
	public void dispose() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void render(float delta) {

		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		if (!loaded) {
			// update returns true only once every queued asset has finished loading.
			if (assetManager.update()) {
				loaded = true;
			}
		}

		// the bar fills to 81% on its own, the rest only once loading has finished
		if (progress < 0.81) {
			// About 27 frames of 0.03 take it from 0 to 0.81; finishing then needs about ten more
			// steps of 0.02, the last one clamped to 1.
			progress += 0.03;
		} else {
			if (loaded) {
				if (progress < 1.0f) {
					progress += 0.02;
					if (progress > 1.0f) {
						progress = 1.0f;
					}
				}
			}
		}
		loadingBar.setProgress(progress);
		stage.act();
		stage.draw();

		if (progress == 1.0f && loaded) {
			// set up the requested screen from the loaded assets
			switch (mode) {
			case 1:
				Dialogs.instance.setUpMenuScreen();
				break;
			case 2:
				Dialogs.instance.setUpGameScreen();
				break;
			case 3:
				Dialogs.instance.setUpRestMenuScreen();
				break;
			case 4:
				Dialogs.instance.setUpCgScreen();
				break;
			default:
				break;
			}
			System.out.println("载入完毕 分配资源完毕");
			// This is called on every render while finished, until switchScreen moves away from this
			// screen.
			Dialogs.instance.switchScreen(mode);
		}

	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void resume() {
	}

	@Override
	public void show() {
	}

}
