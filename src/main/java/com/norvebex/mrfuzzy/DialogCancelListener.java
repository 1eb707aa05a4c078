/*
 * Dialog button handler that cancels the dialog it was clicked in, dismissing it with no further
 * action.
 */
package com.norvebex.mrfuzzy;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

	final MainActivity activity;
	
	DialogCancelListener(MainActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int item) {
		
		//Hide the dialog
		dialog.cancel();
	}

}
