package com.c.a.boss;

/**
 * 关卡配置数据
 */
public final class LevelData {
	/**
	 * Plain holder; its fields are set and read from within the package.
	 */
	byte firstStrike;
	byte moveType;
	byte fireMode;
	int hp;
	int interval;
	int parentId;
	int targetRadius;
	byte canSuck;
	int maxSuckNum;
	int suckInterval;
	int focusDuration;
	byte hasDependency;
	int hasBoss;
	byte bossId;
	int bossBornTime;
}
