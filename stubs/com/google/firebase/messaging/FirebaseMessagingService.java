// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging; messages come from Google's
// servers, which can't be had here). FirebaseMessagingService: a started (not bound) android Service receiving
// "com.google.firebase.MESSAGING_EVENT" intents (the action the manifest's filter names) and handing each to
// onMessageReceived; "com.google.firebase.messaging.NEW_TOKEN" intents go to onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A delivered message intent carries the sender in the "from" extra and the data payload as the other String
 * extras. A new-token intent carries the token in the "token" extra.
 */
public class FirebaseMessagingService extends Service {

    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_TOKEN = "token";

    private static final String TAG = "FirebaseMessaging";

    /**
     * Called for each message received; subclasses handle it.
     */
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "Message from " + remoteMessage.getFrom() + " not handled");
    }

    /**
     * Called when this installation's registration token changes.
     */
    public void onNewToken(String token) {
        Log.d(TAG, "New registration token received");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
                onMessageReceived(toRemoteMessage(intent));
            } else if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
                onNewToken(intent.getStringExtra(EXTRA_TOKEN));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /**
     * Not bindable.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private static RemoteMessage toRemoteMessage(Intent intent) {
        Map<String, String> data = new LinkedHashMap<>();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (!EXTRA_FROM.equals(key) && value instanceof String) {
                    data.put(key, (String) value);
                }
            }
        }
        return new RemoteMessage(intent.getStringExtra(EXTRA_FROM), data);
    }
}
