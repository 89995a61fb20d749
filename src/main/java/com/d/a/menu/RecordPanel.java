/*
 * Ranking screen. loadRows queues the ranking atlas and makes ten rows, init fills each row from
 * Wallet.rankTable and builds a back button, animateRows slides the rows in, and dispose detaches
 * everything and unloads the atlas. The atlas field is static and is shared with RecordRow, which
 * reads its regions from it.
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
import com.c.a.battle.Wallet;
import com.d.a.assets.Textures;
import com.game.loading.LoadingScreen;

public final class RecordPanel extends Group implements Disposable {

	/**
	 * Static so RecordRow.loadRegions can read it; init must set it before any row loads its
	 * regions.
	 */
	public static TextureAtlas atlas;
	private TextureRegion topRegion;

	private Sprite background;

	private Image backButton;

	private RecordRow[] rows;

	public final void loadRows() {
		LoadingScreen.assetManager.load("menu/ph/ph.pack", TextureAtlas.class);
		// The array is kept across calls, but every slot gets a new row each time.
		if (rows == null)
			rows = new RecordRow[10];

		for (int i = 0; i < rows.length; i++) {
			rows[i] = new RecordRow();
		}
	}

	@Override
	public final void act(final float delta) {
		super.act(delta);
	}

	public final void init() {
		atlas = LoadingScreen.assetManager.get("menu/ph/ph.pack", TextureAtlas.class);
		background = new Sprite(MenuScreen.instance.atlas.findRegion("bg"));

		// Row i takes rankTable[i], so the table needs at least as many entries as there are rows,
		// ten here.
		for (int i = 0; i < rows.length; i++) {
			// Data must be set before loadRegions, because the plane image depends on the plane
			// index.
			rows[i].setData(Wallet.rankTable[i]);
			rows[i].loadRegions();
			addActor(rows[i]);
		}

		topRegion = atlas.findRegion("top");

		// Added after the rows, so it draws above them.
		backButton = new Image(new TextureRegionDrawable(Textures.back));
		backButton.addListener(new RecordBackListener(this));
		backButton.setX(480.0F - backButton.getWidth());
		backButton.setY(800.0F - backButton.getHeight() - 75.0F);
		addActor(backButton);
	}

	public final void animateRows() {
		for (int i = 0; i < rows.length; i++) {
			rows[i].animateIn();
		}
	}

	@Override
	public final void dispose() {
		remove();
		getChildren().clear();
		backButton.remove();
		LoadingScreen.assetManager.unload("menu/ph/ph.pack");

	}

	@Override
	public final void draw(SpriteBatch batch, float parentAlpha) {
		background.draw(batch);
		batch.draw(topRegion, 0.0F, 800 - topRegion.getRegionHeight() - 75);
		super.draw(batch, parentAlpha);
	}
}
