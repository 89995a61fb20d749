/*
 * Pauses on a touch of the HUD menu button: only when not already paused does it set Hud.paused
 * and slide the panel 480 px left over one second with pow5Out easing, from its parked x 480 to 0;
 * sound 0 plays either way.
 */
package com.game.core.screen.hud;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.c.a.g.MusicManager;

final class PauseButtonListener extends InputListener {

    final Hud hud;

    PauseButtonListener(Hud hud) {
        this.hud = hud;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer,
                             int button) {
        System.out.println("暂停按钮");

        if (!Hud.paused) {
            Hud.paused = true;
            hud.panel.addAction(Actions.moveBy(-480, 0, 1, Interpolation.pow5Out));
        }
        MusicManager.getInstance().playSound(0);
        return super.touchDown(event, x, y, pointer, button);
    }
}
