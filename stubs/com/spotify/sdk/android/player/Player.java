// Stand-in for the Spotify Android player library (spotify-player; not served by any registry).
// The playback commands of a player and their callback types (implemented by SpotifyPlayer, so they
// are also reachable as SpotifyPlayer.OperationCallback and SpotifyPlayer.NotificationCallback).
package com.spotify.sdk.android.player;

public interface Player {

    /**
     * The outcome of one playback command, called on the main thread.
     */
    interface OperationCallback {
        void onSuccess();

        void onError(Error error);
    }

    /**
     * Playback events and errors, called on the main thread.
     */
    interface NotificationCallback {
        void onPlaybackEvent(PlayerEvent playerEvent);

        void onPlaybackError(Error error);
    }

    /**
     * Plays the context uri (a track, album or playlist URI) from its track at index, starting at
     * positionMs in that track.
     */
    void playUri(OperationCallback callback, String uri, int index, int positionMs);

    void pause(OperationCallback callback);

    void resume(OperationCallback callback);

    void skipToNext(OperationCallback callback);

    void skipToPrevious(OperationCallback callback);

    void seekToPosition(OperationCallback callback, int positionMs);

    PlaybackState getPlaybackState();

    void addNotificationCallback(NotificationCallback callback);

    void removeNotificationCallback(NotificationCallback callback);
}
