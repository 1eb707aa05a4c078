package com.norvebex.mrfuzzy;

/**
 * Values from CompetitionLoader. CompetitionLoaderCallbacks saves each one under its own
 * preferences key.
 */
public class CompetitionData {

	public String dayName;
	public String competitionName;
	public String introduction;
	public String age;
	public String rules;
	public String deadline;
	public String prizes;
	public String result;

}
