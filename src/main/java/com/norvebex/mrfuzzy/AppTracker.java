package com.norvebex.mrfuzzy;

import android.app.Activity;

/**
 * Reports an activity as a screen view to the application's analytics tracker.
 */
class AppTracker {

	static void track(Activity activity) {

		((MrFuzzy) activity.getApplication()).getTracker().a(activity.getClass().getName());
	}

}
