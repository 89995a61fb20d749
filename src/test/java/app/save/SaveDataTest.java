/*
 * Plays the first level for a while, forces a victory, goes back to the rest menu and accepts the
 * record dialog there. It then overwrites the saved fields in memory and launches the activity
 * again. The checks confirm that the level state, the recorded score, the kill count, the
 * first-level and achievement flags and the tutorial flag are all read back. The test ends by
 * entering level 1 from the map.
 */
package app.save;

import static org.junit.Assert.*;

import com.ObriVio.free.MainActivity;
import com.c.a.battle.Wallet;
import com.c.a.f.TutorialStage;
import com.d.a.menu.MenuScreen;
import com.game.core.Dialogs;
import com.game.core.screen.GameScreen;
import com.game.core.ui.ResultPanelTest;
import com.game.restmenu.RestMenuScreen;

import host.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaveDataTest {
	@Test
	public void progressSavedWhenResultsAndRecordCloseIsBackAfterARestart() {
		Start phone = ResultPanelTest.toFirstLevel();
		// Runs at most 800 frames, or fewer if the plane is shot down first, so that kills and
		// gold build up before the victory is forced.
		ResultPanelTest.play(phone, 800);
		GameScreen.endVictory();
		// Waits 70 frames so the result panel is in place before its Back button is tapped.
		phone.frames(70);
		phone.tap(100, 760); // Back, to the rest menu
		assertTrue(phone.until(() -> phone.screen() instanceof RestMenuScreen, 300));
		phone.frames(60);
		phone.tap(440, 105); // Back: the score ranks, so the record dialog asks first
		assertTrue(Dialogs.getStage().getActors().peek() instanceof com.badlogic.gdx.scenes.scene2d.ui.Window);
		// The score is captured before Yes so it can be compared after the relaunch, and it must
		// be above zero for the record dialog to appear at all.
		int kills = Wallet.killCount, gold = Wallet.gold, hundreds = Wallet.goldHundreds, cents = Wallet.goldCents;
		assertTrue(kills > 0 && gold + hundreds + cents > 0);
		phone.tap(105, 475); // Yes

		// A new process starts from the fields' first values.
		Wallet.levelStates[1] = -1;
		// Row 0 is zeroed from column 2 onward, so columns 5 to 7 can only match the captured
		// score if the relaunch restores them.
		Wallet.rankTable[0] = new int[] {0, -1, 0, 0, 0, 0, 0, 0};
		Wallet.killCount = 0;
		Wallet.level1Passed = false;
		Wallet.achievementUnlocked[0] = false;
		Wallet.showStory = TutorialStage.tutorialEnabled = true;
		Start again = Start.launch(MainActivity.class);
		assertTrue(again.until(() -> again.screen() instanceof MenuScreen, 300));
		assertEquals(0, Wallet.levelStates[1]);
		// Columns 5, 6 and 7 of rank row 0 hold gold, hundreds and cents of the accepted score, in
		// that order.
		assertArrayEquals(new int[] {gold, hundreds, cents}, java.util.Arrays.copyOfRange(Wallet.rankTable[0], 5, 8));
		assertEquals(kills, Wallet.killCount);
		assertTrue(Wallet.level1Passed && Wallet.achievementUnlocked[0]);
		assertFalse(TutorialStage.tutorialEnabled);
		// Start skips the story and the tutorial now, and the map offers level 1.
		again.frames(100);
		again.tap(371, 772);
		assertTrue(again.until(() -> again.screen() instanceof RestMenuScreen, 300));
		again.frames(60);
		// Battle opens the level map, and level(again, 1) then taps the second slot and asserts
		// that Wallet.level is 1.
		again.tap(240, 480);
		again.frames(30);
		ResultPanelTest.level(again, 1);
	}
}
