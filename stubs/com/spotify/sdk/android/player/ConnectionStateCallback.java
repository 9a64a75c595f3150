// Stand-in for the Spotify Android player library (spotify-player; not served by any registry).
// Told about the player's login state (see SpotifyPlayer.addConnectionStateCallback).
package com.spotify.sdk.android.player;

public interface ConnectionStateCallback {
    void onLoggedIn();

    void onLoggedOut();

    void onLoginFailed(Error error);

    void onTemporaryError();

    void onConnectionMessage(String message);
}
