/*
 * Handles a touch on the back image that ResultPanel shows after a win: it starts the loading
 * screen with (3, 0), saves all data and plays sound 0.
 */
package com.game.core.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.c.a.g.MusicManager;
import com.game.loading.LoadingScreen;
import app.save.SaveData;

final class ExitListener extends InputListener {
    final ResultPanel resultPanel;

    ExitListener(ResultPanel resultPanel) {
        super();
        this.resultPanel = resultPanel;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
        LoadingScreen.start(3, 0);

        SaveData.saveAll();

        MusicManager.getInstance().playSound(0);
        // The inherited touchDown returns false, so no touchUp or drag follows for this touch.
        return super.touchDown(event, x, y, pointer, button);
    }
}
