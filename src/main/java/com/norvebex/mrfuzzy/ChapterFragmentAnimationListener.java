/*
 * Ends a story page's fade-in by showing the story text and next button and making the button
 * clickable. Start and repeat events are ignored.
 */
package com.norvebex.mrfuzzy;

import android.view.View;
import android.view.animation.Animation;

class ChapterFragmentAnimationListener implements Animation.AnimationListener {

	final ChapterFragment fragment;

	ChapterFragmentAnimationListener(ChapterFragment f) {
		
		fragment = f;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		
		fragment.storyText.setVisibility(View.VISIBLE);
		fragment.nextButton.setVisibility(View.VISIBLE);
		fragment.nextButton.setClickable(true);
		
	}

	@Override
	public void onAnimationRepeat(Animation animation) { }

	@Override
	public void onAnimationStart(Animation animation) { }
}
