/*
 * The main menu: a background with buttons built from the menu atlas, each wired to a listener
 * that switches panels or leaves the menu. buildLayout creates the buttons and needs MenuScreen's
 * atlas already fetched. showEntrance must run after it, and again each time the menu is shown, to
 * put the buttons on the panel and replay their slide-in. The side buttons are placed at fixed
 * spots without animation.
 */
package com.d.a.menu;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.c.a.g.MusicButton;
import com.d.a.assets.Textures;

/**
 * 主菜单界面
 */
public final class MainMenuPanel extends Group implements Disposable{
	
	/**
	 * Each button's region name appears in its own buildLayout line, for example key3 for the
	 * record button.
	 */
	private ImageButton startButton, recordButton, chapterButton,
			helpButton,aboutButton,exitButton,moreGamesButton,rateButton;
	private MusicButton musicButton;
	private Sprite background;

	public static void prepare() {
	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}

	// menu背景图片显示
	public void buildLayout() {
		// 布局主菜单界面
		background = new Sprite(MenuScreen.instance.atlas.findRegion("bg"));
		// Each button keeps its texture's size, and every listener gets this panel as owner.
		startButton = new ImageButton(new TextureRegionDrawable(MenuScreen.instance.atlas.findRegion("key1")));
		recordButton = new ImageButton(new TextureRegionDrawable(MenuScreen.instance.atlas.findRegion("key3")));
		chapterButton = new ImageButton(new TextureRegionDrawable(MenuScreen.instance.atlas.findRegion("key2")));
		helpButton = new ImageButton(new TextureRegionDrawable(MenuScreen.instance.atlas.findRegion("key4")));
		aboutButton =new ImageButton(new TextureRegionDrawable(MenuScreen.instance.atlas.findRegion("key5")));
		exitButton =new ImageButton(new TextureRegionDrawable(MenuScreen.instance.atlas.findRegion("key6")));
		musicButton = new MusicButton();
		// The rate and more-games buttons use shared textures instead of the menu atlas.
		rateButton=new ImageButton(new TextureRegionDrawable(Textures.rate));
		moreGamesButton=new ImageButton(new TextureRegionDrawable(Textures.mgame));
		// 添加响应事件
		startButton.addListener(new StartGameListener(this));
		recordButton.addListener(new SettingsListener(this));
		chapterButton.addListener(new ChapterListener(this));
		helpButton.addListener(new HelpListener(this));
		aboutButton.addListener(new ModeOneListener(this));
		exitButton.addListener(new ModeTwoListener(this));
		moreGamesButton.addListener(new DefaultDetailListener(this));
		rateButton.addListener(new DetailListener(this));
	}

	public void showEntrance() {
		// Pending moves are cleared first so that a repeat entrance restarts from the same spot
		// and does not add a second slide.
		recordButton.getActions().clear();
		// Buttons start off-screen to the right, 100 apart and 55 lower each step.
		recordButton.setX(580);
		recordButton.setY(325);
		chapterButton.getActions().clear();
		chapterButton.setX(680);
		chapterButton.setY(270);
		helpButton.getActions().clear();
		helpButton.setX(780);
		helpButton.setY(215);
		aboutButton.getActions().clear();
		aboutButton.setX(880);
		aboutButton.setY(160);
		exitButton.getActions().clear();
		exitButton.setX(980);
		exitButton.setY(105);//160-55
		startButton.getActions().clear();
		startButton.setX(1080);
		startButton.setY(0);
		// Each slide lasts 2 seconds with a fast start and slow end; all buttons finish at x 286,
		// except start, which ends at 1080 - 805 = 275.
		recordButton.addAction(Actions.moveBy(-294, 0, 2, Interpolation.pow5Out));
		chapterButton.addAction(Actions.moveBy(-394, 0, 2, Interpolation.pow5Out));
		helpButton.addAction(Actions.moveBy(-494, 0, 2, Interpolation.pow5Out));
		aboutButton.addAction(Actions.moveBy(-594, 0, 2, Interpolation.pow5Out));
		exitButton.addAction(Actions.moveBy(-694, 0, 2, Interpolation.pow5Out));
		startButton.addAction(Actions.moveBy(-805, 0, 2, Interpolation.pow5Out));
		// The side buttons stack up the left edge at heights 0, 60 and 120.
		musicButton.placeAt(0.f, 0.f);
		rateButton.setPosition(0, 60);
		moreGamesButton.setPosition(0, 120);
		addActor(startButton);
		addActor(recordButton);
		addActor(chapterButton);
		addActor(helpButton);
		addActor(aboutButton);
		addActor(exitButton);
		addActor(musicButton);
		addActor(rateButton);
		addActor(moreGamesButton);
	}

	@Override
	public void dispose() {
		System.out.println("Menu  dispose");
		// Listeners, children and the panel's own place on the stage are all let go; the button
		// fields stay set but become detached.
		getListeners().clear();
		clear();
		remove();
		startButton.remove();
		recordButton.remove();
		chapterButton.remove();
		helpButton.remove();
		aboutButton.remove();
		exitButton.remove();
		musicButton.remove();
		moreGamesButton.remove();
		rateButton.remove();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// The sprite is drawn at its own position before the children, so it sits behind every
		// button.
		background.draw(batch);
		super.draw(batch, parentAlpha);
	}
}
