/*
 * Closes the chart panel on touch. showMainPanel clears the shared stage, puts the selection panel
 * back and rebuilds the input multiplexer around that stage, and then sound 0 plays.
 */
package com.game.restmenu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.c.a.g.MusicManager;

//--- class:内部监听器 - 关闭 ---
final class ChartButtonListener extends InputListener{
//--- 构造函数 ---
	final ChartPagePanel owner;
	ChartButtonListener(ChartPagePanel owner){
		this.owner=owner;
	}
//--- 点击输入 ---
	@Override
	public final boolean touchDown(InputEvent event,float x,float y,int pointer,int button){
		RestMenuScreen.instance.showMainPanel();
		MusicManager.getInstance().playSound(0);
		return super.touchDown(event,x,y,pointer,button);
	}
}
