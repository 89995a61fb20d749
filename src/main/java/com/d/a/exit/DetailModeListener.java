/*
 * On touch down, asks the ad service singleton bound to the shared activity to show ads under the
 * gamedetail key. ExitDialog attaches it to the rate button.
 */
package com.d.a.exit;

import com.game.core.Dialogs;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class DetailModeListener extends InputListener
{
    DetailModeListener(ExitDialog owner)
    {
        super();
        this.owner = owner;
    }
    
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
    {
        com.garsario.entry.AdunionIns.GetInstance(Dialogs.activity).ShowAds("gamedetail");
        return super.touchDown(event, x, y, pointer, button);
    }
    
    final ExitDialog owner;
}
