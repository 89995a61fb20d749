/*
 * Reacts to a touch on the battle button by swapping the shared stage from the plane-selection
 * panel to the chart panel, which opens at the page for Wallet.planeType, and then plays sound 6.
 */
package com.game.restmenu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.c.a.g.MusicManager;

//--- class:内部监听器 - 确认 ---
final class BattleButtonListener extends InputListener{
//--- 构造函数 ---
	final RestMenuPanel owner;
	BattleButtonListener(RestMenuPanel owner){
		this.owner=owner;
	}
//--- 点击输入 ---
	@Override
	public final boolean touchDown(InputEvent event,float x,float y,int pointer,int button){
		System.out.println("战斗");
		RestMenuScreen.instance.showChartPanel();
		MusicManager.getInstance().playSound(6);
		return super.touchDown(event,x,y,pointer,button);
	}
}
