/*
 * Shows a horizontally paged level chart of eight 480-pixel pages over a background sprite chosen
 * by plane type. While a finger is down, PageDragListener writes scrollX and sets dragging. act
 * leaves scrollX alone during a drag; once dragging clears, it eases scrollX toward a whole-page
 * offset by 20 pixels per frame and moves pageContent there. draw paints the background, a row of
 * page markers with the current one highlighted, the children, a top bar and bouncing arrows
 * toward neighbouring pages. loadRegions must run before showPage, act or draw, because they use
 * the regions and pageContent it creates.
 */
package com.game.restmenu;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.c.a.g.MusicButton;
import com.game.core.util.GlobalState;
import com.d.a.assets.Textures;

//--- 关卡地图 ---
public final class ChartPagePanel extends Group implements Disposable{
//--- 成员变量 ---
	private Sprite currentSprite;
	private TextureRegion pageRegion,pageFlipRegion,topRegion,arrowLeftRegion,arrowRightRegion;
	private ImageButton closeButton;
	private MusicButton musicButton;
	LevelSelectPage pageContent;
	boolean dragging=false;
	/**
	 * scrollX is the content's x offset: 0 on the first page, down to -3360 on the eighth.
	 * dragOffset is the touch x minus the content x at touchDown.
	 */
	int dragOffset=0,scrollX=0;
	/**
	 * pageIndex is zero or negative, and its negation is the page shown, 0 to 7.
	 */
	private int pageRemainder=0,pageIndex=0;
	private int bounceTable[]={0,1,2,3,4,3,2,1};
//--- 显示地图 ---
	public final void showPage(int slot){
		// slot picks the background from the "p" sprites of bgAtlas. The scroll resets to the
		// first page.
		currentSprite=RestMenuScreen.instance.bgAtlas.createSprites("p").get(slot);
		scrollX=0; dragOffset=0; pageRemainder=0;
		pageContent.setX(scrollX);
	}
//--- 动画更新 ---
	@Override
	public final void act(float delta){
		// 未拖动时每帧移动20像素，吸附到整页位置
		if(!dragging){
			// The clamp keeps an overscroll within one page of either end before snapping starts.
			if(scrollX>480){scrollX=479;}else if(scrollX<-3840){scrollX=-3839;}
			// Java % and / truncate toward zero. For example, scrollX -700 gives remainder -220
			// and index -1. That is no deeper than -240, so the content moves right by 20 per
			// frame until it snaps to -480.
			pageRemainder=scrollX%480;
			pageIndex=scrollX/480;
			if(pageRemainder<=0){
				if(pageRemainder>=-240){
					pageRemainder+=20;
					if(pageRemainder>=0){pageRemainder=0;scrollX=pageIndex*480;}else{scrollX+=20;}
				}else{
					pageIndex--;
					// Only an overscroll beyond the last page reaches here. For example, -3700
					// gives index -8, so it eases right and settles on -3360.
					if(pageIndex<-7){
						pageRemainder+=20;
						if(pageRemainder>=0){pageRemainder=0;scrollX=-3360;}else{scrollX+=20;}
					}else{
						pageRemainder-=20;
						if(pageRemainder<-480){pageRemainder=-480;scrollX=pageIndex*480;}else{scrollX-=20;}
					}

				}
			}else{
				// A positive scrollX, from dragging right on the first page, eases back to 0.
				pageIndex=0; pageRemainder-=20;
				if(pageRemainder<0){pageRemainder=0;scrollX=0;}else{scrollX-=20;}
			}
		}
		pageContent.setX(scrollX);
		super.act(delta);
	}
//--- 加载素材 ---
	public final void loadRegions(){
		pageRegion=RestMenuScreen.instance.mapAtlas.findRegion("page1");
		pageFlipRegion=RestMenuScreen.instance.mapAtlas.findRegion("page2");
		topRegion=RestMenuScreen.instance.mapAtlas.findRegion("top");
		arrowLeftRegion=RestMenuScreen.instance.mapAtlas.findRegion("jt1");
		arrowRightRegion=RestMenuScreen.instance.mapAtlas.findRegion("jt2");
		// The full 480x800 bounds let the drag listener receive touches anywhere on the panel, not
		// only over child actors.
		setBounds(0,0,480,800);
		addListener(new PageDragListener(this));
		musicButton=new MusicButton();
		pageContent=new LevelSelectPage();
		pageContent.loadAssets();
		addActor(pageContent);
		closeButton=new ImageButton(new TextureRegionDrawable(Textures.back));
		// The close button sits at the right edge, 75 pixels below the top, in the same place as
		// the back button on the selection panel.
		closeButton.setPosition(480-Textures.back.getRegionWidth(),800-Textures.back.getRegionHeight()-75);
		closeButton.addListener(new ChartButtonListener(this));
		musicButton.placeAt(300f,665f);
		addActor(closeButton);
		addActor(musicButton);
	}
//--- 实现方法 - 释放资源 ---
	@Override
	public final void dispose(){
		getListeners().clear();
		remove();
		pageContent.clear();
		closeButton.remove();
		musicButton.remove();
	}
//--- 实现方法 - 渲染 ---
	@Override
	public final void draw(SpriteBatch batch,float parentAlpha){
		currentSprite.draw(batch);
		// The eight markers are spaced 18 pixels apart, starting from an origin offset by half a
		// marker's size from (168, 12).
		int startX=168-(pageRegion.getRegionWidth()/2),startY=12-(pageRegion.getRegionHeight()/2);
		for(int i=0;i<8;i++){
			// The marker at position -pageIndex uses the highlighted region, so it tracks the page
			// being snapped to.
			if(-pageIndex==i){
				batch.draw(pageFlipRegion,i*18+startX,startY);
			}else{
				batch.draw(pageRegion,i*18+startX,startY);
			}
		}
		super.draw(batch,parentAlpha);
		// The top bar is drawn after the children, so it covers any page content that scrolls
		// under it.
		batch.draw(topRegion,0,800-topRegion.getRegionHeight()-75);
		// Arrows bob 0..4 px, stepping every 3 GlobalState.frameCount units.
		if(-pageIndex>0){batch.draw(arrowLeftRegion,bounceTable[(GlobalState.frameCount/3)%bounceTable.length]+0,400f);}
		if(-pageIndex<7){batch.draw(arrowRightRegion,480-arrowRightRegion.getRegionWidth()-bounceTable[(GlobalState.frameCount/3)%bounceTable.length],400f);}
	}
//--- 静态方法 - 预处理 ---	
	public static void prepare(){}
}
