/*
 * Settings screen for choosing which sequence the app uses: numbers, multiplication tables within
 * a limit range, or capital or small letters. onCreate restores the stored choice and shows the
 * matching controls. The radio and limit buttons change only in-memory fields, and backPressed
 * writes those fields to the Preferences file before leaving.
 */
package com.norvebex.mrfuzzy;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Preferences extends Activity {
	
	/**
	 * Limits wrap within 1 to maxLimit when stepped past either end.
	 */
	int maxLimit = 20;
	int lowerLimit;
	int upperLimit;
	
	String sequence;
	String numericalSequence;
	
	/**
	 * Keys and values stored in the Preferences file; the Numerical key string also serves as the
	 * sequence value for numbers.
	 */
	final String preferencesName = "Preferences";
	final String sequenceKey = "Sequence";
	final String numericalKey = "Numerical";
	final String lowerLimitKey = "LowerLimit";
	final String upperLimitKey = "UpperLimit";
	final String tablesValue = "Tables";
	final String capitalValue = "Capital";
	final String smallValue = "Small";
	final String naturalValue = "Natural";
	final String oddValue = "Odd";
	final String evenValue = "Even";
	
	final String lowerLimitLabel = "Lower Limit - ";
	final String upperLimitLabel = "Upper Limit - ";
	
	SharedPreferences preferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_preferences);
		AppTracker.track(this);
	
		TextView headingText = (TextView) findViewById(R.id.text);
		Typeface fontCartoon = Typeface.createFromAsset(getAssets(), "national_cartoon.ttf");
		headingText.setTypeface(fontCartoon);
		
		preferences = getSharedPreferences(preferencesName, MODE_PRIVATE);
		// With nothing stored, the sequence defaults to numbers.
		sequence = preferences.getString(sequenceKey, numericalKey);
		
		if(sequence.equalsIgnoreCase(numericalKey)) {
			showNumericalSequence();
		}
		else if(sequence.equalsIgnoreCase(tablesValue)) {
			showTables();
		}
		else if(sequence.equalsIgnoreCase(capitalValue)) {
			RadioButton capitalRadio = (RadioButton) findViewById(R.id.capital);
			capitalRadio.setChecked(true);
			hideSequenceGroups();
		}
		else if(sequence.equalsIgnoreCase(smallValue)) {
			RadioButton smallRadio = (RadioButton) findViewById(R.id.small);
			smallRadio.setChecked(true);
			hideSequenceGroups();
		}
		else {
			// An unrecognised stored value falls back to numbers.
			sequence = numericalKey;
			showNumericalSequence();
		}
		
	}
	
	/**
	 * Radio button click handler. Choosing numbers or tables reloads that mode's stored settings,
	 * so a sub choice or limits changed earlier but not saved are replaced. The sub choices only
	 * set numericalSequence.
	 */
	public void onRadioButtonClicked(View view)	{
		
		switch(view.getId()) {
			
		case R.id.numerical:
			showNumericalSequence();
			break;
			
		case R.id.tables:
			showTables();
			break;
			
		case R.id.capital:
			sequence = capitalValue;
			hideSequenceGroups();
			break;
			
		case R.id.small:
			sequence = smallValue;
			hideSequenceGroups();
			break;
			
		case R.id.natural:
			numericalSequence = naturalValue;
			break;
			
		case R.id.even:
			numericalSequence = evenValue;
			break;
			
		case R.id.odd:
			numericalSequence = oddValue;
			break;	
		
		default:
			break;
		}
	}
	
	/**
	 * Steps one limit by one, wrapping within 1 to maxLimit, so lower at 20 plus becomes 1. Lower
	 * is then kept at or below upper by raising upper: with both at 5, upper minus gives 4, which
	 * is raised back to 5, so upper cannot drop below lower.
	 */
	public void changeLimit(View view) {
		
		switch(view.getId()) {
		
		case R.id.lower_minus:
			if(lowerLimit == 1) lowerLimit = maxLimit;
			else lowerLimit--;
			break;
			
		case R.id.lower_plus:
			if(lowerLimit == maxLimit) lowerLimit = 1;
			else lowerLimit++;
			break;
			
		case R.id.upper_minus:
			if(upperLimit == 1) upperLimit = maxLimit;
			else upperLimit--;
			break;
			
		case R.id.upper_plus:
			if(upperLimit == maxLimit) upperLimit = 1;
			else upperLimit++;
			break;
		}
	
		//Adjust the limits
		if(lowerLimit > upperLimit) upperLimit = lowerLimit;
		
		TextView lowerRange = (TextView) findViewById(R.id.lower_range);
		lowerRange.setText(lowerLimitLabel + String.valueOf(lowerLimit));
		
		TextView upperRange = (TextView) findViewById(R.id.upper_range);
		upperRange.setText(upperLimitLabel + String.valueOf(upperLimit));
	}
	
	public void showNumericalSequence() {
		
		sequence = numericalKey;
		RadioButton numericalRadio = (RadioButton) findViewById(R.id.numerical);
		numericalRadio.setChecked(true);
		// Reads the stored sub choice, defaulting to natural numbers, and this replaces any
		// unsaved selection.
		numericalSequence = preferences.getString(numericalKey, naturalValue);
		
		TextView textSequence = (TextView) findViewById(R.id.numerical_sequence_text);
		textSequence.setVisibility(View.VISIBLE);
		
		RadioGroup subGroup = (RadioGroup) findViewById(R.id.numerical_group);
		subGroup.setVisibility(View.VISIBLE);
		
		RelativeLayout rangeGroup = (RelativeLayout) findViewById(R.id.tables_group);
		rangeGroup.setVisibility(View.GONE);
		
		RadioButton subRadio;
		
		// Unrecognised stored values check the natural button.
		if(numericalSequence.equalsIgnoreCase(naturalValue))
			subRadio = (RadioButton) findViewById(R.id.natural);

		else if(numericalSequence.equalsIgnoreCase(oddValue))
			subRadio = (RadioButton) findViewById(R.id.odd);

		else if(numericalSequence.equalsIgnoreCase(evenValue))
			subRadio = (RadioButton) findViewById(R.id.even);
	
		else
			subRadio = (RadioButton) findViewById(R.id.natural);
		subRadio.setChecked(true);
	}
	
	public void showTables() {
		
		sequence = tablesValue;
		RadioButton tablesRadio = (RadioButton) findViewById(R.id.tables);
		tablesRadio.setChecked(true);
		
		// Both limits default to 2 when nothing has been stored.
		lowerLimit = preferences.getInt(lowerLimitKey, 2);
		upperLimit = preferences.getInt(upperLimitKey, 2);
		
		TextView textSequence = (TextView) findViewById(R.id.numerical_sequence_text);
		textSequence.setVisibility(View.GONE);
		
		RadioGroup subGroup = (RadioGroup) findViewById(R.id.numerical_group);
		subGroup.setVisibility(View.GONE);
		
		RelativeLayout rangeGroup = (RelativeLayout) findViewById(R.id.tables_group);
		rangeGroup.setVisibility(View.VISIBLE);
		
		TextView lowerRange = (TextView) findViewById(R.id.lower_range);
		lowerRange.setText(lowerLimitLabel + String.valueOf(lowerLimit));
		
		TextView upperRange = (TextView) findViewById(R.id.upper_range);
		upperRange.setText(upperLimitLabel + String.valueOf(upperLimit));
		
	}
	
	/**
	 * Used for the letter sequences, which have no sub options or range.
	 */
	public void hideSequenceGroups() {
		
		TextView textSequence = (TextView) findViewById(R.id.numerical_sequence_text);
		textSequence.setVisibility(View.GONE);
		
		RadioGroup subGroup = (RadioGroup) findViewById(R.id.numerical_group);
		subGroup.setVisibility(View.GONE);
		
		RelativeLayout rangeGroup = (RelativeLayout) findViewById(R.id.tables_group);
		rangeGroup.setVisibility(View.GONE);
	}
	
	/**
	 * Back button handler. It always saves the sequence, plus the sub choice for numbers or the
	 * two limits for tables; letter modes store only the sequence. Settings of other modes stay as
	 * last saved.
	 */
	public void backPressed(View view) {
		
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putString(sequenceKey, sequence);
		if(sequence.equalsIgnoreCase(numericalKey))
			editor.putString(numericalKey, numericalSequence);
		
		else if(sequence.equalsIgnoreCase(tablesValue)) {
			editor.putInt(lowerLimitKey, lowerLimit);
			editor.putInt(upperLimitKey, upperLimit);
		}
		editor.commit();
		// Runs after commit, so the screen closes only once the settings are stored.
		super.onBackPressed();
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppTracker.track(this);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus)
			AppTracker.track(this);
	}
}
