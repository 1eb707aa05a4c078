/*
 * Starts the chapter's media player once the seek to the saved position finishes, reaching the
 * player through the prepared listener's chapter reference.
 */
package com.norvebex.mrfuzzy;

import android.media.MediaPlayer;

class Chapter2SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {

	final Chapter2PreparedListener preparedListener;
	
	Chapter2SeekCompleteListener(Chapter2PreparedListener preparedListener){
		
		this.preparedListener = preparedListener;
	}
	
	@Override
	public void onSeekComplete(MediaPlayer mp) {
		
		preparedListener.chapter2.mediaPlayer.start();
	}

}
