/*
 * Serves as the home screen. onCreate reads the country from the network, then the SIM, and
 * defaults to na; for in or na it shows the competition layout, an optional competition dialog and
 * push registration, while other countries get the plain layout. It then starts loader 0 with
 * InternetValuesLoaderCallbacks and reveals the update popup if the stored LatestVersion exceeds
 * the installed versionCode. onClick and updateResponse route the home-screen buttons to other
 * screens or the store page. Push receivers are registered again in onResume and dropped in
 * onPause under the same country test set up in onCreate.
 */
package com.norvebex.mrfuzzy;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.LoaderManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pushwoosh.PushManager;

import java.util.Locale;

public class MainActivity extends Activity {
	/**
	 * Both receivers are given this activity; registerReceivers and unregisterReceivers manage
	 * them as a pair.
	 */
	BroadcastReceiver pushRegisterReceiver = new MainRegistrationReceiver(this);
	private BroadcastReceiver pushMessageReceiver = new MainPushMessageReceiver(this);
	SharedPreferences.Editor editor;
	SharedPreferences preferences;
	
	String countryCode;
	
	LoaderManager.LoaderCallbacks loaderCallbacks = new InternetValuesLoaderCallbacks(this);
	
	/**
	 * Only clears push extras from the current intent; the passed intent is checked for null and
	 * nothing else. onNewIntent calls setIntent first, so the intent cleared is the new one.
	 */
	final void handlePushIntent(Intent intent) {
        if (intent != null) {
            clearPushExtras();
        }
    }
	
	/**
	 * The else-if chain removes at most one push event extra, the first found in this order, then
	 * stores the intent back.
	 */
	private void clearPushExtras() {
        Intent i = getIntent();
        if(i.hasExtra(PushManager.PUSH_RECEIVE_EVENT)) i.removeExtra(PushManager.PUSH_RECEIVE_EVENT);
        else if(i.hasExtra(PushManager.REGISTER_EVENT)) i.removeExtra(PushManager.REGISTER_EVENT);
        else if(i.hasExtra(PushManager.UNREGISTER_EVENT)) i.removeExtra(PushManager.UNREGISTER_EVENT);
        else if(i.hasExtra(PushManager.REGISTER_ERROR_EVENT)) i.removeExtra(PushManager.REGISTER_ERROR_EVENT);
        else if(i.hasExtra(PushManager.UNREGISTER_ERROR_EVENT)) i.removeExtra(PushManager.UNREGISTER_ERROR_EVENT);
        setIntent(i);
	}
	
	public void registerReceivers() {
        // onCreate and then onResume both register; this keeps one registration each.
        unregisterReceivers();
        // The message receiver accepts broadcasts only from senders holding the app's C2D_MESSAGE
        // permission. Registration failures are ignored, which leaves that receiver off.
        IntentFilter intentFilter = new IntentFilter(getPackageName() + ".action.PUSH_MESSAGE_RECEIVE");
        try {
        	registerReceiver(pushMessageReceiver, intentFilter, getPackageName() + ".permission.C2D_MESSAGE" , null);
        }
        catch(Exception e) {}
        try {
        	registerReceiver(pushRegisterReceiver, new IntentFilter(getPackageName() + "." + PushManager.REGISTER_BROAD_CAST_ACTION));
        }
        catch(Exception e) {}
    }
    
    /**
     * unregisterReceiver throws for a receiver that is not registered, so each call is guarded;
     * this lets registerReceivers call it on first use.
     */
    public void unregisterReceivers() {
        try {
        	unregisterReceiver(pushMessageReceiver);
        }
        catch(Exception e) {}
        try {
        	unregisterReceiver(pushRegisterReceiver);
        }
        catch(Exception e) {}
    }
	
	public void nullReturn(View v) {
		
	}
	
	//button click listener
	public void onClick(View view) {
		//find out which button was clicked
		int i = view.getId();
		// start decides whether the shared startActivity at the end runs; branches that launch or
		// show something themselves set it to false.
		boolean start = true;
		Intent intent = null;
		//check if Enter Button was pressed
		if(i==R.id.enter) {
			intent = new Intent(this, ChapterSelection.class);
			start = true;
		}
		//check if Numbers For Kids Button was pressed
		else if(i==R.id.learn_numbers) {
			boolean installed = false;
			boolean market = false;
			try {
				// getLaunchIntentForPackage returns null when the app is not installed, and
				// starting a null intent throws, which falls through to the store page; if that
				// also fails, an error dialog is shown.
				intent = this.getPackageManager().getLaunchIntentForPackage("com.norvebex.numbersforkids");
				startActivity(intent);
				installed = true;
			}
			catch(Exception e) {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.norvebex.numbersforkids&utm_source=Mr%20Fuzzy%20App&utm_medium=Home%20Screen%20option&utm_campaign=Inter%20linking%20of%20apsps")));
					market = true;
				}
				catch(Exception e1) {
					new AlertDialog.Builder(this).setTitle("ERROR").setMessage("Ooops !! Could not launch the play store.").setNeutralButton("Ok", null).show();
				}
			}
			// Exactly one of these three calls runs, chosen by installed and market, each with its
			// own label pairs.
			if(installed) {
				com.a.a.a.a_2.c().a(new com.a.a.a.o("Button-Learn Numbers").a("App", "Present"));
			}
			else if(market) {
				com.a.a.a.a_2.c().a(new com.a.a.a.o("Button-Learn Numbers").a("App", "Not Present").a("Play Store", "Opened"));
			}
			else {
				com.a.a.a.a_2.c().a(new com.a.a.a.o("Button-Learn Numbers").a("App", "Not Present").a("Play Store", "Error Opening"));
			}
			start = false;
		}
		//check if Preferences button was pressed
		else if(i==R.id.preference) {
			intent = new Intent(this, Preferences.class);
			start = true;
		}
		else if(i==R.id.rate_us) {
			boolean launchException = false;
			try {
				startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.norvebex.mrfuzzy")));
			}
			catch(Exception e) {
				new AlertDialog.Builder(this).setTitle("ERROR").setMessage("Ooops !! Could not launch the play store.").setNeutralButton("Ok", null).show();
				launchException = true;
			}
			// Rated is stored in its own preferences file, and only when the store page opened
			// without an exception.
			if(!launchException) {
				SharedPreferences data = getSharedPreferences("Rated", MODE_PRIVATE);
				SharedPreferences.Editor rateEditor = data.edit();
				rateEditor.putBoolean("Rated", true);
				rateEditor.commit();
			}
			start = false;
		}
		//check if competition button was pressed
		else if(i==R.id.competition) {
			intent = new Intent(this, Competition.class);
			start = true;
		}
		if(start)
			startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// changed records that the competition layout was set, so the plain layout is skipped.
		boolean changed = false;
		countryCode = "";
		try {
			TelephonyManager manager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
			if(manager!=null) {
				countryCode = manager.getNetworkCountryIso();
			}
		}
		catch(Exception e) {
		}
		// Falls back to the SIM country when the network gives none; if both are empty or throw,
		// na is used, which also counts as a competition country.
		if(countryCode.length()==0) {
			try {
				TelephonyManager manager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
				if(manager!=null) {
					countryCode = manager.getSimCountryIso();
				}
			}
			catch(Exception e) {
			}
		}
		if(countryCode.length()==0)
			countryCode = "na";
		countryCode.toLowerCase(Locale.US);
		if(countryCode.equalsIgnoreCase("in") || countryCode.equalsIgnoreCase("na")) {
			setContentView(R.layout.activity_main_competition);
			changed = true;
			// The dialog text and whether the dialog shows come from InternetValues, with built-in
			// defaults, so it appears before any values are stored.
			SharedPreferences data = getSharedPreferences("InternetValues", MODE_PRIVATE);
			String title = data.getString("CompetitionName", "Painting Competition");
			String message = data.getString("DialogMessage", "Mr Fuzzy is organising a painting competition on the Children's Day. Click on \"Competition\" for more details");
			boolean active = data.getBoolean("CompetitionActive", true);
			if(active) {
				new AlertDialog.Builder(this).setTitle(title).setMessage(message).setNegativeButton("Cancel", new DialogCancelListener(this)).setPositiveButton("Competition", new StartCompetitionListener(this)).setIcon(R.drawable.bear_right_right_very_small).show();
			}
			registerReceivers();
			// Push startup and registration failures are ignored, so the home screen still opens.
			PushManager pushManager = PushManager.getInstance(this);
			try {
				pushManager.onStartup(this);
			}
			catch(Exception e) {
				
			}
			try {
				pushManager.registerForPushNotifications();
				handlePushIntent(getIntent());
			}
			catch(Exception e) {
			}
		}
		if(!changed) {
			setContentView(R.layout.activity_main);
		}
		AppTracker.track(this);
		//changing the volume control stream to media stream
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		//start the loader
		getLoaderManager().initLoader(0, null, loaderCallbacks).forceLoad();
		
		//do some application tracking
		b.a.a.a.f.a(this, new com.a.a.a_2());
        com.google.android.gms.b.t tracker = ((MrFuzzy) getApplication()).getTracker();
        if(tracker != null)
        	tracker.b(true);
        
        SharedPreferences data = getSharedPreferences("InternetValues", MODE_PRIVATE);
		// LatestVersion defaults to 0, so without a stored value the popup never shows. Example:
		// an installed versionCode of 12 and a stored 14 reveal popup_frame with VersionMessage.
		int latestVersionCode = data.getInt("LatestVersion", 0);
		String message = data.getString("VersionMessage", "Bug fixes, Performance improvement");
		
		// -1 marks a failed package lookup and skips the version check.
		int currentVersionCode = -1;
		try {
			currentVersionCode = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
		}
		catch(PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
        if(currentVersionCode!=-1) {
        	if(currentVersionCode<latestVersionCode) {
        		RelativeLayout popupBlurFrame = (RelativeLayout) this.findViewById(R.id.popup_frame);
        		popupBlurFrame.setVisibility(View.VISIBLE);
        		TextView updateMessage = (TextView) this.findViewById(R.id.update_message);
        		updateMessage.setText(message);
        	}
        }
	}
	

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handlePushIntent(intent);
    }
	
	@Override
	protected void onPause() {
		super.onPause();
		// Uses the same country test as onCreate, so receivers are dropped only where they were
		// registered.
		if(countryCode.equalsIgnoreCase("in") || countryCode.equalsIgnoreCase("na")) {
			try {
				unregisterReceivers();
			}
			catch(Exception e) {
			}
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		AppTracker.track(this);
		
		if(countryCode.equalsIgnoreCase("in") || countryCode.equalsIgnoreCase("na")) {
			try {
				registerReceivers();
			}
			catch(Exception e) {
			}
		}
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(hasFocus) {
			AppTracker.track(this);
		}
	}
	
	/**
	 * update_yes opens the store page but leaves the popup visible; update_no hides it.
	 */
	public void updateResponse(View view) {
		final int i = view.getId();
		if(i==R.id.update_yes) {
			try {
				startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.norvebex.mrfuzzy")));
			}
			catch(Exception e) {
				new AlertDialog.Builder(this).setTitle("ERROR").setMessage("Ooops !! Could not launch the play store.").setNeutralButton("Ok", null).show();
			}
		}
		else if(i==R.id.update_no) {
			RelativeLayout popupBlurFrame = (RelativeLayout) this.findViewById(R.id.popup_frame);
    		popupBlurFrame.setVisibility(View.GONE);
		}
	}
}
