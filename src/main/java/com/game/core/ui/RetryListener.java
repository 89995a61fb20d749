package com.game.core.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.c.a.g.MusicManager;
import com.c.a.battle.Wallet;
import com.game.loading.LoadingScreen;
import app.save.SaveData;

/**
 * Restarts the current level; Wallet.level is left as it is, since only a win advances it.
 */
final class RetryListener extends InputListener {
    final ResultPanel resultPanel;

    RetryListener(ResultPanel resultPanel) {
        super();
        this.resultPanel = resultPanel;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
        // Starts mode 2 with the current level index, the same mode NextLevelListener uses.
        LoadingScreen.start(2, Wallet.level);

        SaveData.saveAll();

        MusicManager.getInstance().playSound(0);
        return super.touchDown(event, x, y, pointer, button);
    }
}
