/*
 * Its constructor loads two texture atlases and publishes named regions from them as static
 * fields, so any code can read them once an instance has been built. Before that every static
 * region is null. Building another instance reloads both atlases and overwrites the statics.
 */
package com.d.a.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class Textures
{
    //公共素材纹理区
    private TextureAtlas publicAtlas;
    public static TextureRegion back;
    public static TextureRegion keyYes;
    public static TextureRegion keyNo;
    public static TextureRegion musicOff;
    public static TextureRegion musicOn;
    public static TextureRegion tsk;
    public static TextureRegion skip;
    
    //评价素材纹理区
    private TextureAtlas rateAtlas;
    public static TextureRegion rate1;
    public static TextureRegion rate2;
    public static TextureRegion mgame;
    public static TextureRegion mgame1;
    public static TextureRegion mgame2;
    public static TextureRegion rate;

    
    /**
     * findRegion returns null for a name missing from its atlas, so a misnamed region only shows
     * up as a null when something tries to draw it.
     */
    public Textures()
    {
        //公共
        publicAtlas = new TextureAtlas("app/publicres.pack");
        back = publicAtlas.findRegion("back");
        musicOff = publicAtlas.findRegion("musicOFF");
        musicOn = publicAtlas.findRegion("musicON");
        tsk = publicAtlas.findRegion("tsk");
        keyYes = publicAtlas.findRegion("keyyes");
        keyNo= publicAtlas.findRegion("keyno");
        
        skip  = publicAtlas.findRegion("skip");
        
        //评价
        rateAtlas = new TextureAtlas("rate/rate.pack");
        mgame = rateAtlas.findRegion("mgame");
        mgame2 = rateAtlas.findRegion("mgame2");
        mgame1 = rateAtlas.findRegion("mgame1");
        rate = rateAtlas.findRegion("rate");
        rate1 = rateAtlas.findRegion("rate1");
        rate2 = rateAtlas.findRegion("rate2");
        
    }
   
}
