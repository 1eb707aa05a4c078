/*
 * Push message receiver bound to MainActivity; its onMessageReceive does nothing, so incoming
 * messages get no handling here.
 */
package com.norvebex.mrfuzzy;

import android.content.Intent;

import com.pushwoosh.BasePushMessageReceiver;

class MainPushMessageReceiver extends BasePushMessageReceiver {
	
	final MainActivity activity;
	
	MainPushMessageReceiver(MainActivity activity) {
		
		this.activity = activity;
	}

	@Override
	protected void onMessageReceive(Intent intent) {

	}

}
