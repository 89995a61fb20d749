/*
 * Runs the rest menu as a libGDX Screen on the shared Dialogs stage, swapping between the
 * plane-selection panel and the chart panel. enter clears the stage, queues three atlases on the
 * LoadingScreen asset manager and creates each panel if it is absent. loadAssets fetches the
 * atlases, builds both panels and shows the selection panel, so it must follow enter once loading
 * completes. render acts and draws the stage only while LoadingScreen reports loading done.
 * instance is how the panels and listeners reach the atlases and switch panels.
 */
package com.game.restmenu;

import com.game.core.Dialogs;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.c.a.battle.Wallet;
import com.c.a.g.MusicManager;
import com.game.loading.LoadingScreen;

public final class RestMenuScreen implements Screen{
	private RestMenuPanel panel;
	private ChartPagePanel chartPanel;
	public TextureAtlas mainAtlas,mapAtlas,bgAtlas;
	public InputMultiplexer inputMultiplexer;
	public static RestMenuScreen instance;
//--- 构造函数 ---	
	public RestMenuScreen(){
		// instance always refers to the most recently constructed screen.
		instance=this;
	}
	public final void enter(){
		Dialogs.getStage().clear();
		if(inputMultiplexer==null){inputMultiplexer=new InputMultiplexer();}
		// Clearing the multiplexer drops processors left from an earlier visit.
		inputMultiplexer.clear();		
		LoadingScreen.assetManager.load("restmenu/restmenu.pack",TextureAtlas.class);
		LoadingScreen.assetManager.load("restmenu/restmenu_map.pack",TextureAtlas.class);
		LoadingScreen.assetManager.load("restmenu/restmenu_bg.pack",TextureAtlas.class);
		if(panel==null){panel=new RestMenuPanel();}
		RestMenuPanel.prepare();
		if(chartPanel==null){chartPanel=new ChartPagePanel();}
		ChartPagePanel.prepare();
	}
	public final void loadAssets(){
		mainAtlas=LoadingScreen.assetManager.get("restmenu/restmenu.pack",TextureAtlas.class);
		mapAtlas=LoadingScreen.assetManager.get("restmenu/restmenu_map.pack",TextureAtlas.class);
		bgAtlas=LoadingScreen.assetManager.get("restmenu/restmenu_bg.pack",TextureAtlas.class);
		// The panels are null after dispose until enter creates them again.
		if(panel!=null){panel.loadRegions();}
		if(chartPanel!=null){chartPanel.loadRegions();}
		showMainPanel();
		MusicManager.getInstance().switchTrack(6);
	}
	public final void showMainPanel(){
		// Clearing first means only one panel is on the stage at a time.
		Dialogs.getStage().clear();
		Dialogs.getStage().addActor(panel);
		inputMultiplexer.clear();
		inputMultiplexer.addProcessor(Dialogs.getStage());
		Gdx.input.setInputProcessor(inputMultiplexer);
	}
	public final void showChartPanel(){
		Dialogs.getStage().clear();
		// showPage runs before the panel is added, so the first drawn frame already has the
		// background for the chosen plane and the scroll reset.
		chartPanel.showPage(Wallet.planeType);
		Dialogs.getStage().addActor(chartPanel);
		inputMultiplexer.clear();
		inputMultiplexer.addProcessor(Dialogs.getStage());
		Gdx.input.setInputProcessor(inputMultiplexer);
	}
	@Override
	public final void dispose(){
		System.out.println("restMenu 释放");
		// Because the panels are nulled, a later visit must call enter again before loadAssets.
		panel.dispose(); panel=null;
		chartPanel.dispose(); chartPanel=null;
		LoadingScreen.assetManager.unload("restmenu/restmenu.pack");
		LoadingScreen.assetManager.unload("restmenu/restmenu_map.pack");
		LoadingScreen.assetManager.unload("restmenu/restmenu_bg.pack");
	}
	@Override
	public final void render(float delta){
		if(LoadingScreen.isLoaded()){
			Dialogs.getStage().act();
			Dialogs.getStage().draw();
		}
	}
	public final void exitToGame(){
		// Loading state 2 receives the selected level, and then this screen frees its panels and
		// atlases.
		LoadingScreen.start(2,Wallet.level);
		dispose();
	}
	public final void exitToMenu(){
		LoadingScreen.start(1,0);
		dispose();
	}
	@Override
	public final void hide(){
	}
	@Override
	public final void pause(){
	}
	@Override
	public final void resize(int width,int height){
	}
	@Override
	public final void resume(){
	}
	@Override
	public final void show(){
	}
}
