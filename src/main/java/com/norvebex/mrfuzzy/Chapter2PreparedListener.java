/*
 * Resumes chapter audio: once the player is prepared and not playing, it seeks to the saved
 * position, and a seek listener then starts playback there.
 */
package com.norvebex.mrfuzzy;

import android.media.MediaPlayer;

class Chapter2PreparedListener implements MediaPlayer.OnPreparedListener {
	
	final Chapter2 chapter2;
	
	Chapter2PreparedListener(Chapter2 chapter2) {
		
		this.chapter2 = chapter2;	
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		
		if(!chapter2.mediaPlayer.isPlaying()) {
			
			// The listener is registered before seekTo so the seek completion that starts playback
			// is not missed.
			chapter2.mediaPlayer.setOnSeekCompleteListener(new Chapter2SeekCompleteListener(this));
			chapter2.mediaPlayer.seekTo(chapter2.playbackPosition);
		}
	}

}
