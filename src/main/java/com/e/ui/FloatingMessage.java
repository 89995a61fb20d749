/*
 * Shows a text message over an image as a scene2d actor that stays while a countdown runs, then
 * slides the image up 500 units over half a second and removes itself once that slide has had time
 * to finish. The text is drawn centred inside the image, using one font shared through FontHolder.
 */
package com.e.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class FloatingMessage extends Actor {
  private Image image;
  private String text;
  /**
   * Counts down the display time while showing; once the slide-out starts it is reset to 0 and
   * counts up to 0.5 seconds.
   */
  private float timer;
  private boolean exiting;
  private boolean visible;
  
  /**
   * Ends up holding the most recently constructed instance, because the constructor reassigns it.
   */
  public static FloatingMessage instance = new FloatingMessage();
  
  public FloatingMessage() {
    instance = this;
  }
  
  
  @Override
  public final void act(float delta) {
    // Advances the image's own actions, so the moveBy added below actually animates.
    image.act(delta);
    if (exiting) {
      // wait for the slide-out animation before removing
      timer += delta;
      if (timer >= 0.5f) {
        remove();
        visible = false;
      }
    } else {
      timer -= delta;
      if (timer <= 0) {
        image.addAction(Actions.moveBy(0, 500, 0.5f, Interpolation.pow5In));
        exiting = true;
        timer = 0;
      }
    }
    
    
  }
  
  @Override
  public final void draw(SpriteBatch batch, float parentAlpha)  {
    image.draw(batch, parentAlpha);
    
    // Text sits 10 units in from each side of the image and 70 above its bottom edge, centred
    // across the remaining width.
    float x = image.getX()+10 ;
    float y = image.getY()+70;
    float targetWidth = image.getWidth()-20;
    
    // Loaded on first draw and kept in FontHolder, so every message shares one font.
    if (FontHolder.font == null) {
      FontHolder.font = new BitmapFont(Gdx.files.internal("font/bf.fnt"), Gdx.files.internal("font/bf.png"), false);
    }
    
    // Colour and scale are reset on every draw because the font is public and other code can
    // change it.
    FontHolder.font.setColor(Color.WHITE);
    FontHolder.font.setScale(1f);
    FontHolder.font.drawMultiLine(batch, text, x, y, targetWidth, HAlignment.CENTER);
     
    
  }
}
