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
	 * settings button.
	 */
	private ImageButton startButton, settingsButton, chapterButton,
			helpButton,key5Button,key6Button,aboutButton,extraButton;
	private MusicButton mascot;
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
		startButton = new ImageButton(new TextureRegionDrawable(MenuScreen.instance.atlas.findRegion("key1")));
		settingsButton = new ImageButton(new TextureRegionDrawable(MenuScreen.instance.atlas.findRegion("key3")));
		chapterButton = new ImageButton(new TextureRegionDrawable(MenuScreen.instance.atlas.findRegion("key2")));
		helpButton = new ImageButton(new TextureRegionDrawable(MenuScreen.instance.atlas.findRegion("key4")));
		key5Button =new ImageButton(new TextureRegionDrawable(MenuScreen.instance.atlas.findRegion("key5")));
		key6Button =new ImageButton(new TextureRegionDrawable(MenuScreen.instance.atlas.findRegion("key6")));
		mascot = new MusicButton();
		extraButton=new ImageButton(new TextureRegionDrawable(Textures.rate));
		aboutButton=new ImageButton(new TextureRegionDrawable(Textures.mgame));
		// 添加响应事件
		startButton.addListener(new StartGameListener(this));
		settingsButton.addListener(new SettingsListener(this));
		chapterButton.addListener(new ChapterListener(this));
		helpButton.addListener(new HelpListener(this));
		key5Button.addListener(new ModeOneListener(this));
		key6Button.addListener(new ModeTwoListener(this));
		aboutButton.addListener(new DefaultDetailListener(this));
		extraButton.addListener(new DetailListener(this));
	}

	/**
	 * This resets every slide-in animation, so reopening the panel restarts it cleanly. Buttons
	 * start off-screen to the right and are staggered by 100 in x.
	 */
	public void showEntrance() {
		settingsButton.getActions().clear();
		settingsButton.setX(580);
		settingsButton.setY(325);
		chapterButton.getActions().clear();
		chapterButton.setX(680);
		chapterButton.setY(270);
		helpButton.getActions().clear();
		helpButton.setX(780);
		helpButton.setY(215);
		key5Button.getActions().clear();
		key5Button.setX(880);
		key5Button.setY(160);
		key6Button.getActions().clear();
		key6Button.setX(980);
		key6Button.setY(105);//160-55
		startButton.getActions().clear();
		startButton.setX(1080);
		startButton.setY(0);
		// Each move lands at x = 286 for the first five buttons. For example, 580 - 294 = 286, and
		// 980 - 694 = 286.
		settingsButton.addAction(Actions.moveBy(-294, 0, 2, Interpolation.pow5Out));
		chapterButton.addAction(Actions.moveBy(-394, 0, 2, Interpolation.pow5Out));
		helpButton.addAction(Actions.moveBy(-494, 0, 2, Interpolation.pow5Out));
		key5Button.addAction(Actions.moveBy(-594, 0, 2, Interpolation.pow5Out));
		key6Button.addAction(Actions.moveBy(-694, 0, 2, Interpolation.pow5Out));
		// The start button lands at 1080 - 805 = 275, which is 11 left of the other buttons.
		startButton.addAction(Actions.moveBy(-805, 0, 2, Interpolation.pow5Out));
		mascot.placeAt(0.f, 0.f);
		extraButton.setPosition(0, 60);
		aboutButton.setPosition(0, 120);
		// Adding these actors again on every show does not duplicate them, because addActor
		// reparents an actor that is already a child.
		addActor(startButton);
		addActor(settingsButton);
		addActor(chapterButton);
		addActor(helpButton);
		addActor(key5Button);
		addActor(key6Button);
		addActor(mascot);
		addActor(extraButton);
		addActor(aboutButton);
	}

	@Override
	public void dispose() {
		System.out.println("Menu  dispose");
		getListeners().clear();
		clear();
		remove();
		startButton.remove();
		settingsButton.remove();
		chapterButton.remove();
		helpButton.remove();
		key5Button.remove();
		key6Button.remove();
		mascot.remove();
		aboutButton.remove();
		extraButton.remove();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		background.draw(batch);
		super.draw(batch, parentAlpha);
	}
}
