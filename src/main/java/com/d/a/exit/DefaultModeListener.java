/*
 * On touch down, asks the ad service singleton bound to the shared activity to show ads under the
 * gamedefault key. ExitDialog attaches it to the more-games button.
 */
package com.d.a.exit;

import com.game.core.Dialogs;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class DefaultModeListener extends InputListener
{
    DefaultModeListener(ExitDialog owner)
    {
        super();
        this.owner = owner;
    }
    
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
    {
        com.garsario.entry.AdunionIns.GetInstance(Dialogs.activity).ShowAds("gamedefault");
        return super.touchDown(event, x, y, pointer, button);
    }
    
    final ExitDialog owner;
}
