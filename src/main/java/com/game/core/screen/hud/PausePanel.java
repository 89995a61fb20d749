/*
 * The pause panel Group whose fields Hud.rebuild fills and whose buttons call back into it. draw
 * dims the screen with a 0.8 overlay beneath its children only while paused, and exitToMenu clears
 * the pause, parks the panel at x 480 and starts LoadingScreen with arguments 1 and 0.
 */
package com.game.core.screen.hud;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.utils.Disposable;
import com.c.a.g.MusicButton;
import com.d.a.assets.Overlay;
import com.game.loading.LoadingScreen;

public final class PausePanel extends Group implements Disposable {

    TextureAtlas atlas;
    ImageButton[] buttons;
    MusicButton musicButton;

    ImageButton pausedTitle;

    public void exitToMenu() {
        Hud.paused = false;
        setPosition(480, 0);
        LoadingScreen.start(1, 0);
    }

    @Override
    public void dispose() {
        getListeners().clear();
        this.remove();
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        if (Hud.paused) Overlay.drawOverlay(batch, 0.8f);
        super.draw(batch, parentAlpha);
    }
}
