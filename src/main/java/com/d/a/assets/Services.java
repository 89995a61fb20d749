/*
 * Static holders for shared bullet, missile and particle managers, which stay null until other
 * code assigns them.
 */
package com.d.a.assets;

import com.c.a.boss.BulletManager;
import com.c.a.boss.MissileManager;
import com.c.a.boss.ParticleLayer;

public final class Services
{
	public static BulletManager bulletManager;
	public static MissileManager missileManager;
	public static ParticleLayer particleLayer;
}
