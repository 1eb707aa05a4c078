/*
 * Stand-in for the analytics SDK's tracker (obfuscated name com.google.android.gms.b.t), which no
 * registry serves. It logs what it is given (android.util.Log, tag "Analytics").
 */
package com.google.android.gms.b;

import android.util.Log;

public class t {

	static final String TAG = "Analytics";

	private final String settings;

	t(String settings) {
		this.settings = settings;
		Log.i(TAG, "Tracker " + settings + " started");
	}

	public void b(boolean enabled) {
		Log.i(TAG, "Tracker " + settings + " enabled: " + enabled);
	}

	/** Reports a screen view. */
	public void a(String screenName) {
		Log.i(TAG, "Screen view: " + screenName);
	}
}
