/*
 * Runs a two-part boss actor: a rotating turret (index 0) that must be destroyed first, and a body
 * (index 1) whose destruction starts the death sequence. While the turret lives, phase 0 routes
 * hits only to the turret box. When the turret reaches zero, damage switches the boss to phase 1
 * and hits go to the body box. act moves the boss, sweeps the turret, fires turret fans in phase
 * 0, fires paired gun volleys in both phases, and handles the timed death and reward drop. init
 * must run before act or draw, and applyDifficulty sets the health split between the parts.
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

public final class RotatingBoss extends Actor {
    private TextureAtlas atlas;
    private Sprite bodySprite;
    private Sprite turretSprite;
    private Array hitBoxes;
    private final int turretPart = 0;
    private final int bodyPart = 1;
    private int phase = 0;
    /**
     * Turret then body. applyDifficulty replaces both values with half the table health each.
     */
    private int[] partHealth = new int[]{5000, 2000};
    /**
     * Rows are x offset, y offset, width and height: a 100-by-100 box for the turret and a
     * 200-by-100 box for the body, both centred on the boss.
     */
    private int[][] hitBoxOffsets = new int[][]{{-50, -50, 100, 100}, {-100, -50, 200, 100}};
    /**
     * Both centres are at the actor position, so part explosions appear at the boss origin.
     */
    private int[][] partCenters = new int[][]{new int[2], new int[2]};
    /**
     * Row 0 is the turret muzzle base at the boss origin. Rows 1–2, 3–4 and 5–6 are the inner,
     * middle and outer gun pairs used by the three volley steps.
     */
    private int[][] gunOffsets = new int[][]{new int[2], {-74, -115}, {74, -115}, {-152, -100}, {152, -100}, {-225, -90}, {225, -90}};
    private float baseAngle = 0.0F;
    /**
     * Turret angle in degrees, kept within 180 to 360 by the sweep in act.
     */
    private float turretAngle = 360.0F;
    private boolean sweepingBack = false;
    /**
     * Only the fan muzzle distance of 94 is used in the shown code, not this field.
     */
    private float sweepRadius = 176.0F;
    private int volleyDelay = 0;
    private boolean[] hitFlash = new boolean[2];
    private boolean[] partAlive = new boolean[]{true, true};
    private boolean[] partDestroyed = new boolean[2];
    private float deathTimer = 3.0F;
    private int frameCounter = 0;
    private float entryDelay = 0.0F;
    private int moveDirection = 0;
    int maxHealth = 0;
    int level = 0;
    int bulletDamage = 0;
    int bobSpeed = 1;
    int bobDirection = -1;
    int bobCounter = 0;
    float muzzleOffsetX;
    float muzzleOffsetY;
    private int volleyTimer = 0;
    private int spreadTimer = 0;
    private int sweepCount = 0;
    private int volleyStep = 0;
    private boolean deathHandled = false;

    public RotatingBoss() {
        this.atlas = new TextureAtlas(Gdx.files.internal("boss/boss2.pack"));
    }

    /**
     * The bullet damage value is the amount of damage.
     */
    private void applyBulletDamage(int part, Bullet bullet) {
        this.damage(part, bullet.damage);
    }

    private void applySpecialDamage(int part, HomingSpriteActor special) {
        this.damage(part, special.damage);
    }

    // damage is only applied while the game runs and the player is not down
    private void damage(int part, int amount) {
        if (GameScreen.state == 0 && !GameScreen.player.stats.dead) {
            // The gate reads the body's flag, so after the body is destroyed no part takes further
            // damage.
            if (!this.partDestroyed[1]) {
                this.partHealth[part] -= amount;
                if (this.partHealth[part] <= 0) {
                    this.partDestroyed[part] = true;
                    this.partHealth[part] = 0;
                    // Destroying the turret marks it dead and changes the phase. Destroying the
                    // body only sets its destroyed flag, which act reads to start the death
                    // sequence.
                    if (part != 1) {
                        this.partAlive[part] = false;
                        // once the turret is gone the body becomes the target
                        if (!this.partAlive[0]) {
                            this.phase = 1;
                            // The volley counters are zeroed when the phase changes, so volleys
                            // restart from the inner pair after another 181-frame wait.
                            this.resetVolley();
                        }
                    }

                    GameScreen.effectLayer.spawnBoom(0, this.getX() + (float) this.partCenters[part][0], this.getY() + (float) this.partCenters[part][1]);
                }
            }
        }
    }

    private void resetVolley() {
        this.volleyTimer = 0;
        this.volleyStep = 0;
        this.volleyDelay = 0;
    }

    public final void init() {
        this.bodySprite = new Sprite(this.atlas.createSprite("1"));
        this.turretSprite = new Sprite(this.atlas.createSprite("2"));
        this.hitBoxes = new Array();
        for (int i = 0; i < this.hitBoxOffsets.length; ++i) {
            this.hitBoxes.add(new Rectangle());
        }

        this.setX(240.0F);
        this.setY(1000.0F);
        this.addAction(Actions.moveBy(0.0F, -300.0F, 5.0F, Interpolation.pow5Out));
        this.entryDelay = 4.0F;
    }

    public final void applyDifficulty(int table, int level) {
        this.maxHealth = BattleTables.bossHealth[table][level];
        // Integer division can lose a point: 3001 gives 1500 per part, so the HUD total starts at
        // 3000 of 3001.
        this.partHealth[0] = this.maxHealth * 50 / 100;
        this.partHealth[1] = this.maxHealth * 50 / 100;
        this.bulletDamage = (level * 4 + 50) / 2;
        this.level = level;
        GameScreen.bossHud.showHpBar();
        GameScreen.bossHud.setHealth(this.maxHealth, this.maxHealth);
    }

    public final void onBulletHit(Bullet bullet) {
        switch (this.phase) {
            case 0:
                if (!this.partDestroyed[0] && ((Rectangle) this.hitBoxes.get(0)).contains(bullet.x, bullet.y)) {
                    bullet.alive = false;
                    this.hitFlash[0] = true;
                    this.applyBulletDamage(0, bullet);
                    Services.particleLayer.spawnHit(bullet.x, bullet.y);
                }
                break;
            case 1:
                // A phase 1 hit needs the body box. The smaller turret box no longer counts.
                if (!this.partDestroyed[1] && ((Rectangle) this.hitBoxes.get(1)).contains(bullet.x, bullet.y)) {
                    bullet.alive = false;
                    this.hitFlash[1] = true;
                    this.applyBulletDamage(1, bullet);
                    Services.particleLayer.spawnHit(bullet.x, bullet.y);
                }
            default:
        }
    }

    public final void onSpecialHit(HomingSpriteActor special) {
        switch (this.phase) {
            case 0:
                if (!this.partDestroyed[0] && ((Rectangle) this.hitBoxes.get(0)).contains(special.getX(), special.getY())) {
                    special.alive = false;
                    this.hitFlash[0] = true;
                    this.applySpecialDamage(0, special);
                    Services.particleLayer.spawnHit(special.getX(), special.getY());
                }
                break;
            case 1:
                if (!this.partDestroyed[1] && ((Rectangle) this.hitBoxes.get(1)).contains(special.getX(), special.getY())) {
                    special.alive = false;
                    this.hitFlash[1] = true;
                    this.applySpecialDamage(1, special);
                    Services.particleLayer.spawnHit(special.getX(), special.getY());
                }
            default:
        }
    }

    @Override
    public final void act(float delta) {
        ++this.frameCounter;
        if (this.frameCounter > 100000) {
            this.frameCounter = 0;
        }

        // after the entry delay the boss bobs up and down and slides between x = 140 and x = 340
        if (!this.partDestroyed[1]) {
            // The entry countdown runs regardless of phase. Once it turns negative, bobbing and
            // sliding begin together.
            if (this.entryDelay >= 0.0F) {
                this.entryDelay -= delta;
                if (this.entryDelay < 0.0F) {
                    this.moveDirection = -1;
                }
            } else {
                // A direction of -1 raises y. Each direction lasts 51 frames because the counter
                // must pass 50, so the boss rises 51 pixels and then falls 51 at a bob speed of 1.
                if (this.bobDirection == -1) {
                    this.setY(this.getY() + (float) this.bobSpeed);
                    ++this.bobCounter;
                    if (this.bobCounter > 50) {
                        this.bobCounter = 0;
                        this.bobDirection = 1;
                    }
                } else if (this.bobDirection == 1) {
                    this.setY(this.getY() - (float) this.bobSpeed);
                    ++this.bobCounter;
                    if (this.bobCounter > 50) {
                        this.bobCounter = 0;
                        this.bobDirection = -1;
                    }
                }

                // The slide is one pixel per frame between x 140 and x 340, not scaled by delta.
                if (this.moveDirection == -1) {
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

        for (int i = 0; i < this.hitBoxes.size; ++i) {
            ((Rectangle) this.hitBoxes.get(i)).set(this.getX() + (float) this.hitBoxOffsets[i][0], this.getY() + (float) this.hitBoxOffsets[i][1], (float) this.hitBoxOffsets[i][2], (float) this.hitBoxOffsets[i][3]);
        }

        this.bodySprite.setX(this.getX() - this.bodySprite.getWidth() / 2.0F);
        this.bodySprite.setY(this.getY() - this.bodySprite.getHeight() / 2.0F);
        this.turretSprite.setX(this.getX() - this.turretSprite.getWidth() / 2.0F);
        this.turretSprite.setY(this.getY() - this.turretSprite.getHeight() / 2.0F);
        // Three seconds of explosions every 8th frame, then removal, atlas disposal and ten drops
        // worth level + 10 each (15 at level 5).
        if (this.partDestroyed[1]) {
            this.deathTimer -= delta;
            if (this.deathTimer < 0.0F) {
                GameScreen.bosses.removeActor(this);
                this.atlas.dispose();
                int itemValue = this.level + 10;

                for (int drop = 0; drop < 10; ++drop) {
                    GameScreen.rewards.addReward(7, this.getX() + MathUtils.random(-50, 50), this.getY() + MathUtils.random(-50, 50), itemValue);
                }
            } else if (this.frameCounter % 8 == 0) {
                MusicManager.getInstance().playSound(8);
                GameScreen.effectLayer.spawnBoom(0, this.getX() + MathUtils.random(-150, 150), this.getY() + MathUtils.random(-50, 50));
            }
        }

        // the turret sweeps between 360 and 180 degrees
        if (this.phase == 0) {
            // One degree per frame, so a full sweep from 360 down to 180 takes about 181 frames.
            if (!this.sweepingBack) {
                this.turretAngle -= 1.0F;
                if (this.turretAngle < 180.0F) {
                    this.turretAngle = 180.0F;
                    this.sweepingBack = true;
                    ++this.sweepCount;
                }
            } else {
                this.turretAngle += 1.0F;
                if (this.turretAngle > 360.0F) {
                    this.turretAngle = 360.0F;
                    this.sweepingBack = false;
                    ++this.sweepCount;
                }
            }

            // Each end of the sweep adds one to the count. After four ends, meaning two round
            // trips, the count and the fan timer reset.
            if (this.sweepCount == 4) {
                this.sweepCount = 0;
                this.spreadTimer = 0;
            }

            this.turretSprite.setRotation(this.turretAngle);
        }

        if (this.partDestroyed[1]) {
            // The flag limits removeExploded to one call per death, and the alive branch keeps
            // resetting it.
            if (!this.deathHandled) {
                this.deathHandled = true;
                Services.bulletManager.removeExploded();
            }
        } else {
            this.deathHandled = false;
            if (this.phase == 0) {
                ++this.spreadTimer;
                if (this.spreadTimer > 1000000) {
                    this.spreadTimer = 0;
                }

                // Fans fire only while the count is below 2, that is during the first round trip,
                // and only once every 60 frames of spreadTimer.
                if (this.sweepCount < 2 && this.spreadTimer % 60 == 0) {
                    // dividing by 57.29577951308232 turns degrees into radians
                    this.muzzleOffsetX = GeometryUtil.projectX(this.turretAngle / 57.29577951308232, 94.0F);
                    this.muzzleOffsetY = GeometryUtil.projectY(this.turretAngle / 57.29577951308232, 94.0F);
                    // Example: a turret angle of 300 gives shots at 255, 273, 291, 309 and 327
                    // degrees, each leaving 94 pixels out along the turret direction.
                    int firstAngle = (int) this.turretAngle - 45;

                    for (int shot = 0; shot < 5; ++shot) {
                        Services.bulletManager.fire(5, this.getX() + (float) this.gunOffsets[0][0] + this.muzzleOffsetX, this.getY() + (float) this.gunOffsets[0][1] + this.muzzleOffsetY, firstAngle + shot * 18, 8.0F, true, true, this.bulletDamage);
                    }
                }
            }

            // three volleys from the gun pairs, ten frames apart
            if (this.volleyTimer++ > 180) {
                int shot;
                switch (this.volleyStep) {
                    case 0:
                        for (shot = 0; shot < 3; ++shot) {
                            // Each gun fires three shots at 260, 266 and 272 degrees.
                            Services.bulletManager.fire(0, this.getX() + (float) this.gunOffsets[1][0], this.getY() + (float) this.gunOffsets[1][1], 260.0F + (float) shot * 6.0F, 8.0F, true, false, this.bulletDamage);
                            Services.bulletManager.fire(0, this.getX() + (float) this.gunOffsets[2][0], this.getY() + (float) this.gunOffsets[2][1], 260.0F + (float) shot * 6.0F, 8.0F, true, false, this.bulletDamage);
                        }

                        this.volleyStep = 1;
                        this.volleyDelay = 0;
                        break;
                    case 1:
                        // The post-increment test passes on the twelfth frame after the previous
                        // volley step.
                        if (this.volleyDelay++ > 10) {
                            for (shot = 0; shot < 3; ++shot) {
                                Services.bulletManager.fire(0, this.getX() + (float) this.gunOffsets[3][0], this.getY() + (float) this.gunOffsets[3][1], 260.0F + (float) shot * 6.0F, 8.0F, true, false, this.bulletDamage);
                                Services.bulletManager.fire(0, this.getX() + (float) this.gunOffsets[4][0], this.getY() + (float) this.gunOffsets[4][1], 260.0F + (float) shot * 6.0F, 8.0F, true, false, this.bulletDamage);
                            }

                            this.volleyStep = 2;
                            this.volleyDelay = 0;
                        }
                        break;
                    case 2:
                        if (this.volleyDelay++ > 10) {
                            for (shot = 0; shot < 3; ++shot) {
                                Services.bulletManager.fire(0, this.getX() + (float) this.gunOffsets[5][0], this.getY() + (float) this.gunOffsets[5][1], 260.0F + (float) shot * 6.0F, 8.0F, true, false, this.bulletDamage);
                                Services.bulletManager.fire(0, this.getX() + (float) this.gunOffsets[6][0], this.getY() + (float) this.gunOffsets[6][1], 260.0F + (float) shot * 6.0F, 8.0F, true, false, this.bulletDamage);
                            }

                            // Resetting here zeroes volleyTimer, so the next three-step volley
                            // waits another 181 frames.
                            this.resetVolley();
                        }
                }
            }
        }

        int totalHealth = 0;

        for (int part = 0; part < this.partHealth.length; ++part) {
            totalHealth += this.partHealth[part];
        }

        // The HUD receives the sum of both parts against the full table health every frame.
        GameScreen.bossHud.setHealth(totalHealth, this.maxHealth);
        super.act(delta);
    }

    // deals a tenth of the maximum health, spread over the parts in order
    public final void takePercentDamage() {
        // Example: maxHealth 10000 gives 1000. If the turret has 400 left, it is destroyed and the
        // phase switches. The remaining 600 then goes to the body, and the method returns.
        int amount = this.maxHealth * 10 / 100;
        int[] health = this.partHealth;
        int part = 0;

        for (int count = health.length; part < count; ++part) {
            if (health[part] > 0) {
                // A part holding exactly the amount takes it all and ends the loop, so nothing
                // carries over.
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
        // Each part's hit flag is consumed here, tinting only that part's sprite red for one drawn
        // frame.
        for (int part = 0; part < this.hitFlash.length; ++part) {
            switch (part) {
                case 0:
                    if (this.hitFlash[part]) {
                        this.turretSprite.setColor(1.0F, 0.0F, 0.0F, 1.0F);
                        this.hitFlash[part] = false;
                    } else {
                        this.turretSprite.setColor(this.getColor());
                    }
                    break;
                case 1:
                    if (this.hitFlash[part]) {
                        this.bodySprite.setColor(1.0F, 0.0F, 0.0F, 1.0F);
                        this.hitFlash[part] = false;
                    } else {
                        this.bodySprite.setColor(this.getColor());
                    }
            }
        }

        // The body is drawn first so the turret sits on top. After the turret is destroyed, it is
        // no longer drawn.
        this.bodySprite.draw(batch);
        if (!this.partDestroyed[0]) {
            this.turretSprite.draw(batch);
        }

        super.draw(batch, parentAlpha);
    }
}
