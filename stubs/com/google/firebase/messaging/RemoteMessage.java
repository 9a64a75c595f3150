// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging; messages come from Google's
// servers, which can't be had here). RemoteMessage: one received message: its sender (for a topic message
// "/topics/<name>") and its data payload.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RemoteMessage {

    private final String from;
    private final Map<String, String> data;

    /**
     * @param from the sender, "/topics/<topic name>" for a topic message
     * @param data the data payload (copied)
     */
    public RemoteMessage(String from, Map<String, String> data) {
        this.from = from;
        this.data = Collections.unmodifiableMap(new LinkedHashMap<>(data));
    }

    public String getFrom() {
        return from;
    }

    /**
     * @return the data payload (empty for a notification-only message)
     */
    public Map<String, String> getData() {
        return data;
    }
}
