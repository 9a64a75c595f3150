// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth; its accounts live on Google's servers,
// which can't be had here). GetTokenResult: the ID token from FirebaseUser.getIdToken ("token-" + uid).
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public class GetTokenResult {

    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    @Nullable
    public String getToken() {
        return token;
    }
}
