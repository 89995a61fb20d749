/*
 * Turns vertical drags on the chapter page into a list offset, written into ChapterPage's drag
 * fields and applied by its act method.
 */
package com.d.a.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ChapterDragListener extends ClickListener {
	final ChapterPage owner;

	ChapterDragListener(ChapterPage page) {
		owner = page;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
		if(!owner.dragging){
			owner.dragging=true;
			// Keeps the touch's distance from the list's Y, so the list follows the finger: list
			// at 100, touch at 300 gives 200, and dragging to 350 gives offset 150.
			owner.dragStart=(int)y-(int)owner.chapterList.getY();
		}
		return super.touchDown(event, x, y, pointer, button);
	}
	
	@Override
	public void touchDragged(InputEvent event, float x, float y,
			int pointer) {	
		if(owner.dragging){			
			owner.dragOffset=(int)y-owner.dragStart;			
		}
		super.touchDragged(event, x, y, pointer);
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		// Releasing ends the drag, which lets act start snapping.
		if(owner.dragging){
			owner.dragging=false;
		}
		super.touchUp(event, x, y, pointer, button);
	}
}
