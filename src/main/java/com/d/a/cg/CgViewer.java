/*
 * Group that shows one story image at a time and fades it in frame by frame. After 100 frames it
 * fades in the matching story text, and a skip button advances through the images via
 * NextClickListener. setup must run before the first draw, because only setup assigns the
 * currentSprite and currentText that draw uses. The listener changes the package-private fields
 * directly.
 */
package com.d.a.cg;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.c.a.battle.BattleTexts;
import com.d.a.assets.Fonts;
import com.d.a.assets.Textures;
import com.game.loading.LoadingScreen;

/**
 * 过场动画CG
 * 渐渐出现CG图像
 * 共3张
 */
public final class CgViewer extends Group implements Disposable
{
    public static void preloadAtlas()
    {
        LoadingScreen.assetManager.load("cg/cg.pack", TextureAtlas.class);
    }
    
    Sprite currentSprite;
    float alpha = 0;
    float textAlpha = 0;
    
    Array<Sprite> sprites;
    String currentText;
    
    int index = 0;
    int frameCount = 0;
    
    TextureAtlas atlas;
    
    @Override
    public void act(float delta)
    {
        // The fades count frames rather than using delta, so their speed depends on the frame
        // rate.
        frameCount += 1;
        
        //图像逐帧渐显
        alpha += (0.004f);
        // At 0.004 per frame, alpha reaches 1 after 250 frames. The text starts at frame 101 and
        // becomes fully opaque at about frame 350.
        if (alpha > 1)
        {
            alpha = 1;
        }
        
        //100帧后开始显示文字
        if (frameCount > 100)
        {
            textAlpha += (0.004f);
            if (textAlpha > 1)
            {
                textAlpha = 1;
            }
        }
        
        super.act(delta);
    }
    
    ImageButton nextButton;
    
    public void setup()
    {
        atlas = LoadingScreen.assetManager.get("cg/cg.pack", TextureAtlas.class);
        // Returns one sprite per region named cg. NextClickListener later reads indices 1 and 2
        // from this array.
        sprites = atlas.createSprites("cg");
        frameCount = 0;
        index = 0;
        textAlpha = 0;
        alpha = 0;
        currentSprite = sprites.first();
        // Places the image's left edge at x 0 and its top edge 75 pixels below y 800.
        currentSprite.setPosition(0, 800 - currentSprite.getRegionHeight() - 75);
        currentText = BattleTexts.storyTexts[index];
        
        // Textures.skip is only set once a Textures instance has been built; before that this
        // button gets a null region.
        nextButton = new ImageButton(new TextureRegionDrawable(Textures.skip));
        nextButton.setPosition(480 - Textures.skip.getRegionWidth(), 0);
        // Removing the ImageButton's own click listener leaves NextClickListener as the only
        // handler for its touches.
        nextButton.getListeners().clear();
        nextButton.addListener(new NextClickListener(this));
        this.addActor(nextButton);
    }
    
    @Override
    public void dispose()
    {
    }
    
    @Override
    public void draw(SpriteBatch batch, float parentAlpha)
    {
        currentSprite.setColor(1, 1, 1, this.alpha);
        currentSprite.draw(batch);
        
        //绘制文字
        BitmapFont font = Fonts.getLabelFont();
        font.setScale(1);
        font.setColor(1, 1, 1, textAlpha);
        // Text wraps within 460 pixels starting 10 from the left edge, with its top at y 395. The
        // colour and scale stay set on the shared label font.
        font.drawWrapped(batch, currentText, 10, 395, 460);
        // Calling super last draws child actors such as the skip button on top of the image and
        // the text.
        super.draw(batch, parentAlpha);
        
    }
    
}
