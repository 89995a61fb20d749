/*
 * Owns the live missiles and updates, hit-tests, culls and draws them itself rather than as stage
 * children. loadAssets queues the missile atlas and deactivates the manager. After loading, init
 * fetches the shared static atlas once, starts a fresh empty list and activates the manager, so
 * spawnMissile must follow init. Until then act and draw return at once.
 */
package com.c.a.boss;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.game.loading.LoadingScreen;
import com.c.a.g.MusicManager;
import com.game.core.screen.GameScreen;

public final class MissileManager extends Actor {
    Array missiles;
    public static TextureAtlas missileAtlas;

    public final void loadAssets() {
        active = false;
        LoadingScreen.assetManager.load("missile/missile.pack", TextureAtlas.class);
    }

    public final void spawnMissile(final int kind, final float startX, final float startY, final float heading, final float speed, final boolean hostile, final boolean homing, final int damage, final int moveMode) {
        HomingSpriteActor missile = new HomingSpriteActor(kind, startX, startY, heading, speed, hostile, homing, damage, moveMode);
        missiles.add(missile);
    }

    @Override
    public final void act(final float delta) {
        if (!active) return;

        int i = 0;
        // The index advances only when nothing is removed, since removeIndex shifts the next
        // missile into slot i.
        while (i < missiles.size) {
            cur = (HomingSpriteActor) missiles.get(i);
            cur.act(delta);

            // Hit checks run only for live missiles; hostile ones test against the player
            // items, the rest are passed to enemies and bosses.
            if (cur.alive) {
                cur.frame++;
                if (cur.hostile) {
                    if (GameScreen.player.collideWithItem(cur)) {
                        cur.alive = false;
                    }
                } else {
                    if (GameScreen.enemies != null) GameScreen.enemies.handleMissileHit(cur);
                    if (GameScreen.bosses != null) GameScreen.bosses.handleMissileHit(cur);
                }

                // Runs only for a missile that was alive when checked and lost that during this
                // pass, so the stats refresh and sound 7 happen once per hit.
                if (!cur.alive) {
                    if (GameScreen.player != null) {
                        GameScreen.player.inspectStats();
                    }
                    MusicManager.getInstance().playSound(7);
                }
            }

            if (!cur.alive) {
                missiles.removeIndex(i);
                continue;
            }

            // Missiles more than 50 pixels outside the 480x800 area are dropped.
            if (cur.getX() < -50f || cur.getX() > 480f + 50f || cur.getY() < -50f || cur.getY() > 800f + 50f) {
                missiles.removeIndex(i);
                continue;
            }
            i++;
        }

        super.act(delta);
    }

    public final void init() {
        if (missileAtlas == null) {
            missileAtlas = LoadingScreen.assetManager.get("missile/missile.pack", TextureAtlas.class);
        }

        // A new list discards any missiles left from a previous run.
        missiles = new Array();
        active = true;
    }

    @Override
    public final void draw(final SpriteBatch batch, final float parentAlpha) {
        if (!active) return;

        for (int i = 0; i < missiles.size; i++) {
            ((HomingSpriteActor) missiles.get(i)).draw(batch, parentAlpha);
        }

        super.draw(batch, parentAlpha);
    }

    private HomingSpriteActor cur;

    private boolean active = false;
}
