// Stand-in for the Spotify Android authentication library (spotify-auth; not served by any registry).
// The outcome of a login, read back from the result of LoginActivity by AuthenticationClient.
package com.spotify.sdk.android.authentication;

import android.os.Bundle;

/**
 * Holds a login outcome that toBundle stores in a Bundle and fromBundle reads back, a missing or
 * unrecognised type name becoming UNKNOWN.
 */
public class AuthenticationResponse {

    public enum Type {
        TOKEN,
        CODE,
        ERROR,
        EMPTY,
        UNKNOWN
    }

    private static final String KEY_TYPE = "type";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_ERROR = "error";

    private final Type type;
    private final String accessToken;
    private final String error;

    AuthenticationResponse(Type type, String accessToken, String error) {
        this.type = type;
        this.accessToken = accessToken;
        this.error = error;
    }

    public Type getType() {
        return type;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getError() {
        return error;
    }

    Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TYPE, type.name());
        bundle.putString(KEY_ACCESS_TOKEN, accessToken);
        bundle.putString(KEY_ERROR, error);
        return bundle;
    }

    static AuthenticationResponse fromBundle(Bundle bundle) {
        Type type;
        try {
            type = Type.valueOf(bundle.getString(KEY_TYPE));
        } catch (IllegalArgumentException | NullPointerException e) {
            type = Type.UNKNOWN;
        }
        return new AuthenticationResponse(type, bundle.getString(KEY_ACCESS_TOKEN), bundle.getString(KEY_ERROR));
    }
}
