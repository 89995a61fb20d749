/*
 * Shows the win or lose screen. loadAtlas queues the winlose atlas on the loading screen's asset
 * manager, and rebuild, once the atlas is loaded, clears the group, creates the images and starts
 * the title drop. show(outcome) then slides in the buttons, attaches their listeners, updates
 * level progress in Wallet and on a loss may open the record dialog. The calls must come in the
 * order loadAtlas, rebuild, show, because the images exist only after rebuild. act runs a small
 * timer driven by phase.
 */
package com.game.core.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.core.Dialogs;
import com.c.a.battle.Wallet;
import com.d.a.assets.Textures;
import com.game.loading.LoadingScreen;

public final class ResultPanel extends Group {
    private TextureAtlas atlas;

    /**
     * show treats any outcome other than 0 as a loss for layout, while act's phase 1 branch checks
     * for exactly loseState, 1.
     */
    private final int winState = 0;
    private final int loseState = 1;
    /**
     * Stays -1 until show runs, so act leaves the timer alone; 0 counts the timer down and 1 is
     * the settled phase.
     */
    private int phase = -1;

    private  Image winImage;
    private Image loseImage;
    private Image backImage;
    private Image continueImage;
    private Image retryImage;
    private Image rankImage;
    private Image detailImage;
    private boolean loaded = false;
    private float timer = 0.0f;
    private int outcome = -1;

    public final void loadAtlas() {
        loaded = false;
        LoadingScreen.assetManager.load("winlose/winlose.pack", TextureAtlas.class);
    }

    /**
     * Each call adds new listeners to the same images, and only rebuild replaces the images, so
     * call rebuild before each show.
     */
    public final void show(int outcome){
        this.outcome = outcome;
        phase = 0;

        if(outcome == winState) {
            addActor(winImage);
            // Starting at x 480 puts the button past the right edge. Moving it by minus its width
            // over one second with pow5Out leaves it flush with that edge, and the left-side
            // buttons mirror this from minus their width.
            continueImage.setPosition(480, 0);
            continueImage.addAction(Actions.moveBy(-continueImage.getWidth(), 0, 1, Interpolation.pow5Out));
            continueImage.addListener(new NextLevelListener(this));
            backImage.setPosition(-backImage.getWidth(), 0);
            backImage.addAction(Actions.moveBy(backImage.getWidth(), 0, 1, Interpolation.pow5Out));
            backImage.addListener(new ExitListener(this));
            addActor(continueImage);
            addActor(backImage);
        }
        else {
            addActor(loseImage);
            backImage.setPosition(480, 0);
            backImage.addAction(Actions.moveBy(-backImage.getWidth(), 0, 1, Interpolation.pow5Out));
            backImage.addListener(new HomeListener(this));
            retryImage.setPosition(-retryImage.getWidth(), 0);
            retryImage.addAction(Actions.moveBy(retryImage.getWidth(), 0, 1, Interpolation.pow5Out));
            retryImage.addListener(new RetryListener(this));
            addActor(backImage);
            addActor(retryImage);
        }

        // Rank and detail form a second row 55 units above the bottom buttons and slide in the
        // same way.
        rankImage.setPosition(480, 55);
        rankImage.addAction(Actions.moveBy(-continueImage.getWidth(), 0, 1, Interpolation.pow5Out));
        rankImage.addListener(new RankListener(this));
        detailImage.setPosition(-backImage.getWidth(), 55);
        detailImage.addAction(Actions.moveBy(backImage.getWidth(), 0, 1, Interpolation.pow5Out));
        detailImage.addListener(new DetailListener(this));
        addActor(rankImage);
        addActor(detailImage);

        // Wallet.level is the level index. The won level is marked cleared (1), and the next
        // one is unlocked only if it is still -1.
        if (outcome == winState) {
            Wallet.levelStates[ Wallet.level ] = 1;

            // The bound check keeps the last level from indexing past the array. For example,
            // winning level 3 with levelStates[4] at -1 sets it to 0, and a neighbour already at 0
            // or 1 is left alone.
            if (Wallet.level + 1 < Wallet.levelStates.length && Wallet.levelStates[ Wallet.level + 1 ] == -1)
                Wallet.levelStates[Wallet.level+1] = 0;

            // Only levels 0, 2 and 14 set their one-off Wallet flags.
            if (Wallet.level == 0) {
                Wallet.level1Passed = true;
            } else if ( Wallet.level == 2) {
                Wallet.bossKilled = true;
            } else if ( Wallet.level == 14) {
                Wallet.boss15Killed = true;
            }
        } else {
            // The dialog opens on this panel's getStage(), so the panel must already be on a stage
            // when show runs.
            if (Wallet.findRank() != -1)
                Dialogs.instance.resultDialog.show(getStage(), "add new record to the chart?");
        }

        // Runs for both outcomes, after the level states and flags have been written.
        Wallet.updateAchievements();
    }

    public final void rebuild() {
        // Clearing first drops the previous round's images together with any listeners on the
        // group itself.
        this.getChildren().clear();
        this.getListeners().clear();

        // AssetManager.get throws if the atlas queued by loadAtlas has not finished loading.
        atlas = LoadingScreen.assetManager.get("winlose/winlose.pack", TextureAtlas.class);
        loaded = true;
        winImage  = new Image(atlas.findRegion("shengli"));
        loseImage  = new Image(atlas.findRegion("shibai"));
        backImage = new Image(atlas.findRegion("fanhui"));
        continueImage  = new Image(atlas.findRegion("jixu"));
        retryImage = new Image(atlas.findRegion("chonglai"));
        rankImage = new Image(Textures.mgame2);
        detailImage = new Image(Textures.rate2);
        winImage.setX(240 - winImage.getWidth() / 2);
        winImage.setY(800);
        // Each title starts at y 800 and falls 366 over one second to y 434, centred horizontally
        // on 240.
        winImage.addAction(Actions.moveBy(0, -366, 1, Interpolation.pow5Out));
        loseImage.setX(240 - loseImage.getWidth() / 2);
        loseImage.setY(800);
        loseImage.addAction(Actions.moveBy(0, -366, 1, Interpolation.pow5Out));
        // This 1.5-second delay is counted down once show sets phase 0.
        timer = 1.5f;
    }


    public ResultPanel() {
    }

    @Override
    public final void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    @Override
    public final void act(float delta) {
        // Phase 0 lowers the timer from rebuild's 1.5 until it drops below 0, which takes about 94
        // frames at a delta of 0.016. The phase then becomes 1, and a win resets the timer to 2.
        // In phase 1 only a loss keeps counting down.
        switch (phase) {
            case 0:
                timer -= delta;
                if (timer < 0) {
                    phase = 1;
                    if(outcome == winState)
                        timer = 2;
                }
                break;
            case 1:
                if(outcome == loseState)
                    timer -= delta;
                break;
        }
        // super.act advances the slide and drop actions in every phase, including -1.
        super.act(delta);
    }
}
