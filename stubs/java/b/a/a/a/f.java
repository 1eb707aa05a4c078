/*
 * Stand-in for the crash-reporting SDK's starter (obfuscated name b.a.a.a.f), which no registry
 * serves. It logs the kit it starts (android.util.Log, tag "CrashReporting").
 */
package b.a.a.a;

import android.content.Context;
import android.util.Log;

public class f {

	public static void a(Context context, com.a.a.a_2 kit) {
		Log.i("CrashReporting", "Started for " + context.getPackageName() + " with " + kit);
	}
}
