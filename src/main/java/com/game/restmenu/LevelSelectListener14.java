package com.game.restmenu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.c.a.g.MusicManager;
import com.c.a.battle.Wallet;

/**
 * Touch handler for slot 14, the last slot; only acts when that level's state is not -1.
 */
final class  LevelSelectListener14 extends InputListener {
    final LevelSelectPage page;
    LevelSelectListener14(final LevelSelectPage levelSelectPage)  {
        this.page = levelSelectPage;
    }
    @Override
    public final boolean  touchDown(InputEvent event, float x, float y, int pointer, int mouseButton)  {
        if (Wallet.levelStates[14] != -1)  {
            // The slot index is stored before exitToGame so the game sees slot 14 when it starts.
            Wallet.level = 14;//	set	global	level
            RestMenuScreen.instance.exitToGame();
            MusicManager.getInstance().playSound(6);
        }
        return super.touchDown(event, x, y, pointer, mouseButton);
    }
}
