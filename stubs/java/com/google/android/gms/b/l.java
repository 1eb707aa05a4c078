/*
 * Stand-in for the analytics SDK's entry point, which the app calls under the obfuscated name
 * com.google.android.gms.b.l and no registry serves. It hands out trackers that log what they
 * are given (android.util.Log, tag "Analytics").
 */
package com.google.android.gms.b;

import android.content.Context;

public class l {

	private final Context context;

	private l(Context context) {
		this.context = context;
	}

	/** The analytics instance for the given context. */
	public static l a(Context context) {
		return new l(context.getApplicationContext());
	}

	/** The tracker for the given tracker settings (an XML resource). */
	public t a(int settingsResId) {
		return new t(context.getResources().getResourceEntryName(settingsResId));
	}
}
