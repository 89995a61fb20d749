/*
 * Handles the first pause panel button: parks the panel at x 480 at once, with no slide back,
 * clears Hud.paused so GameScreen acts the shared stage again, and plays sound 0.
 */
package com.game.core.screen.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.c.a.g.MusicManager;

final class ResumeListener extends InputListener {

    final PausePanel panel;

    ResumeListener(PausePanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        panel.setPosition(480, 0);
        Hud.paused = false;
        MusicManager.getInstance().playSound(0);
        return super.touchDown(event, x, y, pointer, button);
    }
}
