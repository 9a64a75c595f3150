// Stand-in for the Spotify Android player library (spotify-player; not served by any registry).
// The playback events a SpotifyPlayer reports to its Player.NotificationCallbacks.
package com.spotify.sdk.android.player;

public enum PlayerEvent {
    /** playUri loaded a new context (album, playlist or track URI). */
    kSpPlaybackNotifyContextChanged,
    /** Another track became the current one. */
    kSpPlaybackNotifyTrackChanged,
    kSpPlaybackNotifyPlay,
    kSpPlaybackNotifyPause,
    kSpPlaybackNotifyNext,
    kSpPlaybackNotifyPrev
}
