/*
 * The achievement page: a scrolling ChapterList under a top bar and a back button. The whole page
 * carries ChapterDragListener, which sets the drag fields while a finger is down. While no drag is
 * active, act clamps the offset and glides it back to a row boundary 20 units per frame. loadAtlas
 * queues the atlas and creates the rows; buildLayout must come after loading finishes.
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

public final class ChapterPage extends Group implements Disposable {

	/**
	 * Static so that ChapterItem and ChapterList can read the regions; it is set only in
	 * buildLayout.
	 */
	public static TextureAtlas atlas;
	public ChapterList chapterList;
	private Image backButton;
	private TextureRegion topRegion;
	private Sprite background;
	/**
	 * These three fields are package-visible because the drag listener writes them.
	 */
	boolean dragging=false;
	int dragStart=0;
	int dragOffset=0;
	private int scrollPos=0;
	private int currentRow=0;
	
	public void loadAtlas(){
		LoadingScreen.assetManager.load("menu/cj/cj.pack", TextureAtlas.class);
		if(chapterList == null){
			chapterList = new ChapterList();
		}
		chapterList.createItems();
	}
	
	@Override
	public void act(float delta) {
		if(!dragging){
			//边境的处理
			if(dragOffset>10*111){
				// Limits the offset to between -550 and 1110, which is ten rows of 111.
				dragOffset=10*111;
			}else if(dragOffset<-550){
				dragOffset=-550;
			}
			scrollPos=dragOffset;//当前滑到的位置
			// Integer division truncates towards zero, so any negative offset above -111 gives row
			// 0.
			currentRow=dragOffset/111;
			//产生回弹的效果
			int size=0;//尺寸
			if(scrollPos>=0){
				// At offset 666 or more, the list glides down 20 per frame and stops at 555, the
				// largest resting offset.
				if(currentRow>5){//表明到达关卡中间位置
					size=5*111;
					if(scrollPos>=size){
						scrollPos-=20;
						if(scrollPos<=size){
							scrollPos=size;
							dragOffset=size;
						}else{
							dragOffset-=20;
						}
					}else{
						dragOffset=scrollPos;
					}
				}else{
					// For a non-negative offset this equals scrollPos itself, so the list always
					// glides down to the start of its current row. For example, 250 is row 2: it
					// steps to 230 and then snaps to 222.
					size=(scrollPos%111)+currentRow*111;
					if(scrollPos<=size){
						scrollPos-=20;
						if(scrollPos<=currentRow*111){
							scrollPos=currentRow*111;
							dragOffset=currentRow*111;
						}else{
							dragOffset-=20;
						}
					}else{
						dragOffset=scrollPos;
					}
				}
			}else{//scrollPos<0
				// Negative offsets glide up 20 per frame and stop exactly at 0.
				currentRow=0;
				scrollPos+=20;
				if(scrollPos>0){
					scrollPos=0;
					dragOffset=0;
				}else{
					dragOffset+=20;
				}
			}
		}
		// Runs every frame, during drags as well, so the list follows the finger directly.
		chapterList.setY(dragOffset);
		super.act(delta);
	}
	
	
	public void buildLayout(){
		// The atlas must already be loaded, and it is stored before layoutItems because the rows
		// read it.
		atlas=LoadingScreen.assetManager.get("menu/cj/cj.pack",TextureAtlas.class);
		background=new Sprite(MenuScreen.instance.atlas.findRegion("bg"));
		topRegion=atlas.findRegion("top");
		backButton=new Image(new TextureRegionDrawable(Textures.back));
		backButton.addListener(new ChapterBackListener(this));
		backButton.setX(480-backButton.getWidth());
		backButton.setY(800-backButton.getHeight()-75);
		chapterList.layoutItems();
		addActor(chapterList);
		addActor(backButton);
		// Giving the group a full-screen size lets touches on empty space hit the page, so drags
		// start anywhere.
		setBounds(0, 0, 480, 800);
		addListener(new ChapterDragListener(this));
	}
	@Override
	public void dispose() {
		backButton.remove();
		chapterList.dispose();
		// The atlas is unloaded after the list is disposed, so no row may draw afterwards.
		LoadingScreen.assetManager.unload("menu/cj/cj.pack");
	}
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		background.draw(batch);
		batch.draw(topRegion, 0, 800-topRegion.getRegionHeight()-75);
		super.draw(batch, parentAlpha);
	}
}
