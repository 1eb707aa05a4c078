/*
 * Runs the join-the-dots page of Chapter1 under Robolectric with native graphics, so drawn lines
 * can be read back as pixels. open() seeds the saved place so the activity starts on that page.
 * Touches and drags are sent as MotionEvents to dot buttons, and the tests then read
 * JoinDotsFragment's static state: dotButtons, currentDot, drawingBitmap, drawingView and
 * pictureView. Labels come from the "Preferences" keys Sequence, Numerical, LowerLimit and
 * UpperLimit. One test also drives LetterArrays directly.
 */
package com.norvebex.mrfuzzy;

import android.app.Fragment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The join-the-dots game as Chapter 1 shows it on page 2 (hut, 9 dots): labels, joining, the picture and the page turn.
 * Native graphics: legacy Bitmap.createBitmap(src) returns src itself, which advanceDot then recycles.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JoinDotsTest {

	/**
	 * Set by labels() so shown() and the random-factor loop can read the page the last call
	 * opened.
	 */
	private Chapter1 chapter;

	@Before
	public void setUp() {
		// Gives each clip a 1000 ms length with no delay, so page narration can be prepared.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/**
	 * Saves Chapter1's place as the hut dots page, so the activity opens straight onto the game,
	 * then idles to run what setup posted.
	 */
	private Chapter1 open() {
		RuntimeEnvironment.getApplication().getSharedPreferences("Chapter1", 0).edit().putString("FragClassName", "Dots").putInt("FragLayoutId", R.layout.fragment_join_dots_hut).commit();
		Chapter1 a = Robolectric.buildActivity(Chapter1.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	/**
	 * Writes the sequence settings before opening, because the page reads them when it lays out
	 * its dots.
	 */
	private String labels(String sequence, String numerical, int lower, int upper) {
		RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0).edit().putString("Sequence", sequence).putString("Numerical", numerical).putInt("LowerLimit", lower).putInt("UpperLimit", upper).commit();
		chapter = open();
		return shown();
	}

	/**
	 * Joins the button labels in child order. Each button must also carry the light drawable,
	 * named like the dark one without "_dark", which shows the button is not yet joined.
	 */
	private String shown() {
		ViewGroup page = (ViewGroup) chapter.getFragmentManager().findFragmentById(R.id.frame).getView();
		String dark = page.getResources().getResourceEntryName(JoinDotsFragment.darkDotDrawable);
		int light = page.getResources().getIdentifier(dark.replace("_dark", ""), "drawable", "com.norvebex.mrfuzzy");
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < page.getChildCount(); i++)
			if (page.getChildAt(i) instanceof Button) {
				Button b = (Button) page.getChildAt(i);
				assertEquals(light, shadowOf(b.getBackground()).getCreatedFromResId());
				texts.add(b.getText().toString());
			}
		return String.join(" ", texts);
	}

	private static void touch(View v, int action, float x, float y) {
		// The event's x and y are passed to the view as given, with the same down and event time.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	private static void press(View v) {
		touch(v, MotionEvent.ACTION_DOWN, 5, 5);
	}

	/**
	 * Moves the pointer to a quarter of the dot's size inside its on-screen corner, so the point
	 * falls within the dot.
	 */
	private static void dragInto(View from, Button dot) {
		int[] at = new int[2];
		dot.getLocationOnScreen(at);
		touch(from, MotionEvent.ACTION_MOVE, at[0] + dot.getWidth() / 4, at[1] + dot.getHeight() / 4);
	}

	/**
	 * A joined dot has the dark background and opaque white text.
	 */
	private static void assertJoined(Button dot) {
		assertEquals(JoinDotsFragment.darkDotDrawable, shadowOf(dot.getBackground()).getCreatedFromResId());
		assertEquals(0xffffffff, dot.getCurrentTextColor());
	}

	@Test
	public void dotsCarryTheChosenSequence() {
		// Sequences map to labels, for example Tables with limits 3 and 3 gives the multiples of
		// 3, and Roman shows plain numbers here.
		assertEquals("1 2 3 4 5 6 7 8 9", labels("Numerical", "Natural", 2, 2));
		assertEquals(9, JoinDotsFragment.dotCount);
		assertEquals("2 4 6 8 10 12 14 16 18", labels("Numerical", "Even", 2, 2));
		assertEquals("1 3 5 7 9 11 13 15 17", labels("Numerical", "Odd", 2, 2));
		assertEquals("3 6 9 12 15 18 21 24 27", labels("Tables", "", 3, 3));
		assertEquals("A B C D E F G H I", labels("Capital", "", 2, 2));
		assertEquals("a b c d e f g h i", labels("Small", "", 2, 2));
		assertEquals("1 2 3 4 5 6 7 8 9", labels("Roman", "", 2, 2));
		// With limits 4 and 5, each rebuild of the page picks one factor. Twenty rebuilds must all
		// give multiples of that factor and must show both 4 and 5 at least once.
		labels("Tables", "", 4, 5);
		boolean[] seen = new boolean[2];
		for (int n = 0; n < 20; n++) {
			chapter.nextFragment(null);
			chapter.prevFragment(null);
			shadowOf(Looper.getMainLooper()).idle();
			String[] l = shown().split(" ");
			int factor = Integer.parseInt(l[0]);
			// A factor outside 4 to 5 would index past seen and throw, failing the test.
			seen[factor - 4] = true;
			for (int i = 0; i < 9; i++)
				assertEquals(String.valueOf((i + 1) * factor), l[i]);
		}
		assertTrue(seen[0] && seen[1]);
	}

	@Test
	public void pressingAndDraggingJoinTheDotsInOrder() {
		open();
		Button[] d = JoinDotsFragment.dotButtons;
		// Only the next dot counts: pressing dot 1 first leaves currentDot at 0, and skipping to
		// dot 2 is ignored.
		press(d[1]);
		assertEquals(0, JoinDotsFragment.currentDot);
		press(d[0]);
		assertEquals(1, JoinDotsFragment.currentDot);
		press(d[2]);
		assertEquals(1, JoinDotsFragment.currentDot);
		dragInto(d[0], d[1]);
		assertEquals(2, JoinDotsFragment.currentDot);
		// This is the midpoint between the centres of dots 0 and 1 when both are the same size, so
		// the line drawn between them must colour it.
		int midX = (d[0].getLeft() + d[1].getLeft() + d[0].getWidth()) / 2, midY = (d[0].getTop() + d[1].getTop() + d[0].getHeight()) / 2;
		assertEquals(JoinDotsFragment.linePaint.getColor(), JoinDotsFragment.drawingBitmap.getPixel(midX, midY));
		// A move that ends off the next dot joins nothing.
		touch(d[1], MotionEvent.ACTION_MOVE, 0, 0);
		assertEquals(2, JoinDotsFragment.currentDot);
		dragInto(d[1], d[2]);
		assertEquals(3, JoinDotsFragment.currentDot);
		// A drag that starts on the drawing view rather than on a dot still joins the dot it
		// reaches.
		dragInto(JoinDotsFragment.drawingView, d[3]);
		assertEquals(4, JoinDotsFragment.currentDot);
		for (int i = 0; i < 4; i++)
			assertJoined(d[i]);
		// Dot 4 has not been reached, so it keeps its light background.
		assertNotEquals(JoinDotsFragment.darkDotDrawable, shadowOf(d[4].getBackground()).getCreatedFromResId());
	}

	/**
	 * After the eighth press nothing animates yet. The ninth press fades in the picture over 2500
	 * ms and animates the dots and drawing view out. Stepping the dot animation past its end hides
	 * them while the page stays 2. Ending the fade and idling then turns to page 3, the built hut.
	 */
	@Test
	public void theLastDotFadesInThePictureAndTurnsThePage() {
		Chapter1 a = open();
		Button[] d = JoinDotsFragment.dotButtons;
		View picture = JoinDotsFragment.pictureView;
		for (int i = 0; i < 8; i++)
			press(d[i]);
		assertNull(picture.getAnimation());
		press(d[8]);
		assertJoined(d[8]);
		Animation fadeIn = picture.getAnimation();
		assertEquals(2500, fadeIn.getDuration());
		long t0 = AnimationUtils.currentAnimationTimeMillis();
		// The first frame starts the fade, and only then do the dots and drawing view carry their
		// own animations.
		fadeIn.getTransformation(t0, new Transformation());
		assertNotNull(d[0].getAnimation());
		assertNotNull(JoinDotsFragment.drawingView.getAnimation());
		Animation last = d[8].getAnimation();
		last.getTransformation(t0, new Transformation());
		last.getTransformation(t0 + 2501, new Transformation());
		assertEquals(View.GONE, d[0].getVisibility());
		assertEquals(View.GONE, d[8].getVisibility());
		assertEquals(View.GONE, JoinDotsFragment.drawingView.getVisibility());
		assertEquals(View.VISIBLE, picture.getVisibility());
		TextView pageNo = (TextView) a.findViewById(R.id.page_no);
		assertEquals("2", pageNo.getText().toString());
		fadeIn.getTransformation(t0 + 2501, new Transformation());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("3", pageNo.getText().toString());
		Fragment f = a.getFragmentManager().findFragmentById(R.id.frame);
		assertTrue(f instanceof ChapterFragment);
		assertEquals(R.layout.fragment_chapter1_built_hut, f.getArguments().getInt("layout"));
	}

	@Test
	public void letterArraysRepeatPastZAndFollowTheType() {
		// Thirty capitals wrap after Z to ABCD, and the type matches regardless of case. As the
		// asserts show, "Numerical" gives small letters, and a count of 0 gives an empty array.
		assertEquals("ABCDEFGHIJKLMNOPQRSTUVWXYZABCD", String.join("", LetterArrays.createLetterArray("Capital", 30)));
		assertEquals("AB", String.join("", LetterArrays.createLetterArray("CAPITAL", 2)));
		assertEquals("abcdefghijklmnopqrstuvwxyz", String.join("", LetterArrays.createLetterArray("Small", 26)));
		assertEquals("abc", String.join("", LetterArrays.createLetterArray("Numerical", 3)));
		assertEquals(0, LetterArrays.createLetterArray("Capital", 0).length);
	}
}
