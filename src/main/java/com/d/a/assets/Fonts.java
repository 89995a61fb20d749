/*
 * Lazily loads two bitmap fonts from internal files and offers three helpers that tint a given
 * font, reset its scale to 1 and draw text in one of three ways: plainly, wrapped to a width, or
 * centred within a width. Each getter caches its font in a static field, so every caller shares
 * one BitmapFont per kind.
 */
package com.d.a.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public final class Fonts
{
    /**
     * The font is built on the first call and the same instance is returned afterwards; no locking
     * guards the null check.
     */
    public static BitmapFont getTitleFont()
    {
        if (titleFont == null)
        {
            titleFont = new BitmapFont(Gdx.files.internal("font/bf.fnt"), Gdx.files.internal("font/bf.png"), false);
        }
        return titleFont;
    }

    /**
     * Colour and scale are set on the font object itself, so they stay in effect for later draws
     * with that shared font until something changes them. Each line is centred within the width
     * that starts at sx.
     */
    public static void drawCentered(SpriteBatch spriteBatch, BitmapFont font, String txt, float sx, float y, float width, Color tint)
    {
        font.setColor(tint);
        font.setScale(1);
        font.drawMultiLine(spriteBatch, txt, sx, y, width, HAlignment.CENTER);
    }
    
    public static void drawText(SpriteBatch spriteBatch, BitmapFont font, String txt, float sx, float y, Color tint)
    {
        font.setColor(tint);
        font.setScale(1);
        font.draw(spriteBatch, txt, sx, y);
    }
    
    public static void drawWrappedText(SpriteBatch spriteBatch, BitmapFont font, String txt, float sx, float y, float width, Color tint)
    {
        font.setColor(tint);
        font.setScale(1);
        font.drawWrapped(spriteBatch, txt, sx, y, width);
    }
    
    public static BitmapFont getLabelFont()
    {
        if (labelFont == null)
        {
            labelFont = new BitmapFont(Gdx.files.internal("font/bf_l.fnt"), Gdx.files.internal("font/bf_l.png"), false);
        }
        return labelFont;
    }
    
    
    private static BitmapFont titleFont;
    private static BitmapFont labelFont;
}
