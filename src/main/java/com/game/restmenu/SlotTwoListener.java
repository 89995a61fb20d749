/*
 * Makes plane type 1 the current choice when the second slot is touched. The owner's animation
 * restarts at frame 0, its previewSprite becomes the matching background sprite, and sound 0
 * plays.
 */
package com.game.restmenu;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.c.a.battle.Wallet;
import com.c.a.g.MusicManager;

//--- class:内部监听器 - 选择战机 ---
final class SlotTwoListener extends InputListener{
//--- 构造函数 ---
	final RestMenuPanel owner;
	SlotTwoListener(RestMenuPanel owner){
		this.owner=owner;
	}
//--- 点击输入 ---
	@Override
	public final boolean touchDown(InputEvent event,float x,float y,int pointer,int button){
		Wallet.planeType=1;
		owner.animFrame=0;
		owner.previewSprite=(Sprite) owner.previewSprites.get(Wallet.planeType);
		MusicManager.getInstance().playSound(0);
		return super.touchDown(event,x,y,pointer,button);
	}
}
