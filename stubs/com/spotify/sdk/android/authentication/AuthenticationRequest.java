// Stand-in for the Spotify Android authentication library (spotify-auth; not served by any registry).
// What a login asks for: client id, response type, redirect URI, scopes and whether the login screen
// must be shown even when this client was already authorised.
package com.spotify.sdk.android.authentication;

import android.content.Intent;

public class AuthenticationRequest {
    static final String EXTRA_CLIENT_ID = "com.spotify.sdk.android.authentication.CLIENT_ID";
    static final String EXTRA_RESPONSE_TYPE = "com.spotify.sdk.android.authentication.RESPONSE_TYPE";
    static final String EXTRA_REDIRECT_URI = "com.spotify.sdk.android.authentication.REDIRECT_URI";
    static final String EXTRA_SCOPES = "com.spotify.sdk.android.authentication.SCOPES";
    static final String EXTRA_SHOW_DIALOG = "com.spotify.sdk.android.authentication.SHOW_DIALOG";

    private final String clientId;
    private final AuthenticationResponse.Type responseType;
    private final String redirectUri;
    private final String[] scopes;
    private final boolean showDialog;

    AuthenticationRequest(String clientId, AuthenticationResponse.Type responseType, String redirectUri,
                          String[] scopes, boolean showDialog) {
        this.clientId = clientId;
        this.responseType = responseType;
        this.redirectUri = redirectUri;
        this.scopes = scopes;
        this.showDialog = showDialog;
    }

    void writeTo(Intent intent) {
        intent.putExtra(EXTRA_CLIENT_ID, clientId);
        intent.putExtra(EXTRA_RESPONSE_TYPE, responseType.name());
        intent.putExtra(EXTRA_REDIRECT_URI, redirectUri);
        intent.putExtra(EXTRA_SCOPES, scopes);
        intent.putExtra(EXTRA_SHOW_DIALOG, showDialog);
    }

    public static class Builder {
        private final String clientId;
        private final AuthenticationResponse.Type responseType;
        private final String redirectUri;
        private String[] scopes = new String[0];
        private boolean showDialog;

        /**
         * This stub refuses only a null response type. The library's Builder also refuses a null
         * client id and a null or empty redirect URI; here those pass and come back later as an
         * ERROR response from LoginActivity.
         */
        public Builder(String clientId, AuthenticationResponse.Type responseType, String redirectUri) {
            if (responseType == null) {
                throw new IllegalArgumentException("Response type can't be null");
            }
            this.clientId = clientId;
            this.responseType = responseType;
            this.redirectUri = redirectUri;
        }

        public Builder setShowDialog(boolean showDialog) {
            this.showDialog = showDialog;
            return this;
        }

        public Builder setScopes(String[] scopes) {
            this.scopes = scopes;
            return this;
        }

        public AuthenticationRequest build() {
            return new AuthenticationRequest(clientId, responseType, redirectUri, scopes, showDialog);
        }
    }
}
