/*
 * Controls the player's plane as a scene2d Actor. loadAssets queues its two atlases; initialize
 * then reads them from the shared asset manager and resets the runtime fields, and from then on
 * act and draw run each frame. Dragging does not move the actor directly: touchDragged stores a
 * pending offset that getCenterX and getCenterY add to the actor position, and touchDown,
 * touchReleased, touchUp and flyIn fold that offset into the position. act clamps the position,
 * updates the gun and missile players, eases the tilt frame toward the drag direction, steps the
 * three-phase shield animation and records the trail points that draw renders. Bullet and
 * homing-item hits go through the collide methods into changeHealth, where the shield loop can
 * absorb them; otherwise they change health, update the HUD and can end the battle.
 */
package com.c.a.boss;

import com.game.core.Dialogs;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.game.loading.LoadingScreen;
import com.d.a.assets.Services;
import com.c.a.g.MusicManager;
import com.c.a.battle.Wallet;
import com.game.core.screen.GameScreen;
import com.c.a.f.TutorialStage;

// 玩家飞机角色，负责角色的移动、战斗、护盾、技能等逻辑
public final class PlaneActor2 extends Actor implements Disposable {

    //region 常量与静态变量
    private static final int[][] gunFrameTable = {
        {37, 38, 39, 42, 42, 42}, {55, 56, 57, 60, 60, 60}, {43, 44, 45, 48, 48, 48},
        {61, 62, 63, 66, 66, 66}, {31, 32, 33, 36, 36, 36}, {25, 26, 27, 30, 30, 30},
        {49, 50, 51, 54, 54, 54}, {19, 20, 21, 24, 24, 24}
    };

    /**
     * Read with row planeType like gunFrameTable above. fireMissile reads column missileLevel (0
     * to 2) and fireSuper reads missileLevel + 3, so the boosted missile uses the last three
     * columns. gunFrameTable is read at column gunLevel, which upgradeGun lets reach 3.
     */
    private static final int[][] missileFrameTable = {
        {10, 11, 12, 13, 14, 15}, {10, 11, 12, 13, 14, 15}, {10, 11, 12, 13, 14, 15},
        {10, 11, 12, 13, 14, 15}, {10, 11, 12, 13, 14, 15}, {10, 11, 12, 13, 14, 15},
        {10, 11, 12, 13, 14, 15}, {10, 11, 12, 13, 14, 15}
    };
    //endregion

    //region 基础字段
    /** 飞机类型 */
    public int planeType = -1;

    /** 判定碰撞大小 */
    public Rectangle hitBounds;

    /** 枪炮特效播放器 */
    private EffectPlayer gun;

    /** 飞机的数据信息 */
    public UnitStats stats;

    /** 导弹动画对象 */
    private SpriteAnimation missile;

    /** 护盾 */
    private Array shieldSprites;

    /** 飞机图片 */
    TextureAtlas planeAtlas;

    /** 护盾图集 */
    TextureAtlas shieldAtlas;

    /** 图集中的飞机块 */
    private Array planeSprites;

    /** 飞机残影的图片 */
    private Array trailSprites;

    /** shadow阴影图像 */
    private TextureRegion shadowRegion;

    /** 使用图集中的飞机图块，进行更新绘制 */
    private Sprite bodySprite;

    /** 记录移动时保留轨迹效果 */
    private Sprite trailSprite;

    /** 围绕飞机的特效 */
    private OrbitSpriteActor shield;
    //endregion

    //region 运行时状态字段
    /** 保持最近几次的位置信息，位置残影时使用 */
    private float[][] trailPoints = {
        {0, 0, .02f}, {0, 0, .03f}, {0, 0, .04f}, {0, 0, .05f},
        {0, 0, .06f}, {0, 0, .07f}, {0, 0, .08f}, {0, 0, .1f},
        {0, 0, .13f}, {0, 0, .18f}, {0, 0, .23f}, {0, 0, .29f}, {0, 0, .35f}
    };
    /**
     * Accumulates delta time in act. initialize does not reset it.
     */
    float timer;
    /**
     * Screen coordinates where the current drag started; touchDragged measures the pending offset
     * from them.
     */
    private float touchOffsetX;
    private float touchOffsetY;
    /**
     * Drag offset not yet committed to the actor position. pendingY is subtracted from Y, so a
     * drag toward larger screenY lowers the plane.
     */
    private float pendingX;
    private float pendingY;
    /**
     * Values of pendingX and pendingY seen on the previous act call, used to tell which way the
     * plane is moving.
     */
    private float lastDragX;
    private float lastDragY;
    /**
     * Both index spriteOrder; 2 is the middle of five frames, the level pose. act moves
     * spriteIndex one step at a time toward targetIndex.
     */
    private int spriteIndex = 2;
    private int targetIndex = 2;
    /**
     * Counts act calls and wraps to 0 past 100000; the modulo checks on 4 and 10 pace trail
     * recording and frame changes.
     */
    private int frameCount = 0;
    /**
     * Countdown in act calls, set to 1200 by fireSuper; when it reaches 0, fireMissile switches
     * back to the normal missile.
     */
    private int missileDelay = 0;
    private float idleTime = 0.0F;
    /**
     * Seconds left of a scripted move. While it is positive, the touch methods return early and
     * act skips the lower Y clamp.
     */
    private float invulnerableTime = 0.0F;
    /**
     * Alpha of the black body tint that draw applies while fadeOut is set.
     */
    private float fadeAlpha = 0.0F;
    private int skillFrame = 68;
    private int hudOffset = 0;
    private int targetSlot = -1;
    private Sprite currentSprite;

    /** 飞机状态，0 为普通状态 */
    public int state = 0;

    /**
     * Starts at 2 and is reset to 2 by initialize; upgradeWeapon raises it to at most 5.
     */
    public int weaponLevel = 2;
    //endregion

    //region 战斗与动画字段
    /** 动画的播放控制 */
    public boolean animating = false;

    /** 护盾可吸收的伤害量 */
    private int shieldEnergy = 0;

    /** 倾斜图片的帧顺序 */
    private int[] spriteOrder = {0, 1, 2, 3, 4};

    /**
     * X offset, Y offset, width and height of the hit box relative to the plane centre. For a
     * centre of (240, 300), the box spans x 220 to 260 and y 260 to 320.
     */
    private int[] hitOffsets = {-20, -40, 40, 60};
    /**
     * Set by spawnParticle and cleared by the next act, which tints the body red for that one
     * frame.
     */
    private boolean hitFlash = false;
    private boolean autoFire = true;

    /** 资源是否加载完成 */
    private boolean ready = false;

    /** 火力等级 */
    int gunLevel = 0;

    /** 导弹等级 */
    int missileLevel = 0;

    /**
     * act and fireSuper read defeated and stunned: while either is set, the missile countdown and
     * the boosted missile are skipped. initialize clears both.
     */
    private boolean defeated = false;
    private int defeatFrame = 0;
    private int defeatIndex = -1;
    private int defeatFrameCount = 17;
    private boolean stunned = false;
    private int pendingDamage = 0;
    private int pendingHit = -1;
    private int cooldown = 16;
    /**
     * While set, collisions are ignored and draw paints the body black with fadeAlpha.
     */
    private boolean fadeOut = false;
    private int fadeFrame = 0;
    private boolean skillUsed = false;
    /**
     * While set, both collide methods return false.
     */
    private boolean dragLocked = false;
    private boolean shieldOn = false;
    private int skillCount = 0;

    /** 入场动画是否已开始 */
    private boolean exited = false;

    /** 拖动状态 */
    private boolean dragging = false;

    // 飞机状态常量
    private final int idleState = 0;
    private final int activeState = 1;
    private final int rageState = 2;
    //endregion

    //region 动画阶段字段
    // 护盾动画分三段(0开启序列帧、1循环序列帧、2结束序列帧)
    private int animPhase = 0;
    // 护盾动画
    private int[] animFrames = {0, 1, 2, 3, 4};
    /**
     * Each shield frame is held until frameCount next hits a multiple of 4, so the five opening
     * frames last about 20 act calls. endFrames plays the opening in reverse.
     */
    private int[] loopFrames = {5, 6, 7, 8, 9, 10, 11};
    private int[] endFrames = {4, 3, 2, 1, 0};
    private int frameIndex = 0;
    // 护盾时长设置
    private int phaseTimer = 0;
    //endregion

    //region 公开接口
    // 初始化
    public PlaneActor2(int type) {
        // Only the type is stored. loadAssets and then initialize must run before act or draw, and
        // planeType must be a valid row of the frame tables and the Wallet arrays.
        planeType = type;
    }

    // 判断子弹是否在护盾半径内
    private boolean isWithinRange(float bulletX, float bulletY) {
        // Distance from the plane centre. The squared sum is cast to int before the root, against
        // a radius of 70. For example, dx 40 and dy 50 give 4100, and its root, about 64, is
        // inside the radius.
        float cx = getCenterX();
        float cy = getCenterY();
        float dx = Math.abs(cx - bulletX);
        float dy = Math.abs(cy - bulletY);
        if (Math.sqrt((int) (dx * dx + dy * dy)) < 70) {
            return true;
        }
        return false;
    }

    // 受到子弹伤害
    private void knockBack(Bullet knockObj) {
        // Passes the negated damage, so changeHealth sees a negative change; only negative changes
        // reach the shield absorption and the screen shake.
        changeHealth(-knockObj.damage);
    }

    /**
     * Same path as the bullet overload, for homing items.
     */
    private void knockBack(HomingSpriteActor knockObj) {
        changeHealth(-knockObj.damage);
    }

    // 导弹发射设置
    private void fireMissile() {
        System.out.println("导弹最小");
        // Plays the normal missile entry for this plane and missileLevel at the base speed.
        // initialize calls it, and so does act when the boosted missile's countdown runs out.
        missile.play(0.8f, missileFrameTable[planeType][missileLevel], stats.getSpeed(), false);
    }
    //endregion

    //region 残影与粒子
    // 玩家受到打击之后的特效
    private void spawnParticle() {
        // act reads this flag on its next call to tint the body red for one frame.
        hitFlash = true;
        EffectLayer layer = GameScreen.effectLayer;
        // MathUtils.random with ints is inclusive, so the spark lands up to 30 units from the
        // centre on each axis.
        float sparkX = getCenterX() + MathUtils.random(-30, 30);
        float sparkY = getCenterY() + MathUtils.random(-30, 30);
        BloodDrop spark = new BloodDrop(layer);
        spark.x = sparkX;
        spark.y = sparkY;
        layer.bloodDrops.add(spark);
    }

    // 保持最近几次的位置信息
    private void recordTrail() {
        // Runs on every fourth act call. The slots shift toward index 0 and the newest centre goes
        // into the last slot, while each slot's alpha stays fixed, so the newest point is drawn
        // most opaque (0.35). Thirteen slots at every fourth call cover about 52 act calls.
        if (frameCount % 4 == 0) {
            // 整体前移，丢弃最早的位置
            for (int i = 0; i < trailPoints.length - 1; ++i) {
                trailPoints[i][0] = trailPoints[i + 1][0];
                trailPoints[i][1] = trailPoints[i + 1][1];
            }
            trailPoints[trailPoints.length - 1][0] = getCenterX();
            trailPoints[trailPoints.length - 1][1] = getCenterY();
        }
    }
    //endregion

    //region 生命周期
    // 游戏初始化时加载飞机图片
    public final void loadAssets() {
        // Only queues the atlases; the asset manager must finish loading them before initialize
        // calls get. The orbit effect is created here, so setupShield and act depend on loadAssets
        // having run.
        ready = false;
        LoadingScreen.assetManager.load("plane/p" + planeType + ".pack", TextureAtlas.class);
        LoadingScreen.assetManager.load("plane/hudun/hudun.pack", TextureAtlas.class);
        shield = new OrbitSpriteActor();
    }

    // 初始化飞机位置和状态
    public final void initialize() {
        planeAtlas = LoadingScreen.assetManager.get("plane/p" + planeType + ".pack", TextureAtlas.class);
        shieldAtlas = LoadingScreen.assetManager.get("plane/hudun/hudun.pack", TextureAtlas.class);
        // The "hd" frames are indexed up to 11 by the shield frame arrays, and the "p" frames up
        // to 4 through spriteOrder.
        shieldSprites = shieldAtlas.createSprites("hd");
        shadowRegion = planeAtlas.findRegion("py");
        planeSprites = new Array();
        planeSprites = planeAtlas.createSprites("p");
        bodySprite = (Sprite) planeSprites.get(0);

        // The trail uses copies so that tinting the trail does not recolour the body sprites.
        trailSprites = new Array();
        for (int i = 0; i < planeSprites.size; ++i) {
            trailSprites.add(new Sprite((Sprite) planeSprites.get(i)));
        }
        trailSprite = (Sprite) trailSprites.get(0);
        state = idleState;
        // Starts below the screen at (240, -100); act's entry animation sets the same spot before
        // climbing.
        setX(240);
        setY(-100);
        pendingX = 0;
        pendingY = 0;
        touchOffsetX = 0;
        touchOffsetY = 0;
        bodySprite.setX(getCenterX() - bodySprite.getWidth() / 2);
        bodySprite.setY(getCenterY() - bodySprite.getHeight() / 2);
        // Built from the actor corner here; act rebuilds it from the centre on every call.
        hitBounds = new Rectangle(getX() + hitOffsets[0], getY() + hitOffsets[1], hitOffsets[2], hitOffsets[3]);
        ready = true;
        animating = false;
        phaseTimer = 0;
        shieldEnergy = 0;
        frameIndex = 0;
        // Gives draw a valid shield frame before activateShield is ever called.
        currentSprite = (Sprite) shieldSprites.get(animFrames[frameIndex]);
        defeated = false;
        defeatFrame = 0;
        defeatIndex = -1;
        stunned = false;
        pendingDamage = 0;
        pendingHit = -1;
        fadeOut = false;
        fadeFrame = 0;
        fadeAlpha = 0;
        skillUsed = false;
        dragLocked = false;
        shieldOn = false;
        skillCount = 0;
        targetSlot = -1;
        gun = new EffectPlayer();
        missile = new SpriteAnimation();
        // Stats come from the Wallet record for this plane type. Note the bonus mapping:
        // rangeBonus reads column 5 and coinBonus reads column 4.
        stats = new UnitStats(planeType,
            Wallet.unitRecords[planeType][0],
            Wallet.unitRecords[planeType][1],
            Wallet.unitRecords[planeType][2],
            Wallet.unitRecords[planeType][3],
            Wallet.unitRecords[planeType][4],
            Wallet.unitRecords[planeType][5]);
        stats.attackBonus = Wallet.unitBonuses[planeType][0];
        stats.defenseBonus = Wallet.unitBonuses[planeType][1];
        stats.speedBonus = Wallet.unitBonuses[planeType][2];
        stats.hpBonus = Wallet.unitBonuses[planeType][3];
        stats.rangeBonus = Wallet.unitBonuses[planeType][5];
        stats.coinBonus = Wallet.unitBonuses[planeType][4];
        // hp and maxHp start equal, so the HUD ratio starts at 1.
        stats.hp = stats.getAttack();
        stats.maxHp = stats.hp;

        switch (stats.defenseLevel) {
            case 0:
            case 1:
            case 2:
                gunLevel = 0;
                break;
            case 3:
            case 4:
            case 5:
                gunLevel = 1;
                break;
            case 6:
            case 7:
            case 8:
            case 9:
                gunLevel = 2;
                break;
            default:
                break;
        }
        gunLevel = 0;
        // Maps speedLevel to missileLevel: 0 to 2 gives 0, 3 to 5 gives 1, 6 to 9 gives 2, and any
        // other value keeps the previous missileLevel. For example, speedLevel 4 gives column 1
        // for the normal missile and column 4 for the boosted one.
        switch (stats.speedLevel) {
            case 0:
            case 1:
            case 2:
                missileLevel = 0;
                break;
            case 3:
            case 4:
            case 5:
                missileLevel = 1;
                break;
            case 6:
            case 7:
            case 8:
            case 9:
                missileLevel = 2;
                break;
            default:
                break;
        }
        // Lets the first act call after the timer expires play the entry climb.
        exited = false;
        gun.play(0.1f, gunFrameTable[planeType][gunLevel], stats.getDefense());
        System.out.println("火力等级" + gunLevel);
        fireMissile();
        // Clears leftover bullets and missiles from the shared managers so a new run starts empty.
        BulletManager bulletManager = Services.bulletManager;
        if (bulletManager.bullets != null) {
            bulletManager.bullets.removeAllElements();
        }
        MissileManager missileManager = Services.missileManager;
        if (missileManager.missiles != null) {
            missileManager.missiles.clear();
        }
        weaponLevel = 2;
        // In the tutorial the plane starts without firing.
        if (TutorialStage.tutorialEnabled) {
            setAutoFire(false);
        }
    }

    // 生命增加或减少
    public final void changeHealth(int change) {
        // 非battle状态则返回
        if (GameScreen.state != 0 || TutorialStage.tutorialEnabled) {
            // Damage and healing during the tutorial therefore never change hp.
            return;
        }
        // 已阵亡则不处理
        if (stats.dead) {
            return;
        }
        // 护盾循环阶段由护盾吸收伤害
        if (change < 0 && animPhase == 1) {
            // The shield loop takes the whole hit, even beyond its energy. With energy 40 and a
            // hit of 60, energy becomes 0, the shield moves to its closing phase and hp is
            // unchanged. Positive changes still reach hp.
            shieldEnergy = shieldEnergy + change;
            if (shieldEnergy <= 0) {
                shieldEnergy = 0;
                if (animating && animPhase != 2) {
                    animPhase = 2;
                }
            }
            return;
        }

        // Health is clamped to maxHp. The HUD shows the ratio:
        // for example, 30 of 120 shows 0.25.
        stats.hp = stats.hp + change;
        if (change < 0) {
            // Shakes on any damage that reaches hp.
            Dialogs.instance.startShake();
        }
        // At zero health, firing stops, the orbit effect resets and stats.dead is set. After
        // that, changeHealth, setAutoFire and collisions all ignore the plane.
        if (stats.hp <= 0) {
            setAutoFire(false);
            shield.reset();
            // hp is clamped to 0 so the HUD ratio below reads 0 instead of a negative value.
            stats.hp = 0;
            stats.dead = true;
            GameScreen.effectLayer.spawnBoom(0, getCenterX(), getCenterY());
            GameScreen.endDefeat();
            MusicManager.getInstance().playSound(8);
        } else if (stats.hp > stats.maxHp) {
            stats.hp = stats.maxHp;
        }
        GameScreen.hud.setHp((float) stats.hp / (float) stats.maxHp);
    }

    // 开关自动射击
    public final void setAutoFire(boolean enable) {
        // Once stats.dead is set, auto fire can no longer be switched back on.
        if (!stats.dead) {
            autoFire = enable;
        }
    }

    // 时间更新
    @Override
    public final void act(float deltaTime) {
        if (ready) {
            // invulnerableTime starts at 0, so the first act call after initialize drops it below
            // 0 and starts the entry.
            invulnerableTime -= deltaTime;
            // 入场动画
            if (invulnerableTime < 0) {
                invulnerableTime = 0;
                if (!exited) {
                    setX(240);
                    setY(-100);
                    pendingX = 0;
                    pendingY = 0;
                    touchOffsetX = 0;
                    touchOffsetY = 0;
                    bodySprite.setX(getCenterX() - bodySprite.getWidth() / 2);
                    bodySprite.setY(getCenterY() - bodySprite.getHeight() / 2);
                    // The climb moves 366 units over 2 seconds, from y -100 to 266, the same
                    // height flyIn returns to. The 1.5-second timer blocks touch input and the
                    // lower clamp while the plane is still below the screen.
                    MoveByAction moveAction = new MoveByAction();
                    moveAction.setAmount(0, 366);
                    moveAction.setDuration(2);
                    moveAction.setInterpolation(Interpolation.pow5Out);
                    SequenceAction seqAction = new SequenceAction();
                    seqAction.addAction(moveAction);
                    addAction(seqAction);
                    invulnerableTime = 1.5f;
                    recordTrail();
                    exited = true;
                }
                // Checked on every act call once the timer has expired.
                if (TutorialStage.tutorialEnabled && TutorialStage.currentStep == -1) {
                    GameScreen.tutorial.showStep(0);
                }
            }

            // These clamps act on the actor position; touchDragged limits the pending offset so
            // that the centre stays in the same range.
            if (getX() < 20) {
                setX(20);
            }
            if (getX() > 460) {
                setX(460);
            }
            if (invulnerableTime <= 0 && getY() < 10) {
                setY(10);
            }
            // flyIn's climb past 750 is kept only when GameScreen.state is not 0, or the tutorial
            // is at step 11 or later.
            if (GameScreen.state == 0 && getY() > 750) {
                if (!TutorialStage.tutorialEnabled || TutorialStage.currentStep < 11) {
                    setY(750);
                }
            }

            // The wrap keeps the counter small; the modulo pacing only drops one or two counts
            // when it resets.
            frameCount++;
            if (frameCount > 100000) {
                frameCount = 0;
            }
            idleTime += deltaTime;
            timer += deltaTime;

            // 自动射击
            if (autoFire) {
                // The gun effect sits 50 units above the centre and the missile 20 units below;
                // each plays its sound on calls where its timer reads 0.
                gun.update(getCenterX(), getCenterY() + 50, null);
                if (gun.countdown == 0) {
                    MusicManager.getInstance().playSound(3);
                }
                missile.update(getCenterX(), getCenterY() - 20);
                if (missile.frameTimer == 0) {
                    MusicManager.getInstance().playSound(4);
                }
                // The boosted-missile countdown only runs while auto fire is on and the plane is
                // neither defeated nor stunned.
                if (!defeated && !stunned && missileDelay != 0) {
                    missileDelay--;
                    if (missileDelay == 0) {
                        fireMissile();
                    }
                }
            }

            // 飞机根据移动方向，显示倾斜图片
            if (lastDragX == pendingX && lastDragY == pendingY) {
                targetIndex = spriteOrder.length / 2;
            }
            if (lastDragX != pendingX) {
                if (lastDragX > pendingX) {
                    targetIndex = 0;
                } else {
                    targetIndex = spriteOrder.length - 1;
                }
                lastDragX = pendingX;
            }
            if (pendingY != lastDragY) {
                lastDragY = pendingY;
            }

            // 逐步切换倾斜图片
            if (frameCount % 10 == 0) {
                if (spriteIndex > targetIndex) {
                    spriteIndex--;
                } else if (spriteIndex < targetIndex) {
                    spriteIndex++;
                }
            }

            // 更新碰撞区域
            hitBounds.set(getCenterX() + hitOffsets[0],
                getCenterY() + hitOffsets[1],
                hitOffsets[2], hitOffsets[3]);

            // 闪烁
            if (hitFlash) {
                bodySprite.setColor(1, 0, 0, 1);
                hitFlash = false;
            } else {
                bodySprite.setColor(getColor());
            }

            // 护盾动画
            if (animating) {
                // Phase 0 plays the opening and enters the loop. Phase 1 loops until phaseTimer,
                // counted in act calls, drops below 0. Phase 2 plays the closing and then sets
                // phase -1 and clears animating. Only phase 1 absorbs damage.
                switch (animPhase) {
                    case 0:
                        if (frameCount % 4 == 0) {
                            frameIndex++;
                        }
                        if (frameIndex > animFrames.length - 1) {
                            frameIndex = 0;
                            animPhase = 1;
                            currentSprite = (Sprite) shieldSprites.get(loopFrames[frameIndex]);
                        } else {
                            currentSprite = (Sprite) shieldSprites.get(animFrames[frameIndex]);
                        }
                        break;
                    case 1:
                        if (frameCount % 4 == 0) {
                            frameIndex++;
                        }
                        if (frameIndex > loopFrames.length - 1) {
                            frameIndex = 0;
                        }
                        currentSprite = (Sprite) shieldSprites.get(loopFrames[frameIndex]);
                        phaseTimer--;
                        if (phaseTimer < 0) {
                            frameIndex = 0;
                            animPhase = 2;
                            currentSprite = (Sprite) shieldSprites.get(endFrames[frameIndex]);
                        }
                        break;
                    case 2:
                        if (frameCount % 4 == 0) {
                            frameIndex++;
                        }
                        if (frameIndex > endFrames.length - 1) {
                            frameIndex = 0;
                            animPhase = -1;
                            animating = false;
                        } else {
                            currentSprite = (Sprite) shieldSprites.get(endFrames[frameIndex]);
                        }
                        break;
                }
                // The shield frame is centred on the plane each call, so it follows drags.
                currentSprite.setX(getCenterX() - currentSprite.getWidth() / 2);
                currentSprite.setY(getCenterY() - currentSprite.getHeight() / 2);
            }
            // super.act runs the scene2d actions after the clamps above, so a position an action
            // sets is clamped on the next call.
            recordTrail();
            shield.setPosition(getCenterX(), getCenterY());
            shield.act(deltaTime);
            super.act(deltaTime);
        }
    }
    //endregion

    //region 输入处理
    /**
     * 飞回中央后向上飞离场景
     */
    public final void flyIn() {
        // Stops firing, resets the orbit effect and commits any pending drag before the scripted
        // move. The plane goes to (240, 266) in 1 second, then climbs 800 units over 2 seconds.
        // Touch input is ignored for the first 2 seconds.
        setAutoFire(false);
        shield.reset();
        setX(getX() + pendingX);
        setY(getY() - pendingY);
        pendingX = 0;
        pendingY = 0;
        MoveToAction moveToAction = new MoveToAction();
        moveToAction.setDuration(1);
        moveToAction.setPosition(240, 266);
        moveToAction.setInterpolation(Interpolation.pow5Out);
        MoveByAction moveByAction = new MoveByAction();
        moveByAction.setAmount(0, (800));
        moveByAction.setDuration(2);
        moveByAction.setInterpolation(Interpolation.pow5In);
        SequenceAction seqAction = new SequenceAction();
        seqAction.addAction(moveToAction);
        seqAction.addAction(moveByAction);
        addAction(seqAction);
        invulnerableTime = 2.0f;
    }

    // 碰撞检测
    public final boolean collideWithBullet(Bullet touchObj) {
        // Hits are ignored unless the plane is idle and not locked, fading or already flagged by
        // stats.dead.
        if (state != idleState || dragLocked || fadeOut || stats.dead) {
            return false;
        }
        // The shield's circle is checked first. The hit box lies within about 45 units of the
        // centre, inside the 70 radius, so during the loop every box hit is treated as a shield
        // hit with a spark at the bullet.
        if (animPhase == 1 && isWithinRange(touchObj.x, touchObj.y)) {
            // 护盾循环阶段按圆形范围判定
            Services.particleLayer.spawnHit(touchObj.x, touchObj.y);
            knockBack(touchObj);
            return true;
        } else if (hitBounds.contains(touchObj.x, touchObj.y)) {
            spawnParticle();
            knockBack(touchObj);
            return true;
        }
        return false;
    }

    /**
     * Same rules as collideWithBullet, using the item's actor position.
     */
    public final boolean collideWithItem(HomingSpriteActor touchObj) {
        if (state != idleState || dragLocked || fadeOut || stats.dead) {
            return false;
        }

        if (animPhase == 1 && isWithinRange(touchObj.getX(), touchObj.getY())) {
            Services.particleLayer.spawnHit(touchObj.getX(), touchObj.getY());
            knockBack(touchObj);
            return true;
        } else if (hitBounds.contains(touchObj.getX(), touchObj.getY())) {
            spawnParticle();
            knockBack(touchObj);
            return true;
        }
        return false;
    }

    public final boolean touchDown(float screenX, float screenY, int pointer) {
        // Only the first pointer drags, and not during scripted moves or while the tutorial panel
        // is open.
        if (pointer != 0 || invulnerableTime > 0 || TutorialStage.panelVisible) {
            return false;
        }
        // 开始拖动
        if (!dragging) {
            dragging = true;
        }
        // idleTime is reset only in the idle state and only if at least 0.2 seconds have passed.
        if (state == idleState && !(idleTime < 0.2f)) {
            idleTime = 0.0F;
        }
        // Commits any leftover offset so that the new anchor starts from the shown position.
        setX(getX() + pendingX);
        setY(getY() - pendingY);
        touchOffsetX = screenX;
        touchOffsetY = screenY;
        pendingX = 0.0F;
        pendingY = 0.0F;
        return true;
    }

    /**
     * Commits the offset but leaves dragging set; touchUp clears it.
     */
    public final void touchReleased(int pointer) {
        if (pointer != 0 || invulnerableTime > 0 || TutorialStage.panelVisible || !dragging) {
            return;
        }
        setX(getX() + pendingX);
        setY(getY() - pendingY);
        pendingX = 0.0F;
        pendingY = 0.0F;
        if (TutorialStage.currentStep == 8) {
            GameScreen.tutorial.showStep(TutorialStage.currentStep + 1);
        }
    }

    public final boolean touchDragged(float screenX, float screenY, int pointer) {
        if (pointer != 0 || invulnerableTime > 0 || TutorialStage.panelVisible || !dragging) {
            return false;
        }
        // Offset from the anchor, limited so the centre stays within x 20 to 460 and y 10 to 750.
        // For example, at x 450 a drag of +30 is cut to 10, putting the centre at 460.
        pendingX = screenX - touchOffsetX;
        pendingY = screenY - touchOffsetY;

        // 限制在可移动范围内
        if (getX() + pendingX < 20) {
            pendingX = (20 - getX());
        }
        if (getX() + pendingX > 460) {
            pendingX = (460 - getX());
        }
        if (getY() - pendingY < 10) {
            pendingY = (getY() - 10);
        }
        if (getY() - pendingY > 750) {
            pendingY = (getY() - 750);
        }
        return true;
    }

    /**
     * Unlike touchReleased, this has no guards: it always commits the offset and ends the drag.
     */
    public final void touchUp() {
        setX(getX() + pendingX);
        setY(getY() - pendingY);
        pendingX = 0.0F;
        pendingY = 0.0F;
        dragging = false;
    }
    //endregion

    //region 绘制
    @Override
    public final void draw(SpriteBatch batch, float parentAlpha) {
        if (!ready) {
            return;
        }
        // Only the idle state picks the tilt frames; other states keep the last sprites chosen.
        switch (state) {
            case idleState:
                bodySprite = (Sprite) planeSprites.get(spriteOrder[spriteIndex]);
                trailSprite = (Sprite) trailSprites.get(spriteOrder[spriteIndex]);
                break;
        }
        bodySprite.setX(getCenterX() - bodySprite.getWidth() / 2);
        bodySprite.setY(getCenterY() - bodySprite.getHeight() / 2);

        if (fadeOut) {
            bodySprite.setColor(0, 0, 0, fadeAlpha);
        } else if (!Color.RED.equals(bodySprite.getColor())) {
            // keeps the red of a hit that act has just set
            bodySprite.setColor(getColor());
        }
        // With stats.dead set, only the orbit effect is drawn, without the body, shadow or
        // trail.
        if (stats.dead) {
            shield.draw(batch, parentAlpha);
            return;
        }
        // The shadow is drawn 60 units right of and 60 units below the centre.
        batch.draw(shadowRegion, getCenterX() - shadowRegion.getRegionWidth() / 2 + 60, getCenterY() - shadowRegion.getRegionHeight() / 2 - 60);
        // Trail copies are drawn oldest first, tinted with each slot's own alpha, under the body.
        for (int i = 0; i < trailPoints.length; ++i) {
            trailSprite.setPosition(trailPoints[i][0] - trailSprite.getWidth() / 2, trailPoints[i][1] - trailSprite.getHeight() / 2);
            trailSprite.setColor(0.0F, 1.0f, 0.9f, trailPoints[i][2]);
            trailSprite.draw(batch);
        }
        bodySprite.draw(batch);
        // The shield frame is drawn only while its animation runs; the orbit effect is drawn last,
        // on top.
        if (animating) {
            currentSprite.draw(batch, parentAlpha);
        }
        shield.draw(batch, parentAlpha);
    }

    @Override
    public final void dispose() {
    }
    //endregion

    //region 能力操作(外部调用)
    // 护盾开启
    public final void activateShield() {
        // Restarts from the opening phase even if a shield is already looping. The loop lasts 900
        // act calls, and the energy is half of getAttack; for example, 120 gives 60.
        animating = true;
        phaseTimer = 5 * 60 * 3;
        shieldEnergy = stats.getAttack() * 50 / 100;
        animPhase = 0;
        frameIndex = 0;
        currentSprite = (Sprite) shieldSprites.get(animFrames[frameIndex]);
    }

    // 火力升级，最高3级
    public final void upgradeGun() {
        // The level is capped at 3, but the gun is replayed on every call, at double the defence
        // value cast to int; for example, 15 gives 30.
        if (gunLevel < 3) {
            gunLevel++;
        }
        gun.play(0.1f, gunFrameTable[planeType][gunLevel], (int) (stats.getDefense() * 2.0f));
        System.out.println("火力等级" + gunLevel);
    }

    // 开启强化导弹
    public final void fireSuper() {
        // Switches to the boosted column at double speed; act's 1200-call countdown later reverts
        // to fireMissile.
        if (stunned || defeated) {
            return;
        }
        System.out.println("导弹最大");
        missileDelay = 1200;
        missile.play(0.8f, missileFrameTable[planeType][missileLevel + 3], (int) (stats.getSpeed() * 2.0f), false);
    }

    // 回复生命
    public final void restoreHealth() {
        // Heals 30 percent of maxHp with integer division, for example 36 of 120. changeHealth
        // caps the result at maxHp and ignores it outside battle or in the tutorial.
        changeHealth(stats.maxHp * 30 / 100);
    }

    // 获取数值
    public final void inspectStats() {
        UnitStats data = stats;
        int[] baseStats = data.baseStats;
        if (data.growthStats != null) {
            int totalLevel = data.coinLevel;
            int[] growthStats = data.growthStats;
        }
        int coinBonus = data.coinBonus;
    }

    // 武器等级提升，最高5级
    public final void upgradeWeapon() {
        // Only raises the field, capped at 5.
        if (weaponLevel < 5) {
            weaponLevel++;
        }
    }

    // 释放技能
    public final void playSkill() {
        // Plane types 0 to 3 spawn their matching skill plane. Other types spawn nothing, but the
        // sound still plays.
        if (GameScreen.state == 0) {
            if (TutorialStage.currentStep == 207) {
                GameScreen.tutorial.showStep(TutorialStage.currentStep + 1);
            }
            switch (planeType) {
                case 0:
                    GameScreen.skillPlanes.spawn(0);
                    break;
                case 1:
                    GameScreen.skillPlanes.spawn(1);
                    break;
                case 2:
                    GameScreen.skillPlanes.spawn(2);
                    break;
                case 3:
                    GameScreen.skillPlanes.spawn(3);
                    break;
            }
            MusicManager.getInstance().playSound(10);
        }
    }

    // 初始化围绕飞机的特效
    public final void setupShield() {
        // Needs loadAssets (for the orbit effect) and initialize (for planeAtlas) to have run
        // first.
        shield.configure(planeType, planeAtlas.findRegion("p" + planeType));
    }

    // 获取相对坐标
    public final float getCenterX() {
        // The shown centre is the actor position plus the pending drag. The hit box, trail, shield
        // and effects all use these values, and Y subtracts the offset.
        return getX() + pendingX;
    }

    public final float getCenterY() {
        return getY() - pendingY;
    }
    //endregion
}
