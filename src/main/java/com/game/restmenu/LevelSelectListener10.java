package com.game.restmenu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.c.a.g.MusicManager;
import com.c.a.battle.Wallet;

/**
 * Touch handler for slot 10; only acts when that level's state is not -1, otherwise the touch
 * passes through.
 */
final class LevelSelectListener10 extends InputListener {
    final LevelSelectPage page;
    LevelSelectListener10(final LevelSelectPage levelSelectPage) {
        this.page = levelSelectPage;
    }
    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int mouseButton) 	{
        if (Wallet.levelStates[10] != -1) {
            // The slot index is stored before exitToGame so the game sees slot 10 when it starts.
            Wallet.level = 10;//	set	global	level
            RestMenuScreen.instance.exitToGame();
            MusicManager.getInstance().playSound(6);
        }
        return super.touchDown(event, x, y, pointer, mouseButton);
    }
}
