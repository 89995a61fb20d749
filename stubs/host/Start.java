// Stands in for the phone around the program: launches the Activity named by -Dactivity under Robolectric,
// replays -Dtaps and prints each screen change and what the program logs. For a libGDX game it also does the
// GL thread's part: surface created and sized 480x800, then one onDrawFrame per frame (16 ms of Robolectric's
// clock), -Dframes in all; taps are "x,y@frame" in 480x800 screen space. For a views Activity taps are button
// id names, clicked in order. Run: mvn -q test -Dtest=Start -Dactivity=<class> -Dtaps="..." [-Dframes=N]
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class Start {
	private Activity activity;
	private Object screen;

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		String name = System.getProperty("activity", "com.ObriVio.free.MainActivity");
		activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
		System.out.println("screen: " + name);
		String[] taps = System.getProperty("taps", "").trim().split("[;\\s]+");
		if (activity instanceof AndroidApplication) {
			runGame((AndroidApplication) activity, taps, Integer.getInteger("frames", 600));
			return;
		}
		for (String tap : taps) {
			if (tap.isEmpty()) continue;
			System.out.println("click: " + tap);
			activity.findViewById(activity.getResources().getIdentifier(tap, "id", activity.getPackageName())).performClick();
			settle("after " + tap);
		}
	}

	private void runGame(AndroidApplication app, String[] taps, int frames) {
		AndroidGraphics graphics = (AndroidGraphics) app.getGraphics();
		GL10 gl = NullGL.create();
		graphics.onSurfaceCreated(gl, null);
		graphics.onSurfaceChanged(gl, 480, 800);
		for (int frame = 0; frame < frames; frame++) {
			for (String tap : taps) {
				if (tap.endsWith("@" + frame)) {
					String[] xy = tap.substring(0, tap.indexOf('@')).split(",");
					System.out.println("frame " + frame + ": tap " + xy[0] + "," + xy[1]);
					touch(graphics, MotionEvent.ACTION_DOWN, xy);
					frame(graphics, gl, app, frame);
					touch(graphics, MotionEvent.ACTION_UP, xy);
				}
			}
			frame(graphics, gl, app, frame);
		}
	}

	private static void touch(AndroidGraphics graphics, int action, String[] xy) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]), 0);
		graphics.getView().dispatchTouchEvent(event);
		event.recycle();
	}

	private void frame(AndroidGraphics graphics, GL10 gl, AndroidApplication app, int frame) {
		graphics.onDrawFrame(gl);
		Object now = app.getApplicationListener() instanceof Game ? ((Game) app.getApplicationListener()).getScreen() : null;
		if (now != screen) System.out.println("frame " + frame + ": screen " + (now == null ? null : now.getClass().getName()));
		screen = now;
		settle("frame " + frame);
	}

	private void settle(String when) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; )
			System.out.println(when + ": starts " + i.getAction() + " " + i.getDataString());
	}
}
