/*
 * Drives the launcher's main screen through Robolectric. It checks the opening intro text, the
 * scroll area's computed height and the ad banner. It then taps the bottom bar at set x positions
 * to switch between intro and about and to open the exit prompt, and shows that a cleared bar
 * starts nothing.
 */
package com.quamebex.LifeGuide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.ViewGroup;

import com.adwo.adsdk.AdwoAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LifeGuideTest {
	static final String INTRO = "梅花易数是以八卦为本";

	@Test
	public void startsFromLauncher() throws Exception {
		Activity main = Screens.launch();
		assertTrue(main instanceof LifeGuide);
		assertEquals("梅花易数简介", Screens.title(main));
		assertTrue(Screens.text(main).startsWith(INTRO));
		int w = main.getWindowManager().getDefaultDisplay().getWidth();
		int h = main.getWindowManager().getDefaultDisplay().getHeight();
		// The expected height subtracts a width-dependent amount and 110; a 320-pixel-wide
		// display, for example, picks 48.
		assertEquals(h - (w <= 240 ? 38 : w <= 320 ? 48 : 64) - 110,
				main.findViewById(R.id.scrollView1).getLayoutParams().height);
		assertTrue(((ViewGroup) main.findViewById(R.id.linearLayout2)).getChildAt(0) instanceof AdwoAdView);
		// Draws both bars into a 110-pixel-high bitmap to show that their drawing code runs
		// without throwing.
		Bitmap screen = Bitmap.createBitmap(w, 110, Bitmap.Config.ARGB_8888);
		main.findViewById(R.id.view1).draw(new Canvas(screen));
		main.findViewById(R.id.view2).draw(new Canvas(screen));
		System.out.println(Screens.title(main) + "\n" + Screens.text(main));
	}

	@Test
	public void aboutAndIntroSwitchTheText() throws Exception {
		Activity main = Screens.launch();
		// x 170 brings up the about text, and x 10 returns to the intro.
		Screens.touch(main, 170);
		assertEquals("关于此系统", Screens.title(main));
		assertTrue(Screens.text(main).startsWith("梅花易数占卜系统"));
		Screens.touch(main, 10);
		assertEquals("梅花易数简介", Screens.title(main));
		assertTrue(Screens.text(main).startsWith(INTRO));
	}

	@Test
	public void exitAsksAndCancelStays() throws Exception {
		Activity main = Screens.launch();
		Screens.touch(main, 300);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出系统", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling lets the dialog's posted dismissal run before its state is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());
	}

	@Test
	public void clearedBarIgnoresTouches() throws Exception {
		Activity main = Screens.launch();
		((BottomView) main.findViewById(R.id.view2)).clear();
		// x 90 would otherwise start the options screen, as ZhabuTest relies on.
		Screens.touch(main, 90);
		assertNull(shadowOf(main).getNextStartedActivity());
	}
}
