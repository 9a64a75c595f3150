// Stand-in for the Spotify Android player library (spotify-player; not served by any registry).
// A snapshot of the player: whether it plays and where it is in the current track.
package com.spotify.sdk.android.player;

public class PlaybackState {
    public final boolean isPlaying;
    public final long positionMs;

    PlaybackState(boolean isPlaying, long positionMs) {
        this.isPlaying = isPlaying;
        this.positionMs = positionMs;
    }

    @Override
    public String toString() {
        return "PlaybackState{isPlaying=" + isPlaying + ", positionMs=" + positionMs + "}";
    }
}
