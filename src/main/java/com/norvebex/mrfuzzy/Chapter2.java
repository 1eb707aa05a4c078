/*
 * Drives a 31-page picture chapter: a page number selects a fragment layout, whether a story
 * fragment or a join-the-dots fragment hosts it, and which numbered raw audio clip is loaded.
 * nextFragment, prevFragment and setPageNo all move pageNumber. updatePage then maps it to
 * fragLayoutId, fragClassName and audioNumber, showFragment swaps the fragment into R.id.frame,
 * and a new MediaPlayer is built for the clip. maxLayoutReached records the furthest page opened
 * and limits how far the page picker can jump ahead. onPause saves the layout, host kind and
 * furthest page to the "Chapter2" preferences, and onCreate reads them back and turns the layout
 * into a page with pageForLayout.
 */
package com.norvebex.mrfuzzy;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Chapter2 extends Activity{
	
	 /**
	  * Current page, from 1 to maxPage; updatePage maps it to the other page fields and resets any
	  * value outside that range to 1.
	  */
	 private int pageNumber;
	 /**
	  * Layout resource of the current page; saved in onPause and mapped back to a page number by
	  * pageForLayout on the next start.
	  */
	 private int fragLayoutId;
	 /**
	  * Either "Story" or "Dots"; showFragment uses it to choose between ChapterFragment and
	  * JoinDotsFragment.
	  */
	 private String fragClassName;
	 /**
	  * Suffix of the raw resource name chapter2_audio<N>; join-the-dots pages use 0, so they load
	  * chapter2_audio0.
	  */
	 private int audioNumber;
	 MediaPlayer mediaPlayer;
	 /**
	  * Cleared on each page change and set in onPause to the playback position rewound by one
	  * second.
	  */
	 int playbackPosition = 0;
	 /**
	  * Page shown in the picker popup; it starts from pageNumber each time the popup is toggled
	  * and becomes the current page only through setPageNo.
	  */
	 private int chosenPage;
	 /**
	  * Read from the "InternetValues" preferences in onCreate; picks clip 24 instead of 23 on the
	  * last page.
	  */
	 private boolean chapter3Available;
	 private final int maxPage = 31;
	 /**
	  * Highest page reached so far; only nextFragment raises it, and it is persisted across
	  * launches.
	  */
	 private int maxLayoutReached = 1;
	 
	 /**
	  * Inverse of the layout choice in updatePage, used on start-up to turn the saved layout id
	  * back into a page; an unknown id yields page 1. For example, fragment_join_dots_school gives
	  * 4, and updatePage turns 4 back into that same layout.
	  */
	 public int pageForLayout(int layout)
	    {
	    	int pageNo = 1;
	    	switch(layout)
	    	{
	    		case R.layout.fragment_chapter2_opened_letter: pageNo = 1;
	    		                                           break;
	    		
	    		case R.layout.fragment_chapter2_opened_letter_2: pageNo = 2;
	                        								break;
	    		
	    		case R.layout.fragment_chapter2_reached_school: pageNo = 3;
	    		                                            break;
	    		
	    		case R.layout.fragment_join_dots_school: pageNo = 4;
	                 										break;
	    			
	    		case R.layout.fragment_chapter2_built_school: pageNo = 5;
	    		                                              break;
	    		
	    		case R.layout.fragment_join_dots_elephant: pageNo = 6;
	    		                                           break;
	    		
	    		case R.layout.fragment_chapter2_built_elephant: pageNo = 7;
	    		                                                break;
	    		
	    		case R.layout.fragment_chapter2_entered_class: pageNo = 8;
	    		                                               break;
	    		
	    		case R.layout.fragment_join_dots_candy: pageNo = 9;
	    			                                    break;
	    			                                   
	    		case R.layout.fragment_chapter2_built_candies: pageNo = 10;
	    		                                               break;
	    		
	    		case R.layout.fragment_join_dots_octopus: pageNo = 11;
	                                               		  break;
	    		
	    		case R.layout.fragment_chapter2_built_octo: pageNo = 12;
	    		                                            break;
	    		
	    		case R.layout.fragment_chapter2_no_toffee_hugsy: pageNo = 13;
	    		                                                 break;
	    		
	    		case R.layout.fragment_join_dots_penguin: pageNo = 14;
	    			    								  break;
	    		
	    		case R.layout.fragment_chapter2_built_penguin: pageNo = 15;
	                   								  break;

	    		case R.layout.fragment_chapter2_someone_2_toffees: pageNo = 16;
	                 								  break;
	     			
	    		case R.layout.fragment_chapter2_story_started: pageNo = 17;
			                                                   break;
	    		
	    		case R.layout.fragment_join_dots_dog: pageNo = 18;
	                                                  break;
	    		
	    		case R.layout.fragment_chapter2_built_bruno: pageNo = 19;
	    		                                             break;
	    		
	    		case R.layout.fragment_chapter2_bone_fell: pageNo = 20;
	    		                                           break;
	    		
	    		case R.layout.fragment_chapter2_story_finished: pageNo = 21;
	    		                                                break;
	    		
	    		case R.layout.fragment_chapter2_simba_stands: pageNo = 22;
	    		                                              break;
	    		
	    		case R.layout.fragment_join_dots_tiger: pageNo = 23;
	    			                                    break;
	    			                                   
	    		case R.layout.fragment_chapter2_built_tiger: pageNo = 24;
	    		                                              
	    		                                                       break;
	    		
	    		case R.layout.fragment_chapter2_toffee_returned: pageNo = 25;
	    		                                                 break;
	    		
	    		case R.layout.fragment_chapter2_students_clapping: pageNo = 26;
	    		                                                   break;
	    		
	    		case R.layout.fragment_chapter2_values_learnt: pageNo = 27;
	    		                                               break;
	    		
	    		case R.layout.fragment_chapter2_someone_entered: pageNo = 28;
	    		                                                 break;
	    		
	    		case R.layout.fragment_join_dots_kangroo: pageNo = 29;
                										  break;
	    			 
	    		case R.layout.fragment_chapter2_why_late: pageNo = 30;
	                 								  break;
	     		
	    		case R.layout.fragment_chapter2_contd_chapter3: pageNo = 31;
	                                                            break;
	    		
	                             	
	    	}
	    	return pageNo;
	    }
	
	 /**
	  * Attached to every MediaPlayer this activity creates, in prepareAudio, nextFragment and
	  * onCreate.
	  */
	 public MediaPlayer.OnPreparedListener preparedListener = new Chapter2PreparedListener(this);
		
		/**
		 * Derives the page's layout, host kind and clip from pageNumber, then writes the page
		 * number into R.id.page_no. Pages 4, 6, 9, 11, 14, 18, 23 and 29 are join-the-dots pages
		 * with clip 0; the story pages number their clips upward from 1.
		 */
		public void updatePage()
		  {
			  switch(pageNumber)
			   {
			   		
				   case 31: fragLayoutId = R.layout.fragment_chapter2_contd_chapter3;
				            fragClassName = "Story";
				            // The closing page has two possible clips, chosen by the flag read in
				            // onCreate.
				            if(chapter3Available == true)
				            {
				            	audioNumber = 24;
				            }
				            else
				            {
				            	audioNumber = 23;
				            }
				            break;

				   case 30: fragLayoutId = R.layout.fragment_chapter2_why_late;
				            fragClassName = "Story";
				            audioNumber = 22;
				            break;
				            
				   case 29: fragLayoutId = R.layout.fragment_join_dots_kangroo;
				            fragClassName = "Dots";
				            audioNumber = 0;
				            break;
				            
				   case 28: fragLayoutId = R.layout.fragment_chapter2_someone_entered;
				            fragClassName = "Story";
				            audioNumber = 21;
				            break;
					
					
				   case 27: fragLayoutId = R.layout.fragment_chapter2_values_learnt;
				            fragClassName = "Story";
				            audioNumber = 20;
				            break;
					
				   case 26: fragLayoutId = R.layout.fragment_chapter2_students_clapping;
				            fragClassName = "Story";
				            audioNumber = 19;
				            break;
					
				   case 25: fragLayoutId = R.layout.fragment_chapter2_toffee_returned;
				            fragClassName = "Story";
				            audioNumber = 18;
				            break;
					
				   case 24: fragLayoutId = R.layout.fragment_chapter2_built_tiger;
				            fragClassName = "Story";
				            audioNumber = 17;
				            break;
				
				   case 23: fragLayoutId = R.layout.fragment_join_dots_tiger;
				            fragClassName = "Dots";
				            audioNumber = 0;
				            break;
				
				   case 22: fragLayoutId = R.layout.fragment_chapter2_simba_stands;
				            fragClassName = "Story";
				            audioNumber = 16;
				            break;
				
				   case 21: fragLayoutId = R.layout.fragment_chapter2_story_finished;
				            fragClassName = "Story";
				            audioNumber = 15;
				            break;
				
				   case 20: fragLayoutId = R.layout.fragment_chapter2_bone_fell;
				            fragClassName = "Story";
				            audioNumber = 14;
				            break;
				
				   case 19: fragLayoutId = R.layout.fragment_chapter2_built_bruno;
				            fragClassName = "Story";
				            audioNumber = 13;
				            break;
				
				   case 18: fragLayoutId = R.layout.fragment_join_dots_dog;
				            fragClassName = "Dots";
				            audioNumber = 0;
				            break;
				
				   case 17: fragLayoutId = R.layout.fragment_chapter2_story_started;
				            fragClassName = "Story";
				            audioNumber = 12;
				            break;
				
				   case 16: fragLayoutId = R.layout.fragment_chapter2_someone_2_toffees;
				            fragClassName = "Story";
				            audioNumber = 11;
				            break;
				
				   case 15: fragLayoutId = R.layout.fragment_chapter2_built_penguin;
				            fragClassName = "Story";
				            audioNumber = 10;
				            break;
				
				   case 14: fragLayoutId = R.layout.fragment_join_dots_penguin;
				            fragClassName = "Dots";
				            audioNumber = 0;
				            break;
				
				   case 13: fragLayoutId = R.layout.fragment_chapter2_no_toffee_hugsy;
				            fragClassName = "Story";
				            audioNumber = 9;
				            break;
				
				   case 12: fragLayoutId = R.layout.fragment_chapter2_built_octo;
				            fragClassName = "Story";
				            audioNumber = 8;
				            break;
				
				   case 11: fragLayoutId = R.layout.fragment_join_dots_octopus;
				            fragClassName = "Dots";
				            audioNumber = 0;
				            break;
				
				   case 10: fragLayoutId = R.layout.fragment_chapter2_built_candies;
				            fragClassName = "Story";
				            audioNumber = 7;
				            break;
				
				   case 9: fragLayoutId = R.layout.fragment_join_dots_candy;
				            fragClassName = "Dots";
				            audioNumber = 0;
				            break;
				
				   case 8: fragLayoutId = R.layout.fragment_chapter2_entered_class;
				            fragClassName = "Story";
				            audioNumber = 6;
				            break;
				
				   case 7: fragLayoutId = R.layout.fragment_chapter2_built_elephant;
				            fragClassName = "Story";
				            audioNumber = 5;
				            break;
				
				   case 6: fragLayoutId = R.layout.fragment_join_dots_elephant;
				            fragClassName = "Dots";
				            audioNumber = 0;
				            break;
				
				   case 5: fragLayoutId = R.layout.fragment_chapter2_built_school;
				            fragClassName = "Story";
				            audioNumber = 4;
				            break;
				
				   case 4: fragLayoutId = R.layout.fragment_join_dots_school;
				            fragClassName = "Dots";
				            audioNumber = 0;
				            break;
				
				   case 3: fragLayoutId = R.layout.fragment_chapter2_reached_school;
				            fragClassName = "Story";
				            audioNumber = 3;
				            break;
				
				   case 2: fragLayoutId = R.layout.fragment_chapter2_opened_letter_2;
				            fragClassName = "Story";
				            audioNumber = 2;
				            break;
				
				   case 1: fragLayoutId = R.layout.fragment_chapter2_opened_letter;
				            fragClassName = "Story";
				            audioNumber = 1;
				            break;
				            
				   // Any page outside 1 to 31 falls back to page 1 and rewrites pageNumber, so the
				   // label and later moves start from 1; the 38 that prevFragment sets lands here
				   // and becomes page 1.
				   default:fragLayoutId = R.layout.fragment_chapter2_opened_letter;
				            fragClassName = "Story";
				            pageNumber = 1;
				            audioNumber = 1;
				            break;
			   }
			   
			   // Runs after the switch so the label shows the value as corrected by the default
			   // branch.
			   TextView textPageNo = (TextView)findViewById(R.id.page_no);
			   textPageNo.setText(String.valueOf(pageNumber));
		  }
		
		/**
		 * Builds the fragment arguments from the fields updatePage sets, so it must run after
		 * updatePage. Both fragments are created, but only the one matching fragClassName gets the
		 * arguments and is placed in R.id.frame.
		 */
		public void showFragment()
		  {
			Bundle b = new Bundle();
	        b.putInt("layout", fragLayoutId);              // Sending Layout no. to the fragments
	        b.putInt("ChapterNumber", 2);
	        FragmentTransaction t = this.getFragmentManager().beginTransaction();
	        final JoinDotsFragment joinFrag = new JoinDotsFragment();
	        final ChapterFragment storyFrag = new ChapterFragment();
	        // Case-insensitive here, whereas onCreate compares the saved name with equals.
	        if(fragClassName.equalsIgnoreCase("Story"))
	        {
	        	storyFrag.setArguments(b);
	        	t.replace(R.id.frame, storyFrag);
	        }
	        else
	        {
	        	joinFrag.setArguments(b);
	        	t.replace(R.id.frame, joinFrag);
	        }

	        t.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
	        t.commit();

			// The back arrow is hidden on page 1 and shown on every later page.
			if(pageNumber==1)
	  		   ((ImageView)findViewById(R.id.prev)).setVisibility(View.GONE);
			else if(pageNumber > 1)
				   ((ImageView)findViewById(R.id.prev)).setVisibility(View.VISIBLE);
		 }
		
		/**
		 * Toggles the page-picker popup. Each call, whether it opens or closes the popup, resets
		 * chosenPage to the current page, so a choice not confirmed through setPageNo is dropped.
		 */
		public void bookClicked(View view)
	  {
	  	chosenPage = pageNumber;
		  RelativeLayout popUpFrame = (RelativeLayout)findViewById(R.id.popup_frame);
		  if(popUpFrame.getVisibility() == View.GONE)
   	  	{
   		  popUpFrame.setVisibility(View.VISIBLE);
   		  TextView pageNoText = (TextView)findViewById(R.id.page_no_chose_number);
   		  pageNoText.setText(String.valueOf(pageNumber));
   	  	}
		  else
		  {
			  popUpFrame.setVisibility(View.GONE);
		  }
	  }
	
	/**
	 * Loads the clip for audioNumber by building the raw resource name at run time; for example,
	 * audioNumber 7 gives chapter2_audio7. It replaces mediaPlayer without releasing it, so
	 * callers release any old player first, as prevFragment does; onResume calls it only after
	 * onPause has cleared the player.
	 */
	public void prepareAudio()
	{
		String resName = "chapter2_audio";
		resName += String.valueOf(audioNumber);
		mediaPlayer = MediaPlayer.create(this, getResources().getIdentifier(resName, "raw", "com.norvebex.mrfuzzy"));
		mediaPlayer.setOnPreparedListener(preparedListener);
	}
	
	 /**
	  * Steps chosenPage up or down from the popup buttons. Going up is allowed only below
	  * maxLayoutReached; at that limit the label shows "End" if page 31 has been reached and
	  * "Locked" otherwise, and chosenPage is set back to the limit. Example: with maxLayoutReached
	  * 5 and chosenPage 5, pressing up shows "Locked" and keeps 5; with both at 31 it shows "End".
	  */
	 public void changePageNo(View view)
	  {
		TextView pageno = (TextView)findViewById(R.id.page_no_chose_number);
		if(view.getId() == R.id.inrease_pageNo)
		{
			if(chosenPage < maxLayoutReached)
			{
				chosenPage++;
			}
			else if(chosenPage == maxPage)
			{
				 pageno.setText("End");
				 chosenPage = maxLayoutReached;
				 return;
			}
			else
			{
				 pageno.setText("Locked");
				 chosenPage = maxLayoutReached;
				 return;
			}
		}
		else if(view.getId() == R.id.decrease_pageNo)
		{
			// Page 1 is the floor; pressing down there only redraws the number.
			if(chosenPage != 1)
				   chosenPage--;
		}
		pageno.setText(String.valueOf(chosenPage));
	  }
	
	 /**
	  * Confirms the picker choice. An unchanged page just closes the popup. Otherwise pageNumber
	  * is set one below the pick, so that nextFragment's increment lands on it and loads its
	  * fragment and audio, and then the popup is closed. Example: picking 7 sets pageNumber to 6,
	  * and nextFragment shows page 7.
	  */
	 public void setPageNo(View view)
	  {
		  if(chosenPage == pageNumber)
		  {
			  // The popup is open when this runs, so the toggle closes it.
			  bookClicked(null);
		  }
		  else
		  {
			  pageNumber = chosenPage - 1;
			  nextFragment(null);
			  bookClicked(null);
		  }
	  }
	 
	 /**
	  * Advances one page. updatePage must run before showFragment, which reads the fields it sets.
	  * From page 31 the increment gives 32, which updatePage resets to 1, so the chapter wraps to
	  * its start; the furthest-page check runs after that reset. The old player is stopped and
	  * released before the new clip's player is created.
	  */
	 public void nextFragment(View view)
  {
	  pageNumber++;
	  updatePage();
	  if(pageNumber > maxLayoutReached)
		  maxLayoutReached = pageNumber;
	  showFragment();
	  
	  // Null after onPause or onBackPressed has released the player.
	  if(mediaPlayer != null)
	  {
		  mediaPlayer.stop();
		  playbackPosition = 0;
		  mediaPlayer.release();
	  }
	  String resName = "chapter2_audio";
	  resName += String.valueOf(audioNumber);
	  mediaPlayer = MediaPlayer.create(this, getResources().getIdentifier(resName, "raw", "com.norvebex.mrfuzzy"));
      mediaPlayer.setOnPreparedListener(preparedListener);
  }

  /**
   * Steps back one page and reloads the fragment and clip as nextFragment does, but leaves
   * maxLayoutReached unchanged.
   */
  public void prevFragment(View view)
  {
	  // 38 has no case in updatePage, whose default turns it into page 1.
	  if(pageNumber == 1)
		  pageNumber = 38;
	  else
	  pageNumber--;
	  updatePage();
	  showFragment();
	  
	  if(mediaPlayer != null)
	  {
		  mediaPlayer.stop();
		  playbackPosition = 0;
		  mediaPlayer.release();
	  }
	  prepareAudio();
  }
  
  /**
   * Releases and clears the player before leaving, so later callbacks such as onPause see null and
   * skip it.
   */
  @Override
  public void onBackPressed()
  {
	  if(mediaPlayer != null)
   	   {
   		   mediaPlayer.release();
   		   mediaPlayer = null;
   	   }
	  super.onBackPressed();
  }
  
  /**
   * Restores the saved page. The stored layout id becomes pageNumber through pageForLayout, and
   * updatePage refills the page fields. The fragment is then built from the stored layout and
   * class name, not from the fields showFragment would use. With nothing saved, the defaults open
   * page 1 in a story fragment.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) 
  {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_chapter_2);
      AppTracker.track(this);
      this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
      
      SharedPreferences settings = getSharedPreferences("Chapter2", MODE_PRIVATE);
      String className = settings.getString("FragClassName", "Story");
      int layoutNumber = settings.getInt("FragLayoutId", R.layout.fragment_chapter2_opened_letter);
      // Defaults to 1, so on a first run the picker cannot go past page 1.
      maxLayoutReached = settings.getInt("MaxLayoutReached", 1);
      
      SharedPreferences preferences = this.getSharedPreferences("InternetValues", Context.MODE_PRIVATE);
		
		// Must be read before updatePage, which uses it to choose the last page's clip.
		chapter3Available = preferences.getBoolean("Chapter3Available", false);
      
      pageNumber = pageForLayout(layoutNumber);
      updatePage();
      Log.d("fragLayoutNo", String.valueOf(pageNumber));

    	  Bundle b = new Bundle();
          b.putInt("layout", layoutNumber);
          b.putInt("ChapterNumber", 2);
      
          FragmentTransaction t = this.getFragmentManager().beginTransaction();
          final JoinDotsFragment joinFrag = new JoinDotsFragment();
          final ChapterFragment storyFrag = new ChapterFragment();
          if(className.equals("Story"))
          {
        	  storyFrag.setArguments(b);    
        	  t.replace(R.id.frame, storyFrag);
          }
          else
          {
        	  joinFrag.setArguments(b);    
        	  t.replace(R.id.frame, joinFrag);  
          }
          t.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
          t.commit();
           
          // This only hides the back arrow; on other pages the arrow keeps the visibility set in
          // the layout.
          if(pageNumber == 1)
        	  ((ImageView)findViewById(R.id.prev)).setVisibility(View.GONE);

      // Built after updatePage so that audioNumber matches the restored page.
      mediaPlayer = MediaPlayer.create(this, getResources().getIdentifier("chapter2_audio"+String.valueOf(audioNumber), "raw", "com.norvebex.mrfuzzy"));
      mediaPlayer.setOnPreparedListener(preparedListener);
  }
  
  /**
   * Until the "Rated" flag is stored, the home button opens the rating popup instead of leaving;
   * popupRate stores the flag once the store page has opened.
   */
  public void onHomePressed(View v)
  {
	  SharedPreferences settings = getSharedPreferences("Rated", MODE_PRIVATE);
   	   boolean rated = settings.getBoolean("Rated", false);
   	   
   	   if(rated == false)
   	   {
   		   RelativeLayout popUpFrame = (RelativeLayout)findViewById(R.id.popup_rate_frame);
   		   popUpFrame.setVisibility(View.VISIBLE);
   	   }
   	   else
   	   {
   		   onBackPressed();
   	   }
  }
  
  /**
   * Keeps the playback position minus one second, clamped at 0, then releases the player; for
   * example, 4500 ms becomes 3500 and 800 ms becomes 0. The page state is saved with three
   * separate synchronous commits to the same "Chapter2" file, which onCreate reads back.
   */
  @Override
  public void onPause()
	  {
		  super.onPause();
		  if(mediaPlayer != null)
	   	   {
	   		   playbackPosition = mediaPlayer.getCurrentPosition();
	   		   if(playbackPosition > 1000)
	   			   playbackPosition -= 1000;
	   		   else
	   			   playbackPosition = 0;
	   		   mediaPlayer.release();
	   		   mediaPlayer = null;
	   	   }
		  
		  SharedPreferences settings = getSharedPreferences("Chapter2", MODE_PRIVATE);
	      SharedPreferences.Editor editor = settings.edit();
	      editor.putString("FragClassName", fragClassName);
	      editor.commit();
	      
	      SharedPreferences settings2 = getSharedPreferences("Chapter2", MODE_PRIVATE);
	      SharedPreferences.Editor editor2 = settings2.edit();
	      editor2.putInt("FragLayoutId", fragLayoutId);
	      editor2.commit();
	      
	      SharedPreferences settings3 = getSharedPreferences("Chapter2", MODE_PRIVATE);
	      SharedPreferences.Editor editor3 = settings3.edit();
	      editor3.putInt("MaxLayoutReached", maxLayoutReached);
	      editor3.commit();
		  
		  com.a.a.a.a_2.c().a(
			new com.a.a.a.t()
           .a("Chapter 2 "+String.valueOf(pageNumber)));
	  }
  
  /**
   * Recreates the player only if onPause released it; a player that onCreate made is kept.
   */
  @Override
  public void onResume()
	  {
		  super.onResume();
		  AppTracker.track(this);
		  
		  if(mediaPlayer == null)
		  {
			  prepareAudio();
		  }
		  com.a.a.a.a_2.c().a(
			new com.a.a.a.u()
           .a("Chapter 2 "+String.valueOf(pageNumber)));
	  }
  
  /**
   * Calls AppTracker.track whenever the window gains focus, as onCreate and onResume also do.
   */
  @Override
  public void onWindowFocusChanged (boolean hasFocus) 
  {
      super.onWindowFocusChanged(hasFocus);
      if(hasFocus)
	  {
    	  AppTracker.track(this);
	  }
  }
  
  /**
   * Closes the rating popup when its backdrop is tapped; a popup that is already hidden is left
   * alone.
   */
  public void relativePopupFrameClicked(View view)
  {
	  RelativeLayout popUpRateFrame = (RelativeLayout)findViewById(R.id.popup_rate_frame);
	  if(popUpRateFrame.getVisibility() == View.VISIBLE)
	  {
		  popUpRateFrame.setVisibility(View.GONE);
	  }
  }
  
  /**
   * Handles the rating popup buttons. Rate opens the store listing and records the "Rated" flag so
   * onHomePressed stops showing the popup. Feedback opens a mail chooser, and any other button
   * leaves the chapter.
   */
  public void popupRate(View view)
  {
	  if(view.getId() == R.id.rate_us)
	  {
		  // Stays true if startActivity throws, so the flag is written only after a successful
		  // launch.
		  boolean error = true;
		  try
		  {
			  Intent intent = new Intent(Intent.ACTION_VIEW,
	        	    	    Uri.parse("https://play.google.com/store/apps/details?id=com.norvebex.mrfuzzy"));
	        	    startActivity(intent);
	        	    error = false;
		  }
		  catch(Exception ps)
		  {
		  
			  // Shows an alert instead of failing; nothing here hides the rating popup, so it
			  // stays open.
			  AlertDialog.Builder alert = new AlertDialog.Builder(this);
		      String info = "Ooops !! Could not launch the play store."; 
		      alert.setTitle("ERROR").setMessage(info).setNeutralButton("Ok", null).show();    
		  }
		  
		  if(error == false)
		  {
			  SharedPreferences settings = getSharedPreferences("Rated", MODE_PRIVATE);
			   SharedPreferences.Editor editor = settings.edit();
			   editor.putBoolean("Rated", true);
			   editor.commit();   
		  }
	  	}
	  else if (view.getId() == R.id.feedback)
	     {
	    	Intent i = new Intent(Intent.ACTION_SEND);
	    	i.setType("text/plain");
	    	i.putExtra(Intent.EXTRA_EMAIL, new String[] { "contact@studio.example" });
	    	i.putExtra(Intent.EXTRA_SUBJECT, "Feedback - Mr. Fuzzy");
	    	startActivity(Intent.createChooser(i, "Send mail..."));
	     }
	  else
	  {
		  onBackPressed();
	  }
  }
}
