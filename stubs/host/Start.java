// Stands in for the phone around the program: launches the Activity named by -Dactivity under Robolectric,
// replays -Dtaps and prints each screen change and what the program logs. For a libGDX game it also does the
// GL thread's part: surface created and sized 480x800, then one onDrawFrame per frame (16 ms of Robolectric's
// clock), -Dframes in all; taps are "x,y@frame" in 480x800 screen space, drags "x,y>x2,y2@frame". For a views
// Activity taps are button id names, clicked in order. Run: mvn -q test -Dtest=Start -Dactivity=<class> -Dtaps="..."
// The tests drive the game through the same calls (launch, frames, tap, drag, until).
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.MathUtils;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class Start {
	public Activity activity;
	private AndroidGraphics graphics;
	private GL10 gl;
	private int frame;
	private Object screen;
	private boolean verbose;

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		Start phone = launch(Class.forName(System.getProperty("activity", "com.ObriVio.free.MainActivity")).asSubclass(Activity.class));
		phone.verbose = true;
		System.out.println("screen: " + phone.activity.getClass().getName());
		String[] taps = System.getProperty("taps", "").trim().split("[;\\s]+");
		if (phone.graphics != null) {
			for (int f = 0, frames = Integer.getInteger("frames", 600); f < frames; f++) {
				for (String tap : taps) {
					if (!tap.endsWith("@" + phone.frame)) continue;
					String[] xy = tap.substring(0, tap.indexOf('@')).split("[,>]");
					System.out.println("frame " + phone.frame + ": " + (xy.length > 2 ? "drag " : "tap ") + tap);
					if (xy.length > 2) phone.drag(f(xy[0]), f(xy[1]), f(xy[2]), f(xy[3]));
					else phone.tap(f(xy[0]), f(xy[1]));
				}
				phone.frames(1);
			}
			return;
		}
		for (String tap : taps) {
			if (tap.isEmpty()) continue;
			System.out.println("click: " + tap);
			phone.activity.findViewById(phone.activity.getResources().getIdentifier(tap, "id", phone.activity.getPackageName())).performClick();
			phone.settle("after " + tap);
		}
	}

	private static float f(String s) {
		return Float.parseFloat(s);
	}

	public static Start launch(Class<? extends Activity> type) {
		// Every media source reports 60 s long, whatever the file holds.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		MathUtils.random.setSeed(1); // the same taps give the same game on every run
		Start phone = new Start();
		phone.activity = Robolectric.buildActivity(type).setup().get();
		if (phone.activity instanceof AndroidApplication) {
			phone.graphics = (AndroidGraphics) ((AndroidApplication) phone.activity).getGraphics();
			phone.gl = NullGL.create();
			phone.graphics.onSurfaceCreated(phone.gl, null);
			phone.graphics.onSurfaceChanged(phone.gl, 480, 800);
		}
		return phone;
	}

	public Object screen() {
		Object listener = ((AndroidApplication) activity).getApplicationListener();
		return listener instanceof Game ? ((Game) listener).getScreen() : null;
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			graphics.onDrawFrame(gl);
			Object now = screen();
			if (now != screen && verbose) System.out.println("frame " + frame + ": screen " + (now == null ? null : now.getClass().getName()));
			screen = now;
			settle("frame " + frame++);
		}
	}

	/** Runs frames until done holds, at most max of them; answers whether it held. */
	public boolean until(BooleanSupplier done, int max) {
		for (int i = 0; i < max && !done.getAsBoolean(); i++) frames(1);
		return done.getAsBoolean();
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(1);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	/** Presses at x,y, moves to x2,y2 over ten frames and lets go. */
	public void drag(float x, float y, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(1);
		for (int i = 1; i <= 10; i++) {
			touch(MotionEvent.ACTION_MOVE, x + (x2 - x) * i / 10, y + (y2 - y) * i / 10);
			frames(1);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(1);
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		graphics.getView().dispatchTouchEvent(event);
		event.recycle();
	}

	private void settle(String when) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; )
			if (verbose) System.out.println(when + ": starts " + i.getAction() + " " + i.getDataString());
	}
}
