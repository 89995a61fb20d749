/*
 * Loops a sprite sequence, advancing one frame every 3 acts and wrapping to the first, while the
 * shown sprite follows the actor. Y is copied every act and X through the setX override. alive
 * turns false once the actor sits more than one sprite height below 0.
 */
package com.c.a.boss;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

/**
 * 每3次act切换一帧循环播放精灵序列，精灵跟随Actor的坐标
 * 移出屏幕底部后 alive 变为 false
 */
final class FrameScroller extends Actor {
	int tick;
	int frameIndex;
	float scrollY;
	boolean alive;
	Array frames;
	Sprite currentSprite;
	
	/**
	 * frames must hold at least one sprite, since index 0 is read right away.
	 */
	public FrameScroller(Array frames) {
		this.frameIndex = 0;
		this.alive = true;
		this.frames = frames;
		currentSprite=(Sprite) this.frames.get(0);
		this.currentSprite.setY(this.scrollY);
	}
	
	@Override
	public final void act(float delta) {
		tick++;
		if (tick%3==0) {
			frameIndex++;
			if (frameIndex > frames.size - 1) {
				frameIndex = 0;
			}
		}
		if (getY() < 0 - currentSprite.getHeight())  alive = false;
		currentSprite = (Sprite) this.frames.get(frameIndex);
		scrollY = getY();
		currentSprite.setY(scrollY);
		super.act(delta);
	}
	
	@Override
	  public final void draw (SpriteBatch batch, float parentAlpha) {
		currentSprite.draw(batch);
		super.draw(batch, parentAlpha);
	}
	
	@Override
	public final void setX(float x) {
		super.setX(x);
		currentSprite.setX(getX());
	}
}
