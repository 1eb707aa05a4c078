/*
 * Starts the chapter's media player once the seek to the saved position finishes, reaching the
 * player through the prepared listener's chapter reference.
 */
package com.norvebex.mrfuzzy;

import android.media.MediaPlayer;

class Chapter1SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {

	final Chapter1PreparedListener preparedListener;
	
	Chapter1SeekCompleteListener(Chapter1PreparedListener preparedListener){
		
		this.preparedListener = preparedListener;
	}
	
	@Override
	public void onSeekComplete(MediaPlayer mp) {
		
		preparedListener.chapter1.mediaPlayer.start();
	}

}
