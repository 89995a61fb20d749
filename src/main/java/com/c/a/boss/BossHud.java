/*
 * Draws a flashing boss warning banner and a boss health bar that slides in and out. loadAssets
 * queues both atlases, and init may run only after they have finished loading, since it fetches
 * them and builds the banner sprite and bar regions. showWarning and showHpBar start the two
 * displays, act advances their timers and the bar's slide states, and setHealth supplies the
 * values act turns into the emptied fill height that draw clips. Timers step once per act call,
 * not by delta.
 */
package com.c.a.boss;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.loading.LoadingScreen;
import com.c.a.g.MusicManager;

public final class BossHud extends Actor {

    public static void loadAssets() {
        LoadingScreen.assetManager.load("warning/warning.pack", TextureAtlas.class);
        LoadingScreen.assetManager.load("boss/hp.pack", TextureAtlas.class);
    }

    /**
     * Only stores the values; the fill height is recomputed from them on the next act.
     */
    public final void setHealth(final int nextHealth, final int max) {
        health = nextHealth;
        maxHealth = max;
    }

    @Override
    public final void act(final float delta) {
        // The banner hides once the 180-frame timer drops below zero; alpha falls 0.02 per frame
        // and wraps to 1, so it flashes roughly every 50 frames.
        if (warningShown) {
            warningTimer--;
            if (warningTimer < 0) warningShown = false;
            warningSprite.setColor(1f, 1f, 1f, warningAlpha);
            warningAlpha -= 0.02f;
            if (warningAlpha < 0f) warningAlpha = 1f;
        }

        if (hpVisible) {
            // Pixels of the 419-pixel bar to empty, e.g. max 1000 and health 250 give 419*750/1000
            // = 314.
            hpFill = (419 * (maxHealth - health)) / maxHealth;

            // -1: bar slides in, 0: shown until health runs out, 1: bar slides out
            switch (hpState) {
                case -1:
                    // Compares before incrementing: from -65 the offset climbs to 1, then the next
                    // frame snaps it to 0, so sliding in takes 67 frames.
                    if (hpOffset++ > 0) {
                        hpOffset = 0;
                        hpState = 0;
                    }
                    break;
                case 0:
                    if (health <= 0) hpState = 1;
                    break;
                case 1:
                    if (hpOffset-- < -65) hpVisible = false;
                    break;
            }

            if (health <= 0) health = 0;
        }

        super.act(delta);
    }

    public final void init() {
        warningAtlas = LoadingScreen.assetManager.get("warning/warning.pack", TextureAtlas.class);
        warningSprite = warningAtlas.createSprite("warning");

        warningSprite.setX(240f - (warningSprite.getWidth() / 2f));
        warningSprite.setY(532f);

        bossAtlas = LoadingScreen.assetManager.get("boss/hp.pack", TextureAtlas.class);

        hpRegion1 = new TextureRegion(bossAtlas.findRegion("hp1"));
        hpRegion2 = new TextureRegion(bossAtlas.findRegion("hp2"));
        hpRegion3 = new TextureRegion(bossAtlas.findRegion("hp3"));
        hpVisible = false;
    }

    public final void showWarning() {
        if (!warningShown) {
            warningShown = true;
            warningTimer = 180;
            MusicManager.getInstance().playSound(5);
        }
    }

    public final void showHpBar() {
        hpVisible = true;
        hpState = -1;
        hpOffset = -65;
    }

    @Override
    public final void draw(final SpriteBatch batch, final float parentAlpha) {
        if (warningShown) warningSprite.draw(batch);

        final float startX = 0 + hpOffset;
        if (hpVisible) {
            batch.draw(hpRegion2, startX, 133f);
            // The batch is ended so pending draws flush before clipping starts, leaving only
            // hpRegion3 clipped to the 30x419 fill area; lowering it by hpFill pushes its emptied
            // part below the clip.
            batch.end();
            clipBegin(startX + 18f, 162, 30f, 419f);
            batch.begin();
            batch.draw(hpRegion3, startX + 18f, 162f - hpFill);
            batch.end();
            clipEnd();
            batch.begin();
            batch.draw(hpRegion1, startX, 133f);
        }
        super.draw(batch, parentAlpha);
    }

    private boolean warningShown = false;
    private int warningTimer = 0;
    private TextureAtlas warningAtlas;
    private Sprite warningSprite;
    private float warningAlpha = 0;

    private TextureAtlas bossAtlas;
    private TextureRegion hpRegion1;
    private TextureRegion hpRegion2;
    private TextureRegion hpRegion3;
    private boolean hpVisible = false;
    private int health;
    private int maxHealth;
    private int hpFill = 0;
    private int hpOffset = 0;
    private int hpState = 0;
}
