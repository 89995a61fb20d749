/*
 * Android activity that starts the libGDX application with Dialogs as its listener, handing it
 * this activity, with useGL20 turned off in the config.
 */
package com.ObriVio.free;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.game.core.Dialogs;

public class MainActivity extends AndroidApplication {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useGL20 = false;
		initialize(new Dialogs(this), cfg);
	}
}
