/*
 * Keeps one named libGDX Preferences store behind static int and boolean getters and setters;
 * values put here are only persisted once flush is called.
 */
package app.save;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public final class Prefs {

	
	/**
	 * Resolved when the class first loads, so Gdx.app must exist by then.
	 */
	private static Preferences prefs = Gdx.app.getPreferences("plane800");

	public static void flush() {
		prefs.flush();
	}

	public static void putInt(String key, int value) {
		prefs.putInteger(key, value);
	}

	public static void putBoolean(String key, boolean value) {
		prefs.putBoolean(key, value);
	}

	public static int getInt(String key, int defaultValue) {
		return prefs.getInteger(key, defaultValue);
	}

	public static boolean getBoolean(String key, boolean defaultValue) {
		return prefs.getBoolean(key, defaultValue);
	}
}
