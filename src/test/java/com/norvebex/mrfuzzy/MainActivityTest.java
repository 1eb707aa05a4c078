/*
 * Drives the main screen under a Robolectric runner: each test sets the network country, builds
 * the activity, clicks its views and checks the activity it starts, the alert dialog it shows, or
 * what it logs under the "Events" and "Analytics" tags. Constants loaded over the network land in
 * the "InternetValues" preferences; start and load wait for that write, and start then clears the
 * values so each test sets them itself. An empty country gets the competition button, dialog and
 * push receivers, while "fr" gets none of them.
 */
package com.norvebex.mrfuzzy;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

/** MainActivity: start screen and dialog, main buttons, constants and update popup, tracking, push. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static final String STORE = "https://play.google.com/store/apps/details?id=";
	private static final String NFK = "com.norvebex.numbersforkids";
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Builds, creates and resumes the activity under the given network country, which decides
	 * whether the competition features appear.
	 */
	private ActivityController<MainActivity> start(String country, Intent intent) throws Exception {
		shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkCountryIso(country);
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
		// Waits for the startup load to store "LatestVersion" before clearing; clearing first
		// would let that late write land over values a test puts in next. The wait gives up after
		// 200 rounds of 25 ms, about five seconds.
		TestBackend.await(() -> values().contains("LatestVersion"));
		values().edit().clear().commit();
		return c;
	}

	private MainActivity start(String country) throws Exception {
		return start(country, null).get();
	}

	private SharedPreferences values() {
		return app.getSharedPreferences("InternetValues", 0);
	}

	/**
	 * Clicks, then idles the main looper so posted work runs before the check; returns the intent
	 * of the next started activity, or null when the click started none.
	 */
	private Intent click(View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	private Intent click(MainActivity a, int id) {
		return click(a.findViewById(id));
	}

	/**
	 * The latest dialog counts only while showing, so one that a button dismissed reads as null.
	 */
	private static AlertDialog dialog() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d != null && d.isShowing() ? d : null;
	}

	private static List<String> logs(String tag) {
		List<String> l = new ArrayList<>();
		for (ShadowLog.LogItem i : ShadowLog.getLogsForTag(tag))
			l.add(i.msg);
		return l;
	}

	/**
	 * The newest "Events" message; with nothing logged under that tag the get throws.
	 */
	private static String lastEvent() {
		List<String> l = logs("Events");
		return l.get(l.size() - 1);
	}

	@Test
	public void competitionCountryShowsDialogWhoseButtonsWork() throws Exception {
		// An empty country counts as a competition country: the competition button is present and
		// the dialog opens on launch.
		MainActivity a = start("");
		assertNotNull(a.findViewById(R.id.competition));
		AlertDialog d = dialog();
		assertEquals("Painting Competition", shadowOf(d).getTitle());
		assertEquals("Mr Fuzzy is organising a painting competition on the Children's Day. "
				+ "Click on \"Competition\" for more details", shadowOf(d).getMessage());
		// The negative button dismisses the dialog without starting any screen.
		assertNull(click(d.getButton(DialogInterface.BUTTON_NEGATIVE)));
		assertFalse(d.isShowing());
		// A fresh launch gives a new dialog, as the first one is already dismissed.
		start("");
		Intent i = click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals(Competition.class.getName(), i.getComponent().getClassName());
	}

	@Test
	public void dialogFollowsCountryAndStoredValues() throws Exception {
		// Outside the competition countries the competition button is absent, the start button
		// remains and no dialog opens.
		MainActivity a = start("fr");
		assertNull(a.findViewById(R.id.competition));
		assertNotNull(a.findViewById(R.id.enter));
		assertNull(dialog());
		// A stored false for "CompetitionActive" suppresses the dialog even in a competition
		// country.
		values().edit().putBoolean("CompetitionActive", false).commit();
		start("");
		assertNull(dialog());
		// Stored name and message replace the default title and text.
		values().edit().putString("CompetitionName", "Art Day").putString("DialogMessage", "Paint!").commit();
		start("");
		assertEquals("Art Day", shadowOf(dialog()).getTitle());
		assertEquals("Paint!", shadowOf(dialog()).getMessage());
	}

	@Test
	public void mainButtonsStartTheirScreens() throws Exception {
		MainActivity a = start("");
		assertEquals(ChapterSelection.class.getName(), click(a, R.id.enter).getComponent().getClassName());
		assertEquals(Preferences.class.getName(), click(a, R.id.preference).getComponent().getClassName());
		assertEquals(Competition.class.getName(), click(a, R.id.competition).getComponent().getClassName());
	}

	@Test
	public void rateUsOpensStoreAndRemembersOrReportsError() throws Exception {
		MainActivity a = start("fr");
		SharedPreferences rated = app.getSharedPreferences("Rated", 0);
		// From here startActivity fails unless some activity resolves the intent, so the store
		// link has nowhere to go, the ERROR dialog shows instead and "Rated" stays unset.
		shadowOf(app).checkActivities(true);
		assertNull(click(a, R.id.rate_us));
		assertEquals("ERROR", shadowOf(dialog()).getTitle());
		assertFalse(rated.contains("Rated"));
		Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE + "com.norvebex.mrfuzzy"));
		ResolveInfo ri = new ResolveInfo();
		ri.activityInfo = new ActivityInfo();
		ri.activityInfo.packageName = "com.android.vending";
		ri.activityInfo.name = "Store";
		// Once a store activity resolves the view intent, the click starts it and only then
		// records "Rated" as true.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(view, ri);
		// filterEquals compares action, data, type, class and categories but ignores extras.
		assertTrue(view.filterEquals(click(a, R.id.rate_us)));
		assertTrue(rated.getBoolean("Rated", false));
	}

	@Test
	public void learnNumbersOpensAppOrStoreOrReportsError() throws Exception {
		MainActivity a = start("fr");
		// Without activity checking, the store intent is recorded even though nothing handles it.
		Intent store = click(a, R.id.learn_numbers);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The "&" shows that query parameters follow the package id.
		assertTrue(store.getDataString().startsWith(STORE + NFK + "&"));
		assertEquals("Button-Learn Numbers {App=Not Present, Play Store=Opened}", lastEvent());
		// With checking on, the store link fails as well, and the event records the error.
		shadowOf(app).checkActivities(true);
		assertNull(click(a, R.id.learn_numbers));
		assertEquals("ERROR", shadowOf(dialog()).getTitle());
		assertEquals("Button-Learn Numbers {App=Not Present, Play Store=Error Opening}", lastEvent());
		// Registering a launcher activity for the package makes the app present, so the click
		// launches it directly and skips the store.
		ComponentName main = new ComponentName(NFK, NFK + ".MainActivity");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
		IntentFilter f = new IntentFilter(Intent.ACTION_MAIN);
		f.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, f);
		assertEquals(main, click(a, R.id.learn_numbers).getComponent());
		assertEquals("Button-Learn Numbers {App=Present}", lastEvent());
	}

	/**
	 * LatestVersion 2 brings up the update popup below, and every other key differs from the
	 * defaults the next test expects.
	 */
	private static final String DOC = "{\"LatestVersion\":2,\"VersionMessage\":\"New pages\",\"Chapter3Available\":true,"
			+ "\"CompetitionActive\":false,\"CompetitionName\":\"Art Day\",\"DialogMessage\":\"Paint!\"}";

	/**
	 * Clears the values first so the wait sees this load's write rather than a stale one;
	 * try-with-resources stops the server once the activity is returned.
	 */
	private MainActivity load(String path, String document) throws Exception {
		values().edit().clear().commit();
		try (TestBackend b = new TestBackend(path, document)) {
			MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
			TestBackend.await(() -> values().contains("LatestVersion"));
			return a;
		}
	}

	@Test
	public void constantsAreStoredAndNewerVersionShowsUpdatePopup() throws Exception {
		load("/api/constants.json", DOC);
		SharedPreferences v = values();
		assertEquals(2, v.getInt("LatestVersion", 0));
		assertEquals("New pages", v.getString("VersionMessage", null));
		assertTrue(v.getBoolean("Chapter3Available", false));
		assertFalse(v.getBoolean("CompetitionActive", true));
		assertEquals("Art Day", v.getString("CompetitionName", null));
		assertEquals("Paint!", v.getString("DialogMessage", null));
		// A second activity, built with no server, reads the stored constants: LatestVersion 2
		// makes the popup visible with the stored message.
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		View popup = a.findViewById(R.id.popup_frame);
		assertEquals(View.VISIBLE, popup.getVisibility());
		assertEquals("New pages", ((TextView) a.findViewById(R.id.update_message)).getText().toString());
		// "Yes" opens this app's store page yet leaves the popup shown; only "No" hides it.
		assertEquals(Uri.parse(STORE + "com.norvebex.mrfuzzy"), click(a, R.id.update_yes).getData());
		assertEquals(View.VISIBLE, popup.getVisibility());
		click(a, R.id.update_no);
		assertEquals(View.GONE, popup.getVisibility());
	}

	@Test
	public void constantsKeepDefaultsWithoutServerOrAfterMissingKey() throws Exception {
		// A path that answers 404 still ends with LatestVersion 0 and false for both flags stored,
		// and no message.
		load("/other", "{}");
		SharedPreferences v = values();
		assertEquals(0, v.getInt("LatestVersion", -1));
		assertFalse(v.getBoolean("Chapter3Available", true));
		assertFalse(v.getBoolean("CompetitionActive", true));
		assertFalse(v.contains("VersionMessage"));
		// This document lacks "CompetitionActive": the flag stays false, and "CompetitionName" is
		// not stored even though the document carries it.
		load("/api/constants.json", "{\"LatestVersion\":1,\"VersionMessage\":\"m\",\"Chapter3Available\":true,\"CompetitionName\":\"x\"}");
		assertEquals(1, v.getInt("LatestVersion", 0));
		assertEquals("m", v.getString("VersionMessage", null));
		assertTrue(v.getBoolean("Chapter3Available", false));
		assertFalse(v.getBoolean("CompetitionActive", true));
		assertFalse(v.contains("CompetitionName"));
		// With LatestVersion 1 the popup stays hidden.
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(View.GONE, a.findViewById(R.id.popup_frame).getVisibility());
	}

	@Test
	public void trackerStartsWithAppAndSeesMainScreen() throws Exception {
		// Clearing the tracker and the log makes app.onCreate build a new tracker whose start and
		// enable lines are the only "Analytics" entries.
		MrFuzzy.tracker = null;
		ShadowLog.clear();
		app.onCreate();
		assertEquals(asList("Tracker app_tracker started", "Tracker app_tracker enabled: true"), logs("Analytics"));
		ActivityController<MainActivity> c = start("fr", null);
		String view = "Screen view: " + MainActivity.class.getName();
		// Setup alone logs the main screen view twice.
		assertEquals(2, Collections.frequency(logs("Analytics"), view));
		// Gaining focus adds one view; losing focus, then pausing and resuming, adds exactly one
		// more in all.
		c.windowFocusChanged(true);
		assertEquals(3, Collections.frequency(logs("Analytics"), view));
		c.windowFocusChanged(false).pause().resume();
		assertEquals(4, Collections.frequency(logs("Analytics"), view));
	}

	private List<ShadowApplication.Wrapper> receivers() {
		return shadowOf(app).getRegisteredReceivers();
	}

	@Test
	public void pushReceiversFollowLifecycleInCompetitionCountries() throws Exception {
		ActivityController<MainActivity> c = start("", null);
		// Two rounds show that resume registers both receivers again after pause removed them.
		for (int round = 0; round < 2; round++) {
			ShadowApplication.Wrapper register = null, message = null;
			for (ShadowApplication.Wrapper w : receivers()) {
				if (w.broadcastReceiver == c.get().pushRegisterReceiver) register = w;
				if (w.broadcastReceiver instanceof MainPushMessageReceiver) message = w;
			}
			assertNotNull(register);
			// The message receiver's action and permission both take the package name as prefix.
			assertEquals(app.getPackageName() + ".action.PUSH_MESSAGE_RECEIVE", message.intentFilter.getAction(0));
			assertEquals(app.getPackageName() + ".permission.C2D_MESSAGE", message.broadcastPermission);
			c.pause();
			// Pause unregisters every receiver, leaving none.
			assertTrue(receivers().isEmpty());
			c.resume();
		}
		// The earlier activity is paused so its receivers are gone before the new launch, which
		// registers none outside competition countries.
		c.pause();
		start("fr");
		assertTrue(receivers().isEmpty());
	}

	@Test
	public void pushExtrasAreClearedOnLaunchAndRegistrationBroadcast() throws Exception {
		// The push extra in the launch intent is removed during setup.
		MainActivity a = start("", new Intent(app, MainActivity.class).putExtra("PUSH_RECEIVE_EVENT", "m")).get();
		assertFalse(a.getIntent().hasExtra("PUSH_RECEIVE_EVENT"));
		// An extra put on afterwards is removed when the registration broadcast arrives; idling
		// the looper delivers it.
		a.getIntent().putExtra("REGISTER_EVENT", "r");
		app.sendBroadcast(new Intent(app.getPackageName() + ".com.pushwoosh.REGISTER_BROAD_CAST_ACTION"));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(a.getIntent().hasExtra("REGISTER_EVENT"));
	}
}
