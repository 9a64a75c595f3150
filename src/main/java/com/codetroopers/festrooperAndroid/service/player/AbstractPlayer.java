package com.codetroopers.festrooperAndroid.service.player;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

/**
 * A low-level audio player driven by {@link com.codetroopers.festrooperAndroid.service.player.playback.GenericPlayback}:
 * it knows which source of a track it can play and how to load, start, pause and release it.
 * Audio focus and Wi-Fi locking are left to the playback.
 */
public abstract class AbstractPlayer {

    public AbstractPlayer() {
    }

    public abstract boolean isPlaying();

    /**
     * Position in the loaded source, in milliseconds.
     */
    public abstract long getPositionMs();

    /**
     * Returns the source this player plays for the track, or null when the track has none.
     */
    public abstract String extractSource(MediaMetadataCompat track);

    /**
     * Loads the source. Whether it starts at once depends on the player; {@link #resume()} always
     * starts it.
     */
    public abstract void play(String source);

    public abstract void pause();

    public abstract void seekToPosition(int position);

    public abstract void resume();

    @PlaybackStateCompat.State
    public abstract int getState();

    /**
     * @param volume between 0 (silent) and 1 (normal)
     */
    public abstract void setVolume(float volume);

    public abstract void release();

    public abstract boolean isConnected();
}
