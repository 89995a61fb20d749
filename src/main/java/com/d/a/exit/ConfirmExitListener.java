/*
 * Listener for the exit dialog's confirm button that asks the application to quit on touch down.
 * The owner reference is stored but never read.
 */
package com.d.a.exit;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class ConfirmExitListener extends InputListener
{
    ConfirmExitListener(ExitDialog owner)
    {
        super();
        this.owner = owner;
    }

    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
    {
        Gdx.app.exit();
        return super.touchDown(event, x, y, pointer, button);
    }

    final ExitDialog owner;
}
