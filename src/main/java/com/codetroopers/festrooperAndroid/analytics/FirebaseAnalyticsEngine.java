package com.codetroopers.festrooperAndroid.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

import timber.log.Timber;

/**
 * Sends screen views and events to Firebase Analytics. A screen view is the "screen_view" event with the
 * "screen_name" parameter; any other event goes under its own name with its String parameters (null values are
 * left out).
 */
public class FirebaseAnalyticsEngine {

    private final FirebaseAnalytics firebaseAnalytics;

    public FirebaseAnalyticsEngine(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public void sendScreenView(String screenName) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        Timber.d("Analytics screen view: %s", screenName);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    public void sendEvent(String name, Map<String, String> params) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() != null) {
                bundle.putString(param.getKey(), param.getValue());
            }
        }
        Timber.d("Analytics event: %s %s", name, params);
        firebaseAnalytics.logEvent(name, bundle);
    }
}
