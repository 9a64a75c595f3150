package com.codetroopers.festrooperAndroid.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's analytics calls: screens by name (e.g. "HOME", or "ARTIST_" + the artist's name), events as a category
 * and an action (e.g. "MENU" / "OPEN"), and received push notifications. Everything goes to the
 * FirebaseAnalyticsEngine.
 */
public class AnalyticsService {

    static final String NOTIFICATION_EVENT = "NOTIFICATION";
    static final String PARAM_ACTION = "action";
    static final String PARAM_NOTIFICATION_ID = "notification_id";
    static final String PARAM_TOPIC = "topic";

    private final FirebaseAnalyticsEngine engine;

    public AnalyticsService(FirebaseAnalyticsEngine engine) {
        this.engine = engine;
    }

    public void trackScreen(String screenName) {
        engine.sendScreenView(screenName);
    }

    /**
     * Tracks the screen prefix + name, e.g. "ARTIST_" and "Daft Punk" give "ARTIST_Daft Punk". A null name (the
     * entity was not found) tracks the prefix alone.
     */
    public void trackScreen(String prefix, String name) {
        engine.sendScreenView(name == null ? prefix : prefix + name);
    }

    /**
     * The category is the event name and the action its "action" parameter.
     */
    public void trackEvent(String category, String action) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put(PARAM_ACTION, action);
        engine.sendEvent(category, params);
    }

    /**
     * A received push: the "NOTIFICATION" event with the notification id and its topic id (either may be null,
     * e.g. the topic of a root-topic push, and is then left out).
     */
    public void trackNotification(String id, String topic) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put(PARAM_NOTIFICATION_ID, id);
        params.put(PARAM_TOPIC, topic);
        engine.sendEvent(NOTIFICATION_EVENT, params);
    }
}
