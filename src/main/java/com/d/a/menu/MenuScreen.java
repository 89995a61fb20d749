/*
 * The menu screen and the single place that switches between its pages. The constructor publishes
 * the instance used by every listener. initPanels queues the atlases and creates each page, and
 * buildScreen must follow once loading finishes, because the pages read the loaded atlases. Each
 * show method empties the shared stage, puts one page on it and makes that stage the only input
 * processor. The exit dialog is the exception and is added on top.
 */
package com.d.a.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.c.a.g.MusicManager;
import com.c.a.battle.Wallet;
import com.d.a.exit.ExitDialog;
import com.game.loading.LoadingScreen;
import com.garsario.entry.AdunionIns;
import com.game.core.Dialogs;

/**
 * 游戏主菜单界面
 */
public final class MenuScreen implements Screen{
	
	//单例模式  
	public static MenuScreen instance;	
	
	private MainMenuPanel mainPanel;
	private RecordPanel recordPanel;
	private HelpPanel helpPanel;
	private AboutPage aboutPage;
	private ChapterPage chapterPage;
	private ExitDialog exitDialog;
	public InputMultiplexer inputMultiplexer;
	public TextureAtlas atlas;
	public MenuScreen(){
		// Each new screen replaces the shared instance, so listeners always reach the newest one.
		instance=this;
	}
	public void initPanels(){	
		LoadingScreen.assetManager.load("menu/menu.pack", TextureAtlas.class);
		// A fresh multiplexer is made on every call; the show methods rebuild its contents each
		// time.
		inputMultiplexer=new InputMultiplexer();
		// Pages are created only once, but their load steps run on every call.
		if(mainPanel == null){
			mainPanel = new MainMenuPanel();
		}
		MainMenuPanel.prepare();
		if(chapterPage == null){
			chapterPage = new ChapterPage();
		}
		chapterPage.loadAtlas();
		if(recordPanel == null){
			recordPanel = new RecordPanel();
		}
		recordPanel.loadRows();
		if(helpPanel == null){
			helpPanel = new HelpPanel();
		}
		HelpPanel.preload();
		if(aboutPage == null){
			aboutPage = new AboutPage();
		}
		aboutPage.loadTexture();
		if(exitDialog == null){
			exitDialog = new ExitDialog();
		}
	}
	public void buildScreen(){
		// The atlas is fetched before any layout, since those layouts look up regions from it.
		atlas=LoadingScreen.assetManager.get("menu/menu.pack",TextureAtlas.class);
		mainPanel.buildLayout();
		chapterPage.buildLayout();
		recordPanel.init();
		helpPanel.init();
		aboutPage.buildLayout();
		// The main panel is shown before the music starts, so the first frame already holds the
		// menu.
		showMainPanel();
		// start music---初始化音乐，播放背景音乐
		MusicManager.getInstance().switchTrack(0);
	}
	
	/**
	 * The first argument to LoadingScreen.start depends only on the showStory flag. After this call
	 * the menu disposes itself, so no panel may be touched afterwards.
	 */
	public void exitGame(){
		if(Wallet.showStory){
			// The second argument is 0 in both branches.
			LoadingScreen.start(4, 0);
		}else{
			LoadingScreen.start(3, 0);
		}
		dispose();
	}
	//展示主界面
	public void showMainPanel(){
		// Clearing the stage detaches the page shown before, so only one page is live and receives
		// touches.
		Dialogs.getStage().clear();
		// The entrance is replayed before the panel joins the stage, so it never shows the
		// buttons' old spots.
		mainPanel.showEntrance();
		Dialogs.getStage().addActor(mainPanel);
		inputMultiplexer.clear();
		// Only the stage takes input, so touches outside the current page's actors go nowhere.
		inputMultiplexer.addProcessor(Dialogs.getStage());
		Gdx.input.setInputProcessor(inputMultiplexer);
	}
	//展示关卡界面
	public void showChapterPage(){
		Dialogs.getStage().clear();
		Dialogs.getStage().addActor(chapterPage);
		inputMultiplexer.clear();
		inputMultiplexer.addProcessor(Dialogs.getStage());
		Gdx.input.setInputProcessor(inputMultiplexer);
	}
	public void showRecordPanel(){
		Dialogs.getStage().clear();
		// The record panel's animation is started before it is added, as with the main panel's
		// entrance.
		recordPanel.animateRows();
		Dialogs.getStage().addActor(recordPanel);
		inputMultiplexer.clear();
		inputMultiplexer.addProcessor(Dialogs.getStage());
		Gdx.input.setInputProcessor(inputMultiplexer);
	}
	//展示帮助界面
	public void showHelpPanel(){
		Dialogs.getStage().clear();
		Dialogs.getStage().addActor(helpPanel);
		inputMultiplexer.clear();
		inputMultiplexer.addProcessor(Dialogs.getStage());
		Gdx.input.setInputProcessor(inputMultiplexer);
	}
	//展示关于界面
	public void showAboutPage(){
		Dialogs.getStage().clear();
		Dialogs.getStage().addActor(aboutPage);
		inputMultiplexer.clear();
		inputMultiplexer.addProcessor(Dialogs.getStage());
		Gdx.input.setInputProcessor(inputMultiplexer);
	}
	//退出对话框 
	public void showExitDialog(){
		// This calls AdunionIns with the key "gameexit" before the dialog is shown.
		AdunionIns.GetInstance(Dialogs.activity).ShowAds("gameexit");
		//显示退出对话框
		exitDialog.show(Dialogs.getStage());
	}
	@Override
	public void render(float delta) {
		// Nothing is acted or drawn until loading finishes; the stage's own act takes its delta
		// from the frame time, so the argument is not used.
		if(LoadingScreen.isLoaded()){
			Dialogs.getStage().act();
			Dialogs.getStage().draw();
		}
	}
	@Override
	public void dispose() {
		System.out.println("menu  dispose自身释放");
		// Each page is disposed, detached and dropped in turn, then the stage is emptied and the
		// menu atlas unloaded. The chapter page unloads its own atlas within its dispose.
		mainPanel.dispose();
		mainPanel.remove();
		mainPanel=null;
		chapterPage.dispose();
		chapterPage.remove();
		chapterPage=null;
		recordPanel.dispose();
		recordPanel.remove();
		recordPanel=null;
		helpPanel.dispose();
		helpPanel.remove();
		helpPanel=null;
		aboutPage.dispose();
		aboutPage.remove();
		aboutPage=null;
		Dialogs.getStage().clear();
		LoadingScreen.assetManager.unload("menu/menu.pack");
	}
	@Override
	public void hide() {
	}	
	@Override
	public void pause() {
	}
	@Override
	public void resize(int width, int height) {	
	}
	@Override
	public void resume() {
	}
	@Override
	public void show() {	
	}
}
