/*
 * Draws a full-screen black overlay of adjustable transparency from one texture. init must run
 * before drawOverlay, which otherwise dereferences a null sprite.
 */
package com.d.a.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class Overlay
{
    public static void init()
    {
        overlayRegion = new TextureRegion(new Texture(Gdx.files.internal("app/tm_rect.png")));
        overlaySprite = new Sprite(overlayRegion);
    }
    
    public static void drawOverlay(SpriteBatch batch, float alpha)
    {
        // Scales the region to fill 480 by 800 whatever its pixel size, so a 16x16 image gets
        // scale 30 by 50. With the origin at 0,0 the scaling grows from the bottom-left corner.
        overlaySprite.setScale(480.0F / overlaySprite.getRegionWidth(), 800.0F / overlaySprite.getRegionHeight());
        overlaySprite.setOrigin(0.0F, 0.0F);
        overlaySprite.setPosition(0.0F, 0.0F);
        // A black tint multiplies the texture colours to zero, so only alpha changes what is
        // drawn.
        overlaySprite.setColor(0.0F, 0.0F, 0.0F, alpha);
        overlaySprite.draw(batch);
    }
    
    //全屏黑色遮罩图
    private static TextureRegion overlayRegion;
    private static Sprite overlaySprite;
}
