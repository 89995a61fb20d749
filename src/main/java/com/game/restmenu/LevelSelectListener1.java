package com.game.restmenu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.c.a.g.MusicManager;
import com.c.a.battle.Wallet;

/**
 * Touch handler for slot 1; only acts when that level's state is not -1, otherwise the touch passes
 * through untouched.
 */
final class LevelSelectListener1 extends InputListener {
    final LevelSelectPage page;

    LevelSelectListener1(LevelSelectPage levelSelectPage)
    {
        this.page = levelSelectPage;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int mouseButton)
    {
        if (Wallet.levelStates[1] != -1)
        {
            // The slot index is stored before exitToGame so the game sees slot 1 when it starts.
            Wallet.level = 1;//	set	global	level
            RestMenuScreen.instance.exitToGame();//进入游戏
            MusicManager.getInstance().playSound(6); //播放音效
        }
        return super.touchDown(event, x, y, pointer, mouseButton);
    }
}
