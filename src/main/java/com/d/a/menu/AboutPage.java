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
	/**
	 * This image is the back button, placed at the top-right corner.
	 */
	Image image;//返回按钮
	private Texture texture;
	private Sprite background;
	private float scrollY=0;

	/**
	 * The scroll position starts one texture height below zero, so the scroll begins fully
	 * off-screen.
	 */
	public void loadTexture (){
		texture=new Texture(Gdx.files.internal("about.png"));
		scrollY=-texture.getHeight();

	}
	
	@Override
	public void act(float delta){
		// The scroll moves 2 units per frame, whatever the delta, and wraps back once it passes
		// 800, the screen height.
		scrollY +=2;
		if(scrollY >800){
			scrollY= -texture.getHeight();
		}
		super.act(delta);
	}
	
	/**
	 * This requires MenuScreen.atlas to be loaded already. The back button's top edge sits 75
	 * below the top of the 480x800 screen.
	 */
	public void buildLayout(){
		background = new Sprite(MenuScreen.instance.atlas.findRegion("bg"));
		image=new Image(new TextureRegionDrawable(Textures.back));
		image.addListener(new AboutBackListener(this));
		image.setX(480-image.getWidth());
		image.setY(800-image.getHeight()-75);
		addActor(image);
	}

	@Override
	public void dispose() {
		image.remove();
		texture.dispose();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		Gdx.gl.glClearColor(1,1,1, 1);
		// The about texture is drawn centred across the 480-wide layout, at the scroll height.
		batch.draw(texture,(480-texture.getWidth())/2,scrollY);
		super.draw(batch, parentAlpha);
	}
}
