/*
 * Receives Firebase Cloud Messaging pushes, shows them as notifications, and keeps Firebase topic
 * subscriptions in step with the locally stored notification topics. Topic names join the app
 * topic name, the language and an optional topic id with underscores. An extra _dev suffix marks
 * mirror topics, used when the developer preference is on, and parseTopicId reverses the scheme to
 * recover the id. Subscription calls are asynchronous: a successful subscribe or unsubscribe of a
 * main topic is written back through NotificationService, while dev topics and the by-id methods
 * only log. The instance registers on the event bus when constructed, unregisters in onDestroy,
 * and re-runs default subscriptions on each UpdateDataEvent.
 */
package com.codetroopers.festrooperAndroid.notification.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.analytics.AnalyticsService;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.entities.ApplicationConfig;
import com.codetroopers.festrooperAndroid.db.entities.ApplicationFeatures;
import com.codetroopers.festrooperAndroid.db.entities.Festival;
import com.codetroopers.festrooperAndroid.db.entities.NotificationTopic;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;
import com.codetroopers.festrooperAndroid.db.service.NotificationService;
import com.codetroopers.festrooperAndroid.service.AuthenticationService;
import com.codetroopers.festrooperAndroid.service.PreferencesService;
import com.codetroopers.festrooperAndroid.ui.activity.DeepLinkActivity;
import com.codetroopers.festrooperAndroid.ui.events.UpdateDataEvent;
import com.codetroopers.festrooperAndroid.util.Strings;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * parseTopicId splits full names on this separator, so a topic id containing an underscore
     * cannot be parsed back.
     */
    private static final String TOPIC_SEPARATOR = "_";
    private static final String DEV_TOPIC_SUFFIX = "_dev";
    /**
     * Cached topic name from the stored config; it stays null until a config exists (see
     * getAppTopicName).
     */
    private String appTopicName;

    @Inject
    PreferencesService mPreferencesService;
    @Inject
    DatabaseService mDatabaseService;
    @Inject
    NotificationService notificationService;
    @Inject
    AuthenticationService mAuthenticationService;
    @Inject
    Bus bus;
    @Inject
    AnalyticsService analyticsService;
    @Inject
    ApplicationFeatures applicationFeatures;

    public MyFirebaseMessagingService() {
        // Injection has to come first, because bus and mDatabaseService are null until it runs.
        Application.injector().inject(this);
        // Registration lets updateSubscription receive UpdateDataEvent; onDestroy undoes it.
        bus.register(this);
        ApplicationConfig applicationConfig = mDatabaseService.getApplicationConfig();
        // Read once per instance, or again when first needed if no config was stored yet.
        appTopicName = applicationConfig != null ? applicationConfig.fbNotifTopic : null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bus.unregister(this);
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Timber.d("From: %s", remoteMessage.getFrom());
        // Messages without data, and messages arriving while the login wall hides content, are
        // dropped without analytics tracking.
        if (displayNotification() && remoteMessage.getData().size() > 0) {
            onNotificationReceived(remoteMessage);
        }
    }

    /**
     * True when the login wall feature is off, or when it is on and a user is signed in.
     */
    private boolean displayNotification() {
        /* Check, is someone is signed in or sign in wall feature is not enabled -> display them */
        return !applicationFeatures.loginWallEnabled || mAuthenticationService.isSignedIn();
    }

    private void onNotificationReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();

        String title = data.get("title");
        String content = data.get("content");
        String id = data.get("id");
        String deepLink = data.containsKey("deeplink") ? data.get("deeplink")
                : getString(R.string.deeplink_scheme) + "://" + DeepLinkActivity.Target.notifications.name();
        String topic = message.getFrom();

        // All three must be present; otherwise nothing is shown and nothing is tracked.
        if (title != null && content != null && topic != null) {
            // For topic messages getFrom returns /topics/<name>, and the prefix is removed before
            // parsing. parseTopicId returns null for the root topic, for dev topics, or when no
            // app topic name is known, and that null is what gets tracked.
            topic = topic.replace("/topics/", "");
            topic = parseTopicId(topic);

            if (mPreferencesService.isAllowPushNotifEnabled() /* Check user preferences */) {
                // and skip empty content
                if (Strings.isNotEmpty(content)) {
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                    NotificationCompat.Builder builder =
                            new NotificationCompat.Builder(this, "PUSH")
                                    .setSmallIcon(R.drawable.ic_alarm_white_24dp)
                                    .setStyle(new NotificationCompat.BigTextStyle()
                                            .bigText(content))
                                    .setAutoCancel(true)
                                    .setContentTitle(title)
                                    .setContentText(content)
                                    .setPriority(NotificationCompat.PRIORITY_HIGH);

                    Intent intent = new Intent(this, DeepLinkActivity.class);
                    intent.setData(Uri.parse(deepLink));

                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                    stackBuilder.addNextIntentWithParentStack(intent);
                    // The parent stack comes from the manifest parents of DeepLinkActivity, so
                    // Back goes through them. With request code 0 and FLAG_UPDATE_CURRENT, a
                    // matching existing PendingIntent is updated rather than duplicated.
                    builder.setContentIntent(stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT));
                    // Fixed id 1, so a new push replaces the one still showing.
                    notificationManager.notify(1 /* ID of notification */, builder.build());
                } else {
                    Timber.d("Not showing notif (title=%s) due to empty message", title);
                }
            } else {
                Timber.d("Not showing notif (title=%s, message=%s) due to user choice", title, content);
            }

            // Tracked whether or not the notification was shown, as long as the message had a
            // title, content and sender.
            analyticsService.trackNotification(id, topic);
        }
    }

    /**
     * The root topic has no id suffix, for example fest_en. parseTopicId returns null for it, so a
     * successful subscribe changes no stored topic.
     */
    public void subscribeToRootTopic() {
        String topicName = getTopicName("");
        handleFirebaseTopicSubscription(topicName, true, false);
    }

    public void subscribeToDefaultTopics() {
        // Only default topics that are not yet subscribed and were not changed by the user get
        // subscribed, with userAction false. Stored state changes only once Firebase reports
        // success.
        List<NotificationTopic> isDefaultSubscribedTopic = notificationService.getAllDefaultSubscribedTopic();
        for (NotificationTopic notificationTopic : isDefaultSubscribedTopic) {
            if (!notificationTopic.isSubscribed() && !notificationTopic.getModifiedByUser()) {
                String topicName = getTopicName(notificationTopic.id);
                handleFirebaseTopicSubscription(topicName, true, false);
            }
        }
    }

    /**
     * Marks the change as user-made: userAction true reaches the stored topic on success.
     */
    public void handleTopicSubscription(NotificationTopic notificationTopic, boolean isSubscribing) {
        String topicName = getTopicName(notificationTopic.id);
        handleFirebaseTopicSubscription(topicName, isSubscribing, true);
    }

    @Subscribe
    public void updateSubscription(UpdateDataEvent event) {
        Timber.d("UpdateDataEvent received, starting to subscribe to new default topics...");
        subscribeToDefaultTopics();
    }

    /**
     * Example with app name fest and language en: suffix news gives fest_en_news, and an empty or
     * null suffix gives fest_en.
     */
    private String getTopicName(String suffix) {
        return getAppTopicName() + TOPIC_SEPARATOR +
                Festival.getLocale().getLanguage() +
                (Strings.isNotEmpty(suffix) ? (TOPIC_SEPARATOR + suffix) : "");
    }

    @NonNull
    private String getTopicNameDev(String topicId) {
        // Adds _dev, so fest_en_news becomes fest_en_news_dev.
        return (getTopicName(topicId) + DEV_TOPIC_SUFFIX);
    }

    /**
     * Empty names are ignored. Only the main topic's success updates stored state via
     * onTaskSucceeded. The dev mirror, sent only when the dev preference is on, just logs.
     * Failures are only logged, so stored state keeps its old value. All listeners run later, when
     * the Firebase task completes.
     */
    private void handleFirebaseTopicSubscription(String topicFullName, boolean doSubscribe, boolean userAction) {
        if (Strings.isNotEmpty(topicFullName)) {
            FirebaseMessaging firebaseMessagingInstance = FirebaseMessaging.getInstance();
            if (doSubscribe) {
                firebaseMessagingInstance.subscribeToTopic(topicFullName)
                        .addOnSuccessListener(result -> onTaskSucceeded(topicFullName, true, userAction))
                        .addOnSuccessListener(getOnSuccessListenerLogger(topicFullName, true))
                        .addOnFailureListener(getOnFailureListenerLogger(topicFullName, true));
                if (mPreferencesService.getIsSubscribedToFirebaseDevTopics()) {
                    String devTopic = topicFullName + DEV_TOPIC_SUFFIX;
                    firebaseMessagingInstance.subscribeToTopic(devTopic)
                            .addOnSuccessListener(getOnSuccessListenerLogger(devTopic, true))
                            .addOnFailureListener(getOnFailureListenerLogger(devTopic, true));
                }
            } else {
                firebaseMessagingInstance.unsubscribeFromTopic(topicFullName)
                        .addOnSuccessListener(result -> onTaskSucceeded(topicFullName, false, userAction))
                        .addOnSuccessListener(getOnSuccessListenerLogger(topicFullName, false))
                        .addOnFailureListener(getOnFailureListenerLogger(topicFullName, false));
                if (mPreferencesService.getIsSubscribedToFirebaseDevTopics()) {
                    String devTopic = topicFullName + DEV_TOPIC_SUFFIX;
                    firebaseMessagingInstance.unsubscribeFromTopic(devTopic)
                            .addOnSuccessListener(getOnSuccessListenerLogger(devTopic, false))
                            .addOnFailureListener(getOnFailureListenerLogger(devTopic, false));
                }
            }
        }
    }

    /**
     * Root and dev topics parse to null and are skipped. Otherwise the topic's subscribed and user
     * flags are stored and the notification last-update date is cleared.
     */
    private void onTaskSucceeded(String topicFullName, boolean doSubscribe, boolean userAction) {
        String topicName = parseTopicId(topicFullName);
        if (topicName != null) {
            notificationService.updateNotificationTopic(topicName, doSubscribe, userAction);
            mPreferencesService.setNotificationLastUpdateDate(null);
        }
    }

    @CheckResult
    private String parseTopicId(String topicFullName) {
        String topicAppName = getAppTopicName();
        if (topicAppName == null) {
            return null;
        }
        // Example with app name fest: fest_en_news becomes _en_news, which splits into empty, en
        // and news. That is three parts, so news is returned. fest_en gives two parts and
        // fest_en_news_dev gives four, and both return null.
        String topicName = topicFullName.replace(topicAppName, "");
        final String[] parts = topicName.split(TOPIC_SEPARATOR);
        final int itemCount = parts.length;
        if (itemCount == 3) {
            topicName = parts[2];
        } else {
            topicName = null;
        }
        return topicName;
    }


    private String getAppTopicName() {
        // While no config is stored, the database is queried again on every call.
        if (appTopicName == null) {
            ApplicationConfig applicationConfig = mDatabaseService.getApplicationConfig();
            appTopicName = applicationConfig != null ? applicationConfig.fbNotifTopic : null;
        }
        return appTopicName;
    }

    /**
     * Subscribes to the root dev topic and to the dev topic of each not-deleted topic that is
     * currently subscribed. Results are only logged, and no stored state changes.
     */
    public void subscribeToDevTopics() {
        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
        String topicNameDev = getTopicNameDev("");

        firebaseMessaging.subscribeToTopic(topicNameDev)
                .addOnSuccessListener(getOnSuccessListenerLogger(topicNameDev, true))
                .addOnFailureListener(getOnFailureListenerLogger(topicNameDev, true));

        List<NotificationTopic> notificationTopics = notificationService.getNotDeletedNotificationTopics();
        for (NotificationTopic topic : notificationTopics) {
            if (topic.isSubscribed()) {
                topicNameDev = getTopicNameDev(topic.id);
                firebaseMessaging.subscribeToTopic(topicNameDev)
                        .addOnSuccessListener(getOnSuccessListenerLogger(topicNameDev, true))
                        .addOnFailureListener(getOnFailureListenerLogger(topicNameDev, true));
            }
        }
    }

    public void unSubscribeFromDevTopics() {
        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
        String topicNameDev = getTopicNameDev("");

        firebaseMessaging.unsubscribeFromTopic(topicNameDev)
                .addOnSuccessListener(getOnSuccessListenerLogger(topicNameDev, false))
                .addOnFailureListener(getOnFailureListenerLogger(topicNameDev, false));

        List<NotificationTopic> notificationTopics = notificationService.getNotDeletedNotificationTopics();
        // Every not-deleted topic's dev mirror is unsubscribed, whether the topic is subscribed or
        // not.
        for (NotificationTopic topic : notificationTopics) {
            topicNameDev = getTopicNameDev(topic.id);
            firebaseMessaging.unsubscribeFromTopic(topicNameDev)
                    .addOnSuccessListener(getOnSuccessListenerLogger(topicNameDev, false))
                    .addOnFailureListener(getOnFailureListenerLogger(topicNameDev, false));
        }
    }

    @NonNull
    private OnSuccessListener<Void> getOnSuccessListenerLogger(final String topicNameDev, boolean isSubscribe) {
        return new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Timber.d("[Firebase] %s [%s] Success", isSubscribe ? "subscribeToTopic" : "unsubscribeFromTopic", topicNameDev);
            }
        };
    }

    @NonNull
    private OnFailureListener getOnFailureListenerLogger(final String topicNameDev, boolean isSubscribe) {
        return new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Timber.e(e, "[Firebase] %s [%s] failed", isSubscribe ? "subscribeToTopic" : "unsubscribeFromTopic", topicNameDev);
            }
        };
    }


    /**
     * Subscribes to the full topic name for the id but logs only the id. Stored topic state and
     * dev mirrors are left alone, and a null id does nothing.
     */
    public void subscribeToTopic(String topicId) {
        if (topicId != null) {
            FirebaseMessaging firebaseMessagingInstance = FirebaseMessaging.getInstance();

            firebaseMessagingInstance.subscribeToTopic(getTopicName(topicId))
                    .addOnSuccessListener(getOnSuccessListenerLogger(topicId, true))
                    .addOnFailureListener(getOnFailureListenerLogger(topicId, true));
        }
    }

    /**
     * Works like subscribeToTopic with the same limits: a null id is ignored, and neither stored
     * state nor dev topics change.
     */
    public void unsubscribeToTopic(String topicId) {
        if (topicId != null) {
            FirebaseMessaging firebaseMessagingInstance = FirebaseMessaging.getInstance();

            firebaseMessagingInstance.unsubscribeFromTopic(getTopicName(topicId))
                    .addOnSuccessListener(getOnSuccessListenerLogger(topicId, false))
                    .addOnFailureListener(getOnFailureListenerLogger(topicId, false));
        }
    }
}
