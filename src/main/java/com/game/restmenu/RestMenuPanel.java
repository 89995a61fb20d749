/*
 * Draws the plane-selection screen. It shows a background sprite for the chosen plane, four
 * selectable slots in a two-by-two grid, battle, back and music buttons, and a wrapped description
 * of the chosen plane. Wallet.planeType, set by the four slot listeners, decides which slot gets
 * the cycling pick frame and the running animation, which previewSprite is shown and which
 * description is drawn. act only counts ticks, and draw derives both animations from tick and
 * animFrame. loadRegions must run before draw.
 */
package com.game.restmenu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.c.a.battle.BattleTexts;
import com.c.a.battle.Wallet;
import com.c.a.g.MusicButton;
import com.d.a.assets.Fonts;
import com.d.a.assets.Textures;

//--- 战机选择 ---
public final class RestMenuPanel extends Group implements Disposable{
//--- 成员变量 ---
	private Array pickSprites,slotAnimA,slotAnimB,slotAnimC,slotAnimD;
	/**
	 * This list is package-visible so the slot listeners can swap previewSprite to the entry at
	 * the new plane type.
	 */
	Array previewSprites;
	private TextureRegion buttonRegion,pickRegion,slotRegion;
	private ImageButton battleButton,backButton,slotButtons[];
	private MusicButton musicButton;
	Sprite previewSprite,currentFrame;
	/**
	 * animFrame runs from 0 to 19. A slot listener resets it so a newly chosen plane starts at its
	 * first frame.
	 */
	int animFrame=0;
	/**
	 * The pattern 0,1,2,1 makes the pick frame swing back and forth instead of jumping from 2 to
	 * 0.
	 */
	private int pickPattern[]={0,1,2,1},pickIndex=0;
	int tick=0;
//--- 实现方法 - 更新 ---
	@Override
	public final void act(float delta){
		tick++;
		// The wrap keeps tick small. Because tick/4 and tick%5 drive the animations, each wrap can
		// cause one jump in their phase.
		if(tick>100000){tick=0;}
		super.act(delta);
	}
//--- 加载素材 ---
	public final void loadRegions(){
		slotRegion=new TextureRegion(RestMenuScreen.instance.mainAtlas.findRegion("ck"));
		pickRegion=RestMenuScreen.instance.mainAtlas.findRegion("pk");
		pickSprites=RestMenuScreen.instance.mainAtlas.createSprites("pck");
		slotAnimA=RestMenuScreen.instance.mainAtlas.createSprites("pa");
		slotAnimB=RestMenuScreen.instance.mainAtlas.createSprites("pb");
		slotAnimC=RestMenuScreen.instance.mainAtlas.createSprites("pc");
		slotAnimD=RestMenuScreen.instance.mainAtlas.createSprites("pd");
		previewSprites=RestMenuScreen.instance.bgAtlas.createSprites("p");
		// The same "p" sprite list is indexed by plane type in ChartPagePanel.showPage, so both
		// screens show matching backgrounds.
		previewSprite=(Sprite)previewSprites.get(Wallet.planeType);
		buttonRegion=new TextureRegion(RestMenuScreen.instance.mainAtlas.findRegion("zd"));
		musicButton=new MusicButton();
		slotButtons=new ImageButton[4];
		for(int i=0;i<4;i++){
			slotButtons[i]=new ImageButton(new TextureRegionDrawable(slotRegion));
			// Slots 0 and 1 sit at y 146, at x 0 and 240. Slots 2 and 3 sit 105 lower, at y 41.
			slotButtons[i].setPosition((i%2)*240+0,146-(i/2)*105);
		}
		slotButtons[0].addListener(new SlotOneListener(this));
		slotButtons[1].addListener(new SlotTwoListener(this));
		slotButtons[2].addListener(new SlotThreeListener(this));
		slotButtons[3].addListener(new SlotFourListener(this));
		battleButton=new ImageButton(new TextureRegionDrawable(buttonRegion));
		// The battle button is centred horizontally on the 480-wide panel.
		battleButton.setPosition(240-(buttonRegion.getRegionWidth()/2),265);
		battleButton.addListener(new BattleButtonListener(this));
		backButton=new ImageButton(new TextureRegionDrawable(Textures.back));
		backButton.setPosition(480-Textures.back.getRegionWidth(),800-Textures.back.getRegionHeight()-75);
		backButton.addListener(new BackButtonListener(this));
		musicButton.placeAt(300f,665f);
		addActor(slotButtons[0]);
		addActor(slotButtons[1]);
		addActor(slotButtons[2]);
		addActor(slotButtons[3]);
		addActor(battleButton);
		addActor(backButton);
		addActor(musicButton);
	}
//--- 实现方法 - 释放资源 ---
	@Override
	public final void dispose(){
		// After dispose, previewSprites and the animation arrays are null, so neither draw nor the
		// slot listeners may run again.
		System.out.println("restMenu CTRL 释放");
		buttonRegion=null;
		previewSprites.clear(); previewSprites=null;
		previewSprite=null;
		slotRegion=null;
		slotAnimA.clear(); slotAnimA=null;
		slotAnimB.clear(); slotAnimB=null;
		slotAnimC.clear(); slotAnimC=null;
		slotAnimD.clear(); slotAnimD=null;
		musicButton.remove();
		getListeners().clear();
		remove();
	}
//--- 实现方法 - 渲染 ---
	@Override
	public final void draw(SpriteBatch batch,float parentAlpha){
		previewSprite.draw(batch);
		batch.draw(pickRegion,0,0);
		// The buttons are drawn over the background and the pick area, and the slot overlays below
		// are drawn on top of the buttons.
		super.draw(batch,parentAlpha);
		for(int i=0;i<4;i++){
			float sx=slotButtons[i].getX(),sy=slotButtons[i].getY();
			if(i==Wallet.planeType){
				// The pick frame changes every 4 ticks. Ticks 0–3 show frame 0, 4–7 frame 1, 8–11
				// frame 2 and 12–15 frame 1.
				pickIndex=pickPattern[(tick/4)%pickPattern.length];
				((Sprite)pickSprites.get(pickIndex)).setPosition(sx,sy);
				((Sprite)pickSprites.get(pickIndex)).draw(batch);
				// Each plane's animation array needs at least 20 sprites, because animFrame
				// reaches 19.
				switch(i){
					case 0:currentFrame=(Sprite)slotAnimA.get(animFrame);break;
					case 1:currentFrame=(Sprite)slotAnimB.get(animFrame);break;
					case 2:currentFrame=(Sprite)slotAnimC.get(animFrame);break;
					case 3:currentFrame=(Sprite)slotAnimD.get(animFrame);break;
				}
				// Each sprite is centred on the point 70 pixels right of and 50 above the slot
				// button's corner.
				currentFrame.setPosition(sx+70-(currentFrame.getRegionWidth()/2),sy+50-(currentFrame.getRegionHeight()/2));
				currentFrame.draw(batch);
				// animFrame advances on draws where tick is a multiple of 5 and wraps from 19 to
				// 0, so one cycle spans about 100 ticks.
				if(tick%5==0){
					animFrame++;
					if(animFrame>=20){animFrame=0;}
				}
			}else{
				switch(i){
					// Unselected slots show a still image, frame 2 of their animation.
					case 0:currentFrame=(Sprite)slotAnimA.get(2);break;
					case 1:currentFrame=(Sprite)slotAnimB.get(2);break;
					case 2:currentFrame=(Sprite)slotAnimC.get(2);break;
					case 3:currentFrame=(Sprite)slotAnimD.get(2);break;
				}
				currentFrame.setPosition(sx+70-(currentFrame.getRegionWidth()/2),sy+50-(currentFrame.getRegionHeight()/2));
				currentFrame.draw(batch);
			}
		}
		// Wallet.planeType also indexes the description table, so it must stay within its length.
		Fonts.drawWrappedText(batch,Fonts.getTitleFont(),BattleTexts.aircraftDescriptions[Wallet.planeType],20,42,440,Color.WHITE);
	}
//--- 静态方法 - 预处理 ---	
	public static void prepare(){}
}
