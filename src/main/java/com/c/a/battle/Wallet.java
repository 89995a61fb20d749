/*
 * Keeps the player's run state in static fields: the current plane and level, a three-part gold
 * amount, kill and boss flags, achievement flags and a ten-row leaderboard. Gold grows through
 * addGold. At the end of a run, findRank finds where the current amount belongs, and insertRank
 * stores it and then clears the gold. findRank must therefore run first, and a -1 result must be
 * checked before calling insertRank. updateAchievements turns the counters and flags into unlock
 * flags.
 */
package com.c.a.battle;

import com.game.core.util.DateUtil;

public final class Wallet {
    /**
     * insertRank copies this into column 1 of the row it fills; rows never filled keep -1 there.
     */
    public static int planeType = 0;
    public static int level = 0;
    /**
     * gold, goldHundreds and goldCents form one amount, compared in that order with gold most
     * significant; the cap is 999/9/99.
     */
    public static int gold = 0;
    public static int goldHundreds = 0;
    public static int goldCents = 0;
    public static boolean newRun = true;
    /**
     * Ten flags in the same order as the achievement texts; updateAchievements only ever sets them
     * to true.
     */
    public static boolean[] achievementUnlocked = new boolean[10];
    public static int killCount = 0;
    public static boolean level1Passed = false;
    public static boolean bossKilled = false;
    public static boolean boss15Killed = false;
    public static boolean showStory = true;
    public static boolean[] medalFlags = new boolean[]{true, false, false, false};
    /**
     * Eight rows of six ints each, all zero; unitBonuses has the same 8×6 shape with every value
     * starting at 100.
     */
    public static int[][] unitRecords = new int[][]{new int[6], new int[6], new int[6], new int[6], new int[6], new int[6], new int[6], new int[6]};
    public static int[][] unitBonuses = new int[][]{{100, 100, 100, 100, 100, 100}, {100, 100, 100, 100, 100, 100}, {100, 100, 100, 100, 100, 100},
            {100, 100, 100, 100, 100, 100}, {100, 100, 100, 100, 100, 100}, {100, 100, 100, 100, 100, 100},
            {100, 100, 100, 100, 100, 100}, {100, 100, 100, 100, 100, 100}};
    /**
     * Fifteen levels, one per battle: -1 locked, 0 open, 1 cleared; only the first starts open.
     */
    public static int[] levelStates = new int[]{0, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
    // Each row: position, plane type, three date fields, gold, gold hundreds, gold cents
    public static int[][] rankTable = new int[][]{{0, -1, 0, 0, 0, 0, 0, 0}, {1, -1, 0, 0, 0, 0, 0, 0}, {2, -1, 0, 0, 0, 0, 0, 0}, {3, -1, 0, 0, 0, 0, 0, 0},
            {4, -1, 0, 0, 0, 0, 0, 0}, {5, -1, 0, 0, 0, 0, 0, 0}, {6, -1, 0, 0, 0, 0, 0, 0}, {7, -1, 0, 0, 0, 0, 0, 0},
            {8, -1, 0, 0, 0, 0, 0, 0}, {9, -1, 0, 0, 0, 0, 0, 0}};

    /**
     * Zeroes all three gold parts together, so no partial amount is left behind.
     */
    public static void resetGold() {
        gold = 0;
        goldHundreds = 0;
        goldCents = 0;
    }

    /**
     * Each carry step handles at most one overflow, so amounts must keep cents below 200 and
     * hundreds below 20 after adding. For example, 0/9/95 plus 0/0/10 gives cents 105 becoming 5,
     * hundreds 10 becoming 0, gold 1. Past 999 gold the whole amount is clamped to the cap, and at
     * the exact maximum nothing is added.
     */
    public static void addGold(int goldAmount, int hundredsAmount, int centsAmount) {
        if (gold == 999 && goldHundreds == 9 && goldCents == 99) {
            System.out.println("金币最大值");
        } else {
            gold += goldAmount;
            goldHundreds += hundredsAmount;
            goldCents += centsAmount;
            // The cents carry must run before the hundreds check, so a cents overflow that pushes
            // hundreds to 10 reaches gold in the same call.
            if (goldCents > 99) {
                goldCents -= 100;
                ++goldHundreds;
            }

            if (goldHundreds > 9) {
                goldHundreds -= 10;
                ++gold;
            }

            // The clamp runs after both carries, so a carry into gold is capped as well: 999/5/0
            // plus 0/5/0 gives hundreds 10, then gold 1000, then 999/9/99.
            if (gold > 999) {
                gold = 999;
                goldHundreds = 9;
                goldCents = 99;
            }

        }
    }

    // Shifts the entries below the given position down and stores the current score there.
    public static void insertRank(int position, int goldValue, int hundredsValue, int centsValue) {
        // Walks upward from the bottom so each row copies its upper neighbour before that row is
        // overwritten, and the old row 9 drops off. For position 2, rows 2 to 8 move into rows 3
        // to 9. position must be 0 to 9, because -1 makes the loop read rankTable[-1] and throw.
        for(int row = 9; row >= 0; --row) {
            if (row > position) {
                rankTable[row][0] = row;
                rankTable[row][1] = rankTable[row - 1][1];
                rankTable[row][2] = rankTable[row - 1][2];
                rankTable[row][3] = rankTable[row - 1][3];
                rankTable[row][4] = rankTable[row - 1][4];
                rankTable[row][5] = rankTable[row - 1][5];
                rankTable[row][6] = rankTable[row - 1][6];
                rankTable[row][7] = rankTable[row - 1][7];
            }
        }

        rankTable[position][0] = position;
        rankTable[position][1] = planeType;
        rankTable[position][2] = DateUtil.getDateField(2);
        rankTable[position][3] = DateUtil.getDateField(3);
        rankTable[position][4] = DateUtil.getDateField(4);
        rankTable[position][5] = goldValue;
        rankTable[position][6] = hundredsValue;
        rankTable[position][7] = centsValue;
        // Clears the current gold once it is stored, so a later findRank call sees 0/0/0.
        resetGold();
    }

    /**
     * Scans from row 0 and returns the first row whose stored amount is strictly below the current
     * gold, comparing gold, then hundreds, then cents; ties do not take a place. Because
     * insertRank keeps rows in descending order, this is the insertion point. On the all-zero
     * starting table, any positive amount returns 0 and 0/0/0 returns -1.
     */
    public static int findRank() {
        int index = 0;

        int result;
        while(true) {
            if (index >= 10) {
                result = -1;
                break;
            }

            int entryGold = rankTable[index][5];
            int entryHundreds = rankTable[index][6];
            int entryCents = rankTable[index][7];
            if (gold > entryGold || gold == entryGold && (goldHundreds > entryHundreds || goldHundreds == entryHundreds && goldCents > entryCents)) {
                result = index;
                break;
            }

            ++index;
        }

        return result;
    }

    public static void updateAchievements() {
        int index = 0;

        while(index < 10) {
            // Index 9 has no break and falls into default, whose increment and continue skip the
            // bottom increment, so every index advances exactly once. With killCount 1200, entries
            // 3 and 4 unlock.
            switch(index) {
            case 0:
                if (level1Passed) {
                    achievementUnlocked[index] = true;
                }
                break;
            case 1:
                if (bossKilled) {
                    achievementUnlocked[index] = true;
                }
                break;
            case 2:
                if (boss15Killed) {
                    achievementUnlocked[index] = true;
                }
                break;
            case 3:
                if (killCount >= 500) {
                    achievementUnlocked[index] = true;
                }
                break;
            case 4:
                if (killCount >= 1000) {
                    achievementUnlocked[index] = true;
                }
                break;
            case 5:
                if (killCount >= 1500) {
                    achievementUnlocked[index] = true;
                }
                break;
            case 6:
                if (killCount >= 2500) {
                    achievementUnlocked[index] = true;
                }
                break;
            case 7:
                if (killCount >= 3000) {
                    achievementUnlocked[index] = true;
                }
                break;
            case 8:
                if (killCount >= 3500) {
                    achievementUnlocked[index] = true;
                }
                break;
            case 9:
                if (killCount >= 6000) {
                    achievementUnlocked[index] = true;
                }
            default:
                ++index;
                continue;
            }

            ++index;
        }

    }
}
