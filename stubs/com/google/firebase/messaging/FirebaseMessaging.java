// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging; topic subscriptions live on
// Google's servers, which can't be had here). FirebaseMessaging: keeps this installation's topic subscriptions in
// memory; getSubscribedTopics() shows them.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * The returned tasks are already complete; their listeners run on the main looper. A topic name outside
 * [a-zA-Z0-9_.~%-]{1,900} makes the task fail with an IllegalArgumentException.
 */
public class FirebaseMessaging {

    private static final Pattern TOPIC_NAME = Pattern.compile("[a-zA-Z0-9_.~%-]{1,900}");
    private static FirebaseMessaging instance;

    private final Set<String> subscribedTopics = new LinkedHashSet<>();

    private FirebaseMessaging() {
        // One instance per process, from getInstance().
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        if (!isValid(topic)) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic));
        }
        synchronized (this) {
            subscribedTopics.add(topic);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        if (!isValid(topic)) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic));
        }
        synchronized (this) {
            subscribedTopics.remove(topic);
        }
        return Tasks.forResult(null);
    }

    /**
     * Stand-in getter: the topics this installation is subscribed to, in subscription order.
     */
    public synchronized Set<String> getSubscribedTopics() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(subscribedTopics));
    }

    private static boolean isValid(String topic) {
        return topic != null && TOPIC_NAME.matcher(topic).matches();
    }
}
