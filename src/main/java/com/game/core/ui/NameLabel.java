/*
 * Draws the result dialog's message, which is held as the actor's name, in white at scale 1,
 * wrapped and centred inside a box 300 units wide.
 */
package com.game.core.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.d.a.assets.Fonts;

final class NameLabel extends Actor
{
    final ResultDialog dialog;

    NameLabel (ResultDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void draw(SpriteBatch batch, float parentAlpha) {
        BitmapFont font = Fonts.getLabelFont();
        // ResultDialog.show stores the message with setName, so the name is the text drawn here.
        final String name = getName();
        // Moving x left by 150, half the wrap width, centres the box on the actor's position.
        final float x = getX() - 150, y = getY() + 20;
        font.setColor(Color.WHITE);
        font.setScale(1);
        font.drawWrapped(batch, name, x, y, 300, BitmapFont.HAlignment.CENTER);
    }
}
