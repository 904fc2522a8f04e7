/*
 * Test helpers that open the app's screens and read them. launch and next resolve intents into
 * running activities. touch taps a screen's bottom bar and drains the main looper. text and title
 * read the main text and the header's private title.
 */
package com.quamebex.LifeGuide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts screens as Android does: the launcher's intent first, then the intents the app sends.
 */
class Screens {
	static Activity start(Intent intent) throws Exception {
		// The class named in the intent must extend Activity, or asSubclass throws.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static Activity launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	static Activity next(Activity from) throws Exception {
		// Needs an earlier startActivity from the given screen; otherwise the intent is null.
		return start(shadowOf(from).getNextStartedActivity());
	}

	/** A touch on the bottom bar at x, then the bar's posted action runs. */
	static void touch(Activity screen, float x) {
		screen.findViewById(R.id.view2).dispatchTouchEvent(
				MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(Activity screen) {
		return ((TextView) screen.findViewById(R.id.textView1)).getText().toString();
	}

	static String title(Activity screen) throws Exception {
		java.lang.reflect.Field title = HeadView.class.getDeclaredField("title");
		// title is private in HeadView, so reflection reads it.
		title.setAccessible(true);
		return (String) title.get(screen.findViewById(R.id.view1));
	}
}
