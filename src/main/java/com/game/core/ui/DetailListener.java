/*
 * Handles a touch on the result panel's detail image: it asks the ad entry point, obtained with
 * Dialogs.activity, to show ads under the "gamedetail" key and then plays sound 0.
 */
package com.game.core.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.game.core.Dialogs;
import com.c.a.g.MusicManager;

final class DetailListener extends InputListener {
    final ResultPanel resultPanel;

    DetailListener(ResultPanel resultPanel) {
        super();
        this.resultPanel = resultPanel;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
        com.garsario.entry.AdunionIns.GetInstance(Dialogs.activity).ShowAds("gamedetail");

        MusicManager.getInstance().playSound(0);
        // InputListener's default touchDown returns false, so this listener gets no touchUp or
        // drag for the same touch.
        return super.touchDown(event, x, y, pointer, button);
    }
}
