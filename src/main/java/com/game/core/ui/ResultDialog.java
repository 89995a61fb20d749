/*
 * Builds a modal window once, in the constructor, sized to the Textures.tsk background and centred
 * at (240, 400), with a yes button at the bottom left, a no button at the bottom right and a
 * NameLabel in the middle. show only sets the message and adds the window to a stage. The buttons'
 * close and continue listeners take it off again through the package-visible window field, so the
 * same window can be shown more than once.
 */
package com.game.core.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.d.a.assets.Fonts;
import com.d.a.assets.Textures;

public final class ResultDialog {
    /**
     * Package-visible so that the button listeners can call remove on it.
     */
    Window window;
    private NameLabel nameLabel = new NameLabel(this);

    public ResultDialog() {
        super();

        TextureRegionDrawable win_panel_bg = new TextureRegionDrawable(new TextureRegion(Textures.tsk));
        Window.WindowStyle windowStyle = new Window.WindowStyle(Fonts.getLabelFont(), Color.RED, win_panel_bg);

        window = new Window("", windowStyle);
        window.setWidth(win_panel_bg.getMinWidth());
        window.setHeight(win_panel_bg.getMinHeight());
        // Subtracting half the size centres the window on (240, 400); a 300 by 200 window lands at
        // (90, 300).
        window.setPosition(240 - window.getWidth() / 2, 400 - window.getHeight() / 2);
        window.setModal(true);

        ImageButton closeButton = new ImageButton(new TextureRegionDrawable(Textures.keyYes));
        ImageButton continueButton = new ImageButton(new TextureRegionDrawable(new TextureRegion(Textures.keyNo)));
        closeButton.addListener(new DialogCloseListener(this));
        continueButton.addListener(new DialogContinueListener(this));
        closeButton.setPosition(0, 0);
        // Subtracting the button width from the window width puts the button flush against the
        // right edge.
        continueButton.setPosition(window.getWidth() - continueButton.getWidth(), 0);

        window.addActor(closeButton);
        window.addActor(continueButton);
        window.addActor(nameLabel);
        // NameLabel draws 150 to the left of this point, so its 300-wide text box is centred in
        // the window.
        nameLabel.setPosition(window.getWidth() / 2, window.getHeight() / 2);
    }

    public final void show(Stage stage, String message) {
        nameLabel.setName(message);
        // The listeners were attached in the constructor, so showing the window again adds no
        // further listeners.
        stage.addActor(window);
    }
}
