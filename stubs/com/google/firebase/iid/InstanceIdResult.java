// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid; IDs and tokens come from Google's servers,
// which can't be had here). InstanceIdResult: this installation's ID and registration token.
package com.google.firebase.iid;

public final class InstanceIdResult {

    private final String id;
    private final String token;

    InstanceIdResult(String id, String token) {
        this.id = id;
        this.token = token;
    }

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }
}
