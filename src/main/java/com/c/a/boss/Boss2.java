/*
 * Runs one multi-gun boss as a scene2d actor. load builds the sprites and a slide-in entrance,
 * setLevel scales health and bullet damage, act moves the boss, fires its attack patterns and runs
 * its death, and draw renders the parts. Incoming bullets and homing shots reach it through the
 * checkHit overloads, which test them against hit rectangles that act rebuilds from the actor
 * position every frame. Health is held per segment and the sum goes to the boss HUD each frame.
 * load must run before act or draw, because both use the sprites and rectangles it creates.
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
import com.d.a.assets.Services;

public final class Boss2 extends Actor {

   private TextureAtlas atlas;
   private Sprite bodySprite;
   private Sprite leftGunSprite;
   private Sprite rightGunSprite;
   private Sprite leftLowerSprite;
   private Sprite rightLowerSprite;
   private Array hitRects;
   private final int stage;
   private int state;
   /**
    * Health per segment, paired by index with hitBoxes, hitFlags and destroyed; only segment 0
    * exists here, and its 5000 is replaced by setLevel.
    */
   private int[] hp;
   /**
    * Each entry is {x offset, y offset, width, height} relative to the actor position, so {-115,
    * -30, 230, 60} is a 230 by 60 box centred on the boss.
    */
   private int[][] hitBoxes;
   /**
    * Offsets from the actor position: entries 0 and 1 place the side guns, 2 and 3 the lower guns,
    * and 4 the centre muzzle used by the ring attack.
    */
   private int[][] gunOffsets;
   /**
    * Extra frames the ring pattern waits before its first volley, counted only while that pattern
    * runs.
    */
   private int burstCount;
   /**
    * Volleys fired in the current pattern; reaching the pattern's limit triggers resetAttack.
    */
   private int volleyCount;
   private boolean[] hitFlags;
   private boolean[] active;
   private boolean[] destroyed;
   /**
    * Seconds of explosions between defeat and removal.
    */
   private float deathTimer;
   /**
    * Frame counter, wrapped at 100000, that paces the death explosions every 8 frames.
    */
   private int tick;
   /**
    * Seconds left before the boss starts moving after its entrance; it goes below zero exactly
    * once and stays there.
    */
   private float entranceTimer;
   /**
    * Sideways direction: 0 while entering, -1 left, 1 right.
    */
   private int moveDir;
   int maxHp;
   int level;
   int bulletDamage;
   int moveSpeed;
   int verticalDir;
   int verticalSteps;
   private int idleTimer;
   private int pattern;
   private boolean deathHandled;

   public Boss2() {
      this.stage = 0;
      this.state = 0;
      this.hp = new int[]{5000};
      this.hitBoxes = new int[][]{{-115, -30, 230, 60}};
      this.gunOffsets = new int[][]{{-155, 0}, {155, 0}, {-84, -30}, {84, -30}, {0, 12}};
      this.burstCount = 0;
      this.volleyCount = 0;
      this.hitFlags = new boolean[1];
      this.active = new boolean[]{true};
      this.destroyed = new boolean[1];
      this.deathTimer = 3.0F;
      this.tick = 0;
      this.entranceTimer = 0.0F;
      this.moveDir = 0;
      this.maxHp = 0;
      this.level = 0;
      this.bulletDamage = 0;
      this.moveSpeed = 1;
      this.verticalDir = -1;
      this.verticalSteps = 0;
      this.idleTimer = 0;
      this.pattern = 0;
      this.deathHandled = false;
   }

   /**
    * The destroyed check reads segment 0 whatever the index, so once the main segment is gone no
    * segment takes damage. hp is clamped to 0 so the HUD total never goes negative.
    */
   private void applyDamage(int index, int amount) {
      // Damage is ignored while the screen is not in state 0 or the player is down, so hits
      // after the player is shot down do nothing.
      if(GameScreen.state == 0 && !GameScreen.player.stats.dead) {
         if(!this.destroyed[0]) {
            this.hp[index] -= amount;
            if(this.hp[index] <= 0) {
               this.destroyed[index] = true;
               this.hp[index] = 0;
            }
         }

      }
   }
   /**
    * Starts a new idle wait of about 300 frames and picks the next pattern; MathUtils.random(2) is
    * inclusive, so patterns 0, 1 and 2 are all possible.
    */
   private void resetAttack() {
      this.idleTimer = 0;
      this.pattern = 0;
      this.burstCount = 0;
      this.volleyCount = 0;
      this.pattern = MathUtils.random(2);
   }
   /**
    * Creates the atlas and sprites plus one rectangle per hitBoxes entry. The boss starts at y
    * 1000 and eases down 300 over 5 seconds, while sideways movement waits 4 seconds, so it begins
    * sweeping shortly before the slide ends.
    */
   public final void load() {
      this.atlas = new TextureAtlas(Gdx.files.internal("boss/boss3.pack"));
      this.bodySprite = new Sprite(this.atlas.findRegion("1"));
      this.leftGunSprite = new Sprite(this.atlas.findRegion("2"));
      this.rightGunSprite = new Sprite(this.atlas.findRegion("2"));
      this.leftLowerSprite = new Sprite(this.atlas.findRegion("3"));
      this.rightLowerSprite = new Sprite(this.atlas.findRegion("3"));
      this.hitRects = new Array();

      for(int i = 0; i < this.hitBoxes.length; ++i) {
         this.hitRects.add(new Rectangle());
      }

      this.setX(240.0F);
      this.setY(1000.0F);
      this.addAction(Actions.moveBy(0.0F, -300.0F, 5.0F, Interpolation.pow5Out));
      this.entranceTimer = 4.0F;
   }

   /**
    * Health comes from BattleTables for the given type and level. Bullet damage grows by 2 per
    * level: level 5 gives (20 + 50) / 2 = 35.
    */
   public final void setLevel(int type, int level) {
      this.maxHp = BattleTables.bossHealth[type][level];
      this.hp[0] = this.maxHp;
      this.level = level;
      this.bulletDamage = (level * 4 + 50) / 2;
      GameScreen.bossHud.showHpBar();
      GameScreen.bossHud.setHealth(this.maxHp, this.maxHp);
   }

   /**
    * Only state 0 can be hit, and only while segment 0 stands. A hit consumes the bullet, tints
    * the body red for the next draw, applies the bullet's damage and spawns a hit particle at the
    * impact point.
    */
   public final void checkHit(Bullet bullet) {
      switch(this.state) {
      case 0:
         if(!this.destroyed[0] && ((Rectangle)this.hitRects.get(0)).contains(bullet.x, bullet.y)) {
            bullet.alive = false;
            this.hitFlags[0] = true;
            this.applyDamage(0, bullet.damage);
            Services.particleLayer.spawnHit(bullet.x, bullet.y);
         }
      default:
      }
   }
   /**
    * Same test as for plain bullets, but the point and damage come from the homing actor.
    */
   public final void checkHit(HomingSpriteActor homing) {
      switch(this.state) {
      case 0:
         if(!this.destroyed[0] && ((Rectangle)this.hitRects.get(0)).contains(homing.getX(), homing.getY())) {
            homing.alive = false;
            this.hitFlags[0] = true;
            this.applyDamage(0, homing.damage);
            Services.particleLayer.spawnHit(homing.getX(), homing.getY());
         }
      default:
      }
   }

   @Override
   public final void act(float delta) {
      ++this.tick;
      if(this.tick > 100000) {
         this.tick = 0;
      }

      if(!this.destroyed[0]) {
         switch(this.state) {
         case 0:
            // Until the entrance timer runs out, the boss only counts it down; after that it moves
            // every frame.
            if(this.entranceTimer < 0.0F) {

               // bob up and down while sweeping sideways
               if(this.entranceTimer < 0.0F) {
                  // Vertical bob: each leg moves moveSpeed pixels for 51 frames, because the
                  // counter resets only after passing 50, then reverses.
                  if(this.verticalDir == -1) {
                     this.setY(this.getY() + (float)this.moveSpeed);
                     ++this.verticalSteps;
                     if(this.verticalSteps > 50) {
                        this.verticalSteps = 0;
                        this.verticalDir = 1;
                     }
                  } else if(this.verticalDir == 1) {
                     this.setY(this.getY() - (float)this.moveSpeed);
                     ++this.verticalSteps;
                     if(this.verticalSteps > 50) {
                        this.verticalSteps = 0;
                        this.verticalDir = -1;
                     }
                  }

               }

               // Sideways sweep at 3 pixels a frame, clamped to x between 80 and 400 and reversing
               // at each edge.
               if(this.moveDir == -1) {
                  this.translate(-3.0F, 0.0F);
                  if(this.getX() < 80.0F) {
                     this.setX(80.0F);
                     this.moveDir = 1;
                  }
               } else if(this.moveDir == 1) {
                  this.translate(3.0F, 0.0F);
                  if(this.getX() > 400.0F) {
                     this.setX(400.0F);
                     this.moveDir = -1;
                  }
               }

            } else {
               this.entranceTimer -= delta;
               if(this.entranceTimer < 0.0F) {
                  // Starting leftward here is what enables the sweep, since moveDir 0 matches
                  // neither branch.
                  this.moveDir = -1;
               }
            }
         default:
         }
      }
      // Rectangles follow the actor every frame, also while dying, so checkHit always tests the
      // current position.
      for(int i = 0; i < this.hitRects.size; ++i) {
         ((Rectangle)this.hitRects.get(i)).set(this.getX() + (float)this.hitBoxes[i][0], this.getY() + (float)this.hitBoxes[i][1], (float)this.hitBoxes[i][2], (float)this.hitBoxes[i][3]);
      }
      // Each sprite is centred on the actor position plus its offset by subtracting half its size.
      this.bodySprite.setX(this.getX() - this.bodySprite.getWidth() / 2.0F);
      this.bodySprite.setY(this.getY() - this.bodySprite.getHeight() / 2.0F);
      this.leftGunSprite.setX(this.getX() + (float)this.gunOffsets[0][0] - this.leftGunSprite.getWidth() / 2.0F);
      this.leftGunSprite.setY(this.getY() + (float)this.gunOffsets[0][1] - this.leftGunSprite.getHeight() / 2.0F);
      this.rightGunSprite.setX(this.getX() + (float)this.gunOffsets[1][0] - this.rightGunSprite.getWidth() / 2.0F);
      this.rightGunSprite.setY(this.getY() + (float)this.gunOffsets[1][1] - this.rightGunSprite.getHeight() / 2.0F);
      this.leftLowerSprite.setX(this.getX() + (float)this.gunOffsets[2][0] - this.leftLowerSprite.getWidth() / 2.0F);
      this.leftLowerSprite.setY(this.getY() + (float)this.gunOffsets[2][1] - this.leftLowerSprite.getHeight() / 2.0F);
      this.rightLowerSprite.setX(this.getX() + (float)this.gunOffsets[3][0] - this.rightLowerSprite.getWidth() / 2.0F);
      this.rightLowerSprite.setY(this.getY() + (float)this.gunOffsets[3][1] - this.rightLowerSprite.getHeight() / 2.0F);
      // The defeated boss keeps its place. After deathTimer runs out it removes itself from the
      // boss group, frees its atlas and drops 10 type 7 rewards worth level + 10 each within 50
      // pixels; until then it plays a sound and spawns an explosion every 8 frames within 150 by
      // 50 pixels.
      if(this.destroyed[0]) {
         this.deathTimer -= delta;
         if(this.deathTimer < 0.0F) {
            GameScreen.bosses.removeActor(this);
            this.atlas.dispose();
            int dropValue = this.level + 10;

            for(int drop = 0; drop < 10; ++drop) {
               GameScreen.rewards.addReward(7, this.getX() + MathUtils.random(-50, 50), this.getY() + MathUtils.random(-50, 50), dropValue);
            }
         } else if(this.tick % 8 == 0) {
            MusicManager.getInstance().playSound(8);
            GameScreen.effectLayer.spawnBoom(0, this.getX() + MathUtils.random(-150, 150), this.getY() + MathUtils.random(-50, 50));
         }
      }

      if(this.destroyed[0]) {
         // deathHandled makes removeExploded run only on the first destroyed frame.
         if(!this.deathHandled) {
            this.deathHandled = true;
            Services.bulletManager.removeExploded();
         }
      } else {
         this.deathHandled = false;
         // The post-increment compares the old value, so attacks start once idleTimer has passed
         // 300, and the modulus checks below see the incremented value.
         if(this.idleTimer++ > 300) {
            switch(this.pattern) {
            case 0:
               // Pattern 0: every 5 frames both side guns fire straight down (270 degrees) at
               // speed 12, 15 volleys in all.
               if(this.idleTimer % 5 == 0) {
                  if(this.volleyCount < 15) {
                     Services.bulletManager.fire(11, this.getX() + (float)this.gunOffsets[0][0], this.getY() + (float)this.gunOffsets[0][1] - 40.0F, 270.0F, 12.0F, true, false, this.bulletDamage);
                     Services.bulletManager.fire(11, this.getX() + (float)this.gunOffsets[1][0], this.getY() + (float)this.gunOffsets[1][1] - 40.0F, 270.0F, 12.0F, true, false, this.bulletDamage);
                     ++this.volleyCount;
                  } else {
                     this.resetAttack();
                  }
               }
               break;
            case 1:
               // Pattern 1: every 20 frames each lower gun fires a fan of 5 shots at 252, 270,
               // 288, 306 and 324 degrees, 3 volleys in all.
               if(this.idleTimer % 20 == 0) {
                  if(this.volleyCount < 3) {
                     for(int shot = 0; shot < 5; ++shot) {
                        BulletManager spawner = Services.bulletManager;
                        float fireX = this.getX() + (float)this.gunOffsets[2][0];
                        float fireY = this.getY() + (float)this.gunOffsets[2][1];
                        float angle = (float)(18 * shot);
                        spawner.fire(0, fireX, fireY - 40.0F, angle + 252.0F, 8.0F, true, false, this.bulletDamage);
                        spawner = Services.bulletManager;
                        fireX = this.getX() + (float)this.gunOffsets[3][0];
                        fireY = this.getY() + (float)this.gunOffsets[3][1];
                        angle = (float)(18 * shot);
                        spawner.fire(0, fireX, fireY - 40.0F, angle + 252.0F, 8.0F, true, false, this.bulletDamage);
                     }

                     ++this.volleyCount;
                  } else {
                     this.resetAttack();
                  }
               }
               break;
            case 2:
               // full circle of 36 shots every 10 degrees
               if(this.burstCount++ > 60 && this.idleTimer % 20 == 0) {
                  if(this.volleyCount < 4) {
                     for(int shot = 0; shot < 36; ++shot) {
                        BulletManager spawner = Services.bulletManager;
                        float fireX = this.getX() + (float)this.gunOffsets[4][0];
                        float fireY = this.getY() + (float)this.gunOffsets[4][1];
                        float angle = (float)(10 * shot);
                        spawner.fire(3, fireX, fireY, angle, 3.0F, true, false, this.bulletDamage);
                     }

                     ++this.volleyCount;
                  } else {
                     this.resetAttack();
                  }
               }
            }
         }
      }

      // The HUD gets the sum over all segments, so a segment-based boss shows its whole remaining
      // health.
      int totalHp = 0;

      for(int i = 0; i < this.hp.length; ++i) {
         totalHp += this.hp[i];
      }

      GameScreen.bossHud.setHealth(totalHp, this.maxHp);
      super.act(delta);
   }

   /**
    * Deals 10 percent of maxHp, filling segments in order: with maxHp 5000 the hit is 500. If a
    * segment has only 300 left, it is emptied and the 200 remaining carries over to the next live
    * segment.
    */
   public final void damageByPercent() {
      int damagePerSegment = this.maxHp * 10 / 100;

      for(int i = 0; i < this.hp.length; ++i) {
         if(this.hp[i] > 0) {
            if(this.hp[i] >= damagePerSegment) {
               this.applyDamage(i, damagePerSegment);
               return;
            }

            int remainingHp = this.hp[i];
            this.applyDamage(i, damagePerSegment);
            damagePerSegment -= remainingHp;
         }
      }

   }

   @Override
   public final void draw(SpriteBatch batch, float parentAlpha) {
      // The red tint lasts one frame: the flag is cleared as soon as it is drawn, and the next
      // frame restores the actor colour.
      for(int i = 0; i < this.hitFlags.length; ++i) {
         switch(i) {
         case 0:
            if(this.hitFlags[i]) {
               this.bodySprite.setColor(1.0F, 0.0F, 0.0F, 1.0F);
               this.hitFlags[i] = false;
            } else {
               this.bodySprite.setColor(this.getColor());
            }
         default:
         }
      }

      // Guns are drawn before the body so that the body overlaps them.
      this.leftGunSprite.draw(batch);
      this.rightGunSprite.draw(batch);
      this.leftLowerSprite.draw(batch);
      this.rightLowerSprite.draw(batch);
      this.bodySprite.draw(batch);
      super.draw(batch, parentAlpha);
   }
}
