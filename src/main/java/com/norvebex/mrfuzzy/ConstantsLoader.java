package com.norvebex.mrfuzzy;

import android.content.AsyncTaskLoader;
import android.content.Context;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the app's constants JSON off the main thread and maps it to InternetValues.
 */
public class ConstantsLoader extends AsyncTaskLoader {

	public ConstantsLoader(Context context) {
		
		super(context);
	}

	/**
	 * Always returns an object, never null. If the request fails, all fields keep their defaults.
	 * If a key is missing, only the fields before it are filled.
	 */
	public InternetValues fetchConstants() {
		
		String jsonString = null;
		InternetValues internetValues = new InternetValues();
		
		String APIUrl = "http://app-backend.example/api/constants.json";
		HttpClient httpClient = new DefaultHttpClient();
		
		try {
			HttpResponse response = httpClient.execute(new HttpGet(APIUrl));
			HttpEntity responseEntity = response.getEntity();
			if(responseEntity != null)
				jsonString = CompetitionLoader.readStream(responseEntity.getContent());
		}
		catch(Exception e) { }
		
		if(jsonString != null) {
			
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				
				internetValues.latestVersion = jsonObject.getInt("LatestVersion");
				internetValues.versionMessage = jsonObject.getString("VersionMessage");
				internetValues.chapter3Available = jsonObject.getBoolean("Chapter3Available");
				internetValues.competitionActive = jsonObject.getBoolean("CompetitionActive");
				internetValues.competitionName = jsonObject.getString("CompetitionName");
				internetValues.dialogMessage = jsonObject.getString("DialogMessage");
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		return internetValues;
	}

	/**
	 * Runs on a worker thread, so no views may be touched from here.
	 */
	@Override
	public Object loadInBackground() {

		return fetchConstants();
	}

}
