/*
 * Wires ConstantsLoader to MainActivity. When loading finishes, the result is cast to
 * InternetValues and each field is written to the InternetValues preferences file, which
 * ChapterFragment later reads for the Chapter3Available flag. The preferences object and editor
 * end up in the activity's own fields.
 */
package com.norvebex.mrfuzzy;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;

class InternetValuesLoaderCallbacks implements LoaderManager.LoaderCallbacks {

	final MainActivity activity;
	
	InternetValuesLoaderCallbacks(MainActivity activity) {
		
		this.activity = activity;
	}
	
	public void saveInternetValues(Loader loader, InternetValues internetValues) {
		
		//Extract constant values from object when fetch is complete and save in shared preferences
		String internetValuesFileName = "InternetValues";
		// Expects a non-null InternetValues from the loader, since every field is read without a
		// check.
		activity.preferences = activity.getSharedPreferences(internetValuesFileName, Context.MODE_PRIVATE);
		activity.editor = activity.preferences.edit();
		
		activity.editor.putInt("LatestVersion", internetValues.latestVersion);
		activity.editor.putString("VersionMessage", internetValues.versionMessage);
		activity.editor.putBoolean("Chapter3Available", internetValues.chapter3Available);
		activity.editor.putBoolean("CompetitionActive", internetValues.competitionActive);
		activity.editor.putString("CompetitionName", internetValues.competitionName);
		activity.editor.putString("DialogMessage", internetValues.dialogMessage);
		// Keys must match those read elsewhere, such as Chapter3Available in ChapterFragment.
		activity.editor.commit();
	}
	
	@Override
	public Loader onCreateLoader(int id, Bundle args) {

		return new ConstantsLoader(activity);
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {

		saveInternetValues(loader, (InternetValues)data);
	}

	@Override
	public void onLoaderReset(Loader loader) {
		
	}

}
