package com.norlafen.mediaplaylib;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one sound from the app's raw resources.
 */
public class MediaPlayerUtils {

    private MediaPlayer mediaPlayer;
    private boolean running;

    public MediaPlayerUtils(Context context) {
    }

    /** Loads the raw sound to play next (replacing the one loaded before). */
    public void setRawPlay(Context context, int rawId) {
        stop();
        mediaPlayer = MediaPlayer.create(context, rawId);
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    running = false;
                }
            });
        }
    }

    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            running = true;
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        running = false;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /** Started and not yet finished or stopped. */
    public boolean isRunning() {
        return running;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }
}
