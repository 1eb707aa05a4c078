/*
 * Plain holder for the values InternetValuesLoaderCallbacks copies into the InternetValues
 * preferences file.
 */
package com.norvebex.mrfuzzy;

public class InternetValues {
	
	public int latestVersion;
	public boolean chapter3Available;
	public String versionMessage;
	public boolean competitionActive;
	public String competitionName;
	public String dialogMessage;

}
