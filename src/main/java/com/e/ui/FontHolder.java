/*
 * Holds one BitmapFont in a static field; FloatingMessage loads it on first draw.
 */
package com.e.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

public final class FontHolder {
  public static BitmapFont font;
  
  public FontHolder() {}
}
