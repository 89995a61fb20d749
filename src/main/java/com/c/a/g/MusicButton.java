/*
 * Actor that toggles music through its MusicToggleListener. Each frame it draws one of two icons
 * at the spot set by placeAt, choosing the icon from the static MusicManager.musicOn flag.
 */
package com.c.a.g;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.d.a.assets.Textures;

public final class MusicButton extends Actor {

	private float posX;
	private float posY;

	public MusicButton() {
		addListener(new MusicToggleListener(this));
	}

	public final void placeAt(float x, float y) {
		setBounds(x, y, Textures.musicOff.getRegionWidth(), Textures.musicOff.getRegionHeight());
		posX = x;
		posY = y;
	}

	@Override
	public final void act(float delta) {
		super.act(delta);
	}

	@Override
	public final void draw(SpriteBatch batch, float parentAlpha) {
		if (MusicManager.musicOn) {
			batch.draw(Textures.musicOff, posX, posY);
		} else {
			batch.draw(Textures.musicOn, posX, posY);
		}

		super.draw(batch, parentAlpha);
	}
}
