/*
 * Finishes the last dot's fade-out by hiding every dot button and the drawing view and showing the
 * completed picture, all through JoinDotsFragment's static fields.
 */
package com.norvebex.mrfuzzy;

import android.view.View;
import android.view.animation.Animation;

class JoinDotsEndAnimationListener implements Animation.AnimationListener {
	
	final JoinDotsAnimationListener animationListener;
	
	JoinDotsEndAnimationListener(JoinDotsAnimationListener animationListener) {
		
		this.animationListener = animationListener;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		
		for(int i=0; i<JoinDotsFragment.dotCount; i++) {
			
			JoinDotsFragment.dotButtons[i].setVisibility(View.GONE);
		}
		
		JoinDotsFragment.drawingView.setVisibility(View.GONE);
		
		JoinDotsFragment.pictureView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
		// A repeat is handled like the end, so the picture is shown even if the fade is set to
		// repeat.
		for(int i=0; i<JoinDotsFragment.dotCount; i++) {
			
			JoinDotsFragment.dotButtons[i].setVisibility(View.GONE);
		}
		
		JoinDotsFragment.drawingView.setVisibility(View.GONE);
		
		JoinDotsFragment.pictureView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}
}
