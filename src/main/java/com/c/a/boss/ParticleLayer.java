/*
 * Keeps a list of pooled particle effects spawned at hit positions and draws them every frame.
 * loadEffects must run first, since it creates both pools and the active list. spawnHit takes an
 * effect from the primary pool and adds it to the list. draw advances and renders each listed
 * effect, and act later drops the ones that have finished.
 */
package com.c.a.boss;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayList;

/**
 *
 * 粒子效果
 * 
 */
public final class ParticleLayer extends Actor {  //粒子效果
	/**
	 *
	 * 主要特效
	 */
	ParticleEffect primaryEffect;
	/**
	 *
	 * 第二特效
	 */
	ParticleEffect secondaryEffect;
	/**
	 *
	 * 当前特效
	 */
	ParticleEffect currentEffect;
	/**
	 *
	 * 主要特效池
	 */
	ParticleEffectPool primaryPool;
	/**
	 *
	 * 第二特效池
	 */
	ParticleEffectPool secondaryPool;
	/**
	 *
	 * 激活特效
	 */
	ArrayList activeEffects;
	int count = 0;
	// 导入特效
	public void loadEffects(){
		primaryEffect = new ParticleEffect();
		secondaryEffect = new ParticleEffect();
		primaryEffect.load(Gdx.files.internal("lz/particle.p"), Gdx.files.internal("lz"));
		secondaryEffect.load(Gdx.files.internal("lz/wy.p"), Gdx.files.internal("lz"));
		// Each pool starts with room for 5 effects and keeps at most 10 freed ones; obtained
		// effects are built from the template loaded just above.
		primaryPool = new ParticleEffectPool(primaryEffect, 5, 10);
		secondaryPool = new ParticleEffectPool(secondaryEffect, 5, 10);
		activeEffects = new ArrayList<ParticleEffect>();
	}
	//在指定的位置产生效果
	public void spawnHit(float x, float y) {
		// currentEffect only holds the most recent spawn; the list is what keeps every live effect
		// drawn.
		currentEffect = primaryPool.obtain();
		currentEffect.setPosition(x, y);
		activeEffects.add(currentEffect);
	}

	@Override
	public void act(float delta) {
		for (int i = 0; i < activeEffects.size(); i++) {
			if (((ParticleEffect) activeEffects.get(i)).isComplete()) {
				activeEffects.remove(i);
			}
		}
		// Removal runs before the base Actor update, so the next draw only sees effects still in
		// the list.
		super.act(delta);
	}

	@Override
	public void draw(SpriteBatch spriteBatch, float parentAlpha) {
		super.draw(spriteBatch, parentAlpha);
		for (int i = 0; i < activeEffects.size(); i++) {
			((ParticleEffect) activeEffects.get(i)).draw(spriteBatch, Gdx.graphics.getDeltaTime());
			// Drawing with the frame delta both steps and renders the effect; once it is complete
			// its emitters are cleared, so it renders nothing more until act removes it.
			if (((ParticleEffect) activeEffects.get(i)).isComplete()) {
				((ParticleEffect) activeEffects.get(i)).getEmitters().clear();
			}
		}
	}
}
