package com.game.restmenu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.c.a.battle.Wallet;
import com.c.a.g.MusicManager;

//--- class:内部监听器 - 开始战斗 ---
final class StartBattleListener extends InputListener{
//--- 构造函数 ---
	final LevelSelectPage owner;
	StartBattleListener(LevelSelectPage owner){
		this.owner=owner;
	}
//--- 点击输入 ---
	@Override
	public final boolean touchDown(InputEvent event,float x,float y,int pointer,int button){
		// Only starts when level state entry 8 is set; any value other than -1 counts as set.
		if(Wallet.levelStates[8]!=-1){Wallet.level=8;RestMenuScreen.instance.exitToGame();MusicManager.getInstance().playSound(6);}
		return super.touchDown(event,x,y,pointer,button);
	}
}
