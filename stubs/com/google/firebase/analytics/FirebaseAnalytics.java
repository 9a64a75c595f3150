// Stand-in for Google Analytics for Firebase (com.google.firebase:firebase-analytics; it uploads to Google's
// servers, which can't be had here). FirebaseAnalytics: records each logged event (name and parameters) in memory,
// in order; getLoggedEvents() shows them.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Event names follow the Firebase rules: 1 to 40 letters, digits or underscores, starting with a letter, and not
 * starting with "firebase_", "google_" or "ga_". An event with another name is dropped (and logged as an error),
 * as the real SDK does.
 */
public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static final Pattern EVENT_NAME = Pattern.compile("[a-zA-Z][a-zA-Z0-9_]{0,39}");
    private static final String[] RESERVED_PREFIXES = {"firebase_", "google_", "ga_"};
    private static FirebaseAnalytics instance;

    private final List<LoggedEvent> loggedEvents = new ArrayList<>();

    /**
     * Event names the SDK defines.
     */
    public static class Event {
        public static final String SCREEN_VIEW = "screen_view";
    }

    /**
     * Parameter names the SDK defines.
     */
    public static class Param {
        public static final String SCREEN_NAME = "screen_name";
    }

    /**
     * Stand-in record of one logged event.
     */
    public static final class LoggedEvent {
        private final String name;
        private final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        public String getName() {
            return name;
        }

        /**
         * @return a copy of the parameters as they were when logged (empty when none were given)
         */
        public Bundle getParams() {
            return new Bundle(params);
        }

        @Override
        public String toString() {
            return name + " " + params;
        }
    }

    private FirebaseAnalytics() {
        // One instance per process, from getInstance(Context).
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, @Nullable Bundle params) {
        if (!isValidEventName(name)) {
            Log.e(TAG, "Event dropped, invalid name: " + name);
            return;
        }
        LoggedEvent event = new LoggedEvent(name, params != null ? new Bundle(params) : new Bundle());
        synchronized (loggedEvents) {
            loggedEvents.add(event);
        }
    }

    /**
     * Stand-in getter: the events logged so far, oldest first.
     */
    public List<LoggedEvent> getLoggedEvents() {
        synchronized (loggedEvents) {
            return new ArrayList<>(loggedEvents);
        }
    }

    private static boolean isValidEventName(String name) {
        if (name == null || !EVENT_NAME.matcher(name).matches()) {
            return false;
        }
        for (String prefix : RESERVED_PREFIXES) {
            if (name.startsWith(prefix)) {
                return false;
            }
        }
        return true;
    }
}
