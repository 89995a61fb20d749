/*
 * Handles the second pause panel button: if Wallet.findRank returns anything but -1, the result
 * dialog asks on the panel's stage whether to add a new record, with the pause left set; otherwise
 * exitToMenu runs. Sound 0 plays either way.
 */
package com.game.core.screen.hud;

import com.game.core.Dialogs;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.c.a.battle.Wallet;
import com.c.a.g.MusicManager;

final class ScoreListener extends InputListener {

    final PausePanel panel;

    ScoreListener(PausePanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer,
                             int button) {
        if (Wallet.findRank() != -1) {

            Dialogs.instance.resultDialog.show(panel.getStage(), "add new record to the chart?");
        } else panel.exitToMenu();
        MusicManager.getInstance().playSound(0);
        return super.touchDown(event, x, y, pointer, button);
    }
}
