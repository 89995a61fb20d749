/*
 * Holds one entry's spawn, path, shot, missile and effect settings as package-visible fields.
 */
package com.c.a.boss;

/**
 * 关卡配置数据
 */
public final class LevelData {
	byte spawnKind;
	byte unitType;
	byte level;
	int startX;
	int startY;
	int pathId;
	int shotDelay;
	byte shotType;
	int shotDamage;
	int spawnDelay;
	int missileDelay;
	byte missileType;
	int missileDamage;
	byte effectId;
	int effectStyle;
}
