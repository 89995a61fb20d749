/*
 * Runs a multi-part boss actor: a core that tracks the player and fires bursts, six turrets that
 * fire patterned volleys, and a body that can only be damaged once the core and all turrets are
 * destroyed. Per-part state lives in parallel eight-slot arrays indexed 0 for the core, 1 to 6 for
 * the turrets and 7 for the body. Both hit handlers funnel into damagePart, which updates those
 * arrays and switches the phase. Each frame act moves the boss, rebuilds hit boxes from its
 * position, places sprites, runs the aiming and attack timers, handles the death countdown and
 * pushes the summed health to the HUD. load must run before the first act or draw because it
 * creates the sprites and hit boxes those methods use, and setLevel replaces the default part
 * health with values scaled from the level tables.
 */
package com.c.a.boss;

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
import com.c.a.battle.BattleTables;
import com.game.core.screen.GameScreen;
import com.c.a.g.MusicManager;
import com.game.core.util.GeometryUtil;
import com.d.a.assets.Services;

/**
 * A boss with an aiming core, six turrets and a body.
 * 
 */
public final class Boss3 extends Actor {

    /** The atlas. */
    private TextureAtlas atlas;    
    
    /** The hit boxes for all boss parts. */
    private Array hitBoxes;

    /** The sprite for the center base, which is always drawn. */
    private Sprite centerSprite;

    /** The sprite for the head. */
    private Sprite headSprite;    

    /** The sprite for turret 1. */
    private Sprite turret1Sprite;

    /** The sprite for turret 2. */
    private Sprite turret2Sprite;

    /** The sprite for turret 3. */
    private Sprite turret3Sprite;

    /** The sprite for turret 4. */
    private Sprite turret4Sprite;

    /** The sprite for turret 5. */
    private Sprite turret5Sprite;

    /** The sprite for turret 6. */
    private Sprite turret6Sprite;

    /** Phase idle. */
    private final int phaseIdle = 0;

    /** Phase active. */
    private final int phaseActive = 1;
    
    /** Current boss phase. */
    private int phase = phaseIdle;

    /** Initial health levels of all boss parts. */
    private int[] partHealth = {5000, 2000, 2000, 2000, 2000, 2000, 2000, 2000};
    
    /** The hit boxes offsets. */
    private int[][] hitBoxOffsets = {         
         {-30, -30, 60, 60},      // Core
         {-107, -67, 40, 40},     // Turret 1
         {67, -67, 40, 40},       // Turret 2
         {-188, -83, 40, 40},     // Turret 3
         {148, -83, 40, 40},      // Turret 4
         {-289, -110, 40, 40},    // Turret 5
         {249, -110, 40, 40},     // Turret 6
         {-200, -50, 400, 100}};  // Body, hittable once all other parts are destroyed

    /** The weapon locations + boss location for core. */
    private int[][] partOffsets = {
         {0, 0},             // center
         {-87, -47},         // Turret 1
         {87, -47},          // Turret 2
         {-168, -63},        // Turret 3
         {168, -63},         // Turret 4
         {-269, -90},        // Turret 5
         {269, -90},         // Turret 6     
         {0, 0}};            // Body
    
    /** The weapon locations + boss location for aiming. */
    private int[][] aimOffsets = {
         {0, 0},             // center
         {-87, -47},         // Turret 1
         {87, -47},          // Turret 2
         {-168, -63},        // Turret 3
         {168, -63},         // Turret 4
         {-269, -90},        // Turret 5
         {269, -90}};        // Turret 6
    
    /** Muzzle offset from the core along the aim angle. */
    float offsetX;
    float offsetY;    
    
    private float startAngle = 0;
    
    /** Angle at which boss aims at player. */
    private float aimAngle = 360;
    
    private boolean active = false;
    
    private float restHeight = 176f;
    
    /** Counter for the current attack pattern. */
    private int attackTimer = 0;
    
    /** Amount of rounds fired. */
    private int attackCount = 0;    
    
    /** The hit flashes for all boss parts. */
    private boolean[] hitFlashes = new boolean[8];
        
    /** The boss part alive flags. */
    private boolean[] partAlive = {true, true, true, true, true, true, true, true};

    /** The boss part dead flags. */
    private boolean[] partDead = new boolean[8];

    /** The boss death timer. The boss stays in game until this expires. */
    private float deathTimer = 3f;
        
    /**
     * Frame counter that paces the death explosions; act wraps it back to 0 once it passes 100000,
     * so it never overflows, and only its value modulo 8 is read.
     */
    private int tick = 0;    
    
    /**
     * Seconds left before bobbing and horizontal drift begin; load sets it to 4.
     */
    private float entryTimer = 0.0f;
    
    /**
     * Horizontal drift direction: -1 left, 1 right, and 0 (no drift) until the entry timer runs
     * out.
     */
    private int moveDirection = 0;
    
    /**
     * Total health from the level tables; the part shares and the HUD maximum are derived from it.
     */
    int maxHealth = 0;
    
    /**
     * Level passed to setLevel, reused after death to size each reward drop.
     */
    int level = 0;
    
    /**
     * Damage carried by every bullet this boss fires; set by setLevel.
     */
    int bulletDamage = 0;
    
    /**
     * Units per frame for the vertical bob.
     */
    int moveSpeed = 1;
    
    /**
     * Vertical bob direction: -1 moves up by adding to Y, 1 moves down.
     */
    int bobDirection = -1;
    
    /**
     * Frames spent in the current bob direction; the direction flips once it passes 50, so each
     * leg lasts 51 frames.
     */
    int bobTimer = 0;    
    
    /**
     * Frames since the last resetAttack; turret patterns wait until it passes 180.
     */
    private int phaseTimer = 0;
    
    /**
     * Frame counter for the core's 601-frame burst cycle.
     */
    private int fireTimer = 0;
    
    private int unusedCounter = 0;
    
    /**
     * Turret pattern picked by resetAttack: 0 uses turrets 1 and 2, 1 uses turrets 3 and 4, 2 uses
     * turrets 5 and 6.
     */
    private int attackPattern = 0;
    
    /**
     * Guards the one-time bullet cleanup that runs after the body dies.
     */
    private boolean deathEffectPlayed = false;
    
    /**
     * Constructor.
     */
    public Boss3() {
        // The atlas is opened here so load can cut sprites from it; act disposes it when the boss
        // is removed at the end of its death countdown.
        atlas = new TextureAtlas(Gdx.files.internal("boss/boss4.pack"));
    }
    
    /**
     * Hit part. A helper call.
     * 
     * @param part The boss part to hit
     * @param b The bullet
     */
    private void hitPart(int part, Bullet b) {
        // The bullet's damage value is used as the damage amount.
        damagePart(part, b.damage);
    }
    
    /**
     * Hit part. A helper call.
     * 
     * @param part The boss part to hit
     * @param shot The special shot
     */
    private void hitPart(int part, HomingSpriteActor shot) {
        // The special shot's damage value is used as the damage amount.
        damagePart(part, shot.damage);        
    }    

    /**
     * Applies damage to a boss part.
     * 
     * @param part The boss part to hit
     * @param damage The damage to apply
     */
    private void damagePart(int part, int damage) {
        // Damage only lands while the screen state is 0, the player is not down and the body is
        // still standing; otherwise the hit is absorbed with no effect.
        if (GameScreen.state == 0 &&
            GameScreen.player.stats.dead == false &&
            partDead[7] == false) { // body not yet destroyed
            
            // Damage beyond the remaining health is not carried to any other part here;
            // applyHeavyDamage tracks its own carry for that reason.
            partHealth[part] -= damage;
            
            if (partHealth[part] <= 0) {
                // partDead gates hit tests, drawing and firing; partAlive is only cleared for the
                // core and turrets and is read only by the phase check below.
                partDead[part] = true;
                partHealth[part] = 0;
                
                if (part != 7) {
                    partAlive[part] = false;
                    
                    // Once the core and all six turrets are down, the body becomes the only
                    // target: the hit handlers switch to hit box 7, and the core and turret
                    // attacks stop because act only aims and fires in the idle phase.
                    if (!partAlive[0] && !partAlive[1] && !partAlive[2] && !partAlive[3] && !partAlive[4] && !partAlive[5] && !partAlive[6]) {
                        phase = phaseActive;
                        resetAttack();
                    }
                }
                
                // The explosion sits at the part's offset from the boss position; the body's
                // offset is 0,0, so its boom appears at the centre.
                GameScreen.effectLayer.spawnBoom(0, 
                    this.getX() + partOffsets[part][0], 
                    this.getY() + partOffsets[part][1]);
            }
        }
    }
    
    /**
     * Starts a new turret attack cycle: all counters go back to zero and a pattern from 0 to 2 is
     * picked, since MathUtils.random(2) includes both ends. It is called when the phase changes
     * and by each pattern once its volley count is spent.
     */
    private void resetAttack() {
        phaseTimer = 0;
        attackPattern = 0;
        attackTimer = 0;
        attackCount = 0;
        attackPattern = MathUtils.random(2);
    }
    
    /**
     * Sums all eight parts every frame and sends the sum with maxHealth to the HUD bar. Because
     * damagePart clamps dead parts at zero, the sum never goes negative.
     */
    private void updateHealth() {
        int totalHealth = partHealth[0] + partHealth[1] + partHealth[2] + partHealth[3] +
            partHealth[4] + partHealth[5] + partHealth[6] + partHealth[7];  
        
        GameScreen.bossHud.setHealth(totalHealth, maxHealth);
    }
    
    /**
     * Load content.
     */
    public final void load() {        
        // Turret pairs 1 and 2, 3 and 4, and 5 and 6 are each cut from the same atlas region, one
        // sprite per side.
        centerSprite = new Sprite(atlas.createSprite("1"));
        headSprite = new Sprite(atlas.createSprite("2"));
        turret1Sprite = new Sprite(atlas.createSprite("3"));
        turret2Sprite = new Sprite(atlas.createSprite("3"));
        turret3Sprite = new Sprite(atlas.createSprite("4"));
        turret4Sprite = new Sprite(atlas.createSprite("4"));
        turret5Sprite = new Sprite(atlas.createSprite("5"));
        turret6Sprite = new Sprite(atlas.createSprite("5"));
        
        // One rectangle per hitBoxOffsets row, so hitBoxes index i matches part i. act sets each
        // one to (x + offset x, y + offset y, width, height) every frame, so the core's row -30,
        // -30, 60, 60 gives a 60-unit square centred on the boss position.
        hitBoxes = new Array();
        
        for (int i = 0; i < hitBoxOffsets.length; i++)
        {
            hitBoxes.add(new Rectangle());
        }

        this.setX(240);
        this.setY(1000);
        // Moving by -300 from y 1000 ends the descent at y 700; the pow5Out curve covers most of
        // that distance early in the 5 seconds.
        this.addAction(Actions.moveBy(0, -300f, 5f, Interpolation.pow5Out));
        
        // The entry timer is one second shorter than the descent, so bobbing and drift in act
        // start during the last second of the move action and add to it.
        entryTimer = 4.0f;
    }
    
    /**
     * set boss at desired level and wave.
     * 
     * @param stage the target stage
     * @param level the target level
     */
    public final void setLevel(int stage, int level) {
        // Set health
        maxHealth = BattleTables.bossHealth[stage][level];
        // The core gets 30% and each turret and the body get 10%, which adds up to 100% of
        // maxHealth. Integer division rounds each share down: maxHealth 1005 gives 301 for the
        // core and 100 for each other part, a total of 1001.
        partHealth[0] = (30 * maxHealth) / 100;
        partHealth[1] = (10 * maxHealth) / 100;
        partHealth[2] = (10 * maxHealth) / 100;
        partHealth[3] = (10 * maxHealth) / 100;
        partHealth[4] = (10 * maxHealth) / 100;
        partHealth[5] = (10 * maxHealth) / 100;
        partHealth[6] = (10 * maxHealth) / 100;
        partHealth[7] = (10 * maxHealth) / 100;
        
        // Set damage
        bulletDamage = (level * 4 + 50) / 2;
        
        // The bullet damage set above grows by 2 per level and is rounded down: level 5 gives (20
        // + 50) / 2 = 35.
        this.level = level;
        
        GameScreen.bossHud.showHpBar();
        
        // The bar starts full; from the first act on, updateHealth replaces this with the summed
        // part health.
        GameScreen.bossHud.setHealth(maxHealth, maxHealth);
    }
    
    /**
     * Bullet hit.
     */
    public final void onBulletHit(Bullet b) {
        // Tests the bullet's point against the hit boxes as last placed by act. The else-if chain
        // means a bullet damages at most one part, and the core wins wherever its box overlaps a
        // turret's. Dead parts are skipped, so a bullet passes through their boxes and can still
        // hit a part later in the chain.
        switch (phase)
        {
            case phaseIdle:
                // Core first, then the turrets that are still alive --------------------------
                if (!partDead[0] && ((Rectangle)hitBoxes.get(0)).contains(b.x, b.y)) 
                {
                    // Clearing alive ends the bullet; the flag tints the head red on the next
                    // draw.
                    b.alive = false;
                    hitFlashes[0] = true;
                    
                    // damagePart still checks the screen state, the player and the body, so the
                    // bullet is used up and the particle shown even when no damage lands.
                    hitPart(0, b);  
                    Services.particleLayer.spawnHit(b.x, b.y);
                } 
                else if (!partDead[1] && ((Rectangle)hitBoxes.get(1)).contains(b.x, b.y)) 
                {
                    b.alive = false;
                    hitFlashes[1] = true;
                    
                    hitPart(1, b);
                    Services.particleLayer.spawnHit(b.x, b.y);
                } 
                else if (!partDead[2] && ((Rectangle)hitBoxes.get(2)).contains(b.x, b.y)) 
                {                    
                    b.alive = false;
                    hitFlashes[2] = true;
                    
                    hitPart(2, b);
                    Services.particleLayer.spawnHit(b.x, b.y);
                } 
                else if (!partDead[3] && ((Rectangle)hitBoxes.get(3)).contains(b.x, b.y)) 
                {
                    b.alive = false;
                    hitFlashes[3] = true;
                    
                    hitPart(3, b);
                    Services.particleLayer.spawnHit(b.x, b.y);
                } 
                else if (!partDead[4] && ((Rectangle)hitBoxes.get(4)).contains(b.x, b.y)) 
                {
                    b.alive = false;
                    hitFlashes[4] = true;
                    
                    hitPart(4, b);
                    Services.particleLayer.spawnHit(b.x, b.y);
                } 
                else if (!partDead[5] && ((Rectangle)hitBoxes.get(5)).contains(b.x, b.y)) 
                {
                    b.alive = false;
                    hitFlashes[5] = true;
                    
                    hitPart(5, b);
                    Services.particleLayer.spawnHit(b.x, b.y);
                } 
                else if (!partDead[6] && ((Rectangle)hitBoxes.get(6)).contains(b.x, b.y)) 
                {
                    b.alive = false;
                    hitFlashes[6] = true;
                    
                    hitPart(6, b);
                    Services.particleLayer.spawnHit(b.x, b.y);
                }
            break;
            
            case phaseActive:
                // In the active phase only the body box counts; once the body is dead nothing
                // matches, so bullets pass through during the death countdown.
                if (!partDead[7] && ((Rectangle)hitBoxes.get(7)).contains(b.x, b.y))
                {
                    b.alive = false;
                    hitFlashes[7] = true;
                    
                    hitPart(7, b);
                    Services.particleLayer.spawnHit(b.x, b.y);
                }
            break;

            default:
            break;
        }
    }

    /**
     * Special bullet hit.
     */
    public final void onSpecialHit(HomingSpriteActor shot) {
        // The test point here is the shot actor's position from getX and getY, not a pair of x and
        // y fields as on a bullet.
        switch (phase)
        {
            // Same order and rules as onBulletHit; clearing alive is what ends the special shot.
            case phaseIdle:
                // Core first, then the turrets that are still alive --------------------------
                if (!partDead[0] && ((Rectangle)hitBoxes.get(0)).contains(shot.getX(), shot.getY())) 
                {
                    shot.alive = false;
                    hitFlashes[0] = true;
                    
                    hitPart(0, shot);  
                    Services.particleLayer.spawnHit(shot.getX(), shot.getY());
                } 
                else if (!partDead[1] && ((Rectangle)hitBoxes.get(1)).contains(shot.getX(), shot.getY())) 
                {
                    shot.alive = false;
                    hitFlashes[1] = true;
                    
                    hitPart(1, shot);
                    Services.particleLayer.spawnHit(shot.getX(), shot.getY());
                } 
                else if (!partDead[2] && ((Rectangle)hitBoxes.get(2)).contains(shot.getX(), shot.getY())) 
                {                    
                    shot.alive = false;
                    hitFlashes[2] = true;
                    
                    hitPart(2, shot);
                    Services.particleLayer.spawnHit(shot.getX(), shot.getY());
                } 
                else if (!partDead[3] && ((Rectangle)hitBoxes.get(3)).contains(shot.getX(), shot.getY())) 
                {
                    shot.alive = false;
                    hitFlashes[3] = true;
                    
                    hitPart(3, shot);
                    Services.particleLayer.spawnHit(shot.getX(), shot.getY());
                } 
                else if (!partDead[4] && ((Rectangle)hitBoxes.get(4)).contains(shot.getX(), shot.getY())) 
                {
                    shot.alive = false;
                    hitFlashes[4] = true;
                    
                    hitPart(4, shot);
                    Services.particleLayer.spawnHit(shot.getX(), shot.getY());
                } 
                else if (!partDead[5] && ((Rectangle)hitBoxes.get(5)).contains(shot.getX(), shot.getY())) 
                {
                    shot.alive = false;
                    hitFlashes[5] = true;
                    
                    hitPart(5, shot);
                    Services.particleLayer.spawnHit(shot.getX(), shot.getY());
                } 
                else if (!partDead[6] && ((Rectangle)hitBoxes.get(6)).contains(shot.getX(), shot.getY())) 
                {
                    shot.alive = false;
                    hitFlashes[6] = true;
                    
                    hitPart(6, shot);
                    Services.particleLayer.spawnHit(shot.getX(), shot.getY());
                }
            break;
            
            case phaseActive:
                if (!partDead[7] && ((Rectangle)hitBoxes.get(7)).contains(shot.getX(), shot.getY()))
                {
                    shot.alive = false;
                    hitFlashes[7] = true;
                    
                    hitPart(7, shot);
                    Services.particleLayer.spawnHit(shot.getX(), shot.getY());
                }
            break;

            default:
            break;
        }
    }

    /**
     * Act.
     */
    @Override
    public final void act(float delta) {  
        tick++;
        
        // The wrap keeps tick from overflowing; only tick % 8 is read, by the death explosions.
        if (tick > 100000) tick = 0;
        
        // Movement only runs while the body stands, so the wreck stays in place during the death
        // countdown.
        if (!partDead[7]) {
            if (entryTimer < 0f) {
                // Bob: 51 frames up by moveSpeed, then 51 frames down, so each cycle returns to
                // the same height.
                if (bobDirection == -1) {
                    this.setY(this.getY() + moveSpeed);
                    bobTimer++;
                    
                    if (bobTimer > 50) {
                        bobTimer = 0;
                        bobDirection = 1;
                    }
                } else if (bobDirection == 1) {
                    this.setY(this.getY() - moveSpeed);
                    bobTimer++;
                    
                    if (bobTimer > 50) {
                        bobTimer = 0;
                        bobDirection = -1;
                    }                
                }
                
                // Drift is 1 unit per frame between x 190 and 290, clamped at each edge before
                // reversing; starting from 240, the first leftward leg takes 51 frames.
                if (moveDirection == -1) {
                    this.translate(-1f, 0f);
                    
                    if (this.getX() < 190) {
                        this.setX(190);
                        moveDirection = 1;
                    }
                } else  if (moveDirection == 1) {
                    this.translate(1f, 0f);
                    
                    if (this.getX() > 290) {
                        this.setX(290);
                        moveDirection = -1;                    
                    }
                }                
            } else {
                entryTimer -= delta;                
                
                // Drift starts leftward on the frame the timer runs out; the bob already starts at
                // direction -1.
                if (entryTimer < 0f) {
                    moveDirection = -1;
                }
            }
        }
        
        // Set up hit boxes ------------------------------------------------------------------
        for (int i = 0; i < hitBoxes.size; i++)
        {
            ((Rectangle)hitBoxes.get(i)).set(this.getX() + hitBoxOffsets[i][0], this.getY() + hitBoxOffsets[i][1], hitBoxOffsets[i][2], hitBoxOffsets[i][3]);
        }
        
        // Set weapon sprite locations
        turret1Sprite.setX(this.getX() + partOffsets[1][0] - (turret1Sprite.getWidth() / 2.0f));
        // Sprite positions are lower-left corners, so half the width and height are subtracted to
        // centre each turret sprite on its part offset.
        turret1Sprite.setY(this.getY() + partOffsets[1][1] - (turret1Sprite.getHeight() / 2.0f));
        
        turret2Sprite.setX(this.getX() + partOffsets[2][0] - (turret2Sprite.getWidth() / 2.0f));
        turret2Sprite.setY(this.getY() + partOffsets[2][1] - (turret2Sprite.getHeight() / 2.0f));
        
        turret3Sprite.setX(this.getX() + partOffsets[3][0] - (turret3Sprite.getWidth() / 2.0f));
        turret3Sprite.setY(this.getY() + partOffsets[3][1] - (turret3Sprite.getHeight() / 2.0f));
        
        turret4Sprite.setX(this.getX() + partOffsets[4][0] - (turret4Sprite.getWidth() / 2.0f));
        turret4Sprite.setY(this.getY() + partOffsets[4][1] - (turret4Sprite.getHeight() / 2.0f));
        
        turret5Sprite.setX(this.getX() + partOffsets[5][0] - (turret5Sprite.getWidth() / 2.0f));
        turret5Sprite.setY(this.getY() + partOffsets[5][1] - (turret5Sprite.getHeight() / 2.0f));
        
        turret6Sprite.setX(this.getX() + partOffsets[6][0] - (turret6Sprite.getWidth() / 2.0f));
        turret6Sprite.setY(this.getY() + partOffsets[6][1] - (turret6Sprite.getHeight() / 2.0f));
        
        // Centre and head are centred on the boss position itself. The head's rotation below turns
        // around the sprite's centre, which is the default origin for a Sprite built from a
        // region.
        centerSprite.setX(this.getX() - (centerSprite.getWidth() / 2.0f));
        centerSprite.setY(this.getY() - (centerSprite.getHeight() / 2.0f));
        
        headSprite.setX(this.getX() - (headSprite.getWidth() / 2.0f));
        headSprite.setY(this.getY() - (headSprite.getHeight() / 2.0f));
        
        // Once the body's death in damagePart sets this flag, a 3-second countdown plays sound 8
        // and an explosion on every eighth tick. Each explosion lands at a random point within 150
        // units across and 50 up or down.
        if (partDead[7]) {
            // If dead, start boss death timer --------------------------------------------------
            deathTimer -= delta;
            
            if (deathTimer < 0f) {
                // When the timer drops below zero, the actor leaves the bosses group and the atlas
                // its sprites came from is freed. Ten drops of type 7 are then scattered within 50
                // units of the boss position.
                GameScreen.bosses.removeActor(this);
                atlas.dispose();
                
                // Each drop after death is worth the boss level plus 10.
                int dropValue = level + 10;
                
                for (int i = 0; i < 10; i++) 
                {
                    GameScreen.rewards.addReward(7, this.getX() + MathUtils.random(-50, 50), this.getY() + MathUtils.random(-50, 50), dropValue);
                }
            }
            else
            {
                if (tick % 8 == 0) {
                    MusicManager.getInstance().playSound(8);
                    GameScreen.effectLayer.spawnBoom(0, this.getX() + MathUtils.random(-150, 150), this.getY() + MathUtils.random(-50, 50));
                }
            }
        } 
        
        // Core aims at the target
        if (phase == phaseIdle) {
            // In the idle phase the aim is recomputed every frame from the core's aim point to the
            // player's centre. This goes on after the core is dead, when the head is no longer
            // drawn; in the active phase aimAngle keeps its last value.
            aimAngle = (float)GeometryUtil.angleBetween(this.getX() + aimOffsets[0][0], this.getY() + aimOffsets[0][1],
                GameScreen.player.getCenterX(), GameScreen.player.getCenterY());
            headSprite.setRotation(aimAngle);
        }
        
        // Core fires along its aim
        if (!partDead[7]) {
            // Kept false while the body stands so the cleanup in the else branch runs on the first
            // frame after it falls.
            deathEffectPlayed = false;
            
            if (phase == phaseIdle) {
                // Core bursts need a living core; the turret patterns below keep running after it
                // is gone, each checking its own turrets.
                if (!partDead[0]) {
                    fireTimer++;
                    
                    // fireTimer counts 1 to 601 and then resets to 0 without firing. Shots go out
                    // when it is a multiple of 8 below 120, that is 8, 16 up to 112: 14 shots per
                    // cycle, then about 480 quiet frames.
                    if (fireTimer > 600) {
                        fireTimer = 0;
                    } else {
                        if (fireTimer < 120 && fireTimer % 8 == 0) {
                            // aimAngle is in degrees; dividing by 57.29577951308232, which is 180
                            // over pi, gives radians for GeometryUtil, which is passed a length of
                            // 94 for the muzzle offset.
                            offsetX = GeometryUtil.projectX(aimAngle / 57.29577951308232, 94f);
                            offsetY = GeometryUtil.projectY(aimAngle / 57.29577951308232, 94f);
                            
                            // Core shots use bullet type 5 at speed 8 along the aim and start at
                            // the muzzle offset rather than at the centre.
                            Services.bulletManager.fire(5, this.getX() + aimOffsets[0][0] + offsetX, this.getY() + aimOffsets[0][1] + offsetY, aimAngle, 8f, true, true, bulletDamage);
                        }
                    }
                }
                
                // The post-increment compares the old value, so patterns first run on the 182nd
                // idle frame after resetAttack.
                if (phaseTimer++ > 180) {
                    switch (attackPattern)
                    {
                        case 0: 
                            // Pattern 0: after attackTimer passes 60, a ring fires whenever the
                            // already incremented phaseTimer is a multiple of 20. Each ring is 36
                            // bullets at 10-degree steps and speed 3, from turret 1 and from
                            // turret 2. After two rings, the third qualifying frame resets. Dead
                            // turrets just skip their shots while the count still advances, so a
                            // pattern whose turrets are gone passes as a silent pause.
                            if (attackTimer++ > 60) {
                                if (phaseTimer % 20 == 0) {
                                    if (attackCount < 2) {
                                        for (int i = 0; i < 36; i++) {
                                            if (!partDead[1]) Services.bulletManager.fire(3, this.getX() + aimOffsets[1][0], this.getY() + aimOffsets[1][1], i * 10, 3f, true, false, bulletDamage);
                                            if (!partDead[2]) Services.bulletManager.fire(3, this.getX() + aimOffsets[2][0], this.getY() + aimOffsets[2][1], i * 10, 3f, true, false, bulletDamage);
                                        }
                                        
                                        attackCount++;
                                    }
                                    else
                                    {
                                        resetAttack();
                                    }
                                }
                            }
                        break;
                        
                        case 1: 
                            // Pattern 1: once attackTimer passes 30, volleys fire on three
                            // consecutive frames and the fourth frame resets. Each volley is 10
                            // shots from turret 3 and from turret 4, covering 225 to 306 degrees
                            // in 9-degree steps at speed 8.
                            if (attackTimer++ > 30) {
                                if (attackCount < 3) {
                                    for (int i = 0; i < 10; i++) {
                                        if (!partDead[3]) Services.bulletManager.fire(0, this.getX() + aimOffsets[3][0], this.getY() + aimOffsets[3][1], 225 + (i * 9), 8f, true, false, bulletDamage);
                                        if (!partDead[4]) Services.bulletManager.fire(0, this.getX() + aimOffsets[4][0], this.getY() + aimOffsets[4][1], 225 + (i * 9), 8f, true, false, bulletDamage);
                                    }
                                    
                                    attackCount++;
                                }
                                else
                                {
                                    resetAttack();
                                }
                            }
                        break;
                        
                        case 2: 
                            // Pattern 2: the old attackTimer value is compared and the new one is
                            // tested with % 5, so shots go out when it reaches 35, 40, 45 and so
                            // on. Turrets 5 and 6 each fire ten shots straight at 270 degrees,
                            // then the next qualifying frame resets.
                            if (attackTimer++ > 30 && attackTimer % 5 == 0) {
                                if (attackCount < 10) {
                                    if (!partDead[5]) Services.bulletManager.fire(0, this.getX() + aimOffsets[5][0], this.getY() + aimOffsets[5][1], 270, 8f, true, false, bulletDamage);
                                    if (!partDead[6]) Services.bulletManager.fire(0, this.getX() + aimOffsets[6][0], this.getY() + aimOffsets[6][1], 270, 8f, true, false, bulletDamage);
                                    
                                    attackCount++;
                                }
                                else
                                {
                                    resetAttack();
                                }
                            }
                        break;
                    }
                }
            }
        }
        else  // If dead ------------------------------------------------------------------------
        {
            // Runs once, on the first frame after the body dies, so removeExploded is called a
            // single time.
            if (!deathEffectPlayed) {
                deathEffectPlayed = true;
                
                Services.bulletManager.removeExploded();
            }
        }
        
        // Runs every frame, including the frame on which the boss is removed.
        this.updateHealth();
        
        super.act(delta);
    }
    
    /**
     * Deals a tenth of the maximum health as damage, spread over the parts in order.
     */
    public final void applyHeavyDamage() {        
        // A tenth of maxHealth is worked through the parts in index order: core, turrets 1 to 6,
        // then body, skipping any part already at zero. With maxHealth 10000 the damage is 1000. A
        // core at 400 takes the call and dies, and the remaining 600 passes to turret 1, which
        // absorbs it if it has at least 600 left, ending the walk.
        int damage = (10 * maxHealth) / 100;
        
        for (int i = 0; i < partHealth.length; i++)
        {
            if (partHealth[i] > 0)
            {
                // This part has enough health for all that remains, so it takes the rest and the
                // walk ends.
                if (partHealth[i] >= damage) {
                    damagePart(i, damage);
        
                    return;
                }
                
                // Health is read before damagePart zeroes the part, so the carry is exactly what
                // this part could not absorb.
                int remaining = partHealth[i];
                
                damagePart(i, damage);
        
                damage -= remaining;
            }
        }
    }

    /**
     * Draw.
     */
    @Override
    public final void draw(SpriteBatch batch, float parentAlpha) {        
        // Flash the sprites of parts that were hit --------------------------------------------
        for (int i = 0; i < hitFlashes.length; i++)
        {
            // A hit sets a flag that tints the matching sprite red for one draw call; the flag is
            // then cleared and the sprite returns to the actor's colour. Index 0, the core, tints
            // the head, and index 7, the body, tints the centre sprite.
            switch (i)
            {
                case 0: 
                    if (hitFlashes[i]) { 
                        headSprite.setColor(1.0f, 0.0f, 0.0f, 1.0f);
                        hitFlashes[i] = false; 
                    }
                    else {
                        headSprite.setColor(this.getColor());  
                    }
                break;
                
                case 1: 
                    if (hitFlashes[i]) { 
                        turret1Sprite.setColor(1.0f, 0.0f, 0.0f, 1.0f);
                        hitFlashes[i] = false; 
                    }
                    else { 
                        turret1Sprite.setColor(this.getColor());  
                    }
                break;
                
                case 2: 
                    if (hitFlashes[i]) { 
                        turret2Sprite.setColor(1.0f, 0.0f, 0.0f, 1.0f);
                        hitFlashes[i] = false; 
                    }
                    else { 
                        turret2Sprite.setColor(this.getColor());  
                    }
                break;
                
                case 3: 
                    if (hitFlashes[i]) { 
                        turret3Sprite.setColor(1.0f, 0.0f, 0.0f, 1.0f);
                        hitFlashes[i] = false; 
                    }
                    else { 
                        turret3Sprite.setColor(this.getColor());  
                    }
                break;
                
                case 4: 
                    if (hitFlashes[i]) { 
                        turret4Sprite.setColor(1.0f, 0.0f, 0.0f, 1.0f);
                        hitFlashes[i] = false; 
                    }
                    else { 
                        turret4Sprite.setColor(this.getColor());  
                    }
                break;
                
                case 5: 
                    if (hitFlashes[i]) { 
                        turret5Sprite.setColor(1.0f, 0.0f, 0.0f, 1.0f);
                        hitFlashes[i] = false; 
                    }
                    else { 
                        turret5Sprite.setColor(this.getColor());  
                    }
                break;
                
                case 6: 
                    if (hitFlashes[i]) { 
                        turret6Sprite.setColor(1.0f, 0.0f, 0.0f, 1.0f);
                        hitFlashes[i] = false; 
                    }
                    else { 
                        turret6Sprite.setColor(this.getColor());  
                    }
                break;
                
                case 7: 
                    if (hitFlashes[i]) { 
                        centerSprite.setColor(1.0f, 0.0f, 0.0f, 1.0f);
                        hitFlashes[i] = false; 
                    }
                    else { 
                        centerSprite.setColor(this.getColor());  
                    }
                break;
            }
        }
        
        // If weapon still alive
        if (!partDead[1]) turret1Sprite.draw(batch);
        // Destroyed turrets are no longer drawn. Drawing runs back to front: turrets first, then
        // the centre sprite, which stays visible after the body dies, then the head on top while
        // the core lives.
        if (!partDead[2]) turret2Sprite.draw(batch);
        if (!partDead[3]) turret3Sprite.draw(batch);
        if (!partDead[4]) turret4Sprite.draw(batch);
        if (!partDead[5]) turret5Sprite.draw(batch);
        if (!partDead[6]) turret6Sprite.draw(batch);
        
        // Body is always drawn
        centerSprite.draw(batch);
        
        // If core still alive
        if (!partDead[0]) headSprite.draw(batch);
        
        super.draw(batch, parentAlpha);
    }
}
