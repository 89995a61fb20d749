/*
 * Help screen drawn over the menu background. preload queues the help atlas, init fetches it and
 * builds a close button whose listener returns to the main panel, and dispose unloads the atlas.
 * draw paints the background, the centered help image and the top bar first, so the button drawn
 * as a child sits on top.
 */
package com.d.a.menu;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.d.a.assets.Textures;
import com.game.loading.LoadingScreen;

public final class HelpPanel extends Group implements Disposable {

	private Sprite background;
	TextureAtlas atlas;
	TextureRegion topRegion, helpRegion;
	Image closeButton;

	/**
	 * Must run, and the asset manager must finish loading, before init fetches the atlas with get.
	 */
	public static void preload() {
		LoadingScreen.assetManager.load("menu/help/help.pack", TextureAtlas.class);
	}

	@Override
	public final void act(final float delta) {
		super.act(delta);
	}

	public final void init() {
		// Takes the background from the menu screen's atlas, so MenuScreen.instance must already
		// hold it.
		background = new Sprite(MenuScreen.instance.atlas.findRegion("bg"));
		atlas = LoadingScreen.assetManager.get("menu/help/help.pack", TextureAtlas.class);
		helpRegion = atlas.findRegion("help");
		topRegion = atlas.findRegion("top");
		closeButton = new Image(new TextureRegionDrawable(Textures.back));
		closeButton.addListener(new HelpBackListener(this));
		// Pins the button to the top right of the 480 by 800 stage, 75 units below the top edge.
		closeButton.setX(480.0F - closeButton.getWidth());
		closeButton.setY(800.0F - closeButton.getHeight() - 75.0F);
		addActor(closeButton);
	}

	@Override
	public final void dispose() {
		// Detaches the button and hands the atlas back to the asset manager.
		closeButton.remove();
		LoadingScreen.assetManager.unload("menu/help/help.pack");
	}

	@Override
	public final void draw(SpriteBatch batch, float parentAlpha) {
		background.draw(batch);
		batch.draw(helpRegion,
				240 - helpRegion.getRegionWidth() / 2,
				400 - helpRegion.getRegionHeight() / 2 - 75);
		batch.draw(topRegion, 0.0F, 800 - topRegion.getRegionHeight() - 75);
		super.draw(batch, parentAlpha);
	}
}
