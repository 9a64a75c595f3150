// Stand-in for the Spotify Android player library (spotify-player; not served by any registry).
// What Spotify.getPlayer needs to build a player: the app context, the user's access token and the
// app's client id.
package com.spotify.sdk.android.player;

import android.content.Context;

public class Config {
    final Context context;
    final String oauthToken;
    final String clientId;

    public Config(Context context, String oauthToken, String clientId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.oauthToken = oauthToken;
        this.clientId = clientId;
    }
}
