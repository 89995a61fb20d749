/*
 * Holds a unit's stats: the enemy form records only table hit points, while the unit form keeps
 * table base and per-level growth rows and derives attack, defense and speed from them.
 */
package com.c.a.boss;

import com.c.a.battle.BattleTables;

public final class UnitStats {

    /**
     * Enemy form; baseStats stays null, so the stat getters must not be called on it.
     */
    public UnitStats(final int enemyType, final int level) {
        hp = BattleTables.enemyHealth[enemyType][level];
        maxHp = hp;
    }

    /**
     * Level arguments run attack, defense, speed, hp, coin, then range.
     */
    public UnitStats(final int ut, final int a, final int d, final int s, final int h, final int c, final int r) {
        unitType = ut;
        baseStats = BattleTables.unitStats[unitType];
        growthStats = BattleTables.unitCosts[unitType];
        attackLevel = a;
        defenseLevel = d;
        speedLevel = s;
        hpLevel = h;
        rangeLevel = r;
        coinLevel = c;
    }

    public final int getAttack() {
        int base = baseStats[0];
        int growth = 0;
        if (growthStats != null) growth = attackLevel * growthStats[0];
        // Base plus level times growth, skipped when the growth row is null, scaled by 50% plus
        // half the bonus percent in integer steps: base 10, level 3, growth 5 and bonus 40 give
        // 25*70/100 = 17; bonus 0 halves the stat.
        return (base + growth) * (100 - (100 - attackBonus) / 2) / 100;
    }

    public final int getDefense() {
        int base = baseStats[1];
        int growth = 0;
        if (growthStats != null) growth = defenseLevel * growthStats[1];
        return (base + growth) * (100 - (100 - defenseBonus) / 2) / 100;
    }
    
    public final int getSpeed() {
        int base = baseStats[2];
        int growth = 0;
        if (growthStats != null) growth = speedLevel * growthStats[2];
        return (base + growth) * (100 - (100 - speedBonus) / 2) / 100;
    }

    public int unitType;
    public int attackLevel, defenseLevel, speedLevel, hpLevel, rangeLevel, coinLevel;
    public int attackBonus, defenseBonus, speedBonus, hpBonus, rangeBonus, coinBonus;

    boolean dead = false;
    int[] baseStats = null;
    int[] growthStats = null;
    int hp, maxHp;
}
