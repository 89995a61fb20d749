/*
 * Moves game progress between the static fields of Wallet and TutorialStage and the Prefs store,
 * one key per value. saveAll writes every value and then flushes. loadAll reads the same keys
 * back, using a default when a key is absent, and then refreshes achievements. A key changed in
 * one method but not the other makes that value fall back to its default on every load.
 */
package app.save;

import com.c.a.battle.Wallet;
import com.c.a.f.TutorialStage;

public final class SaveData {

	public static int saveSlot = 0;
	public static int[] slotLevels = { -1, -1, -1 };
	public static String[] slotNames = { "", "", "" };
	public static SaveData instance = new SaveData();

	/**
	 * Reassigns the shared static slot arrays, so each construction, including the one for
	 * instance, resets all three slots to level -1 and an empty name.
	 */
	public SaveData() {
		slotLevels = new int[] { -1, -1, -1 };
		slotNames = new String[] { "", "", "" };
	}

	public static void saveAll() {
		for (int i = 0; i < 10; i++) {
			// Row and column are appended to the prefix with no separator, e.g. row 3, column 2
			// gives the prefix plus "32"; only rows 0 to 9 are written, so the row is always one
			// digit.
			for (int j = 0; j < Wallet.rankTable[i].length; j++)
				Prefs.putInt("\u6392\u884C" + i + j, Wallet.rankTable[i][j]);

		}

		// The loop bounds assume medalFlags has at least 4 entries and levelStates at least 15.
		for (int k = 0; k < 4; k++)
			Prefs.putBoolean("\u98DE\u673A\u89E3\u9501" + k, Wallet.medalFlags[k]);

		for (int l = 0; l < 15; l++)
			Prefs.putInt("\u5730\u56FE" + l, Wallet.levelStates[l]);

		Prefs.putBoolean("CG", Wallet.showStory);
		Prefs.putBoolean("\u6210\u5C31\u7B2C\u4E00\u5173",
				Wallet.level1Passed);
		Prefs.putBoolean("\u6210\u5C31boss1", Wallet.bossKilled);
		Prefs.putBoolean("成就boss15", Wallet.boss15Killed);
		
		Prefs.putInt("\u6210\u5C31\u51FB\u6740", Wallet.killCount);
		Prefs.putBoolean("\u6559\u5B660", TutorialStage.tutorialEnabled);
		Prefs.putBoolean("\u6559\u5B661", TutorialStage.fireTipShown);
		Prefs.putBoolean("\u6559\u5B662", TutorialStage.missileTipShown);
		Prefs.putBoolean("\u6559\u5B663", TutorialStage.shieldTipShown);
		Prefs.putBoolean("\u6559\u5B664", TutorialStage.hpTipShown);
		Prefs.putBoolean("\u6559\u5B665", TutorialStage.supportTipShown);
		Prefs.putBoolean("\u6559\u5B666", TutorialStage.nuclearTipShown);
		Prefs.putBoolean("\u6559\u5B667", TutorialStage.medalTipShown);
		Prefs.flush();
	}

	public static void loadAll() {
		for (int i = 0; i < 10; i++) {
			// Defaults for an absent key: column 0 gets the row index, column 1 gets -1 and later
			// columns 0, so on a fresh install row i reads i, -1, 0, ...
			for (int j = 0; j < Wallet.rankTable[i].length; j++)
				if (j == 0)
					Wallet.rankTable[i][j] = Prefs.getInt("\u6392\u884C" + i + j, i);
				else if (j == 1)
					Wallet.rankTable[i][j] = Prefs.getInt("\u6392\u884C" + i + j, -1);
				else
					Wallet.rankTable[i][j] = Prefs.getInt("\u6392\u884C" + i + j, 0);

		}

		for (int k = 0; k < 4; k++)
			Wallet.medalFlags[k] = Prefs.getBoolean("\u98DE\u673A\u89E3\u9501" + k, true);

		// Only level 0 defaults to 0; every other level defaults to -1.
		for (int l = 0; l < 15; l++)
			if (l == 0)
				Wallet.levelStates[l] = Prefs.getInt("\u5730\u56FE" + l, 0);
			else
				Wallet.levelStates[l] = Prefs.getInt("\u5730\u56FE" + l, -1);

		Wallet.showStory = Prefs.getBoolean("CG", true);
		Wallet.level1Passed = Prefs
				.getBoolean("\u6210\u5C31\u7B2C\u4E00\u5173", false);
		Wallet.bossKilled = Prefs.getBoolean("\u6210\u5C31boss1", false);
		Wallet.boss15Killed = Prefs.getBoolean("\u6210\u5C31boss15", false);
		Wallet.killCount = Prefs.getInt("\u6210\u5C31\u51FB\u6740", 0);
		TutorialStage.tutorialEnabled = Prefs.getBoolean("\u6559\u5B660", true);
		TutorialStage.fireTipShown = Prefs.getBoolean("\u6559\u5B661", true);
		TutorialStage.missileTipShown = Prefs.getBoolean("\u6559\u5B662", true);
		TutorialStage.shieldTipShown = Prefs.getBoolean("\u6559\u5B663", true);
		TutorialStage.hpTipShown = Prefs.getBoolean("\u6559\u5B664", true);
		TutorialStage.supportTipShown = Prefs.getBoolean("\u6559\u5B665", true);
		TutorialStage.nuclearTipShown = Prefs.getBoolean("\u6559\u5B666", true);
		TutorialStage.medalTipShown = Prefs.getBoolean("\u6559\u5B667", true);
		// Called last so it sees the values just loaded.
		Wallet.updateAchievements();
	}
}
