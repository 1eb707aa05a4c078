/*
 * Resumes chapter audio: once the player is prepared and not playing, it seeks to the saved
 * position, and a seek listener then starts playback there.
 */
package com.norvebex.mrfuzzy;

import android.media.MediaPlayer;

class Chapter1PreparedListener implements MediaPlayer.OnPreparedListener {
	
	final Chapter1 chapter1;
	
	Chapter1PreparedListener(Chapter1 chapter1) {
		
		this.chapter1 = chapter1;	
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		
		if(!chapter1.mediaPlayer.isPlaying()) {
			
			// The listener is registered before seekTo so the seek completion that starts playback
			// is not missed.
			chapter1.mediaPlayer.setOnSeekCompleteListener(new Chapter1SeekCompleteListener(this));
			chapter1.mediaPlayer.seekTo(chapter1.playbackPosition);
		}
	}

}
