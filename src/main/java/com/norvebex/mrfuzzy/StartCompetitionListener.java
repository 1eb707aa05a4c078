/*
 * Dialog button handler that opens the Competition activity from MainActivity, whatever button
 * index is passed in.
 */
package com.norvebex.mrfuzzy;

import android.content.DialogInterface;
import android.content.Intent;

class StartCompetitionListener implements DialogInterface.OnClickListener {

	final MainActivity activity;
	
	StartCompetitionListener(MainActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int item) {
				
		// Start the competition
		Intent i = new Intent(activity, Competition.class);
		activity.startActivity(i);
	}

}
