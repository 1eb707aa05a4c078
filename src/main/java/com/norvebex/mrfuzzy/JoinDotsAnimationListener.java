/*
 * Drives the end of a join-the-dots puzzle through the static state of JoinDotsFragment. When its
 * animation starts, it fades the dots and the drawn line out over 2500 ms. When it ends, it hides
 * them, shows the finished picture and moves the hosting chapter activity to its next page.
 */
package com.norvebex.mrfuzzy;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class JoinDotsAnimationListener implements Animation.AnimationListener {
	
	final JoinDotsFragment fragment;
	
	JoinDotsAnimationListener(JoinDotsFragment fragment) {
		
		this.fragment = fragment;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		
		//Make all the buttons and the line invisible, show the main picture
		for(int i=0; i<JoinDotsFragment.dotCount; i++) {
			
			JoinDotsFragment.dotButtons[i].setVisibility(View.GONE);
		}
		
		JoinDotsFragment.drawingView.setVisibility(View.GONE);
		
		JoinDotsFragment.pictureView.setVisibility(View.VISIBLE);
		
		// Chapter 1 is hosted by Chapter1; every other chapter number is cast to Chapter2.
		if(JoinDotsFragment.chapterNumber == 1) {
		
			Chapter1 chapter1 = (Chapter1) fragment.getActivity();
			chapter1.nextFragment(null);
		}
		
		else {
			
			Chapter2 chapter2 = (Chapter2) fragment.getActivity();
			chapter2.nextFragment(null);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
		AlphaAnimation transitionAnimation = new AlphaAnimation(1.0f, 0.0f);
		transitionAnimation.setDuration(2500);
		
		for(int i=0; i<JoinDotsFragment.dotCount-1; i++) {
			
			JoinDotsFragment.dotButtons[i].startAnimation(transitionAnimation);
		}
		
		JoinDotsFragment.drawingView.startAnimation(transitionAnimation);
		
		// The last dot gets its own animation so that only it carries
		// JoinDotsEndAnimationListener, which hides the dots when the fade completes.
		AlphaAnimation lastDotAnimation = new AlphaAnimation(1.0f, 0.0f);
		lastDotAnimation.setDuration(2500);
		lastDotAnimation.setAnimationListener(new JoinDotsEndAnimationListener(this));
		JoinDotsFragment.dotButtons[JoinDotsFragment.dotCount-1].startAnimation(lastDotAnimation);
	}
}
