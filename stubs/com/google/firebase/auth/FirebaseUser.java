// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth; its accounts live on Google's servers,
// which can't be had here). FirebaseUser: a signed-in account; its ID token is "token-" + uid (the form the
// backend stand-in accepts).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {

    private final String uid;
    private final String email;

    FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    /**
     * The token never expires in this stand-in, so a forced refresh gives the same "token-" + uid.
     */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult("token-" + uid));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FirebaseUser && uid.equals(((FirebaseUser) o).uid);
    }

    @Override
    public int hashCode() {
        return uid.hashCode();
    }

    @Override
    public String toString() {
        return "FirebaseUser{uid=" + uid + ", email=" + email + "}";
    }
}
