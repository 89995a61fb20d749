/*
 * Launches the activity and checks that the dialog helper already holds this activity and a result
 * dialog. It then waits, within a bound of 300, for loading to reach the main menu with music
 * playing and actors on the stage.
 */
package com.ObriVio.free;

import static org.junit.Assert.*;

import com.c.a.g.MusicManager;
import com.d.a.menu.MenuScreen;
import com.game.core.Dialogs;

import host.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void launchGoesThroughLoadingToTheMainMenuWithItsMusic() {
		Start phone = Start.launch(MainActivity.class);
		assertSame(Dialogs.activity, phone.activity);
		assertNotNull(Dialogs.instance.resultDialog);
		assertTrue(phone.until(() -> phone.screen() instanceof MenuScreen, 300));
		assertTrue(MusicManager.getInstance().music.isPlaying());
		assertTrue(Dialogs.getStage().getActors().size > 0);
	}
}
