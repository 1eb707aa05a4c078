/*
 * Receives push registration broadcasts and passes each intent to MainActivity.handlePushIntent,
 * so the activity decides how registration results are handled.
 */
package com.norvebex.mrfuzzy;

import android.content.Context;
import android.content.Intent;

import com.pushwoosh.BaseRegistrationReceiver;

class MainRegistrationReceiver extends BaseRegistrationReceiver {

	final MainActivity activity;
	
	MainRegistrationReceiver(MainActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public void onRegisterActionReceive(Context context, Intent intent) {
		
		activity.handlePushIntent(intent);
	}

}
