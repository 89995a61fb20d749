package com.game.restmenu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.c.a.g.MusicManager;
import com.c.a.battle.Wallet;

/**
 * Touch handler for slot 0; only acts when that level's state is not -1, otherwise the touch passes
 * through.
 */
final class LevelSelectListener0 extends InputListener {
    final LevelSelectPage page;

    LevelSelectListener0(LevelSelectPage levelSelectPage) {
        page = levelSelectPage;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int mouseButton) {
        if (Wallet.levelStates[0] != -1) {
            // The slot index is written to Wallet.level before leaving the menu, so the
            // game reads it on entry.
            Wallet.level = 0;            //	set	global	level
            RestMenuScreen.instance.exitToGame();//进入游戏
            MusicManager.getInstance().playSound(6); //播放音效
        }
        return super.touchDown(event, x, y, pointer, mouseButton);
    }
}
