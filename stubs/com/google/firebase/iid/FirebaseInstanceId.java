// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid; IDs and tokens come from Google's servers,
// which can't be had here). FirebaseInstanceId: a random ID and registration token drawn once per process.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

/**
 * The ID is 11 URL-safe characters; the token is the ID, a colon and 140 URL-safe characters. Both stay the same
 * for the life of the process.
 */
public class FirebaseInstanceId {

    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
    private static FirebaseInstanceId instance;

    private final InstanceIdResult result;

    private FirebaseInstanceId() {
        SecureRandom random = new SecureRandom();
        String id = randomString(random, 11);
        result = new InstanceIdResult(id, id + ":" + randomString(random, 140));
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /**
     * @return an already complete task; its listeners run on the main looper
     */
    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(result);
    }

    private static String randomString(SecureRandom random, int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return builder.toString();
    }
}
