// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth; its accounts live on Google's servers,
// which can't be had here). AuthResult: the outcome of a successful sign-in or account creation.
package com.google.firebase.auth;

public class AuthResult {

    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    /**
     * @return the user now signed in
     */
    public FirebaseUser getUser() {
        return user;
    }
}
