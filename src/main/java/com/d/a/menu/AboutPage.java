/*
 * Shows one texture scrolling upward in an endless loop behind a back button on the 480 by 800
 * menu layout. loadTexture must run before the first act or draw, and buildLayout needs
 * MenuScreen's atlas to be already fetched.
 */
package com.d.a.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.d.a.assets.Textures;

/**
 * 关于界面
 */
public final class AboutPage extends Group implements Disposable {
	Image backButton;//返回按钮
	private Texture texture;
	private Sprite background;
	private float scrollY=0;

	public void loadTexture (){
		texture=new Texture(Gdx.files.internal("about.png"));
		// Starting one texture height below zero places the texture's top edge at the bottom of
		// the screen, so it rises into view.
		scrollY=-texture.getHeight();

	}
	
	@Override
	public void act(float delta){
		// Moves 2 units per act call whatever the delta. For example, a 600-high texture starts at
		// -600 and wraps after 701 frames, when scrollY reaches 802.
		scrollY +=2;
		if(scrollY >800){
			scrollY= -texture.getHeight();
		}
		super.act(delta);
	}
	
	public void buildLayout(){
		background = new Sprite(MenuScreen.instance.atlas.findRegion("bg"));
		backButton=new Image(new TextureRegionDrawable(Textures.back));
		backButton.addListener(new AboutBackListener(this));
		// Pins the button to the right edge, 75 units below the top of the 800-high layout.
		backButton.setX(480-backButton.getWidth());
		backButton.setY(800-backButton.getHeight()-75);
		addActor(backButton);
	}

	@Override
	public void dispose() {
		backButton.remove();
		texture.dispose();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// This only sets the colour used by later clears; nothing is cleared here.
		Gdx.gl.glClearColor(1,1,1, 1);
		// The about texture is drawn centred across the 480-wide layout, at the scroll height.
		batch.draw(texture,(480-texture.getWidth())/2,scrollY);
		super.draw(batch, parentAlpha);
	}
}
