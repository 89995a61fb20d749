/*
 * Handles a touch on the continue image after a win: it advances Wallet.level, starts the loading
 * screen for that level or with (3, 0) past the last level, saves and plays sound 0.
 */
package com.game.core.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.c.a.g.MusicManager;
import com.c.a.battle.Wallet;
import com.game.loading.LoadingScreen;
import app.save.SaveData;

final class NextLevelListener extends InputListener {
    final ResultPanel resultPanel;

    NextLevelListener(ResultPanel resultPanel) {
        super();
        this.resultPanel = resultPanel;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
        Wallet.level++;
        // Level indices run from 0 to 14, so winning level 14 wraps the index to 0 and loads with
        // (3, 0) instead of a level.
        if(Wallet.level > 14){
            Wallet.level = 0;
            LoadingScreen.start(3, 0);
        }
        else{
            LoadingScreen.start(2, Wallet.level);
        }

        // The save runs after the level change within this same touch.
        SaveData.saveAll();

        MusicManager.getInstance().playSound(0);
        return super.touchDown(event, x, y, pointer, button);
    }
}
