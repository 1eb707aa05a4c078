/*
 * Downloads competition details as JSON on a loader worker thread and turns them into a
 * CompetitionData. fetchCompetition issues the GET, readStream collects the body as text, and the
 * parsed fields are copied across. loadInBackground returns that result to the loader callbacks.
 */
package com.norvebex.mrfuzzy;

import android.content.AsyncTaskLoader;
import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class CompetitionLoader extends AsyncTaskLoader {

	public CompetitionLoader(Context context) {
		
		super(context);
	}

	/**
	 * Reads line by line, appending a newline after each line including the last. On a read error
	 * it prints the trace and returns what was read so far; the stream is closed either way.
	 */
	static String readStream(InputStream inputStream) {
		
	    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
		StringBuilder builder = new StringBuilder();
	    String line;
	
		try {
			while ((line = reader.readLine()) != null) {
				builder.append(line + "\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				inputStream.close();
			} catch (IOException e){
				e.printStackTrace();
			}
		}
	    return builder.toString();
	}
	
	public CompetitionData fetchCompetition(){
		
		String jsonString = null;
		// Created up front so a non-null object is returned even when the request or the parsing
		// fails, with its fields left at their defaults.
		CompetitionData competitionData = new CompetitionData();
		
		String APIUrl = "http://app-backend.example/api/competition.json";
		HttpClient httpClient = new DefaultHttpClient();
		
		HttpGet http = new HttpGet(APIUrl);			
		try{
		
			HttpResponse response = httpClient.execute(http);
			HttpEntity responseEntity = response.getEntity();
	
			if(responseEntity != null) {
				
				InputStream inputStream = responseEntity.getContent();
				jsonString = readStream(inputStream);
				inputStream.close();
			}
		}
		catch(Exception e) { }
		
		if(jsonString != null) {
			
			try {
					// getString throws on a missing key, so fields read before that key keep their
					// values and later ones stay at defaults.
					JSONObject jsonObject = new JSONObject(jsonString);
				
					competitionData.dayName = jsonObject.getString("DayName");
					competitionData.competitionName = jsonObject.getString("CompetitionName");
					competitionData.introduction = jsonObject.getString("Introduction");
					competitionData.age = jsonObject.getString("Age");
					competitionData.rules = jsonObject.getString("Rules");
					competitionData.deadline = jsonObject.getString("Deadline");
					competitionData.prizes = jsonObject.getString("Prizes");
					competitionData.result = jsonObject.getString("Result");
					
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}	

		return competitionData;
		
	}

	@Override
	public Object loadInBackground() {

		return fetchCompetition();
	}

}
