/*
 * Drives the Chapter1 and Chapter2 reader activities under Robolectric, through their buttons and
 * views and, where needed, through private fields set by reflection. Most checks end in
 * assertPage, which reads the page number, the fragment in R.id.frame with its "layout" argument,
 * and the clip the activity's mediaPlayer is playing. Place, rating state and the chapter 3 flag
 * live in shared preferences, which the tests seed or clear to reach each case. Because clicks
 * post work to the main looper, every helper click idles that looper before anything is asserted.
 */
package com.norvebex.mrfuzzy;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.function.IntUnaryOperator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Chapter 1 and Chapter 2 readers: pages and narration, saved place, page picker, rate popup,
 * chapter events, page tables and the story fade.
 */
@RunWith(RobolectricTestRunner.class)
public class ChapterTest {

	@Before
	public void setUp() {
		// Gives every data source a 60000 ms length and no preparation delay, so each narration
		// clip the activities load counts as prepared and can be asserted as playing.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	@Test
	public void readsPagesWithNarration() {
		read(Chapter1.class, R.layout.fragment_chapter1_intro, "chapter1_audio1",
				R.layout.fragment_join_dots_hut, JoinDotsFragment.class, "chapter1_audio0");
		read(Chapter2.class, R.layout.fragment_chapter2_opened_letter, "chapter2_audio1",
				R.layout.fragment_chapter2_opened_letter_2, ChapterFragment.class, "chapter2_audio2");
	}

	/**
	 * Opens a chapter on page 1 with prev hidden, turns to page 2, and checks its fragment class
	 * and clip. It then goes back to page 1 and confirms that both players it passed through
	 * reached END.
	 */
	private static void read(Class<? extends Activity> c, int layout1, String clip1, int layout2, Class<?> frag2, String clip2) {
		Activity a = start(c);
		assertPage(a, "1", ChapterFragment.class, layout1, clip1);
		assertEquals(View.GONE, a.findViewById(R.id.prev).getVisibility());
		// The player is captured before the page turn so that its release can still be checked
		// once the field has been replaced.
		MediaPlayer first = ReflectionHelpers.getField(a, "mediaPlayer");
		next(a);
		assertPage(a, "2", frag2, layout2, clip2);
		assertEquals(View.VISIBLE, a.findViewById(R.id.prev).getVisibility());
		MediaPlayer second = ReflectionHelpers.getField(a, "mediaPlayer");
		click(a.findViewById(R.id.prev));
		assertPage(a, "1", ChapterFragment.class, layout1, clip1);
		// Each page turn frees the player it replaces.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
		assertEquals(View.GONE, a.findViewById(R.id.prev).getVisibility());
	}

	@Test
	public void reopensSavedPage() {
		reopen(Chapter1.class, 1, "2", R.layout.fragment_join_dots_hut, 40, "chapter1_audio0");
		reopen(Chapter2.class, 3, "4", R.layout.fragment_join_dots_school, 4, "chapter2_audio0");
	}

	/**
	 * Advances nexts pages, then destroys the activity and reads the place saved under the
	 * activity's simple name. A fresh activity must then reopen on that dots page. For example,
	 * Chapter2 with 3 nexts saves the school dots layout with MaxLayoutReached 4 and reopens on
	 * page 4.
	 */
	private static void reopen(Class<? extends Activity> c, int nexts, String page, int layout, int max, String clip) {
		Activity a = open(c, nexts).pause().stop().destroy().get();
		SharedPreferences p = a.getSharedPreferences(c.getSimpleName(), 0);
		assertEquals("Dots", p.getString("FragClassName", null));
		assertEquals(layout, p.getInt("FragLayoutId", 0));
		assertEquals(max, p.getInt("MaxLayoutReached", 0));
		assertPage(start(c), page, JoinDotsFragment.class, layout, clip);
	}

	@Test
	public void pagePickerStaysWithinReachedPages() {
		Activity a = start(Chapter1.class);
		View popup = a.findViewById(R.id.popup_frame);
		// On Chapter1 the picker counts from 1 to 40 and then shows End; Go jumps to page 40 and
		// closes the popup.
		assertEquals("End", pickToEnd(a, 40));
		assertEquals(View.VISIBLE, popup.getVisibility());
		press(a, "Go");
		assertPage(a, "40", ChapterFragment.class, R.layout.fragment_chapter1_contd_chapter2, "chapter1_audio28");
		assertEquals(View.GONE, popup.getVisibility());
		next(a);
		assertEquals("End", pickToEnd(a, 40));
		press(a, "Book");
		press(a, "Home");
		assertEquals(View.VISIBLE, a.findViewById(R.id.popup_rate_frame).getVisibility());

		// A fresh Chapter2 has reached nothing, so increase shows Locked and Go leaves the reader
		// on page 1.
		Activity b = start(Chapter2.class);
		press(b, "Book");
		assertEquals("Locked", pick(b, R.id.inrease_pageNo));
		press(b, "Go");
		assertEquals(View.GONE, b.findViewById(R.id.popup_frame).getVisibility());
		assertEquals("1", text(b, R.id.page_no));
		// Seeding MaxLayoutReached 31 with the kangroo dots layout opens the picker at 29, lets it
		// climb to 31 and then End, and lets Go land on page 30.
		b.getSharedPreferences("Chapter2", 0).edit().putString("FragClassName", "Dots")
				.putInt("FragLayoutId", R.layout.fragment_join_dots_kangroo).putInt("MaxLayoutReached", 31).commit();
		b = start(Chapter2.class);
		press(b, "Book");
		assertEquals("29", text(b, R.id.page_no_chose_number));
		assertEquals("30", pick(b, R.id.inrease_pageNo));
		assertEquals("31", pick(b, R.id.inrease_pageNo));
		assertEquals("End", pick(b, R.id.inrease_pageNo));
		assertEquals("30", pick(b, R.id.decrease_pageNo));
		press(b, "Go");
		assertPage(b, "30", ChapterFragment.class, R.layout.fragment_chapter2_why_late, "chapter2_audio22");
		assertEquals(View.GONE, b.findViewById(R.id.popup_frame).getVisibility());
		// Two nexts from page 30 pass page 31 and wrap to page 1, which pickToEnd requires as its
		// start.
		next(b);
		next(b);
		assertEquals("End", pickToEnd(b, 31));
	}

	@Test
	public void homeOffersRatingUntilRated() {
		rate(Chapter1.class);
		rate(Chapter2.class);
	}

	/**
	 * Home shows the rate popup, and tapping the popup hides it. A failed store launch leaves
	 * Rated false, while a successful one records a view intent and sets Rated true. Feedback
	 * opens a send chooser, and Later finishes the activity. Once Rated is set, Home on a new
	 * activity finishes straight away.
	 */
	private static void rate(Class<? extends Activity> c) {
		Activity a = start(c);
		SharedPreferences rated = a.getSharedPreferences("Rated", 0);
		View popup = a.findViewById(R.id.popup_rate_frame);
		press(a, "Home");
		assertEquals(View.VISIBLE, popup.getVisibility());
		click(popup);
		assertEquals(View.GONE, popup.getVisibility());
		press(a, "Home");
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		// Clearing earlier dialogs makes sure the dialog read below is the one this rate tap
		// raised.
		ShadowAlertDialog.reset();
		app.checkActivities(true);
		click(a.findViewById(R.id.rate_us));
		assertEquals("ERROR", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertFalse(rated.getBoolean("Rated", false));
		app.checkActivities(false);
		click(a.findViewById(R.id.rate_us));
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.norvebex.mrfuzzy", i.getDataString());
		assertTrue(rated.getBoolean("Rated", false));
		click(a.findViewById(R.id.feedback));
		i = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, i.getAction());
		assertEquals(Intent.ACTION_SEND, ((Intent) i.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		press(a, "Later");
		assertTrue(a.isFinishing());
		a = start(c);
		press(a, "Home");
		assertTrue(a.isFinishing());
		// Both chapters share the "Rated" preferences, so clearing them lets the Chapter2 call
		// start unrated.
		rated.edit().clear().commit();
	}

	/**
	 * One page turn followed by pause must log both messages under the "Events" tag, with n naming
	 * the chapter.
	 */
	@Test
	public void logsChapterEvents() {
		for (int n = 1; n <= 2; n++) {
			Class<? extends Activity> c = n == 1 ? Chapter1.class : Chapter2.class;
			open(c, 1).pause();
			assertTrue(logged("u: Chapter " + n + " 1"));
			assertTrue(logged("t: Chapter " + n + " 2"));
		}
	}

	@Test
	public void pageTablesInvertAndWrap() {
		Chapter1 one = start(Chapter1.class);
		inverts(one, 40, "pageNo", "layoutId", one::showPage, one::pageFromLayout);
		one.prevFragment(null);
		idle();
		assertPage(one, "38", ChapterFragment.class, R.layout.fragment_chapter1_fuzzy_walk_home, "chapter1_audio26");
		assertEquals(View.VISIBLE, one.findViewById(R.id.prev).getVisibility());
		Chapter2 two = start(Chapter2.class);
		inverts(two, 31, "pageNumber", "fragLayoutId", two::updatePage, two::pageForLayout);
		two.prevFragment(null);
		idle();
		assertPage(two, "1", ChapterFragment.class, R.layout.fragment_chapter2_opened_letter, "chapter2_audio1");
		assertEquals(View.GONE, two.findViewById(R.id.prev).getVisibility());
	}

	/**
	 * Sets the page field to each value from 1 to last + 1 and runs the show method. It then
	 * checks that mapping the resulting layout back gives the same page, and that page_no shows
	 * it. Past the end the page wraps: with last = 40, p = 41 maps and shows as 1.
	 */
	private static void inverts(Activity a, int last, String page, String layout, Runnable show, IntUnaryOperator back) {
		for (int p = 1; p <= last + 1; p++) {
			ReflectionHelpers.setField(a, page, p);
			show.run();
			int shown = p > last ? 1 : p;
			assertEquals(shown, back.applyAsInt(ReflectionHelpers.getField(a, layout)));
			assertEquals("" + shown, text(a, R.id.page_no));
		}
	}

	/**
	 * With chapter 3 unavailable, page 31 leaves storyText empty. Once the flag is set, turning
	 * from page 30 to page 31 hides and disables the next button until the looper idles. After
	 * that the button is back and the text names chapter 3.
	 */
	@Test
	public void storyFadesInBeforeNextAndNamesChapter3() {
		SharedPreferences saved = RuntimeEnvironment.getApplication().getSharedPreferences("Chapter2", 0);
		saved.edit().putInt("FragLayoutId", R.layout.fragment_chapter2_contd_chapter3).commit();
		Activity a = start(Chapter2.class);
		assertPage(a, "31", ChapterFragment.class, R.layout.fragment_chapter2_contd_chapter3, "chapter2_audio23");
		assertEquals("", text(a, R.id.storyText));
		RuntimeEnvironment.getApplication().getSharedPreferences("InternetValues", 0).edit()
				.putBoolean("Chapter3Available", true).commit();
		saved.edit().putInt("FragLayoutId", R.layout.fragment_chapter2_why_late).commit();
		a = start(Chapter2.class);
		page(a, R.id.button_next).performClick();
		// Runs the fragment swap now, so page() finds the new page's button before the looper is
		// idled.
		a.getFragmentManager().executePendingTransactions();
		View next = page(a, R.id.button_next);
		assertEquals(View.INVISIBLE, next.getVisibility());
		assertFalse(next.isClickable());
		idle();
		assertEquals(View.VISIBLE, next.getVisibility());
		assertTrue(next.isClickable());
		assertEquals("Continued In Chapter 3\n\nNow Available - Update the App", text(a, R.id.storyText));
		assertPage(a, "31", ChapterFragment.class, R.layout.fragment_chapter2_contd_chapter3, "chapter2_audio24");
	}

	private static <T extends Activity> T start(Class<T> c) {
		return open(c, 0).get();
	}

	/**
	 * setup() takes the activity through creation to resumed. The controller is returned so that
	 * callers such as reopen can drive pause, stop and destroy.
	 */
	private static <T extends Activity> ActivityController<T> open(Class<T> c, int nexts) {
		ActivityController<T> ctl = Robolectric.buildActivity(c).setup();
		for (int i = 0; i < nexts; i++)
			next(ctl.get());
		return ctl;
	}

	private static void next(Activity a) {
		click(page(a, R.id.button_next));
	}

	/**
	 * Page buttons belong to the fragment in R.id.frame, so they are looked up in its view rather
	 * than in the activity's.
	 */
	private static View page(Activity a, int id) {
		return a.getFragmentManager().findFragmentById(R.id.frame).getView().findViewById(id);
	}

	private static void click(View v) {
		v.performClick();
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Clicks every touchable Button whose text equals the label; when none match, nothing happens
	 * and no error is raised.
	 */
	private static void press(Activity a, String label) {
		for (View v : a.getWindow().getDecorView().getTouchables())
			if (v instanceof Button && ((Button) v).getText().toString().equals(label))
				click(v);
	}

	/**
	 * Clicks one picker arrow and returns the number or word the picker then shows.
	 */
	private static String pick(Activity a, int id) {
		click(a.findViewById(id));
		return text(a, R.id.page_no_chose_number);
	}

	/** From page 1 the picker goes no lower, counts up to the last page, then says what lies past it. */
	private static String pickToEnd(Activity a, int last) {
		assertEquals("1", text(a, R.id.page_no));
		press(a, "Book");
		assertEquals("1", pick(a, R.id.decrease_pageNo));
		for (int p = 2; p <= last; p++)
			assertEquals("" + p, pick(a, R.id.inrease_pageNo));
		return pick(a, R.id.inrease_pageNo);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static boolean logged(String msg) {
		return ShadowLog.getLogsForTag("Events").stream().anyMatch(l -> l.msg.equals(msg));
	}

	private static void assertPage(Activity a, String page, Class<?> frag, int layout, String clip) {
		Fragment f = a.getFragmentManager().findFragmentById(R.id.frame);
		assertEquals(page, text(a, R.id.page_no));
		assertEquals(frag, f.getClass());
		assertEquals(layout, f.getArguments().getInt("layout"));
		MediaPlayer mp = ReflectionHelpers.getField(a, "mediaPlayer");
		// Finds the clip's raw resource by name and rebuilds the android.resource URI, so the
		// check compares the player's data source itself and not just a file name.
		int id = a.getResources().getIdentifier(clip, "raw", a.getPackageName());
		Uri uri = Uri.parse("android.resource://" + a.getPackageName() + "/" + id);
		assertEquals(DataSource.toDataSource(a, uri), shadowOf(mp).getDataSource());
		assertTrue(mp.isPlaying());
	}
}
