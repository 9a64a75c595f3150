// Stand-in for the Spotify Android player library (spotify-player; not served by any registry).
// The errors the stand-in player reports, plus kSpErrorNeedsPremium which the app checks for.
package com.spotify.sdk.android.player;

public enum Error {
    /** The player was shut down (Spotify.destroyPlayer). */
    kSpErrorUninitialized,
    /** A null or empty URI, or a negative index or position. */
    kSpErrorInvalidArgument,
    /** login was given no access token. */
    kSpErrorLoginBadCredentials,
    /** Playback was asked for before a successful login. */
    kSpErrorGeneralLoginError,
    /** The account is not a Premium account (reported by the Spotify service). */
    kSpErrorNeedsPremium,
    /** pause, resume, skip or seek with nothing loaded. */
    kSpErrorGeneralPlaybackError
}
