/*
 * Opens the exit dialog from the main menu and checks where it slides to and that No removes it.
 * Each of the two ad buttons starts an activity with an external address, and only Yes finishes
 * the activity.
 */
package com.d.a.exit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.ObriVio.free.MainActivity;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.d.a.menu.MenuScreen;
import com.game.core.Dialogs;

import host.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {
	@Test
	public void exitShowsTheDialogNoDismissesItsAdButtonsWorkYesEndsTheApp() {
		Start phone = Start.launch(MainActivity.class);
		assertTrue(phone.until(() -> phone.screen() instanceof MenuScreen, 300));
		phone.frames(130);
		phone.tap(381, 668);
		phone.frames(130);
		Actor dialog = Dialogs.getStage().getActors().peek();
		assertTrue(dialog instanceof Window);
		// After 130 frames the dialog has come to rest at y 290.
		assertEquals(290, dialog.getY(), 1);
		phone.tap(175, 485);
		assertFalse(Dialogs.getStage().getActors().contains(dialog, true));
		phone.tap(381, 668);
		phone.frames(130);
		phone.tap(395, 485);
		assertEquals("http://list.appcatalog.example/android?language=en&tag=mobappbox",
				shadowOf(phone.activity).getNextStartedActivityForResult().intent.getDataString());
		phone.tap(265, 485);
		assertEquals("market://details?id=com.ObriVio.free",
				shadowOf(phone.activity).getNextStartedActivityForResult().intent.getDataString());
		// The ad buttons leave the app running; the next tap, Yes, is what finishes it.
		assertFalse(phone.activity.isFinishing());
		phone.tap(85, 485);
		assertTrue(phone.activity.isFinishing());
	}
}
