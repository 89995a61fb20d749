/*
 * Runs a boss actor with a single damageable core (index 0): it descends from above, slides
 * sideways, cycles randomly through three attack patterns, and after its core reaches zero it
 * explodes for three seconds, removes itself and drops rewards. init must run before act or draw,
 * because the sprites and hit boxes are created there. applyDifficulty then sets the real health
 * and bullet damage. Hits arrive through onBulletHit and onSpecialHit, which test the hit box that
 * act rebuilds each frame. They raise a flag that the next draw turns into a one-frame red tint.
 * Health, HUD, bullets and effects are shared with the game through GameScreen and Services
 * statics.
 */
package com.c.a.boss;

import com.c.a.g.MusicManager;
import com.c.a.battle.BattleTables;
import com.game.core.screen.GameScreen;
import com.game.core.util.GeometryUtil;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.d.a.assets.Services;

public final class FireBoss extends Actor {
    private TextureAtlas bossAtlas, fireAtlas;
    private Sprite bodySprite;
    private Sprite innerLeftGunSprite;
    private Sprite rightGunSprite;
    private Sprite leftGunSprite;
    private Sprite innerRightGunSprite;
    private Sprite cannonSprite;
    /**
     * One Rectangle per hitBoxOffsets row. init fills the list, and act repositions each box from
     * the actor position every frame.
     */
    private Array hitBoxes;
    private final int corePart = 0;
    private int phase = 0;
    /**
     * The 5000 here is replaced by applyDifficulty. damage clamps the value at zero, so the HUD
     * sum in act never goes negative.
     */
    private int[] partHealth = new int[]{5000};
    /**
     * Each row is x offset, y offset, width and height relative to the actor position, so this box
     * is 200 by 100 and centred on the boss.
     */
    private int[][] hitBoxOffsets = new int[][]{{-100, -50, 200, 100}};
    /**
     * Anchor points relative to the actor position: rows 0–1 are the outer guns, 2–3 the inner
     * guns and 4 the cannon. They place the sprites and also serve as bullet origins.
     */
    private int[][] gunOffsets = new int[][]{{-187, -50}, {187, -50}, {-139, -56}, {139, -56}, {0, 20}};
    private int patternTimer = 0;
    private int burstCount = 0;
    /**
     * Set by the hit handlers and cleared by the next draw, so the red tint lasts exactly one
     * drawn frame per hit.
     */
    private boolean[] hitFlash = new boolean[1];
    private boolean[] partAlive = new boolean[]{true};
    private boolean[] partDestroyed = new boolean[1];
    /**
     * Seconds of explosions between the core reaching zero and the actor removing itself.
     */
    private float deathTimer = 3.0F;
    private int frameCounter = 0;
    private Array fireSprites;
    /**
     * init sets this to 4 seconds while the descent action runs for 5. The sideways slide
     * therefore starts during the last second of the descent.
     */
    private float entryDelay = 0.0F;
    private int moveDirection = 0;
    private int[] patternSequence = new int[]{0, 1, 2, 1};
    private int patternIndex = 0;
    private int[][] supportOffsets = new int[][]{{-100, 90}, {0, 120}, {100, 90}};
    int maxHealth = 0;
    int level = 0;
    int bulletDamage = 0;
    /**
     * Cannon angle in degrees. The 270 holds only until the first act recomputes it toward the
     * player.
     */
    float aimAngle = 270.0F;
    float muzzleOffsetX;
    float muzzleOffsetY;
    private int attackTimer = 0;
    private int attackPattern = 0;
    private boolean deathHandled = false;

    /**
     * Only the atlases are loaded here. The sprites stay null until init runs.
     */
    public FireBoss() {
        this.bossAtlas = new TextureAtlas(Gdx.files.internal("boss/boss1.pack"));
        this.fireAtlas = new TextureAtlas(Gdx.files.internal("boss/fire.pack"));
        this.fireSprites = this.fireAtlas.createSprites("fire");
    }

    // damage is only applied while the game runs and the player does not block it
    private void damage(int part, int amount) {
        // State 0 is the only state that lets damage through, and a downed player also
        // drops hits.
        if (GameScreen.state == 0 && !GameScreen.player.stats.dead) {
            // The gate reads the core's flag rather than the flag of the given part, so once the
            // core is down every further damage call is ignored.
            if (!this.partDestroyed[0]) {
                this.partHealth[part] -= amount;
                // Example: 30 health and a 35-point hit give -5, so the part is marked destroyed
                // and its health is set back to 0.
                if (this.partHealth[part] <= 0) {
                    this.partDestroyed[part] = true;
                    this.partHealth[part] = 0;
                }

            }
        }
    }

    public final void init() {
        this.bodySprite = this.bossAtlas.createSprite("1");
        this.leftGunSprite = new Sprite(this.bossAtlas.findRegion("3"));
        this.rightGunSprite = new Sprite(this.bossAtlas.findRegion("3"));
        this.innerLeftGunSprite = new Sprite(this.bossAtlas.findRegion("3"));
        this.innerRightGunSprite = new Sprite(this.bossAtlas.findRegion("3"));
        this.cannonSprite = new Sprite(this.bossAtlas.findRegion("2"));
        this.hitBoxes = new Array();
        for (int i = 0; i < this.hitBoxOffsets.length; ++i) {
            this.hitBoxes.add(new Rectangle());
        }

        this.setX(240.0F);
        this.setY(1000.0F);
        // Eases from y 1000 to y 700 over 5 seconds, slowing strongly near the end.
        this.addAction(Actions.moveBy(0.0F, -300.0F, 5.0F, Interpolation.pow5Out));
        this.entryDelay = 4.0F;
    }

    /**
     * Run after init. The total health comes from the bossHealth table, and bullet damage grows
     * with level, e.g. level 5 gives (20 + 50) / 2 = 35.
     */
    public final void applyDifficulty(int table, int level) {
        this.maxHealth = BattleTables.bossHealth[table][level];
        this.partHealth[0] = this.maxHealth;
        this.level = level;
        this.bulletDamage = (level * 4 + 50) / 2;
        GameScreen.bossHud.showHpBar();
        GameScreen.bossHud.setHealth(this.maxHealth, this.maxHealth);
    }

    /**
     * Only phase 0 takes hits. A bullet that lands in the box is consumed, and its damage value is
     * the damage dealt.
     */
    public final void onBulletHit(Bullet bullet) {
        switch (this.phase) {
            case 0:
                // The hit test uses only the bullet's point against the box placed by the most
                // recent act.
                if (!this.partDestroyed[0] && ((Rectangle) this.hitBoxes.get(0)).contains(bullet.x, bullet.y)) {
                    bullet.alive = false;
                    this.hitFlash[0] = true;
                    this.damage(0, bullet.damage);
                    Services.particleLayer.spawnHit(bullet.x, bullet.y);
                }
            default:
        }
    }

    /**
     * The same test as for bullets. A special that hits stops, and its damage value is the
     * damage.
     */
    public final void onSpecialHit(HomingSpriteActor special) {
        switch (this.phase) {
            case 0:
                if (!this.partDestroyed[0] && ((Rectangle) this.hitBoxes.get(0)).contains(special.getX(), special.getY())) {
                    special.alive = false;
                    this.hitFlash[0] = true;
                    this.damage(0, special.damage);
                    Services.particleLayer.spawnHit(special.getX(), special.getY());
                }
            default:
        }
    }

    @Override
    public final void act(float delta) {
        // Wrapping keeps the counter positive, so the every-8th-frame explosion cadence keeps
        // working.
        ++this.frameCounter;
        if (this.frameCounter > 100000) {
            this.frameCounter = 0;
        }

        // after the entry delay the boss slides between x = 140 and x = 340
        if (!this.partDestroyed[this.corePart]) {
            switch (this.phase) {
                case 0:
                    // Movement is one pixel per frame and is not scaled by delta, so the slide
                    // speed depends on the frame rate.
                    if (this.entryDelay >= 0.0F) {
                        this.entryDelay -= delta;
                        if (this.entryDelay < 0.0F) {
                            this.moveDirection = -1;
                        }
                    } else if (this.moveDirection == -1) {
                        this.translate(-1.0F, 0.0F);
                        if (this.getX() < 140.0F) {
                            this.setX(140.0F);
                            this.moveDirection = 1;
                        }
                    } else if (this.moveDirection == 1) {
                        this.translate(1.0F, 0.0F);
                        if (this.getX() > 340.0F) {
                            this.setX(340.0F);
                            this.moveDirection = -1;
                        }
                    }
            }
        }

        // Example: with the boss at (240, 700), the box starts at (140, 650) and covers 200 by
        // 100.
        for (int i = 0; i < this.hitBoxes.size; ++i) {
            ((Rectangle) this.hitBoxes.get(i)).set(this.getX() + (float) this.hitBoxOffsets[i][0], this.getY() + (float) this.hitBoxOffsets[i][1], (float) this.hitBoxOffsets[i][2], (float) this.hitBoxOffsets[i][3]);
        }

        // Subtracting half the width and height centres each sprite on its anchor point.
        this.bodySprite.setX(this.getX() - this.bodySprite.getWidth() / 2.0F);
        this.bodySprite.setY(this.getY() - this.bodySprite.getHeight() / 2.0F);
        this.leftGunSprite.setX(this.getX() + (float) this.gunOffsets[0][0] - this.leftGunSprite.getWidth() / 2.0F);
        this.leftGunSprite.setY(this.getY() + (float) this.gunOffsets[0][1] - this.leftGunSprite.getHeight() / 2.0F);
        this.rightGunSprite.setX(this.getX() + (float) this.gunOffsets[1][0] - this.rightGunSprite.getWidth() / 2.0F);
        this.rightGunSprite.setY(this.getY() + (float) this.gunOffsets[1][1] - this.rightGunSprite.getHeight() / 2.0F);
        this.innerLeftGunSprite.setX(this.getX() + (float) this.gunOffsets[2][0] - this.innerLeftGunSprite.getWidth() / 2.0F);
        this.innerLeftGunSprite.setY(this.getY() + (float) this.gunOffsets[2][1] - this.innerLeftGunSprite.getHeight() / 2.0F);
        this.innerRightGunSprite.setX(this.getX() + (float) this.gunOffsets[3][0] - this.innerRightGunSprite.getWidth() / 2.0F);
        this.innerRightGunSprite.setY(this.getY() + (float) this.gunOffsets[3][1] - this.innerRightGunSprite.getHeight() / 2.0F);
        this.cannonSprite.setX(this.getX() + (float) this.gunOffsets[4][0] - this.cannonSprite.getWidth() / 2.0F);
        this.cannonSprite.setY(this.getY() + (float) this.gunOffsets[4][1] - this.cannonSprite.getHeight() / 2.0F);
        if (this.partDestroyed[0]) {
            this.deathTimer -= delta;
            if (this.deathTimer < 0.0F) {
                GameScreen.bosses.removeActor(this);
                this.bossAtlas.dispose();
                this.fireAtlas.dispose();
                // Example: level 5 gives a value of 15 for each of the ten drops, which are
                // scattered up to 50 pixels around the boss.
                int itemValue = this.level + 10;

                for (int drop = 0; drop < 10; ++drop) {
                    GameScreen.rewards.addReward(7, this.getX() + MathUtils.random(-50, 50), this.getY() + MathUtils.random(-50, 50), itemValue);
                }
            } else if (this.frameCounter % 8 == 0) {
                MusicManager.getInstance().playSound(8);
                GameScreen.effectLayer.spawnBoom(0, this.getX() + MathUtils.random(-150, 150), this.getY() + MathUtils.random(-50, 50));
            }
        }

        if (this.partDestroyed[0]) {
            // The flag limits removeExploded to one call per death. The alive branch keeps
            // resetting the flag to false.
            if (!this.deathHandled) {
                this.deathHandled = true;
                Services.bulletManager.removeExploded();
            }
        } else {
            this.deathHandled = false;
            // The post-increment means values 0 to 180 fail, so 181 quiet frames pass after each
            // reset before the next pattern fires.
            if (this.attackTimer++ > 180) {
                switch (this.attackPattern) {
                    case 0:
                        if (this.attackTimer % 6 == 0) {
                            // dividing by 57.29577951308232 turns degrees into radians
                            this.muzzleOffsetX = GeometryUtil.projectX(this.aimAngle / 57.29577951308232, 63.0F);
                            this.muzzleOffsetY = GeometryUtil.projectY(this.aimAngle / 57.29577951308232, 63.0F);
                            // Example: an aim of 270 gives shots at 225, 243, 261, 279 and 297
                            // degrees, a 72-degree fan.
                            int baseAngle = (int) this.aimAngle - 45;

                            for (int shot = 0; shot < 5; ++shot) {
                                // Shots leave 63 pixels out from the cannon anchor along the aim,
                                // so they appear at the barrel tip.
                                Services.bulletManager.fire(5, this.getX() + (float) this.gunOffsets[4][0] + this.muzzleOffsetX, this.getY() + (float) this.gunOffsets[4][1] + this.muzzleOffsetY, baseAngle + shot * 18, 8.0F, true, true, this.bulletDamage);
                            }
                        }

                        // After about 62 frames the cycle resets and 0, 1 or 2 is picked next.
                        if (this.patternTimer++ > 60) {
                            this.attackTimer = 0;
                            this.attackPattern = 0;
                            this.patternTimer = 0;
                            this.burstCount = 0;
                            // random(2) is inclusive and returns 0, 1 or 2, so the same pattern
                            // can repeat.
                            this.attackPattern = MathUtils.random(2);
                            System.out.println("bs0_fire_Step===" + this.attackPattern);
                        }
                        break;
                    case 1:
                        // Every 8 frames each outer gun fires one shot aimed at the player centre.
                        if (this.attackTimer % 8 == 0) {
                            // The aim is recomputed separately for each outer gun, so both streams
                            // converge on the player.
                            float angle = (float) GeometryUtil.angleBetween(this.getX() + (float) this.gunOffsets[0][0], this.getY() + (float) this.gunOffsets[0][1], GameScreen.player.getCenterX(), GameScreen.player.getCenterY());
                            Services.bulletManager.fire(12, this.getX() + (float) this.gunOffsets[0][0], this.getY() + (float) this.gunOffsets[0][1], angle, 8.0F, true, true, this.bulletDamage);
                            angle = (float) GeometryUtil.angleBetween(this.getX() + (float) this.gunOffsets[1][0], this.getY() + (float) this.gunOffsets[1][1], GameScreen.player.getCenterX(), GameScreen.player.getCenterY());
                            Services.bulletManager.fire(12, this.getX() + (float) this.gunOffsets[1][0], this.getY() + (float) this.gunOffsets[1][1], angle, 8.0F, true, true, this.bulletDamage);
                        }

                        if (this.patternTimer++ > 60) {
                            this.attackTimer = 0;
                            this.attackPattern = 0;
                            this.patternTimer = 0;
                            this.burstCount = 0;
                            this.attackPattern = MathUtils.random(2);
                            System.out.println("bs0_fire_Step===" + this.attackPattern);
                        }
                        break;
                    case 2:
                        // Pattern 2 first waits for patternTimer to pass 60. Then on each frame
                        // where attackTimer is a multiple of 20, it fires a 36-shot ring, one shot
                        // every 10 degrees, from each inner gun. The third such frame ends the
                        // pattern instead of firing.
                        if (this.patternTimer++ > 60 && this.attackTimer % 20 == 0) {
                            if (this.burstCount < 2) {
                                for (int ray = 0; ray < 36; ++ray) {
                                    Services.bulletManager.fire(3, this.getX() + (float) this.gunOffsets[2][0], this.getY() + (float) this.gunOffsets[2][1], ray * 10, 3.0F, true, false, this.bulletDamage);
                                    Services.bulletManager.fire(3, this.getX() + (float) this.gunOffsets[3][0], this.getY() + (float) this.gunOffsets[3][1], ray * 10, 3.0F, true, false, this.bulletDamage);
                                }

                                ++this.burstCount;
                            } else {
                                this.attackTimer = 0;
                                this.attackPattern = 0;
                                this.patternTimer = 0;
                                this.burstCount = 0;
                                this.attackPattern = MathUtils.random(2);
                                System.out.println("bs0_fire_Step===" + this.attackPattern);
                            }
                        }
                        break;
                    default:
                }
            }
        }

        // The cannon aim follows the player centre every frame, and the fan in pattern 0 uses the
        // angle from the previous frame.
        if (this.phase == 0) {
            this.aimAngle = (float) GeometryUtil.angleBetween(this.getX() + (float) this.gunOffsets[4][0], this.getY() + (float) this.gunOffsets[4][1], GameScreen.player.getCenterX(), GameScreen.player.getCenterY());
            // The angle from angleBetween is used directly as the sprite rotation in degrees.
            this.cannonSprite.setRotation(this.aimAngle);
        }

        // The summed health is pushed to the HUD every frame, and it reads 0 during the death
        // sequence.
        int totalHealth = 0;

        for (int part = 0; part < this.partHealth.length; ++part) {
            totalHealth += this.partHealth[part];
        }

        GameScreen.bossHud.setHealth(totalHealth, this.maxHealth);
        super.act(delta);
    }

    // deals a tenth of the maximum health, spread over the parts in order
    public final void takePercentDamage() {
        // Example: maxHealth 5000 gives 500. If the core has 300 left, damage(0, 500) clamps it to
        // 0 and the leftover 200 has no further part to go to.
        int amount = this.maxHealth * 10 / 100;
        int[] health = this.partHealth;
        int part = 0;

        // Parts are visited in index order, and any amount a part cannot absorb carries over to
        // the next living part.
        for (int count = health.length; part < count; ++part) {
            if (health[part] > 0) {
                if (health[part] >= amount) {
                    this.damage(part, amount);
                    return;
                }

                int remaining = health[part];
                this.damage(part, amount);
                amount -= remaining;
            }
        }

    }

    @Override
    public final void draw(SpriteBatch batch, float parentAlpha) {
        // The tint is chosen here because the hit flag is only ever consumed at draw time.
        for (int part = 0; part < this.hitFlash.length; ++part) {
            switch (part) {
                case 0:
                    if (this.hitFlash[part]) {
                        this.bodySprite.setColor(1.0F, 0.0F, 0.0F, 1.0F);
                        this.hitFlash[part] = false;
                    } else {
                        this.bodySprite.setColor(this.getColor());
                    }
            }
        }

        // Guns are drawn before the body so the body covers their inner ends, and the cannon is
        // drawn last so it sits on top.
        this.leftGunSprite.draw(batch);
        this.rightGunSprite.draw(batch);
        this.innerLeftGunSprite.draw(batch);
        this.innerRightGunSprite.draw(batch);
        this.bodySprite.draw(batch);
        this.cannonSprite.draw(batch);
        super.draw(batch, parentAlpha);
    }
}
