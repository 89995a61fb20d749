/*
 * Progress bar actor that loads its own atlas and font from internal files. setProgress turns a 0
 * to 1 fraction into a pixel width, and draw paints the background and then only that width of the
 * fill, both centered on the 480 by 800 stage.
 */
package com.game.loading;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;

public final class LoadingBar extends Actor implements Disposable{

	float progress = 0.0f;
	float barWidth = 1.0f;
	private BitmapFont font;
	private TextureRegion fillRegion, backgroundRegion;

	private TextureAtlas atlas;

	public LoadingBar() {
		atlas = new  TextureAtlas(Gdx.files.internal("load/loading.pack"));
		backgroundRegion = atlas.findRegion("1");
		fillRegion = atlas.findRegion("2");

		font = new BitmapFont(Gdx.files.internal("font/15.fnt"), Gdx.files.internal("font/15.png"), false);
		progress = 0.0f;
	}

	public final void reset() {
		progress = 0.0f;
	}

	public final void setProgress(float progress) {
		this.progress = progress;
		// For example, a 200 pixel fill at 0.25 gives 50; at 0 the width is raised to 1.
		barWidth = fillRegion.getRegionWidth() * progress;
		System.out.println(barWidth);
		if (barWidth < 1.0f)
			barWidth = 1.0f;
	}

	@Override
    public final void act(final float delta) {
        super.act(delta);
    }

	@Override
	public final void dispose() {
		font.dispose();
		atlas.dispose();
	}

	@Override
	public final void draw(final SpriteBatch batch, final float parentAlpha) {

		batch.draw(backgroundRegion, 240 - backgroundRegion.getRegionWidth() / 2,  400 - backgroundRegion.getRegionHeight() / 2);
		// Ending the batch flushes the background, so the scissor clip set next affects only the
		// fill.
		batch.end();
		// clip the fill to the current bar width
		clipBegin(240 - fillRegion.getRegionWidth() / 2, 400 - fillRegion.getRegionHeight() / 2, barWidth, fillRegion.getRegionHeight());
		batch.begin();
		batch.draw(fillRegion, 240 - fillRegion.getRegionWidth() / 2,  400 - fillRegion.getRegionHeight() / 2);
		batch.end();
		clipEnd();
		// Restarts the batch so the stage can keep drawing after this actor.
		batch.begin();
	}
}
