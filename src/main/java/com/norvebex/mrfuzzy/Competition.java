/*
 * Shows a competition page whose texts come from the "CompetitionData" preferences, with a
 * built-in default for every field, and offers buttons to open a social page or send mail.
 * onCreate starts loader 0 with forceLoad, then fills the texts once with loadCompetitionText. The
 * loader callbacks live in CompetitionLoaderCallbacks, which is given this activity.
 */
package com.norvebex.mrfuzzy;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.LoaderManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class Competition extends Activity
{	
	/**
	 * The social button first tries the app's own URI scheme and falls back to the web address if
	 * starting that throws; an alert appears only when both fail. The mail button opens a chooser
	 * with a fixed recipient and subject.
	 */
	public void onClick(View view)
	{
	   if(view.getId() == R.id.facebookpagelink)
	   {
		  try
		  {
			  startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/123456789012345")));
		  }
		  catch(Exception e)
		  {
			  try 
	          {
			      startActivity(new Intent(Intent.ACTION_VIEW,
			         Uri.parse("https://www.facebook.com/examplestudioapps")));	
	          }
			  catch(Exception ps)
       		  {
				  AlertDialog.Builder alert = new AlertDialog.Builder(this);
		      	  String info = "Ooops !! Could not launch facebook"; 
		      	  alert.setTitle("ERROR").setMessage(info).setNeutralButton("Ok", null).show();    
       		  }
		  }
	   }	
	   else if(view.getId() == R.id.email_us)
	   {
		   Intent i = new Intent(Intent.ACTION_SEND);
	       i.setType("text/plain");
	       i.putExtra(Intent.EXTRA_EMAIL, new String[] { "competition@studio.example" });
	       i.putExtra(Intent.EXTRA_SUBJECT, "Feedback - Competition");
	       startActivity(Intent.createChooser(i, "Send mail..."));
	   }
	}
	
	/**
	 * Leaves the screen the same way the system back key does.
	 */
	public void backPressed(View view)
	 {
		 super.onBackPressed();
	 }
	
	/**
	 * Created with this activity when the instance is constructed; onCreate passes it to
	 * initLoader.
	 */
	LoaderManager.LoaderCallbacks loaderCallbacks = new CompetitionLoaderCallbacks(this);
	
	/**
	 * Reads each text by key and writes it into its TextView; any key never stored shows its
	 * default. It must run after setContentView, since it looks the views up by id.
	 */
	final void loadCompetitionText()
	 {
		 SharedPreferences settings = getSharedPreferences("CompetitionData", MODE_PRIVATE);
		 if(settings != null)
		 {
			 String dayName = settings.getString("DayName", "Children's Day");
			 String competitionName = settings.getString("CompetitionName", "Painting Competition");
			 String intro = settings.getString("Intro", "We are pleased to invite children from all over India to upload their paintings on the theme- \"Me and My Friends\" on our Facebook page. Participate to win Exciting Prizes");
			 String age = settings.getString("Age", "Anyone young enough to use our apps: Numbers for Kids or Mr Fuzzy");
			 String rules = settings.getString("Rules", "The Contest runs from October 14th to November 14th\n\nYou may submit up to three entries per child\n\nMention the age of the child at the bottom of the painting\n\nThe sketching as well as painting has to be done by the child\n\nTheme of Competition - Me and My Friends");
			 String deadline = settings.getString("Deadline", "Last date to upload the painting is 14th November");
			 String prizes = settings.getString("Prizes", "Total No of Prizes - 4\n\nOur team of teachers will select 3 paintings which will be eligible for one prize each\n\nOne prize will be given to the painting with the maximum number of Facebook likes.\n\nWhen you win, you will get to choose your own Mr. Fuzzy goody from the following list`\n\nLunch Box\nWater Bottle\nPencil Box\nT-shirt\nBadges\nCaps and a lot more options\n\nEvery participant will get something from Mr. Fuzzy");
			 String result = settings.getString("Result", "It will be declared on 15th November by 6 p.m on our Facebook Page. Kindly like our page to get latest updates");
			 
			 TextView text = (TextView)findViewById(R.id.day_name);
			 text.setText(dayName);
			 text = (TextView)findViewById(R.id.competition_name);
			 text.setText(competitionName);
			 text = (TextView)findViewById(R.id.text_intro);
			 text.setText(intro);
			 text = (TextView)findViewById(R.id.text_age);
			 text.setText(age);
			 text = (TextView)findViewById(R.id.text_rules);
			 text.setText(rules);
			 text = (TextView)findViewById(R.id.text_deadline);
			 text.setText(deadline);
			 text = (TextView)findViewById(R.id.text_prizes);
			 text.setText(prizes);
			 text = (TextView)findViewById(R.id.text_result);
			 text.setText(result);
		 }
	 }
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_competition);
		// forceLoad starts the load at once; loadCompetitionText runs right after, on the
		// preferences as they stand at this moment.
		getLoaderManager().initLoader(0, null,loaderCallbacks).forceLoad();
		
		AppTracker.track(this);
		
		loadCompetitionText();	
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		AppTracker.track(this);
	}

	@Override
	public void onWindowFocusChanged (boolean hasFocus) 
	 {
	     super.onWindowFocusChanged(hasFocus);
	     if(hasFocus)
		 {
	    	 AppTracker.track(this);
		 }
	 }
}
