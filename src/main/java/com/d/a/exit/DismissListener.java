/*
 * Closes the exit dialog on touch down by removing its window from the stage, so a later
 * ExitDialog.show can add the window again.
 */
package com.d.a.exit;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class DismissListener extends InputListener
{
    DismissListener(ExitDialog owner)
    {
        super();
        this.owner = owner;
    }

    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
    {
        owner.dialog.remove();
        return super.touchDown(event, x, y, pointer, button);
    }

    final ExitDialog owner;
}
