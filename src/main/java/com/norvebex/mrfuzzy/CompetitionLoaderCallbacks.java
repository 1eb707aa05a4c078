/*
 * Connects the Competition activity to CompetitionLoader. onCreateLoader builds the loader with
 * the activity as context, and onLoadFinished hands the result to saveCompetition. saveCompetition
 * stores every field in the CompetitionData preferences file and then asks the activity to reload
 * its text.
 */
package com.norvebex.mrfuzzy;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

class CompetitionLoaderCallbacks implements LoaderManager.LoaderCallbacks {

	final Competition competition;
	
	CompetitionLoaderCallbacks(Competition competition) {
		
		this.competition = competition;
	}
	
	public void saveCompetition(Loader loader, CompetitionData competitionData) {
		
		//Extract competition data from object when fetch is complete and save in shared preferences
		if(competitionData != null) {
			
			String fileName = "CompetitionData";
			
			// Prepare SharedPreferences for writing
			SharedPreferences competitionPreferences = competition.getSharedPreferences(fileName, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = competitionPreferences.edit();
			
			// Write data to SharedPreferences
			editor.putString("DayName", competitionData.dayName);
			editor.putString("CompetitionName", competitionData.competitionName);
			// Stored under Intro, not Introduction, so readers of this file must use this key.
			editor.putString("Intro", competitionData.introduction);
			editor.putString("Age", competitionData.age);
			editor.putString("Rules", competitionData.rules);
			editor.putString("Deadline", competitionData.deadline);
			editor.putString("Prizes", competitionData.prizes);
			editor.putString("Result", competitionData.result);
			// commit returns only after the values are applied, so anything loadCompetitionText
			// reads from this file is already updated.
			editor.commit();
				
			competition.loadCompetitionText();
		}
		
		else {
			
			//If internet problem
			Log.d("Internet Problem", "Problem in connecting to internet");
		}
	}
	
	@Override
	public Loader onCreateLoader(int id, Bundle args) {

		return new CompetitionLoader(competition);
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		
		saveCompetition(loader, (CompetitionData) data);
	}

	/**
	 * Nothing to release, since saveCompetition keeps no reference to the loader or its data.
	 */
	@Override
	public void onLoaderReset(Loader loader) {
		
	}

}
