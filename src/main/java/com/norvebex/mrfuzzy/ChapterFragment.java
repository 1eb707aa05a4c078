/*
 * Builds one story page from its fragment arguments: the layout resource to inflate and the
 * chapter number. Values-learnt pages are returned just as inflated. Every other page hides its
 * story text and next button, then fades the text in over 1500 ms, and
 * ChapterFragmentAnimationListener reveals both and enables the button when the fade ends. On the
 * last Chapter 2 page the text is replaced when the stored Chapter3Available flag is true.
 */
package com.norvebex.mrfuzzy;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.TextView;

public class ChapterFragment extends Fragment {
	
	TextView storyText;
	Button nextButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
		// Requires arguments set by whoever created the fragment; getInt returns 0 for an absent
		// key.
		int chapter = getArguments().getInt("ChapterNumber");
		int layoutNumber = getArguments().getInt("layout");
        View view =  inflater.inflate(layoutNumber, container, false);
        // These pages have no story text or next button handling, so they skip the fade.
        if(layoutNumber == R.layout.fragment_chapter1_values_learnt || 
           layoutNumber == R.layout.fragment_chapter2_values_learnt)
        	return view;
        else {

			storyText = (TextView) view.findViewById(R.id.storyText);
	
			//If this is the last fragment of Chapter 2 and Chapter 3 is already available
			if(layoutNumber == R.layout.fragment_chapter2_contd_chapter3) {
				
				SharedPreferences preferences = getActivity().getSharedPreferences("InternetValues", Context.MODE_PRIVATE);
				if(preferences.getBoolean("Chapter3Available", false) == true) {
					
					storyText.setText("Continued In Chapter 3\n\nNow Available - Update the App");
				}
			}
			
			// Stays hidden until the fade ends; the animation listener then sets it visible so the
			// text remains shown afterwards.
			storyText.setVisibility(View.INVISIBLE);
			
			//If the fragment is one that introduces a fruit/vegetable in 1st chapter, set the relevant font
			if(chapter == 1 && (layoutNumber == R.layout.fragment_chapter1_found_apple || layoutNumber == R.layout.fragment_chapter1_found_banana || 
					layoutNumber == R.layout.fragment_chapter1_found_broccoli || layoutNumber == R.layout.fragment_chapter1_found_carrot ||
					layoutNumber == R.layout.fragment_chapter1_found_corn || layoutNumber == R.layout.fragment_chapter1_found_grapes ||
					layoutNumber == R.layout.fragment_chapter1_found_orange || layoutNumber == R.layout.fragment_chapter1_found_pear ||
					layoutNumber == R.layout.fragment_chapter1_found_pumpkin)) {
				
				Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fruit_caption.ttf");
				storyText.setTypeface(font);
			}
			
			nextButton = (Button) view.findViewById(R.id.button_next);
			// Hidden and unclickable so the reader cannot move on before the story text has faded
			// in.
			nextButton.setVisibility(View.INVISIBLE);
			nextButton.setClickable(false);
			
			AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
			
			fadeIn.setDuration(1500);
			
			fadeIn.setAnimationListener(new ChapterFragmentAnimationListener(this));
			storyText.startAnimation(fadeIn);
        }
            
        return view;
    }

}
