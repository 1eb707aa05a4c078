/*
 * Robolectric tests for the competition activity. Every test works through the "CompetitionData"
 * preferences, which the activity reads in onCreate and which the competition.json fetch rewrites.
 * fetch() serves a JSON document from TestBackend and waits until a preloaded "old" marker
 * changes, so the activity's write can be seen before any assert. The last test covers the email
 * chooser and the Facebook link, which falls back from app to page to an error dialog.
 */
package com.norvebex.mrfuzzy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Competition screen: texts from "CompetitionData" or built in, the competition.json fetch and
 * its error paths, and the Facebook and email links. Texts read in onCreate are checked after
 * create(), before the fetch started there can land.
 */
@RunWith(RobolectricTestRunner.class)
public class CompetitionTest {

	/**
	 * The preferences the activity reads on create and writes after a fetch; tests seed "old"
	 * values here to detect that write.
	 */
	final SharedPreferences data = RuntimeEnvironment.getApplication().getSharedPreferences("CompetitionData", 0);

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Maps each key to itself plus "!", so doc("Age") gives {"Age":"Age!"} and the tests can tell
	 * fetched text from built-in text.
	 */
	static String doc(String... keys) throws Exception {
		JSONObject o = new JSONObject();
		for (String k : keys)
			o.put(k, k + "!");
		return o.toString();
	}

	/**
	 * Serves doc at path for as long as the try block lasts, then waits until the value under key
	 * is no longer "old". A value that is removed also ends the wait, since getString returns
	 * null.
	 */
	Competition fetch(String path, String doc, String key) throws Exception {
		try (TestBackend b = new TestBackend(path, doc)) {
			Competition c = Robolectric.buildActivity(Competition.class).setup().get();
			TestBackend.await(() -> !"old".equals(data.getString(key, null)));
			return c;
		}
	}

	@Test
	public void showsStoredTextsElseBuiltIn() {
		data.edit().putString("DayName", "Mother's Day").putString("Intro", "Hello").commit();
		Competition c = Robolectric.buildActivity(Competition.class).create().get();
		assertEquals("Mother's Day", text(c, R.id.day_name));
		assertEquals("Hello", text(c, R.id.text_intro));
		assertEquals("Painting Competition", text(c, R.id.competition_name));
		assertTrue(text(c, R.id.text_result).startsWith("It will be declared on 15th November"));
	}

	@Test
	public void fetchStoresAndShowsTexts() throws Exception {
		data.edit().putString("Result", "old").commit();
		// "Introduction" from the document is stored under the shorter key "Intro".
		Competition c = fetch("/api/competition.json", doc("DayName", "CompetitionName", "Introduction", "Age", "Rules", "Deadline", "Prizes", "Result"), "Result");
		assertEquals("Introduction!", data.getString("Intro", null));
		assertEquals("Result!", data.getString("Result", null));
		assertEquals("DayName!", text(c, R.id.day_name));
		assertEquals("Introduction!", text(c, R.id.text_intro));
		assertEquals("Prizes!", text(c, R.id.text_prizes));
	}

	@Test
	public void missingKeyOrDocumentFallsBackToBuiltInTexts() throws Exception {
		data.edit().putString("Age", "old").putString("Rules", "old").commit();
		// Rules is left out, so Age, which comes before it, is stored and shown. Rules and
		// Deadline end up absent and fall back to built-in text.
		Competition c = fetch("/api/competition.json", doc("DayName", "CompetitionName", "Introduction", "Age", "Deadline", "Prizes", "Result"), "Age");
		assertEquals("Age!", text(c, R.id.text_age));
		assertFalse(data.contains("Rules") || data.contains("Deadline"));
		assertTrue(text(c, R.id.text_rules).startsWith("The Contest runs"));
		assertTrue(text(c, R.id.text_deadline).startsWith("Last date to upload"));

		data.edit().putString("DayName", "old").commit();
		// Served at another path, the fetch stores nothing and every stored key is removed, so all
		// texts come from the built-in ones.
		c = fetch("/api/other.json", "{}", "DayName");
		assertTrue(data.getAll().isEmpty());
		assertEquals("Children's Day", text(c, R.id.day_name));
		assertTrue(text(c, R.id.text_intro).startsWith("We are pleased"));
	}

	@Test
	public void linksOpenFacebookAppThenPageElseErrorAndEmailChooser() {
		Competition c = Robolectric.buildActivity(Competition.class).setup().get();
		c.findViewById(R.id.email_us).performClick();
		Intent chooser = shadowOf(c).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertArrayEquals(new String[] {"competition@studio.example"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));

		// With activity checking on and nothing registered, the Facebook link raises the error
		// dialog and starts no intent.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		c.findViewById(R.id.facebookpagelink).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("ERROR", shadowOf(d).getTitle());
		assertEquals("Ooops !! Could not launch facebook", shadowOf(d).getMessage());
		assertNull(shadowOf(c).getNextStartedActivity());
		// The page link is registered first and the app link second. Each click then starts
		// exactly one intent, and it is the app link as soon as that one resolves.
		String[] links = {"https://www.facebook.com/examplestudioapps", "fb://page/123456789012345"};
		for (String link : links) {
			Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
			shadowOf(c.getPackageManager()).addResolveInfoForIntent(view, new ResolveInfo());
			c.findViewById(R.id.facebookpagelink).performClick();
			assertEquals(link, shadowOf(c).getNextStartedActivity().getDataString());
			assertNull(shadowOf(c).getNextStartedActivity());
		}
	}
}
