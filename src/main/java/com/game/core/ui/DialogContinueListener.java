package com.game.core.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.c.a.g.MusicManager;
import com.c.a.battle.Wallet;
import com.game.core.screen.GameScreen;
import com.game.core.screen.hud.Hud;

/**
 * The listener for the dialog's second button.
 */
final class DialogContinueListener extends InputListener {
    /**
     * The no button of the result dialog.
     */
    final ResultDialog dialog;

    DialogContinueListener(ResultDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Marks a new run and resets the gold instead of recording a rank.
        Wallet.newRun = true;
        Wallet.resetGold();

        if (Hud.paused) GameScreen.hud.panel.exitToMenu();

        dialog.window.remove();

        MusicManager.getInstance().playSound(0);
        return super.touchDown(event, x, y, pointer, button);
    }
}
