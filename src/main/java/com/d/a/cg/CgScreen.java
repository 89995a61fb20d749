/*
 * Screen that plays the story slideshow. init creates the CgViewer and queues its atlas, and enter
 * sets the viewer up on the shared dialog stage with music and a banner ad. render acts and draws
 * that stage only once loading is complete, and finish picks the next loading target and tears the
 * slideshow down. The static instance lets the viewer's click listener reach finish.
 */
package com.d.a.cg;

import com.game.core.Dialogs;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.c.a.battle.Wallet;
import com.c.a.f.TutorialStage;
import com.c.a.g.MusicManager;
import com.game.loading.LoadingScreen;
import com.garsario.adunion.JoyBannerAdPosition;

/**
 * 过场动画CG
 * 渐渐出现CG图像
 * 共3张
 */
public final class CgScreen implements Screen
{
    private CgViewer viewer;
    
    public CgScreen()
    {
        // The most recently constructed screen is published here so NextClickListener can call
        // finish through CgScreen.instance.
        instance = this;
    }
    
    /**
     * The tutorial state takes precedence, then showStory chooses between loading targets 2 and 3.
     */
    public void finish()
    {
        //结束CG，按状态切换到下个界面
        if (TutorialStage.tutorialEnabled)
        {
            // The tutorial branch sets level 100, and the story branch below sets level 0, before
            // both start loading target 2.
            Wallet.level = 100;
            LoadingScreen.start(2, 0);
            
        }
        else
        {
            
            if (Wallet.showStory)
            {
                Wallet.level = 0;
                LoadingScreen.start(2, 0);
            }
            else
            {
                LoadingScreen.start(3, 0);
            }
        }
        
        // Cleared whichever branch ran, so a later finish takes the non-story path unless
        // showStory is set again.
        Wallet.showStory = false;
        // dispose nulls the viewer, so a second finish or dispose on this instance throws a
        // NullPointerException.
        this.dispose();
    }
    
    /**
     * The viewer is removed and the stage cleared before the atlas is unloaded, so nothing left on
     * the stage draws sprites from unloaded textures.
     */
    public void dispose()
    {
        System.out.println("menu  dispose" + "自身释放");
        // 1.释放CG舞台
        viewer.dispose();
        viewer.remove();
        viewer = null;
        Dialogs.getStage().clear();
        
        // 2.卸载CG图集
        LoadingScreen.assetManager.unload("cg/cg.pack");
    }
    
    public void hide()
    {
    }
    
    /**
     * The viewer survives repeated init calls. preloadAtlas only queues the atlas, so enter, whose
     * setup reads that atlas, must wait until loading has finished.
     */
    public void init()
    {
        inputMux = new InputMultiplexer();
        if (this.viewer == null)
        {
            this.viewer = new CgViewer();
        }
        CgViewer.preloadAtlas();
    }
    
    public void pause()
    {
    }
    
    public void render(float delta)
    {
        // Until the asset manager reports everything loaded, nothing is acted or drawn, and this
        // method never clears the screen.
        if (LoadingScreen.isLoaded())
        {
         // 绘图&演算
            Dialogs.getStage().act();
            Dialogs.getStage().draw();
        }
    }
    
    public void resize(int width, int height)
    {
    }
    
    public void resume()
    {
    }
    
    public void show()
    {
    }
    
    public void enter()
    {
        // setup fetches the atlas from the asset manager, so enter must come after init and a
        // completed load.
        viewer.setup();
        // 1.添加CG到舞台
        Dialogs.getStage().addActor(viewer);
        // 2.背景音乐
        MusicManager.getInstance().switchTrack(1);
        // 3.横幅广告
        
        com.garsario.entry.AdunionIns.GetInstance(Dialogs.activity).ShowBannerAd(JoyBannerAdPosition.POS_MID_TOP);
    }
    
    public static CgScreen instance;
    public InputMultiplexer inputMux;
}
