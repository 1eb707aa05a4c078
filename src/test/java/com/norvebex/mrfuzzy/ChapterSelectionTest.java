/*
 * Robolectric tests for the chapter selection screen. The first test checks each chapter panel's
 * size and margins against the display's real metrics, then checks that taps on chapters 1 and 2
 * start their activities. The second test drives the chapter 3 panel through the Chapter3Available
 * flag in the "InternetValues" preferences. Without the flag a tap does nothing; with it a tap
 * yields a Play Store view intent, or an error dialog when no activity can take that intent.
 */
package com.norvebex.mrfuzzy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Chapter selection: panels sized from the real display, chapter taps and the chapter 3 store link. */
@RunWith(RobolectricTestRunner.class)
public class ChapterSelectionTest {

	static ChapterSelection open() {
		return Robolectric.buildActivity(ChapterSelection.class).setup().get();
	}

	@Test
	@Config(qualifiers = "w411dp-h731dp")
	public void panelsFollowDisplayAndTapsOpenChapters() {
		ChapterSelection a = open();
		DisplayMetrics m = new DisplayMetrics();
		a.getWindowManager().getDefaultDisplay().getRealMetrics(m);
		// Each panel is 60% of the real width, and the other 40% is shared out as margins. At 1000
		// px wide the gap is 400, so panel 1 gets 200 left, panel 2 gets 100 left, and panel 3
		// gets 100 left and 200 right.
		int gap = (int) (m.widthPixels * 0.4);
		int[][] panels = {{R.id.rl_chapter1, gap / 2, 0}, {R.id.rl_chapter2, gap / 4, 0}, {R.id.rl_chapter3, gap / 4, gap / 2}};
		for (int[] p : panels) {
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) a.findViewById(p[0]).getLayoutParams();
			assertEquals((int) (m.widthPixels * 0.6), lp.width);
			assertEquals(m.heightPixels, lp.height);
			assertEquals(p[1], lp.leftMargin);
			assertEquals(p[2], lp.rightMargin);
		}
		a.findViewById(R.id.chapter1).performClick();
		assertEquals(Chapter1.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		a.findViewById(R.id.chapter2).performClick();
		assertEquals(Chapter2.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void chapter3OpensStoreOnlyWhenAvailable() {
		ChapterSelection a = open();
		assertEquals("Chapter 3\nComing Soon", ((TextView) a.findViewById(R.id.chapter3_coming)).getText().toString());
		a.findViewById(R.id.chapter3).performClick();
		assertNull(shadowOf(a).getNextStartedActivity());

		// commit() writes synchronously, so the activity built on the next line already reads the
		// flag during its setup.
		a.getSharedPreferences("InternetValues", 0).edit().putBoolean("Chapter3Available", true).commit();
		a = open();
		assertEquals("Chapter 3\nAvailable Now\nClick to Update App", ((TextView) a.findViewById(R.id.chapter3_coming)).getText().toString());
		a.findViewById(R.id.chapter3).performClick();
		Intent store = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.norvebex.mrfuzzy", store.getDataString());

		// With activity checking on, an intent that resolves to nothing fails to start, so the
		// same tap now ends in the error dialog instead of a recorded intent.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		a.findViewById(R.id.chapter3).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("ERROR", shadowOf(d).getTitle());
		assertEquals("Ooops !! Could not launch the play store.", shadowOf(d).getMessage());
	}
}
