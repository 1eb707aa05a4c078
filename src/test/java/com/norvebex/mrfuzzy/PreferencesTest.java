/*
 * Drives the Preferences screen: tests click its radio buttons and plus and minus controls, leave
 * through the back control, then open a new instance to see what the "Preferences" file holds and
 * what the screen shows. Only leaving through that control saves. The limits run from 1 to 20 and
 * wrap at either end, and the upper limit is raised or held so it never falls below the lower.
 */
package com.norvebex.mrfuzzy;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Preferences: each sequence and sub-choice saved on Back and shown on the next open, and the limit rules. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

	final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0);

	static Preferences open() {
		return Robolectric.buildActivity(Preferences.class).setup().get();
	}

	static Preferences click(Preferences a, int... ids) {
		for (int id : ids)
			a.findViewById(id).performClick();
		return a;
	}

	/**
	 * The back control is the last child of the view holding R.id.text; clicking it must finish
	 * the screen, and a new instance is opened to read back what was saved.
	 */
	static Preferences back(Preferences a) {
		ViewGroup g = (ViewGroup) a.findViewById(R.id.text).getParent();
		g.getChildAt(g.getChildCount() - 1).performClick();
		assertTrue(a.isFinishing());
		return open();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Checks which radio button is checked and the visibility of the numerical and tables option
	 * groups.
	 */
	static void assertShown(Activity a, int checked, int numerical, int tables) {
		assertTrue(((RadioButton) a.findViewById(checked)).isChecked());
		assertEquals(numerical, a.findViewById(R.id.numerical_group).getVisibility());
		assertEquals(tables, a.findViewById(R.id.tables_group).getVisibility());
	}

	@Test
	public void choicesSavedOnBackAndShownAgain() {
		// Both limits start at 2: lower_plus gives 3 and raises upper to 3, then upper_plus gives
		// 4.
		Preferences a = back(click(open(), R.id.tables, R.id.lower_plus, R.id.upper_plus));
		assertEquals("Tables", prefs.getString("Sequence", null));
		assertEquals(3, prefs.getInt("LowerLimit", 0));
		assertEquals(4, prefs.getInt("UpperLimit", 0));
		assertShown(a, R.id.tables, View.GONE, View.VISIBLE);
		assertEquals("Lower Limit - 3", text(a, R.id.lower_range));
		assertEquals("Upper Limit - 4", text(a, R.id.upper_range));

		// Choosing Odd saves both the sequence and its sub-choice, and on reopening both buttons
		// are checked.
		a = back(click(a, R.id.numerical, R.id.odd));
		assertEquals("Numerical", prefs.getString("Sequence", null));
		assertEquals("Odd", prefs.getString("Numerical", null));
		assertShown(a, R.id.odd, View.VISIBLE, View.GONE);
		assertTrue(((RadioButton) a.findViewById(R.id.numerical)).isChecked());

		// Capital and Small have no sub-options, so both groups stay hidden.
		int[] letters = {R.id.capital, R.id.small};
		String[] values = {"Capital", "Small"};
		for (int i = 0; i < 2; i++) {
			a = back(click(a, letters[i]));
			assertEquals(values[i], prefs.getString("Sequence", null));
			assertShown(a, letters[i], View.GONE, View.GONE);
		}
	}

	@Test
	public void leavingWithoutBackStoresNothing() {
		// Ending the lifecycle without the back control saves nothing, and a new screen shows the
		// default Numerical choice with its group visible.
		ActivityController<Preferences> c = Robolectric.buildActivity(Preferences.class).setup();
		click(c.get(), R.id.tables, R.id.lower_plus);
		c.pause().stop().destroy();
		assertTrue(prefs.getAll().isEmpty());
		assertShown(open(), R.id.numerical, View.VISIBLE, View.GONE);
	}

	@Test
	public void limitsWrapAndUpperNeverBelowLower() {
		Preferences a = click(open(), R.id.tables);
		// Each row is a click, then the expected lower and upper values. From 2 and 2: lower drops
		// to 1; lower wraps to 20 and lifts upper to 20; lower wraps to 1; upper wraps from 20 to
		// 1 and back; lower 2 lifts upper to 2; upper_minus would reach 1, below lower, so it
		// stays 2.
		int[][] steps = {{R.id.lower_minus, 1, 2}, {R.id.lower_minus, 20, 20}, {R.id.lower_plus, 1, 20}, {R.id.upper_plus, 1, 1},
				{R.id.upper_minus, 1, 20}, {R.id.upper_plus, 1, 1}, {R.id.lower_plus, 2, 2}, {R.id.upper_minus, 2, 2}};
		for (int[] s : steps) {
			click(a, s[0]);
			assertEquals("Lower Limit - " + s[1], text(a, R.id.lower_range));
			assertEquals("Upper Limit - " + s[2], text(a, R.id.upper_range));
		}
	}
}
