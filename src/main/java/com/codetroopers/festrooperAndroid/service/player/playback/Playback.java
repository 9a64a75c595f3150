package com.codetroopers.festrooperAndroid.service.player.playback;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

/**
 * What MusicService needs from a playback: play one track at a time, pause, resume and stop it;
 * the playback reports its state through a {@link Callback}.
 */
public interface Playback {

    /**
     * Starts the given track. A track already loaded (same media id) is resumed instead of being
     * loaded again.
     */
    void play(MediaMetadataCompat track);

    void pause();

    /**
     * Stops the playback and releases the player.
     */
    void stop();

    boolean isPlaying();

    void setCallback(Callback callback);

    interface Callback {
        /**
         * The current track played to its end.
         */
        void onCompletion();

        /**
         * @param state one of the {@link PlaybackStateCompat} STATE_* values
         */
        void onPlaybackStatusChanged(int state);

        void onError(String error);
    }
}
