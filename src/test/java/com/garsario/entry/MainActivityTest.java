/*
 * Checks MainActivity's buttons under Robolectric by clicking them and reading the Intent each one
 * starts, and checks the AdunionIns singleton by reading its private fields through reflection.
 * Each test gets a freshly set-up activity, and teardown destroys it unless the test already did
 * so.
 */
package com.garsario.entry;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;

import com.garsario.adunion.JoyBannerAdPosition;
import com.garsario.newheyzap.R;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void stop() {
		// destroyingTheActivityDestroysTheAds already destroys the activity, so this guard avoids
		// a second destroy.
		if (!activity.isDestroyed()) controller.pause().stop().destroy();
	}

	private static Object shared(String name) throws Exception {
		Field f = AdunionIns.class.getDeclaredField(name);
		f.setAccessible(true);
		// instance is read as a static field with no receiver, while any other name is read from
		// the object that GetInstance(null) returns.
		return f.get(name.equals("instance") ? null : AdunionIns.GetInstance(null));
	}

	private Intent click(int id) {
		activity.findViewById(id).performClick();
		// Runs the work posted to the main looper first; getNextStartedActivity then gives null
		// when the click started nothing.
		shadowOf(activity.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void plainAdPointsReachTheAdsAndOpenNothing() throws Exception {
		for (int id : new int[] {R.id.gamestart, R.id.gameexit, R.id.gamegift, R.id.gamepause, R.id.closebanner,
				R.id.havesupportad}) {
			// Each id is clicked after DestroyAd, and the click must start no activity yet leave
			// an AdunionIns instance behind.
			AdunionIns.GetInstance(activity).DestroyAd();
			assertNull(click(id));
			assertNotNull(shared("instance"));
		}
	}

	@Test
	public void moreGamesOpensTheCatalogueAndRateOpensOwnStorePage() {
		Intent more = click(R.id.gamedefault);
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals("http://list.appcatalog.example/android?language=en&tag=mobappbox", more.getDataString());
		Intent rate = click(R.id.gamedetail);
		assertEquals("market://details?id=com.ObriVio.free", rate.getDataString());
	}

	@Test
	public void rateWithNoStoreAppOpensNothingAndKeepsRunning() {
		// With activity checks on, Robolectric throws ActivityNotFoundException for an Intent that
		// nothing resolves, such as the market link, so the click must start nothing and leave the
		// activity running.
		shadowOf(activity.getApplication()).checkActivities(true);
		assertNull(click(R.id.gamedetail));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void showBannerAsksForTheTopRightCorner() throws Exception {
		assertNull(click(R.id.showbanner));
		assertEquals(JoyBannerAdPosition.POS_RIGHT_TOP, shared("bannerAdPosition"));
		assertEquals(true, shared("isBannerInited"));
	}

	@Test
	public void optionsMenuInflatesSettings() {
		Menu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals("Settings", menu.findItem(R.id.menu_settings).getTitle().toString());
	}

	@Test
	public void destroyingTheActivityDestroysTheAds() throws Exception {
		AdunionIns.GetInstance(activity).ShowAds("gamestart");
		assertNotNull(shared("instance"));
		// The controller's destroy clears the static instance.
		controller.pause().stop().destroy();
		assertNull(shared("instance"));
	}
}
