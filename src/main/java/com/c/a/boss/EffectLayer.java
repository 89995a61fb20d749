/*
 * Holds and animates three kinds of short-lived effects: frame-animated bursts, fading blood text
 * and fading reward icons. Each kind is kept in a Vector and pruned in act as entries die.
 * resetEffects clears the lists and queues the assets on the shared asset manager. loadAtlases
 * must follow once those assets have loaded, and until it sets loaded, both act and draw return
 * immediately. The frame lists and atlases are static, so all instances share the most recently
 * loaded sprites.
 */
package com.c.a.boss;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.game.loading.LoadingScreen;

import java.util.Vector;

/**
 * 游戏效果渲染层
 * 内置三个容器 boomEffects(帧动画效果)  bloodDrops(血字淡出)  rewardPops(奖励图标淡出)
 */
public final class EffectLayer extends Actor {
	/**
	 * Static fields shared by every instance and replaced on each loadAtlases call.
	 */
	private static Array boomFrames; //boom图片序列集合
	private static Array buffFrames; //buff图片序列集合
	private static Array maxFrames; //max图片序列集合
	private static Array hpFrames; //addHp图片序列集合
	private static TextureAtlas effectAtlas;
	private static TextureAtlas rewardAtlas; //奖励图片集合
	/**
	 * Entries stay in these lists until act marks them dead, and draw walks the same lists in the
	 * same order.
	 */
	public Vector boomEffects; //帧动画效果集合
	public Vector bloodDrops; //血字效果集合
	public Vector rewardPops; //奖励效果集合
	
	private Sprite bloodSprite;
	private Sprite rewardSprite1, rewardSprite2, rewardSprite3;
	private Sprite rewardSprite4, rewardSprite5, rewardSprite6;
	private Sprite rmbBigSprite, rmbMidSprite, rmbSmallSprite;
	
	/**
	 * Scratch references reused inside the act and draw loops. currentFrames keeps its previous
	 * value when a type outside 0 to 3 comes up.
	 */
	private Sprite currentSprite;
	private Array currentFrames;
	
	/**
	 * False until loadAtlases runs; resetEffects sets it back to false.
	 */
	private boolean loaded;
	
	public EffectLayer() { 
		loaded = false;
	}
	
	/**
	 * Must run before spawnBoom, which adds to boomEffects without a null check. Clearing the
	 * lists drops any effects left over from before, and the new sprites are usable only after
	 * loadAtlases.
	 */
	public final void resetEffects() {
		this.loaded = false;
		if (this.boomEffects == null) this.boomEffects = new Vector();
		this.boomEffects.removeAllElements();
		if (this.bloodDrops == null) this.bloodDrops = new Vector();
		this.bloodDrops.removeAllElements();
		if (this.rewardPops == null) this.rewardPops = new Vector();
		this.rewardPops.removeAllElements();
		LoadingScreen.assetManager.load("eff/eff.pack", TextureAtlas.class);
		LoadingScreen.assetManager.load("eff/xuezi.png", Texture.class);
		LoadingScreen.assetManager.load("eff/eff_reward.pack", TextureAtlas.class);
	
	}
	
	/**
	 * Type 0 uses the boom frames, 1 the addbuff frames, 2 the max frames and 3 the addhp frames;
	 * Boss always passes 0.
	 */
	public final void spawnBoom(int type, float x, float y) {
		BoomEffect boom = new BoomEffect(this);
		boom.type = type;
		boom.x = x;
		boom.y = y;
		this.boomEffects.addElement(boom);
	}
	
	@Override
	public final void act(float delta) {
		// Effects added before loading stay frozen at their first frame or full alpha until loaded
		// is set.
		if (!this.loaded) return;
		BoomEffect boom;
		int i;
		if (this.boomEffects != null && this.boomEffects.size() != 0) {
			i = 0;
			// The index advances only when an entry is kept, so removeElementAt does not skip the
			// element that shifts into slot i.
			while (i < this.boomEffects.size()) {
				boom = (BoomEffect) this.boomEffects.elementAt(i);
				if (boom.alive) {
					++boom.frameTimer;
					// Frames advance at frameTimer 5, 10, 15 and so on. With 6 frames, frameIndex
					// reaches 6 at frameTimer 30, and the effect is marked dead and removed in the
					// same pass.
					if (boom.frameTimer % 5 == 0) {
						++boom.frameIndex;
						switch(boom.type) {
							case 0:
								this.currentFrames = EffectLayer.boomFrames;
								break;
							case 1:
								this.currentFrames = EffectLayer.buffFrames;
								break;
							case 2:
								this.currentFrames = EffectLayer.maxFrames;
								break;
							case 3:
								this.currentFrames = EffectLayer.hpFrames;
						}

						if (boom.frameIndex > this.currentFrames.size - 1) {
							boom.frameIndex = 0;
							boom.alive = false;
						}
					}
				}

				if (!boom.alive) {
					this.boomEffects.removeElementAt(i);
				} else {
					++i;
				}
			}
		}

		if (this.bloodDrops != null && this.bloodDrops.size() != 0) {
			BloodDrop drop;
			i = 0;
			while (i < this.bloodDrops.size()) {
				drop = (BloodDrop) this.bloodDrops.elementAt(i);
				// At 0.02 per act a drop fades out over about 50 acts, then is removed once alpha
				// reaches 0.
				drop.alpha -= 0.02F;
				if (drop.alpha <= 0.0F) {
					drop.alpha = 0.0F;
					drop.alive = false;
				}

				if (!drop.alive) {
					this.bloodDrops.removeElementAt(i);
				} else {
					++i;
				}
			}
		}

		if (this.rewardPops != null && this.rewardPops.size() != 0) {
			RewardPop dive;
			i = 0;
			while (i < this.rewardPops.size()) {
				dive = (RewardPop) this.rewardPops.elementAt(i);
				// Half the blood-drop rate, so reward icons fade over about 100 acts.
				dive.alpha -= 0.01F;
				if (dive.alpha <= 0.0F) {
					dive.alpha = 0.0F;
					dive.alive = false;
				}

				if (!dive.alive) {
					this.rewardPops.removeElementAt(i);
				} else {
					++i;
				}
			}
		}

		super.act(delta);
	}
	
	/**
	 * Call only after the asset manager has finished loading the three assets queued by
	 * resetEffects, because AssetManager.get fails for assets that are not yet loaded.
	 */
	public final void loadAtlases() {
		effectAtlas = LoadingScreen.assetManager.get("eff/eff.pack", TextureAtlas.class);
		rewardAtlas = LoadingScreen.assetManager.get("eff/eff_reward.pack", TextureAtlas.class);
		boomFrames = effectAtlas.createSprites("boom");
		buffFrames = effectAtlas.createSprites("addbuff");
		maxFrames = effectAtlas.createSprites("max");
		hpFrames = effectAtlas.createSprites("addhp");
		bloodSprite = new Sprite(LoadingScreen.assetManager.get("eff/xuezi.png", Texture.class));
		this.rewardSprite1 = new Sprite(rewardAtlas.createSprite("r1"));
		this.rewardSprite2 = new Sprite(rewardAtlas.createSprite("r2"));
		this.rewardSprite3 = new Sprite(rewardAtlas.createSprite("r3"));
		this.rewardSprite4 = new Sprite(rewardAtlas.createSprite("r4"));
		this.rewardSprite5 = new Sprite(rewardAtlas.createSprite("r5"));
		this.rewardSprite6 = new Sprite(rewardAtlas.createSprite("r6"));
		// The three rmb sprites come from regions named rmb with indices 1000, 100 and 1, and are
		// shown for reward types 6, 7 and 8.
		this.rmbBigSprite = new Sprite(rewardAtlas.createSprite("rmb", 1000));
		this.rmbMidSprite = new Sprite(rewardAtlas.createSprite("rmb", 100));
		this.rmbSmallSprite = new Sprite(rewardAtlas.createSprite("rmb", 1));
		this.loaded = true;
	}
	
	@Override
	public final void draw(SpriteBatch batch, float parentAlpha) {
		if (!this.loaded) return;
		BoomEffect boom;
		int i;
		// Each alive effect selects its type's frame list and draws the current frame centred on
		// its point. act has already marked any effect past its last frame as dead.
		for (i = 0; i < this.boomEffects.size(); ++i) {
			boom = (BoomEffect) this.boomEffects.elementAt(i);
			if (boom.alive) {
				switch(boom.type) {
					case 0:
						this.currentFrames = boomFrames;
						break;
					case 1:
						this.currentFrames = buffFrames;
						break;
					case 2:
						this.currentFrames = maxFrames;
						break;
					case 3:
						this.currentFrames = hpFrames;
				}

				this.currentSprite = (Sprite) this.currentFrames.get(boom.frameIndex);
				this.currentSprite.setPosition(boom.x - this.currentSprite.getWidth() / 2.0F, boom.y - this.currentSprite.getHeight() / 2.0F);
				this.currentSprite.draw(batch);
			}
		}

		BloodDrop drop;
		// All blood drops share one sprite, which is re-positioned and tinted with each drop's
		// alpha just before it is drawn.
		for (i = 0; i < this.bloodDrops.size(); ++i) {
			drop = (BloodDrop) this.bloodDrops.elementAt(i);
			this.bloodSprite.setX(drop.x - this.bloodSprite.getWidth() / 2.0F);
			this.bloodSprite.setY(drop.y - this.bloodSprite.getHeight() / 2.0F);
			this.bloodSprite.setColor(1.0F, 1.0F, 1.0F, drop.alpha);
			this.bloodSprite.draw(batch);
		}

		RewardPop dive;
		// Types 0 to 5 map to r1 to r6 and types 6 to 8 to the three rmb sprites; any other type
		// is not drawn.
		for (i = 0; i < this.rewardPops.size(); ++i) {
			dive = (RewardPop) this.rewardPops.elementAt(i);
			switch(dive.type) {
				case 0:
					this.rewardSprite1.setX(dive.x - this.rewardSprite1.getWidth() / 2.0F);
					this.rewardSprite1.setY(dive.y - this.rewardSprite1.getHeight() / 2.0F);
					this.rewardSprite1.setColor(1.0F, 1.0F, 1.0F, dive.alpha);
					this.rewardSprite1.draw(batch);
					break;
				case 1:
					this.rewardSprite2.setX(dive.x - this.rewardSprite2.getWidth() / 2.0F);
					this.rewardSprite2.setY(dive.y - this.rewardSprite2.getHeight() / 2.0F);
					this.rewardSprite2.setColor(1.0F, 1.0F, 1.0F, dive.alpha);
					this.rewardSprite2.draw(batch);
					break;
				case 2:
					this.rewardSprite3.setX(dive.x - this.rewardSprite3.getWidth() / 2.0F);
					this.rewardSprite3.setY(dive.y - this.rewardSprite3.getHeight() / 2.0F);
					this.rewardSprite3.setColor(1.0F, 1.0F, 1.0F, dive.alpha);
					this.rewardSprite3.draw(batch);
					break;
				case 3:
					this.rewardSprite4.setX(dive.x - this.rewardSprite4.getWidth() / 2.0F);
					this.rewardSprite4.setY(dive.y - this.rewardSprite4.getHeight() / 2.0F);
					this.rewardSprite4.setColor(1.0F, 1.0F, 1.0F, dive.alpha);
					this.rewardSprite4.draw(batch);
					break;
				case 4:
					this.rewardSprite5.setX(dive.x - this.rewardSprite5.getWidth() / 2.0F);
					this.rewardSprite5.setY(dive.y - this.rewardSprite5.getHeight() / 2.0F);
					this.rewardSprite5.setColor(1.0F, 1.0F, 1.0F, dive.alpha);
					this.rewardSprite5.draw(batch);
					break;
				case 5:
					this.rewardSprite6.setX(dive.x - this.rewardSprite6.getWidth() / 2.0F);
					this.rewardSprite6.setY(dive.y - this.rewardSprite6.getHeight() / 2.0F);
					this.rewardSprite6.setColor(1.0F, 1.0F, 1.0F, dive.alpha);
					this.rewardSprite6.draw(batch);
					break;
				case 6:
					this.rmbBigSprite.setX(dive.x - this.rmbBigSprite.getWidth() / 2.0F);
					this.rmbBigSprite.setY(dive.y - this.rmbBigSprite.getHeight() / 2.0F);
					this.rmbBigSprite.setColor(1.0F, 1.0F, 1.0F, dive.alpha);
					this.rmbBigSprite.draw(batch);
					break;
				case 7:
					this.rmbMidSprite.setX(dive.x - this.rmbMidSprite.getWidth() / 2.0F);
					this.rmbMidSprite.setY(dive.y - this.rmbMidSprite.getHeight() / 2.0F);
					this.rmbMidSprite.setColor(1.0F, 1.0F, 1.0F, dive.alpha);
					this.rmbMidSprite.draw(batch);
					break;
				case 8:
					this.rmbSmallSprite.setX(dive.x - this.rmbSmallSprite.getWidth() / 2.0F);
					this.rmbSmallSprite.setY(dive.y - this.rmbSmallSprite.getHeight() / 2.0F);
					this.rmbSmallSprite.setColor(1.0F, 1.0F, 1.0F, dive.alpha);
					this.rmbSmallSprite.draw(batch);
			}
		}

	}
}
