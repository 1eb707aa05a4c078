/*
 * Stand-in for the crash-reporting SDK's event logger (obfuscated name com.a.a.a.a_2), which no
 * registry serves. It logs each event it is given (android.util.Log, tag "Events").
 */
package com.a.a.a;

import android.util.Log;

public class a_2 {

	private static final a_2 instance = new a_2();

	/** The event logger. */
	public static a_2 c() {
		return instance;
	}

	public void a(Object event) {
		Log.i("Events", String.valueOf(event));
	}
}
