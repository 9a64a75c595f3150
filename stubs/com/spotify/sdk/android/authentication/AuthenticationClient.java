// Stand-in for the Spotify Android authentication library (spotify-auth; not served by any registry).
// Starts the login screen (LoginActivity, declared in the app manifest) for result and turns its
// result back into an AuthenticationResponse.
package com.spotify.sdk.android.authentication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AuthenticationClient {

    private AuthenticationClient() {
    }

    public static void openLoginActivity(Activity contextActivity, int requestCode, AuthenticationRequest request) {
        Intent intent = new Intent(contextActivity, LoginActivity.class);
        request.writeTo(intent);
        contextActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * TOKEN or ERROR as LoginActivity returned it; EMPTY when the login was cancelled or returned
     * nothing.
     */
    public static AuthenticationResponse getResponse(int resultCode, Intent intent) {
        Bundle response = intent != null ? intent.getBundleExtra(LoginActivity.EXTRA_RESPONSE) : null;
        if (resultCode == Activity.RESULT_CANCELED || response == null) {
            return new AuthenticationResponse(AuthenticationResponse.Type.EMPTY, null, null);
        }
        return AuthenticationResponse.fromBundle(response);
    }
}
