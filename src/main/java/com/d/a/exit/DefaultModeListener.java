package com.d.a.exit;

import com.app.core.GameApp;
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
        // Passes the "gamedefault" key to the banner/ad component obtained from the context.
        com.google.a_2.a(GameApp.context).a("gamedefault");
        return super.touchDown(event, x, y, pointer, button);
    }
    
    final ExitDialog owner;
}
