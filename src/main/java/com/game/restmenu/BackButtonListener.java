/*
 * Reacts to a touch on the rest menu's back button. It either asks about saving a record or
 * returns straight to the main menu, and it plays sound 0 in both cases.
 */
package com.game.restmenu;

import com.game.core.Dialogs;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.c.a.battle.Wallet;
import com.c.a.g.MusicManager;

//--- class:内部监听器 - 后退 ---
final class BackButtonListener extends InputListener{
//--- 构造函数 ---
	final RestMenuPanel owner;
	BackButtonListener(RestMenuPanel owner){
		this.owner=owner;
	}
//--- 点击输入 ---
	@Override
	public final boolean touchDown(InputEvent event,float x,float y,int pointer,int button){
		System.out.println("返回主菜单");
		// A rank other than -1 opens the record dialog on the panel's stage. A rank of -1 calls
		// exitToMenu, which starts loading state 1 and disposes this screen.
		if(Wallet.findRank()!=-1){
			Dialogs.instance.resultDialog.show(owner.getStage(),"add new record to the chart?");
		}else{
			RestMenuScreen.instance.exitToMenu();
		}
		MusicManager.getInstance().playSound(0);
		return super.touchDown(event,x,y,pointer,button);
	}
}
