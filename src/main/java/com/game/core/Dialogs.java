/*
 * Root libGDX Game: create sets scale factors, loads saved progress, builds a 480 by 800 world
 * stage with its own camera plus a UI stage, and shows the splash screen. Other screens are built
 * lazily by the load methods and shown by numeric id through switchScreen. Each frame, render
 * applies any shake to the world camera, draws the current screen and then the UI stage, and
 * advances a global frame counter.
 */
package com.game.core;

import android.app.Activity;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.d.a.assets.Overlay;
import com.d.a.assets.Textures;
import com.d.a.cg.CgScreen;
import com.game.loading.LoadingScreen;
import com.d.a.menu.MenuScreen;
import com.d.a.splash.SplashScreen;
import com.game.restmenu.RestMenuScreen;
import com.c.a.g.MusicManager;
import com.game.core.screen.GameScreen;
import com.game.core.ui.ResultDialog;
import com.game.core.util.GlobalState;
import com.garsario.entry.AdunionIns;
import com.e.ui.FloatingMessage;
import com.garsario.adunion.JoyBannerAdPosition;
import app.save.SaveData;

public final class Dialogs extends Game implements ApplicationListener {

	private static Stage worldStage;
	private OrthographicCamera camera;
	public   static Activity activity;
	public SplashScreen         splashScreen;
	public   MenuScreen         menuScreen;
	public   RestMenuScreen            restMenuScreen;
	public   GameScreen          gameScreen;
	public   CgScreen          cgScreen;
	public   static LoadingScreen       loadingScreen;
	/**
	 * Stays -1 until switchScreen is first called, since create shows the splash with setScreen
	 * directly.
	 */
	public   static  int screenId           = -1;
	public   ResultDialog               resultDialog;
	public static Stage                 uiStage;

	/**
	 * Assigned in create, not in the constructor, so it is null until libGDX calls create.
	 */
	public static  Dialogs instance;
	private int shakeTimer       = 0;
	private int shakeOffsetX     = 0;
	private int shakeOffsetY     = 0;

	public Dialogs(Activity activity) {
		Dialogs.activity = activity;
		AdunionIns.GetInstance(activity);
	}

	public static Stage getStage() {
		return worldStage;
	}

	public final void loadCgScreen() {
		if (cgScreen == null) {
			cgScreen = new CgScreen();
		}
		// init runs on every call, also when the screen already exists.
		cgScreen.init();
	}

	/**
	 * The id is recorded even when unknown, and unknown ids keep the current screen. Ids 1–4 need
	 * their load method to have run first, or a null screen is set.
	 */
	public final void switchScreen(int id) {
		screenId = id;
		switch (id) {
		case 0:
			setScreen(splashScreen);
			break;
		case 1:
			setScreen(menuScreen);
			break;
		case 2:
			setScreen(gameScreen);
			break;
		case 3:
			setScreen(restMenuScreen);
			break;
		case 4:
			setScreen(cgScreen);
			break;
		case 100:
			setScreen(loadingScreen);
			break;
		default:
			break;
		}
	}

	/**
	 * The setUp methods do no null check, so call them only after the matching load.
	 */
	public final void setUpCgScreen() {
		cgScreen.enter();
	}

	public final void loadMenuScreen() {
		if (menuScreen == null) {
			menuScreen = new MenuScreen();
		}
		menuScreen.initPanels();
	}

	public final void setUpMenuScreen() {
		menuScreen.buildScreen();
	}

	public final void loadRestMenuScreen() {
		if (restMenuScreen == null) {
			restMenuScreen = new RestMenuScreen();
		}
		restMenuScreen.enter();
	}

	public final void setUpRestMenuScreen() {
		restMenuScreen.loadAssets();
	}

	public final void loadGameScreen() {
		if (gameScreen == null) {
			gameScreen = new GameScreen();
		}
		gameScreen.initResources();
	}

	public final void setUpGameScreen() {
		gameScreen.setupStage();
	}

	public final void startShake() {
		// A shake already running is not restarted or extended; a new one lasts five frames.
		if (shakeTimer == 0) {
			shakeTimer = 5;
		}
	}

	@Override
	public final void create() {
		AdunionIns.GetInstance(activity).ShowBannerAd(JoyBannerAdPosition.POS_MID_TOP);
		AdunionIns.GetInstance(activity).ShowAds("gamestart");
		
		float width = Gdx.graphics.getWidth();
		float height = Gdx.graphics.getHeight();
		// Scale from the 480 by 800 design size to the real display, e.g. 720 by 1280 gives 1.5
		// and 1.6.
		GlobalState.scaleX = width / 480;
		GlobalState.scaleY = height / 800;

		instance = this;
		// Loaded before the first screen, which builds the achievement rows from it.
		SaveData.loadAll();

		worldStage = new Stage(480, 800, false);
		uiStage = new Stage(480, 800, false);
		camera = new OrthographicCamera(480, 800);
		// Only the world stage uses this camera, so the shake moves the world while the UI stage
		// stays still.
		worldStage.setCamera(camera);

		if (loadingScreen == null) {
			loadingScreen = new LoadingScreen();
		}
		if (splashScreen == null) {
			splashScreen = new SplashScreen();
		}
		splashScreen.preload();
		setScreen(splashScreen);

		Overlay.init();
		new Textures();

		resultDialog = new ResultDialog();
		FloatingMessage.instance = new FloatingMessage();

		// Catches the Android back key so it reaches the game instead of closing the activity.
		Gdx.input.setCatchBackKey(true);

	}

	@Override
	public final void dispose() {
		MusicManager.getInstance().disposeAll();
		System.out.println("游戏彻底释放");
		AdunionIns.GetInstance(activity).DestroyAd();
		super.dispose();
		// Ends the process after the cleanup above, so it must stay last.
		System.exit(0);

	}

	@Override
	public final void pause() {
		super.pause();
	}

	@Override
	public final void render() {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(0f, 0f, 0f, 1);

		// screen shake: jitter the camera every other frame until the timer runs out
		if (shakeTimer > 0) {
			shakeTimer--;
			// Trace from five: new offsets are drawn when the timer becomes 4 and 2, kept on 3 and
			// 1, and on 0 reset, so the shake ends centered.
			if (shakeTimer % 2 == 0) {
				shakeOffsetX = MathUtils.random(-10, 10);
				shakeOffsetY = MathUtils.random(-10, 10);
			}
			if (shakeTimer == 0) {
				shakeOffsetX = 0;
				shakeOffsetY = 0;
			}
		}

		camera.update();
		// Centers the view on 240,400, the middle of the 480 by 800 world, plus the shake offset.
		camera.position.set(shakeOffsetX + 240, shakeOffsetY + 400, 0f);
		camera.viewportWidth = 480;
		camera.viewportHeight = 800;

		// The current screen draws first, so the UI stage is drawn on top of it.
		super.render();
		uiStage.act();
		uiStage.draw();

		GlobalState.frameCount++;

		// Wraps the counter so it stays within 0 to 1000000.
		if (GlobalState.frameCount > 1000000) {
			GlobalState.frameCount = 0;
		}
	}

	@Override
	public final void resize(int width, int height) {
		// Ignores the real size and always passes 480 by 800 to the current screen.
		super.resize(480, 800);
	}

	@Override
	public final void resume() {
		super.resume();
	}

}
