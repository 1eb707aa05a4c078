package com.norvebex.mrfuzzy;

import android.app.Application;

import com.google.android.gms.b.l;
import com.google.android.gms.b.t;

public class MrFuzzy extends Application {
	static t tracker;
	/**
	 * Built once and cached in a static; on failure it returns null and retries on the next call.
	 */
	public t getTracker() {
		if(tracker==null) {
			try {
				tracker = l.a(this).a(R.xml.app_tracker);
			}
			catch(Exception e) {
				e.printStackTrace();
				return null;
			}
		}
        return tracker;
    }
	
	@Override
    public void onCreate() {
        super.onCreate();
        t trackerInstance = getTracker();
        // Null when the tracker could not be built; the app starts without it.
        if(trackerInstance != null)
        	trackerInstance.b(true);
    }
}
