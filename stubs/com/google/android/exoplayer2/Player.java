// Stand-in for ExoPlayer 2.9 (the code targets the 2.9 API; the served 2.14 differs). No audio is
// produced here (audio output is a device): the player states and the listener of player events.
package com.google.android.exoplayer2;

public interface Player {
    /** Not prepared, or failed. */
    int STATE_IDLE = 1;
    /** Prepared, but cannot play from the current position yet. */
    int STATE_BUFFERING = 2;
    /** Can play from the current position; it plays when playWhenReady is set. */
    int STATE_READY = 3;
    /** Played to the end. */
    int STATE_ENDED = 4;

    interface EventListener {
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        default void onPlayerError(ExoPlaybackException error) {
        }
    }
}
