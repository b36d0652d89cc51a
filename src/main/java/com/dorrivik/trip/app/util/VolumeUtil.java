/*
 * Reads and sets the volume of the music stream and asks for short-lived audio focus, all through
 * one AudioManager taken at construction.
 */
package com.dorrivik.trip.app.util;

import android.content.Context;
import android.media.AudioManager;

/**
 * Media (music stream) volume and audio focus.
 */
public class VolumeUtil {

    private final AudioManager audioManager;

    public VolumeUtil(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public int getMediaVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public int getMediaMaxVolume() {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public void setMediaVolume(int volume) {
        // Flags of 0 change the level without showing the volume panel or playing a sound. The
        // value lies in 0..getMediaMaxVolume().
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    public boolean requestAudioFocus() {
        // The request asks for transient focus and passes no listener, so the app is never told
        // when focus is lost or returns.
        return audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }
}
