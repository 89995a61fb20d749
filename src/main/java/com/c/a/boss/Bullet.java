package com.c.a.boss;

/**
 * The angle is in degrees. It drives motion and is also the sprite rotation unless spin is set.
 * When hostile is set, act tests the bullet against the player instead of the enemies and bosses.
 */
final class Bullet {
	int type;
	float x;
	float y;
	float angle;
	float speed;
	boolean hostile;
	int age;
	int frameIndex;
	boolean spin;
	float rotation;
	int damage;
	boolean alive;

	Bullet(int type, float x, float y, float angle, float speed,
			boolean hostile, boolean spin, int damage) {
		this.type = type;
		this.x = x;
		this.y = y;
		this.angle = angle;
		this.alive = true;
		this.speed = speed;
		this.hostile = hostile;
		this.age = 0;
		this.frameIndex = 0;
		this.spin = spin;
		this.rotation = angle;
		this.damage = damage;
	}
}
