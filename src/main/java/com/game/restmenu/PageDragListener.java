/*
 * Turns drags on the chart panel into scroll positions. touchDown records where the finger sits
 * relative to the page content, touchDragged moves scrollX so the content follows the finger, and
 * touchUp clears dragging so ChartPagePanel.act resumes snapping.
 */
package com.game.restmenu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

//--- class:内部监听器 - 翻页拖动 ---
final class PageDragListener extends ClickListener{
//--- 构造函数 ---
	final ChartPagePanel owner;
	PageDragListener(ChartPagePanel owner){
		this.owner=owner;
	}
//--- 点击输入 ---
	@Override
	public final boolean touchDown(InputEvent event,float x,float y,int pointer,int button){
		if(!owner.dragging){
			owner.dragging=true;
			// For example, content at -480 touched at x 100 gives an offset of 580. Dragging to x
			// 60 then sets scrollX to -520.
			owner.dragOffset=(int)x-(int)owner.pageContent.getX();
		}
		return super.touchDown(event,x,y,pointer,button);
	}
//--- 拖动输入 ---
	@Override
	public final void touchDragged(InputEvent event,float x,float y,int pointer){
		if(owner.dragging){
			owner.scrollX=(int)x-owner.dragOffset;
		}
		super.touchDragged(event,x,y,pointer);
	}
//--- 释放输入 ---
	@Override
	public final void touchUp(InputEvent event,float x,float y,int pointer,int button){
		if(owner.dragging){
			owner.dragging=false;
		}
		super.touchUp(event,x,y,pointer,button);
	}
}
