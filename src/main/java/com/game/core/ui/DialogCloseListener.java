package com.game.core.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.c.a.g.MusicManager;
import com.c.a.battle.Wallet;
import com.game.core.screen.GameScreen;
import com.game.core.screen.hud.Hud;
import app.save.SaveData;

/**
 * The listener for closing the dialog.
 */
final class DialogCloseListener extends InputListener {
    /**
     * The yes button of the result dialog.
     */
    final ResultDialog dialog;

    DialogCloseListener(ResultDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Stores the current gold values at the rank found, before the window is closed.
        Wallet.insertRank(Wallet.findRank(), Wallet.gold, Wallet.goldHundreds, Wallet.goldCents);

        dialog.window.remove();

        // Leaves for the menu only if the HUD was paused, so an unpaused game is left untouched.
        if (Hud.paused) GameScreen.hud.panel.exitToMenu();

        SaveData.saveAll();

        MusicManager.getInstance().playSound(0);
        return super.touchDown(event, x, y, pointer, button);
    }
}
