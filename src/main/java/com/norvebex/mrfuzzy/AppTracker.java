package com.norvebex.mrfuzzy;

import android.app.Activity;

import com.google.android.gms.b.t;

/**
 * Reports an activity as a screen view to the application's analytics tracker.
 */
class AppTracker {

	static void track(Activity activity) {

		t tracker = ((MrFuzzy) activity.getApplication()).getTracker();
		// Null when the tracker could not be built; the screen view is then not reported.
		if (tracker != null)
			tracker.a(activity.getClass().getName());
	}

}
