/*
 * Holds the boss units of one group and routes updates, hits, targeting and special attacks to
 * them. The type field is overwritten by each addUnit and decides which concrete class every other
 * method casts units to, so all held units must match the last type added. create must run first,
 * because units stays null until it does. Position, lock-count and fire calls look only at the
 * first unit.
 */
package com.c.a.boss;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

public final class MissileGroup extends Actor implements Disposable {
	Array units;
	private boolean active = false;
	private int type;
	int counter = 0;

	/**
	 * This expects at least one unit. For type 0, i picks a part of the boss, while the other
	 * types ignore i and return the boss position.
	 */
	public final float unitX(int i) {
		float x = 0;
		switch (type) {
		case 0:
			x = ((Boss) units.get(0)).getPartX(i);
			break;
		case 1:
			x = ((FireBoss) units.get(0)).getX();
			break;
		case 2:
			x = ((RotatingBoss) units.get(0)).getX();
			break;
		case 3:
			x = ((Boss2) units.get(0)).getX();
			break;
		case 4:
			x = ((Boss3) units.get(0)).getX();
			break;
		}
		return x;
	}

	public final void deactivate() {
		active = false;
	}

	/**
	 * levelIndex picks the boss class and becomes type, and difficulty is passed on to that boss.
	 * A value outside 0 to 4 adds nothing but still replaces type.
	 */
	public final void addUnit(int levelIndex, int difficulty) {
		type = levelIndex;
		switch (type) {
		case 0:
			Boss boss = new Boss();
			boss.load();
			boss.setLevelData(type, difficulty);
			units.add(boss);
			break;
		case 1:
			FireBoss fireBoss = new FireBoss();
			fireBoss.init();
			fireBoss.applyDifficulty(type, difficulty);
			units.add(fireBoss);
			break;
		case 2:
			RotatingBoss rotatingBoss = new RotatingBoss();
			rotatingBoss.init();
			rotatingBoss.applyDifficulty(type, difficulty);
			units.add(rotatingBoss);
			break;
		case 3:
			Boss2 boss2 = new Boss2();
			boss2.load();
			boss2.setLevel(type, difficulty);
			units.add(boss2);
			break;
		case 4:
			Boss3 boss3 = new Boss3();
			boss3.load();
			boss3.setLevel(type, difficulty);
			units.add(boss3);
			break;
		}
	}

	public final void removeActor(Actor actor) {
		for (int i = 0; i < units.size; i++) {
			// Only the first match is removed.
			if (((Actor) units.get(i)).equals(actor)) {
				units.removeIndex(i);
				break;
			}
		}
	}

	/**
	 * Every held unit is offered the bullet; the hit handlers decide for themselves whether it
	 * connects.
	 */
	public final void handleBulletHit(Bullet bullet) {
		switch (type) {
		case 0:
			for (int i = 0; i < units.size; i++)
				((Boss) units.get(i)).onTouch(bullet);
			break;
		case 1:
			for (int i = 0; i < units.size; i++)
				((FireBoss) units.get(i)).onBulletHit(bullet);
			break;
		case 2:
			for (int i = 0; i < units.size; i++)
				((RotatingBoss) units.get(i)).onBulletHit(bullet);
			break;
		case 3:
			for (int i = 0; i < units.size; i++)
				((Boss2) units.get(i)).checkHit(bullet);
			break;
		case 4:
			for (int i = 0; i < units.size; i++)
				((Boss3) units.get(i)).onBulletHit(bullet);
			break;
		}
	}

	public final void handleMissileHit(HomingSpriteActor hs) {
		switch (type) {
		case 0:
			for (int i = 0; i < units.size; i++)
				((Boss) units.get(i)).onTouch(hs);
			break;
		case 1:
			for (int i = 0; i < units.size; i++)
				((FireBoss) units.get(i)).onSpecialHit(hs);
			break;
		case 2:
			for (int i = 0; i < units.size; i++)
				((RotatingBoss) units.get(i)).onSpecialHit(hs);
			break;
		case 3:
			for (int i = 0; i < units.size; i++)
				((Boss2) units.get(i)).checkHit(hs);
			break;
		case 4:
			for (int i = 0; i < units.size; i++)
				((Boss3) units.get(i)).onSpecialHit(hs);
			break;
		}
	}

	@Override
	public final void act(float delta) {
		if (active) {
			for (int i = 0; i < units.size; i++)
				((Actor) units.get(i)).act(delta);
			super.act(delta);
		}
	}

	public final float unitY(int i) {
		float y = 0;
		switch (type) {
		case 0:
			y = ((Boss) units.get(0)).getPartY(i);
			break;
		case 1:
			y = ((FireBoss) units.get(0)).getY();
			break;
		case 2:
			y = ((RotatingBoss) units.get(0)).getY();
			break;
		case 3:
			y = ((Boss2) units.get(0)).getY();
			break;
		case 4:
			y = ((Boss3) units.get(0)).getY();
			break;
		}
		return y;
	}

	/**
	 * This works like EnemySpawner.findNearestEnemy: the truncated Euclidean distance must be
	 * under 400, ties keep the earlier unit, and the result is null if nothing is in range.
	 */
	public final Actor findNearest(int x, int y) {
		int nearestIndex = -1;
		int nearestDistance = 400;
		for (int i = 0; i < units.size; i++) {
			float dxSquared = Math.abs(x - ((Actor) units.get(i)).getX())
					* Math.abs(x - ((Actor) units.get(i)).getX());
			float dy = Math.abs(y - ((Actor) units.get(i)).getY());
			int distance = (int) Math.sqrt(dxSquared + dy
					* Math.abs(y - ((Actor) units.get(i)).getY()));
			if (distance < nearestDistance) {
				nearestDistance = distance;
				nearestIndex = i;
			}
		}
		if (nearestIndex == -1) {
			return null;
		}
		return (Actor) units.get(nearestIndex);
	}

	public final void create() {
		units = new Array();
		active = true;
	}

	public final boolean isEmpty() {
		return units.size <= 0;
	}

	/**
	 * Type 0 asks the boss to choose its targets, types 1 to 4 report 0, and any other type
	 * reports -1.
	 */
	public final int getLockCount() {
		int count = 0;
		switch (type) {
		case 0:
			count = ((Boss) units.get(0)).chooseTarget();
			break;
		case 1:
			units.get(0);
			System.out.println("导弹 锁定框 ==0");
			break;
		case 2:
			units.get(0);
			System.out.println("导弹 锁定框 ==0");
			break;
		case 3:
			units.get(0);
			break;
		case 4:
			units.get(0);
			System.out.println("导弹 锁定框 ==0");
			break;
		default:
			count = -1;
			break;
		}
		return count;
	}

	/**
	 * An empty group is a no-op; otherwise the type-specific damage call goes to the first unit
	 * only.
	 */
	public final void fire() {
		if (units.size == 0) {
			return;
		}
		switch (type) {
		case 0:
			((Boss) units.get(0)).applyDamage();
			break;
		case 1:
			((FireBoss) units.get(0)).takePercentDamage();
			break;
		case 2:
			((RotatingBoss) units.get(0)).takePercentDamage();
			break;
		case 3:
			((Boss2) units.get(0)).damageByPercent();
			break;
		case 4:
			((Boss3) units.get(0)).applyHeavyDamage();
			break;
		}
	}

	/**
	 * This leaves active untouched, so a later create or addUnit can still be updated and drawn.
	 */
	public final void dispose() {
		if (units != null && units.size > 0) {
			units.clear();
		}
		remove();
	}

	@Override
	public final void draw(SpriteBatch batch, float alpha) {
		// After deactivate, the units are neither updated nor drawn.
		if (active) {
			for (int i = 0; i < units.size; i++)
				((Actor) units.get(i)).draw(batch, alpha);
		}
	}
}
