package app.save;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public final class Prefs {

	
	/**
	 * Runs at class load and needs Gdx.app. Prefs must not be touched before the libGDX backend
	 * has initialized. Renaming the file loses all saved data.
	 */
	private static Preferences prefs = Gdx.app.getPreferences("plane800");

	public static void flush() {
		prefs.flush();
	}

	public static void putInt(String s, int i) {
		prefs.putInteger(s, i);
	}

	public static void putBoolean(String s, boolean flag) {
		prefs.putBoolean(s, flag);
	}

	public static int getInt(String s, int i) {
		return prefs.getInteger(s, i);
	}

	public static boolean getBoolean(String s, boolean flag) {
		return prefs.getBoolean(s, flag);
	}
}
