/*
 * Holds the ten achievement rows and draws them scrolled inside a fixed clipping window above a
 * background frame. createItems must run before layoutItems, and layoutItems needs ChapterPage's
 * atlas, since every row reads it when loaded.
 */
package com.d.a.menu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;

public final class ChapterList extends Group implements Disposable {

	private TextureRegion background;
	private ChapterItem[] items;
	
	public void createItems(){
		items=new ChapterItem[10];
		for(int i=0;i<items.length;i++){
			items[i]=new ChapterItem();
			items[i].setIndex(i);
		}
	}
	
	public void layoutItems() {
		background = ChapterPage.atlas.findRegion("cjk");
		for (int i = 0; i < items.length; i++) {
			items[i].load();
			addActor(items[i]);
		}
	}

	@Override
	public void dispose() {
		for(int i=0;i<items.length;i++){
			items[i].dispose();
		}
		items=null;
		remove();
		getListeners().clear();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// The frame ignores the group's Y, so it stays put while the rows move with it.
		batch.draw(background, getX()+(480-background.getRegionWidth())/2,56);
		// The batch is flushed before the clip starts and again before it ends, so only the rows
		// are cut to the 480 by 550 window that starts at height 74.
		batch.end();
		batch.begin();
		clipBegin(0, 74, 480, 550);
		super.draw(batch, parentAlpha);
		batch.end();
		clipEnd();
		batch.begin();
	}
}
