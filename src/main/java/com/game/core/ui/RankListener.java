/*
 * Handles a touch on the result panel's rank image: it asks the ad entry point, obtained with
 * Dialogs.activity, to show ads under the "gamedefault" key and then plays sound 0.
 */
package com.game.core.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.game.core.Dialogs;
import com.c.a.g.MusicManager;

final class RankListener extends InputListener {
    final ResultPanel resultPanel;

    RankListener(ResultPanel resultPanel) {
        super();
        this.resultPanel = resultPanel;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        com.garsario.entry.AdunionIns.GetInstance(Dialogs.activity).ShowAds("gamedefault");

        // The inherited touchDown returns false, so no touchUp or drag follows for this touch.
        MusicManager.getInstance().playSound(0);
        return super.touchDown(event, x, y, pointer, button);
    }
}
