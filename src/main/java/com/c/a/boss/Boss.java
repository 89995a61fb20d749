/*
 * A two-phase boss actor made of a body, two arms and two legs. Its state lives in parallel
 * per-part arrays, where 0 and 1 are the arms and 2 is the body. load must run before act or draw,
 * because it creates the sprites and hit rectangles; setLevelData then spreads the level's health
 * over the parts. Each act moves the boss, refreshes hit rectangles and sprite positions, runs the
 * current phase's volley timers and pushes the summed health to the HUD. Bullet and missile hits
 * go through onTouch into damagePart, which switches to phase 1 once both arms fall and starts the
 * death countdown once the body does.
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
import com.d.a.assets.Services;
import com.c.a.g.MusicManager;
import com.c.a.battle.BattleTables;
import com.game.core.screen.GameScreen;

/**
 * Boss类
 * 由身体、左右两臂和两腿组成
 * 第一阶段只能击中两臂，两臂都被摧毁后进入第二阶段，此时只能击中身体
 */
public final class Boss extends Actor {
	private Array fireFrames; //BOSS发射炮弹序列图片集合
	
	private Sprite bodySprite, leftArmSprite, rightArmSprite;
	private Sprite leftLegSprite, rightLegSprite;
	private TextureAtlas bossAtlas, fireAtlas;
	private Array hitAreas;
	
	/**
	 * Fixed phase codes. The phase field holds one of them and selects the branch taken in act,
	 * onTouch, chooseTarget and draw.
	 */
	private final int firstPhase; //BOSS有两个阶段 0-第一阶段 1-第二阶段
	private final int secondPhase;
	private int phase; // Boss的当前阶段
	
	/**
	 * These defaults are replaced by setLevelData. damagePart clamps a destroyed part to 0, so the
	 * health sum sent to the HUD in act never goes negative.
	 */
	private int[] partHp; //BOSS三个部位生命值，0和1是两臂 2是身体
	/**
	 * Centre of each part relative to the actor position, used for part explosions and by getPartX
	 * and getPartY.
	 */
	private int[][] partOffsets;
	
	/**
	 * Each row is relative to the actor position and is copied into the matching Rectangle in
	 * hitAreas on every act, so hit tests follow the moving boss.
	 */
	private int[][] hitBoxes; // x,y,w,h

	private int[][] fireOffsets; //第一阶段发射炮弹的部位偏移量
	private int[][] bulletOffsets; //第二阶段发射炮弹的部位偏移量
	/**
	 * Every volley's first shot leaves at fireAngle minus 45 degrees, and fireHeight moves the
	 * muzzle that far below the firing part's offset.
	 */
	private float fireAngle; //发射武器时的角度和高度
	private float fireHeight;
	/**
	 * Both are zeroed by resetAttack after a full burst, so each cycle starts over from the same
	 * timings.
	 */
	private int burstTimer; //发射炮弹时的间隔
	private int burstCount;//发射炮弹时的计数器
	
	private boolean[] partHit; //BOSS三个部位是否被打中了
	private boolean[] partAlive; //BOSS三个部位是否存活
	private boolean[] partDestroyed; //BOSS三个部位是否被打爆摧毁了
	/**
	 * 0 while the arm is attached. damagePart sets it to 1, after which act lets the arm sprite
	 * fall from the last corner stored in clawX and clawY.
	 */
	private int[] partBroken; //BOSS的两个手臂部位断开状态，断开时会往下面掉落
	/**
	 * Lower-left corner of each arm sprite, tracked while attached and then stepped each act as
	 * the broken arm falls.
	 */
	private int[] clawX, clawY;
	/**
	 * Seconds left between the body's destruction and the boss removing itself.
	 */
	private float deathTimer; //摧毁倒数计时器

	/**
	 * Act counter, wrapped to 0 above 100000; during the death countdown every 8th value triggers
	 * an explosion.
	 */
	private int tick;
	private float introTimer; // BOSS出场计时
	/**
	 * -1 moves left, 1 moves right and 0 holds still during the entrance.
	 */
	private int moveDirection;
	
	private int[] shotPattern;
	private int patternIndex;
	private int[][] cannonOffsets;
	
	int maxHp;
	int level;
	int fireDamage;

	/**
	 * Acts spent in the current attack cycle; volleys wait until it passes 300 in phase 0 or 120
	 * in phase 1.
	 */
	private int phaseTimer; // 切换计数器
	private int attackStep; // 攻击步骤
	/**
	 * Makes sure removeExploded is called only once after the body is destroyed.
	 */
	private boolean deathStarted; // 是否开始摧毁
	
	public Boss(){
		this.firstPhase=0;
		this.secondPhase=1;
		this.phase=firstPhase;
		this.partHp= new int[] {1000, 1000, 2000};
		this.partOffsets=new int[][]{{-153,7},{154,7},{0,60}};
		this.hitBoxes= new int[][]{ {-193,-33,80,80},{114,-33,80,80},{-80,20,160,120}};
		this.fireOffsets= new int[][]{{-153,7},{154,7}}; 
		this.bulletOffsets= new int[][]{{0,80}};
		fireAngle = 270;
		fireHeight = 64;
		burstTimer = 0;
		burstCount = 0;
		partHit = new boolean[3];
		partAlive = new boolean[] {true, true, true};
		partDestroyed= new boolean[3];
		partBroken= new int[2];
		clawX= new int[2];
		clawY=new int[2];
		deathTimer=3;
		tick = 0;
		introTimer = 0;
		moveDirection = 0;
		shotPattern = new int[] {0,1,2,1};
		patternIndex = 0;
		cannonOffsets= new int[][] {{-120,70},{120,70},{-30,100},{30,100}};
		maxHp= 0;
		level = 0;
		fireDamage= 0;
		phaseTimer = 0; 
		attackStep = 0; 
		deathStarted = false;
		}
	/**
	 * Both overloads reduce a projectile to its damage value, so damagePart holds all the health
	 * logic.
	 */
	private void hitPart(int index, Bullet bullet) {
		 damagePart(index, bullet.damage);
	}
	
	private void hitPart(int index, HomingSpriteActor missile) {
		 damagePart(index, missile.damage);
	}
	
	private void damagePart(int index,int amount) {
		// Damage is ignored unless state is 0, the player is not down and the body still stands.
		// This means nothing can change after death.
		if (GameScreen.state != 0 || GameScreen.player.stats.dead || partDestroyed[2]) {
		    
        } else {
        	
            partHp[index] -= amount;
            // Example: arm 0 at 300 health hit for 350 drops to -50, is clamped to 0 and is marked
            // destroyed and broken.
            if (partHp[index] <= 0){
                partDestroyed[index] = true;
                partHp[index] =0;
                if (index==0) partBroken[0] =1;
                if (index==1) partBroken[1] =1;
                // 2=身体部位
                if (index!=2){
                    // Only arms lose their partAlive flag. The body's flag stays true, and its
                    // destruction is tracked through partDestroyed[2], which act checks.
                    partAlive[index] = false;
                    if (!partAlive[0] && !partAlive[1]){
                        // 两臂都被摧毁，就切换到第二阶段状态
                        phase = secondPhase;
                        // Zeroes the attack counters, so phase 1 begins with its own 120-act wait
                        // rather than continuing the phase 0 cycle.
                        resetAttack();
                    }
                }
                // One explosion at the destroyed part's centre, for arms and body alike.
                GameScreen.effectLayer.spawnBoom(0, getX() +partOffsets[index][0], getY() +partOffsets[index][1]);
            }
        }
	}
	/**
	 * Called after a burst finishes and on the phase change; zeroing phaseTimer restarts the long
	 * wait before the next burst.
	 */
	private void resetAttack() {
		phaseTimer = 0; // 计数器
		attackStep = 0; 
		burstTimer = 0; 
		burstCount = 0;
	}
	/**
	 * World X of part index 0 to 2; getPartY does the same for Y.
	 */
	public final float getPartX(int index) {
		return partOffsets[index][0] + getX(); // 取x坐标偏移量
	}
	/**
	 * Seconds before the side-to-side sweep starts. This is shorter than the 5-second slide in
	 * load, so the sweep begins while the descent is still easing out.
	 */
	private static final float introDuration = 4.0F;
	/**
	 * Must precede act and draw. The boss starts at y 1000 and eases down by 300 to y 700.
	 * hitAreas gets one empty Rectangle per hitBoxes row, and act fills them in each frame.
	 */
	public final void load() {
		this.fireAtlas = new TextureAtlas(Gdx.files.internal("boss/fire.pack"));
		this.fireFrames = fireAtlas.createSprites("fire");
        this.bossAtlas = new TextureAtlas(Gdx.files.internal("boss/boss0.pack"));
        this.bodySprite= new Sprite (bossAtlas.findRegion("1"));
        this.leftArmSprite= new Sprite (bossAtlas.findRegion("3"));
        this.rightArmSprite= new Sprite (bossAtlas.findRegion("2"));
        this.leftLegSprite= new Sprite (bossAtlas.findRegion("4"));
        this.rightLegSprite= new Sprite (bossAtlas.findRegion("4"));
        this.hitAreas= new Array();
        for (int i = 0; i < hitBoxes.length; i++)
        	hitAreas.add(new Rectangle());
        
		setX(240.0f);
		setY(1000.0f);
		addAction(Actions.moveBy(0.0F, -300.0F, 5.0F, Interpolation.pow5Out));
		introTimer= introDuration;
	}

	/**
	 * 按关卡设置Boss最大生命值，并按30%,30%,40%分配到三个部位
	 */
	public final void setLevelData(int stage, int level) { 
		// Integer percentages drop remainders. For example, maxHp 1001 gives 300, 300 and 400, so
		// the parts can sum to slightly less than the maxHp the HUD shows as full.
		maxHp = BattleTables.bossHealth[stage][level];
		partHp[0] = maxHp * 30 / 100;
		partHp[1] = maxHp * 30 / 100;
		partHp[2] = maxHp * 40 / 100;
		this.level = level;
		// Example: level 5 gives (20 + 50) / 2 = 35 damage per shot.
		fireDamage= (level * 4 + 50) / 2; // BOSS导弹伤害
		GameScreen.bossHud.showHpBar();
		GameScreen.bossHud.setHealth(maxHp, maxHp); 
	}
	
	
	/**
	 * In phase 0 arm 0 is tested before arm 1, so one bullet damages at most one part, and
	 * destroyed arms stop absorbing bullets. In phase 1 only the body rectangle is tested.
	 */
	public final void onTouch(Bullet bullet) {
		switch (phase) {
		case 0: {
			if (!partDestroyed[0] && ((Rectangle) hitAreas.get(0)).contains(bullet.x, bullet.y)) {
				bullet.alive = false;
				partHit[0] = true;
				hitPart(0, bullet);
				Services.particleLayer.spawnHit(bullet.x, bullet.y);
				} else if
				(!partDestroyed[1] && ((Rectangle) hitAreas.get(1)).contains(bullet.x, bullet.y)) {
					bullet.alive = false;
					partHit[1] = true;
					hitPart(1, bullet);
					Services.particleLayer.spawnHit(bullet.x, bullet.y);
			}
			break;
		}
		case 1: {
			if (!partDestroyed[2] && ((Rectangle) hitAreas.get(2)).contains(bullet.x, bullet.y)) {
				bullet.alive = false;
				Services.particleLayer.spawnHit(bullet.x, bullet.y);
				partHit[2] = true;
				hitPart(2, bullet);
			}
		}
		}
	}
	
	/**
	 * Follows the same rules as the bullet overload, using the missile actor's position as its hit
	 * point.
	 */
	public final void onTouch(HomingSpriteActor missile) {
		switch (phase) {
		case 0: {
			if (!partDestroyed[0]&& ((Rectangle) hitAreas.get(0)).contains(missile.getX(), missile.getY())) {
				missile.alive = false;
				partHit[0] = true;
				hitPart(0, missile);
				Services.particleLayer.spawnHit(missile.getX(), missile.getY());
				} else if
				(!partDestroyed[1] && ((Rectangle) hitAreas.get(1)).contains(missile.getX(), missile.getY())) {
					missile.alive = false;
					partHit[1] = true;
					hitPart(1, missile);
					Services.particleLayer.spawnHit(missile.getX(), missile.getY());
			}
			break;
		}
		case 1: {
			if (!partDestroyed[2]&& ((Rectangle) hitAreas.get(2)).contains(missile.getX(), missile.getY())) {
				missile.alive = false;
				Services.particleLayer.spawnHit(missile.getX(), missile.getY());
				partHit[2] = true;
				hitPart(2, missile);
			}
		}
		}
	}

	@Override
	public final void act(float delta) {
		// Wrapping keeps the counter bounded; only its value modulo 8 matters, for the death
		// explosion rhythm.
		tick++;
		if (tick > 100000)
			tick=0;
		switch (phase) {
	        case 0: {
	        	// The intro countdown runs first. Once it goes negative, the boss sweeps between x
	        	// 140 and x 340 at 2 px per act, turning around at each end.
	        	if (this.introTimer<0){
	        		 if(moveDirection==-1){ // 向左移动
	        			 this.translate(-2,0);
	        			 if (getX() < 140) {
	        				 setX(140); // 将Boss定位到x=140
	        				 moveDirection =1; // 切换成向右移动
	        			 }
		        	}else if (moveDirection==1){ // 向右移动
		        		this.translate(2, 0);
		        		if (getX() > 340){ // 到了最右边
		        			setX(340); // 将Boss定位到x=340
		        			moveDirection = -1; // 切换到向左移动
			        	 }
		        	 }
	        	}else{ //  出场计时，时间到后开始左右移动
	        		introTimer -=delta;
	        		if (introTimer<0){
	        			moveDirection=-1;
	        		}
	        	}
                break;
	        }
	        case 1:{
	        	// In phase 1 the sweep slows to 1 px per act and stops once the body is destroyed.
	        	// The direction carries over from phase 0.
	        	if (!partDestroyed[2]) { // 身体没被打爆
	        		if(moveDirection==-1){ // 向左移动
	        			this.translate(-1, 0);
	        			if(getX()<140){
	        				setX(140);
		        			moveDirection=1;
	        			}
		        	}else if (moveDirection==1){ // 向右移动
		        		this.translate(1, 0);
		        		if(getX()>340){
		        			setX(340);
		        			moveDirection=-1;
		        		}
	        		}
	        	}
	        	break;
	        }
		}
        // 按Boss位置更新各部位的碰撞矩形
        for (int i=0; i<hitAreas.size;i++){
        	((Rectangle) hitAreas.get(i)).set(getX() + hitBoxes[i][0], getY() + hitBoxes[i][1], hitBoxes[i][2], hitBoxes[i][3]);
        }
        
        // Sprites are placed by their lower-left corner, so subtracting half the size centres each
        // one on its part's point.
        bodySprite.setX(getX() - bodySprite.getWidth()/2);
        bodySprite.setY(getY() - bodySprite.getHeight()/2);
        
        // While attached, the arm follows the actor and its corner is cached each act, giving the
        // fall a start point once partBroken becomes 1.
        if(partBroken[0]==0){
        	//  当左抓手没被摧毁时
            leftArmSprite.setX(getX() -153 - leftArmSprite.getWidth()/2);
            leftArmSprite.setY(getY()+ 7 - leftArmSprite.getHeight()/2);
            clawX[0]=(int) (getX() -153 - leftArmSprite.getWidth()/2);
            clawY[0]=(int) (getY()+ 7 - leftArmSprite.getHeight()/2);
        }
        else if(partBroken[0]==1){
        	//  当左抓手被摧毁时 旋转着往下掉落
        	leftArmSprite.setX(clawX[0]);
        	leftArmSprite.setY(clawY[0]);
        	// Each act the broken arm turns 2 degrees and moves 2 px outward and 5 px down from
        	// its cached corner.
        	leftArmSprite.rotate(2);
        	clawX[0]-=2;
        	clawY[0]-=5;
        }
        if(partBroken[1]==0){
        	//  当右抓手没被摧毁时
        	rightArmSprite.setX(getX()+154 - rightArmSprite.getWidth()/2);
        	rightArmSprite.setY(getY()+ 8 - rightArmSprite.getHeight()/2);
            clawX[1]=(int) (getX() +154 - rightArmSprite.getWidth()/2);
            clawY[1]=(int) (getY()+ 8 - rightArmSprite.getHeight()/2);
        }
        else if(partBroken[1]==1){
        	//  当右抓手被摧毁时 旋转着往下掉落
        	rightArmSprite.setX(clawX[1]);
        	rightArmSprite.setY(clawY[1]);
        	rightArmSprite.rotate(2);
        	clawX[1]+=2;
        	clawY[1]-=5;
        }
        
        // Legs follow the actor every act in both phases; draw decides whether they appear.
        leftLegSprite.setX(getX() -153 - leftLegSprite.getWidth()/2);
        leftLegSprite.setY(getY()-30 - leftLegSprite.getHeight()/2);
        rightLegSprite.setX(getX() +154 - rightLegSprite.getWidth()/2);
        rightLegSprite.setY(getY()-30 - rightLegSprite.getHeight()/2);
        
        if(partDestroyed[2]){
        	//  身体被摧毁时
        	 deathTimer -= delta;
			// After about 3 seconds the boss removes itself from GameScreen.bosses, disposes both
			// atlases and drops 10 type-7 rewards, each worth level + 10, scattered within 50 px
			// of its centre.
			if(deathTimer < 0){
				GameScreen.bosses.removeActor(this); 
				bossAtlas.dispose();
				fireAtlas.dispose();
				int dropValue=this.level + 10;
				for(int i = 0; i < 10; ++i) 
					GameScreen.rewards.addReward(7, this.getX() + MathUtils.random(-50, 50), this.getY() + MathUtils.random(-50, 50), dropValue);
				
			}else{
				//	倒计时期间每8帧爆炸一次
				if(tick % 8 == 0){
					// Every 8th tick plays sound 8 and spawns an explosion up to 150 px to either
					// side and 50 px above or below the centre.
					MusicManager.getInstance().playSound(8); 
					float x = this.getX() + MathUtils.random(-150, 150);
					float y = this.getY() + MathUtils.random(-50, 50);
					GameScreen.effectLayer.spawnBoom(0, x, y);
				}
			}
        }
        if(partDestroyed[2]){  // BOSS身体被摧毁就不再进行后面的攻击了
        	// Only the first act after the body dies calls removeExploded; later acts skip it
        	// because deathStarted stays true.
        	if (!this.deathStarted) {
                this.deathStarted = true;
                Services.bulletManager.removeExploded();
            }
        }else{  // BOSS攻击 按阶段 0，1细分
        	 this.deathStarted = false;
             switch (this.phase) {
                 // 阶段一
                 case 0:
                	 // 攻击时间计数
                     // 允许攻击
                     if (this.phaseTimer++ > 300) {
                         // attackStep is only ever set to 0, so step 0 is the only branch that
                         // runs.
                         switch (this.attackStep) {
                             // 两侧发射炮弹 攻击步骤0
                        	 case 0:
                                 // burstTimer counts only after the 300-act wait. Because of the
                                 // post-increment, it first exceeds 60 on a multiple of 20 at 80.
                                 // Volleys therefore fire at 80, 100 and 120. At 140 burstCount is
                                 // 3, so resetAttack restarts the whole cycle.
                                 if (burstTimer++ > 60 && burstTimer % 20 == 0) {
                                     if (burstCount < 3) {
                                         burstCount++;
                                         int gap = 18;
                                         // With fireAngle 270 and gap 18, the five shots leave at
                                         // 225, 243, 261, 279 and 297 degrees from each intact
                                         // arm, 64 px below its offset.
                                         float startAngle = (this.fireAngle - 45.0f); // 弹药运动方向逆时针
                                         // 左手未被摧毁时发射5发扇形子弹
                                         if (!partDestroyed[0]) {
                                        	 int span=5* gap;
                                        	 for (int offset = 0; offset < span; offset += gap) {
                                        		 Services.bulletManager.fire(
                                        				 0,
                                        				 getX() + fireOffsets[0][0],
                                        				 (getY() + fireOffsets[0][1] - this.fireHeight), 
                                        				 (startAngle + offset), // 角度
                                        				 8.0f, // 速度
                                        				 true, 
                                        				 false,
                                        				 this.fireDamage);
                                        	}
                                         }
                                         if (!partDestroyed[1]) {
                                         // 右手未被摧毁时发射5发扇形子弹
                                        	 int span=5* gap;
                                        	 for (int offset = 0; offset < span; offset += gap) {
                                                 Services.bulletManager.fire(0, getX() + fireOffsets[1][0], (getY() + fireOffsets[1][1]) - this.fireHeight, (startAngle + offset), 8.0f, true, false, this.fireDamage);
                                             }
                                         }
                                         // Leaves the attackStep switch after a volley; when three
                                         // volleys are done, the else branch resets instead.
                                         break;
                                     } else {
                                         resetAttack();
                                     }
                                 }
                                 break;
                             default:
                            	 break;
                         }
                     }
                     break;
                 // 阶段二
                 case 1:
                     // After a reset, phaseTimer must pass 120 before burstTimer starts counting.
                     // burstTimer must then pass 60, and a volley fires only when phaseTimer is a
                     // multiple of 10. The first volley comes around phaseTimer 190, followed by
                     // four more 10 acts apart, and then resetAttack.
                     if (!partDestroyed[2] && phaseTimer++ > 120) {
                         if (attackStep == 0) {
                             if (burstTimer++ > 60 && phaseTimer % 10 == 0) {
                                 if (burstCount < 5) {
                                     int gap = 18;
                                     float startAngle =(fireAngle - 45.0f); // 弹药运动方向逆时针
                                     // 一次 出5个子弹
                                     for (int offset = 0; offset < 5*gap; offset += gap) { 
                                         // Shots start 16 px above the actor centre, since
                                         // bulletOffsets gives y 80 and fireHeight subtracts 64.
                                         Services.bulletManager.fire(0, getX() + bulletOffsets[0][0],
                                        		 (getY() + bulletOffsets[0][1]) - this.fireHeight,
                                        		 (startAngle + offset),
                                        		 8.0f, 
                                        		 true, 
                                        		 false, 
                                        		 this.fireDamage);
                                     }
                                     burstCount++;
                                 } else {
                                     resetAttack();
                                 }
                             }
                         }
                     }
                     break;
                 default:
                     break;
             }
        }
        
        
        // 更新BOSS血量
        int bossHp = 0;
        // The HUD receives the sum of all three parts against maxHp, so arm damage and body damage
        // drain the same bar.
        for (int j = 0; j < partHp.length; j++) {
        	bossHp += partHp[j];
        }
        GameScreen.bossHud.setHealth(bossHp, maxHp);
        super.act(delta);
	}

	public final float getPartY(int index) {
		return partOffsets[index][1] + getY();
	}

	/**
	 * 选取导弹锁定框
	 * 第一阶段从随机部位开始找一个还有血的部位，都没有血时返回-1；第二阶段返回3
	 */
	public final int chooseTarget() {
        int target = 0;
        search: switch (phase){
            case 0:
            	// random(2) yields 0, 1 or 2. The loop then walks forward, wrapping past the last
            	// hit area, until it finds a part with health left.
            	target = MathUtils.random(2);
            	// Ten tries visit every part more than once. A match leaves the whole switch
            	// through the label, which skips the -1 assignment.
            	for (int i = 0; i != 10; i++) {
                    if (partHp[target] > 0) {
                        break search;
                    }
                    if (++target > (hitAreas.size - 1)) {
                        target = 0;
                    }
                }
                target = -1;
                break;
            case 1:
                target = 3;
                break;
            default:
                break;
        }
        System.out.println("导弹 锁定框 ==" + target);
        return target;
	}

	/**
	 * 造成最大生命值10%的伤害，依次作用在还有血的部位上
	 */
	public final void applyDamage() {
		// The damage spills over. For example, with maxHp 1000, amount is 100. If arm 0 has 40, it
		// is hit with the full 100, which clamps it to 0, and the remaining 60 goes to the next
		// living part.
		int amount = maxHp * 10 / 100;
		for (int i = 0; i < partHp.length; i++) {
			if (partHp[i] > 0) {
				// Once a part can absorb the remaining damage, the loop stops, so the parts after
				// it are untouched.
				if (partHp[i] >= amount) {
					damagePart(i, amount);
					break;
				}
				// partHp is read before damagePart clamps it, so the amount carried on equals the
				// part's health before the hit.
				int remaining=partHp[i];
				damagePart(i, amount);
				amount -= remaining;
			}
		}
	}

	@Override
	public final void draw(SpriteBatch batch, float delta) {
		// A hit flag tints its part red for exactly one draw. The flag is then cleared, and the
		// next draw returns the part to the actor colour.
		for (int i = 0; i < partHit.length; i++) {
			switch (i) {
	            case 0:
	            	if (partHit[i]) {
	                    leftArmSprite.setColor(1.0f, 0.0f, 0.0f, 1.0f);
	                    partHit[i] = false;
	                    break;
	                }
	                leftArmSprite.setColor(getColor());
	                break;
	            case 1:
	                if (partHit[i]) {
	                    rightArmSprite.setColor(1.0f, 0.0f, 0.0f, 1.0f);
	                    partHit[i] = false;
	                    break;
	                }
	                rightArmSprite.setColor(getColor());
	                break;
	            case 2:
	            	if (this.partHit[i]) {
	                    bodySprite.setColor(1.0f, 0.0f, 0.0f, 1.0f);
	                    partHit[i] = false;
	                    break;
	                }
	                bodySprite.setColor(getColor());
	                break;
            }
		}

		// Legs are drawn only in phase 0, and only beside an arm that is still alive, so each leg
		// disappears with its arm.
		switch (phase){
	        case 0:
	           if(this.partAlive[0]) {
	              leftLegSprite.draw(batch);

	           }
	           if(this.partAlive[1]){
	              rightLegSprite.draw(batch);
	           }
	           break;
		}
		// Arms are drawn after the body, so attached or falling arms sit on top of it.
		bodySprite.draw(batch);
		leftArmSprite.draw(batch);
        rightArmSprite.draw(batch);

		super.draw(batch, delta);
	}
}
