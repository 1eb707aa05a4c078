/*
 * Handles touches on the dot buttons in order, keeping progress in JoinDotsFragment's static
 * fields. The first touch works out the dot centres. Pressing the first dot starts the sequence,
 * pressing the current dot calls advanceDot, and moves draw a preview line.
 */
package com.norvebex.mrfuzzy;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

class JoinDotsTouchListener implements View.OnTouchListener {

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		
		if(JoinDotsFragment.dotPositions == null) {
			
			// Worked out on first touch, after layout has set sizes. getLocationOnScreen gives
			// each top-left corner, and adding half the size gives the centre, in the raw screen
			// coordinates used below.
			JoinDotsFragment.dotPositions = new int[JoinDotsFragment.dotCount][2];
			for(int i=0; i<JoinDotsFragment.dotCount; i++) {
				
				JoinDotsFragment.dotButtons[i].getLocationOnScreen(JoinDotsFragment.dotPositions[i]);			
			}
			
			for(int i=0; i<JoinDotsFragment.dotCount; i++) {
				
				JoinDotsFragment.dotPositions[i][0] += (JoinDotsFragment.dotButtons[i].getWidth()/2);
				JoinDotsFragment.dotPositions[i][1] += (JoinDotsFragment.dotButtons[i].getHeight()/2);
			}
		}
		
		if(event.getAction()==MotionEvent.ACTION_DOWN) {

			if(JoinDotsFragment.currentDot < JoinDotsFragment.dotCount) {
			
				if(view.getId() == R.id.btn1) {
						
					if(JoinDotsFragment.currentDot == 0) {
							
							JoinDotsFragment.dotButtons[0].setBackgroundResource(JoinDotsFragment.darkDotDrawable);
							JoinDotsFragment.dotButtons[0].setTextColor(Color.WHITE);
							
							int width = JoinDotsFragment.dotButtons[1].getWidth();
							int height = JoinDotsFragment.dotButtons[1].getHeight();
							
							// Hit box around the second dot's centre; a 40 by 40 dot centred at
							// (100, 200) gives Rect(80, 180, 120, 220). Needs at least two dots.
							JoinDotsFragment.nextDotBounds = new Rect(JoinDotsFragment.dotPositions[1][0]-width/2, JoinDotsFragment.dotPositions[1][1]-height/2, JoinDotsFragment.dotPositions[1][0]-width/2+width, JoinDotsFragment.dotPositions[1][1]-height/2+height);
							JoinDotsFragment.currentDot = 1;
					}
				}
					
				else if(view.getId() == JoinDotsFragment.dotButtons[JoinDotsFragment.currentDot].getId()) {
						
					JoinDotsFragment.advanceDot();		 
				}

				return true;
			}
	
			// Once every dot is joined, returning false on ACTION_DOWN keeps the rest of that
			// gesture from reaching this listener.
			return false;
			
		}
			
		else {
			
			if(event.getAction()==MotionEvent.ACTION_MOVE) {
				
				JoinDotsFragment.drawPreviewLine(event.getRawX(), event.getRawY());
			}

			return true;
		}
	}

}
