/*
 * Each touch on the skip button either shows the viewer's next image, resetting its fades and
 * frame counter, or ends the slideshow through CgScreen.instance once the index reaches 3. A sound
 * plays in both cases.
 */
package com.d.a.cg;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.c.a.battle.BattleTexts;
import com.c.a.g.MusicManager;

final class NextClickListener extends InputListener
{
    NextClickListener(CgViewer owner)
    {
        super();
        this.owner = owner;
    }
    
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
    {
        //点击下一张或者结束CG播放
        owner.index++;
        // With three images, taps move the index 0 to 1, 1 to 2, and on the third tap 2 to 3,
        // which finishes.
        if (owner.index >= 3)
        {
            CgScreen.instance.finish();
        }
        else
        {
            //重新赋值
            owner.textAlpha = 0;
            owner.alpha = 0;
            owner.currentSprite = owner.sprites.get(owner.index);
            owner.currentSprite.setPosition(0, 800 - owner.currentSprite.getRegionHeight() - 75);
            owner.frameCount = 0;
            owner.currentText = BattleTexts.storyTexts[owner.index];
        }
        
        MusicManager.getInstance().playSound(0);
        
        // The base InputListener returns false, so this listener receives no touchUp or drag
        // events for the touch.
        return super.touchDown(event, x, y, pointer, button);
    }
    
    final CgViewer owner;
}
