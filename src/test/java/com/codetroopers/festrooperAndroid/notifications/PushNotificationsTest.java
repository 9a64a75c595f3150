/*
 * Robolectric tests cover push messages, topic subscriptions, push settings and the notification
 * inbox. deliverPush starts MyFirebaseMessagingService with a messaging-event intent; assertions
 * then read the shown notifications from the NotificationManager shadow, analytics events, and the
 * saved intents of the notification's PendingIntent, which are replayed into DeepLinkActivity.
 * Topic tests compare the set returned by FirebaseMessaging.getSubscribedTopics() with the
 * NotificationTopic rows read through the injector's NotificationService. Inbox tests open the
 * notifications drawer item and watch the stored notification count and the
 * "notification_last_update_date" preference while the backend answers or is stopped. Tests share
 * the injector's SharedPreferences, the database and the FirebaseMessaging singleton, so the
 * @Before method empties subscriptions first.
 */
package com.codetroopers.festrooperAndroid.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import backend.BackendServer;
import com.codetroopers.festrooperAndroid.AppTestCase;
import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.entities.ApplicationFeatures;
import com.codetroopers.festrooperAndroid.db.entities.NotificationTopic;
import com.codetroopers.festrooperAndroid.db.entities.drawer.DrawerItemType;
import com.codetroopers.festrooperAndroid.db.service.NotificationService;
import com.codetroopers.festrooperAndroid.notification.fcm.MyFirebaseMessagingService;
import com.codetroopers.festrooperAndroid.ui.activity.DeepLinkActivity;
import com.codetroopers.festrooperAndroid.ui.activity.HomeActivity;
import com.codetroopers.festrooperAndroid.ui.activity.NotificationSettingsActivity;
import com.codetroopers.festrooperAndroid.ui.activity.ProgEventDetailActivity;
import com.codetroopers.festrooperAndroid.ui.events.UpdateDataEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push messages, topic subscriptions, push settings and the notification inbox.
 */
public class PushNotificationsTest extends AppTestCase {

    /**
     * Expected topic names are the root name plus "_" plus the topic id; for example GENERAL is
     * "lumieres2027_en_topic-general".
     */
    private static final String ROOT = "lumieres2027_en";
    private static final String GENERAL = ROOT + "_topic-general";
    private static final String SECURITY = ROOT + "_topic-security";

    /** The Firebase Messaging stand-in lives as long as the JVM: each test starts as a fresh install, unsubscribed. */
    @Before
    public void forgetSubscriptions() {
        FirebaseMessaging fcm = FirebaseMessaging.getInstance();
        for (String topic : fcm.getSubscribedTopics()) {
            fcm.unsubscribeFromTopic(topic);
        }
    }

    @Test
    public void pushMessageIsShownOnThePushChannelAndItsTapOpensTheDeepLink() throws Exception {
        deliverPush("Line-up change", "Lina Morel plays at 21:00.", "festrooper://show?id=ev-2");

        // The service shows the push under id 1, and the notification must be on the "PUSH"
        // channel with the message's title and content.
        Notification shown = shadowOf(notificationManager()).getNotification(1);
        assertNotNull("the push is shown", shown);
        assertEquals("PUSH", shown.getChannelId());
        assertEquals("Line-up change", shown.extras.getString(NotificationCompat.EXTRA_TITLE));
        assertEquals("Lina Morel plays at 21:00.", shown.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString());

        // The latest NOTIFICATION event is taken. The sender "/topics/lumieres2027_en_topic-prog"
        // has its root prefix removed, which yields "topic-prog".
        FirebaseAnalytics.LoggedEvent tracked = lastLoggedEvent("NOTIFICATION");
        assertEquals("push-1", tracked.getParams().getString("notification_id"));
        assertEquals("the topic id is read from the sender", "topic-prog", tracked.getParams().getString("topic"));

        // The last saved intent is the one opened on tap, and it must target DeepLinkActivity with
        // the deep link as its data.
        Intent[] stack = shadowOf(shown.contentIntent).getSavedIntents();
        Intent tap = stack[stack.length - 1];
        assertEquals(DeepLinkActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("festrooper://show?id=ev-2", tap.getDataString());
        // Replays the tap: the "show?id=ev-2" link must start the event screen with
        // program_event_id "ev-2".
        DeepLinkActivity link = Robolectric.buildActivity(DeepLinkActivity.class, tap).setup().get();
        Intent next = shadowOf(link).getNextStartedActivity();
        assertEquals(ProgEventDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ev-2", next.getStringExtra("program_event_id"));
    }

    @Test
    public void startSubscribesRootAndDefaultTopicsAndUpdateDataEventSubscribesNewDefaults() throws Exception {
        // Starting from the launcher intent is enough to subscribe the root topic and the default
        // topics.
        assertNotNull(launch(launcherIntent()));
        // Waits for both sides: the Firebase subscription set and the stored topic row.
        waitFor(() -> topics().contains(GENERAL) && topic("topic-general").isSubscribed());
        assertTrue(topics().contains(ROOT));
        assertTrue(topics().contains(GENERAL));
        assertFalse("only the topics selected by default", topics().contains(SECURITY));
        // A subscription made by default is not marked as the user's choice, which is what later
        // allows defaults to be re-applied.
        assertFalse(topic("topic-general").getModifiedByUser());

        // New data makes the safety topic a default one.
        Dao<NotificationTopic, String> topicDao = dao(NotificationTopic.class);
        NotificationTopic security = topicDao.queryForId("topic-security");
        security.setSelectedByDefault(true);
        topicDao.update(security);
        Application.injector().bus().post(new UpdateDataEvent());
        waitFor(() -> topic("topic-security").isSubscribed());

        assertTrue(topics().contains(SECURITY));
        assertTrue(topic("topic-security").isSubscribed());
    }

    @Test
    public void settingsSwitchesSubscribeAndUnsubscribeTopicsAndTheMasterSwitchTurnsPushOff() throws Exception {
        NotificationSettingsActivity settings = Robolectric.buildActivity(NotificationSettingsActivity.class).setup().get();
        idle(500);
        RecyclerView list = settings.findViewById(R.id.notification_settings_topic_list);
        // The list has three topics, and the third row is Safety, which is not subscribed by
        // default.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Safety", ((TextView) row(list, 2).findViewById(R.id.topic_name)).getText().toString());
        SwitchCompat safety = row(list, 2).findViewById(R.id.topic_switch);
        assertTrue(safety.isEnabled());

        // Each click toggles both the Firebase subscription and the stored flag; the first click
        // subscribes the topic and marks it as modified by the user.
        safety.performClick();
        waitFor(() -> topic("topic-security").isSubscribed());
        assertTrue(topics().contains(SECURITY));
        assertTrue(topic("topic-security").isSubscribed());
        assertTrue("a user's choice is remembered", topic("topic-security").getModifiedByUser());

        // A second click unsubscribes the topic again.
        safety.performClick();
        waitFor(() -> !topic("topic-security").isSubscribed());
        assertFalse(topics().contains(SECURITY));
        assertFalse(topic("topic-security").isSubscribed());

        // Turning the master switch off stores false under "settings_allow_receive_push", which is
        // read as true when missing, and disables every topic switch.
        SwitchCompat master = settings.findViewById(R.id.notification_settings_enable_notif_switch);
        assertTrue(master.isChecked());
        master.performClick();
        idle(500);
        assertFalse(prefs().getBoolean("settings_allow_receive_push", true));
        assertFalse("topic switches are off with push", ((SwitchCompat) row(list, 0).findViewById(R.id.topic_switch)).isEnabled());
    }

    @Test
    public void inboxShowsTheSubscribedTopicsNotificationsFromTheBackendColouredByTopicAndDeletesAll() throws Exception {
        HomeActivity home = startHome();
        // The inbox lists only the subscribed topics' notifications, so the test waits for the
        // default subscription before opening it.
        waitFor(() -> topic("topic-general").isSubscribed());
        openInbox(home);
        RecyclerView list = home.findViewById(R.id.notification_list);
        // row reads laid-out child views, so the test waits for children as well as adapter items.
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);

        // Three filters are checked: subscribed topic ("Full line-up" present), unsubscribed topic
        // (safety absent) and another language (the French title absent).
        List<String> titles = titles(list);
        assertTrue(titles.toString(), titles.contains("Full line-up"));
        assertFalse("not subscribed to the safety topic", titles.contains("Safety reminder"));
        assertFalse("only the app's language", titles.contains("Ouverture des portes"));
        View generalRow = row(list, titles.indexOf("Full line-up"));
        assertEquals(0xFF1565C0, ((ColorDrawable) generalRow.findViewById(R.id.notification_topic_color).getBackground()).getColor());
        assertNotNull("the fetch date is kept for the next fetch", prefs().getString("notification_last_update_date", null));
        // Every notification kept in the database is shown, so the stored count equals the row
        // count.
        assertEquals(titles.size(), Application.injector().getNotificationService().getNotifications().getCount());

        // Going home and back reopens the inbox. A changed fetch date marks the second fetch as
        // done, and the count must not grow because the backend has nothing newer.
        String firstFetch = prefs().getString("notification_last_update_date", null);
        pick(home, DrawerItemType.HOME.getMenuItemId());
        openInbox(home);
        waitFor(() -> !firstFetch.equals(prefs().getString("notification_last_update_date", null)));
        assertEquals("a second visit fetches only what was published since: nothing",
                titles.size(), Application.injector().getNotificationService().getNotifications().getCount());

        // The list is looked up again after reopening the inbox, and delete-all must be confirmed
        // through the dialog's positive button.
        RecyclerView shown = home.findViewById(R.id.notification_list);
        shadowOf(home).clickMenuItem(R.id.notification_list_action_delete_all);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shown.getAdapter().getItemCount() == 0);
        assertEquals(0, Application.injector().getNotificationService().getNotifications().getCount());
        // With nothing left, both the adapter and the database are empty and the empty view shows.
        assertEquals(View.VISIBLE, home.findViewById(R.id.notification_list_empty_view).getVisibility());

        // The topics action opens the settings screen.
        shadowOf(home).clickMenuItem(R.id.notification_list_action_topics);
        assertEquals(NotificationSettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** Rule: a full refresh (no fetch date, as after a topic change) replaces the stored notifications only once it got them. */
    @Test
    public void aFullRefreshThatFailsKeepsTheStoredNotifications() throws Exception {
        // The first visit stores notifications and a fetch date.
        HomeActivity home = startHome();
        waitFor(() -> topic("topic-general").isSubscribed());
        openInbox(home);
        waitFor(() -> prefs().getString("notification_last_update_date", null) != null);
        int stored = Application.injector().getNotificationService().getNotifications().getCount();
        assertTrue(stored > 0);

        // Removing the date forces a full refresh on the next visit.
        prefs().edit().remove("notification_last_update_date").apply();
        pick(home, DrawerItemType.HOME.getMenuItemId());
        // The backend is stopped so the full refresh fails, and it is restarted in finally so
        // later tests still have it. This waitFor does not fail on timeout, so a refresh that
        // never ends still reaches the count check.
        backend.stop();
        try {
            openInbox(home);
            SwipeRefreshLayout refresh = home.findViewById(R.id.notification_list_refresh);
            waitFor(() -> !refresh.isRefreshing());
        } finally {
            backend.start(BackendServer.DEFAULT_PORT);
        }
        assertEquals(stored, Application.injector().getNotificationService().getNotifications().getCount());
    }

    /**
     * Job: the app-update broadcast re-subscribes the root and default topics. Rule: names are
     * "<fbNotifTopic>_<lang>[_<topicId>]" with "_dev" copies; a user's unsubscribe is never undone.
     */
    @Test
    public void appUpdateResubscribesTopicsNamedFromConfigLanguageAndIdWithDevCopiesKeepingUserChoices() throws Exception {
        // With the dev flag set, each name also gets a "_dev" copy; for example GENERAL + "_dev"
        // is "lumieres2027_en_topic-general_dev".
        prefs().edit().putBoolean("is_subscribed_to_firebase_dev_topics", true).apply();
        // The package-replaced broadcast alone triggers resubscription, and the exact set proves
        // that the non-default safety topic is left out.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        waitFor(() -> topic("topic-general").isSubscribed());
        assertEquals(Set.of(ROOT, ROOT + "_dev", GENERAL, GENERAL + "_dev"), topics());
        assertTrue(topic("topic-general").isSubscribed());

        NotificationSettingsActivity settings = Robolectric.buildActivity(NotificationSettingsActivity.class).setup().get();
        idle(500);
        RecyclerView list = settings.findViewById(R.id.notification_settings_topic_list);
        // The first row is General news; clicking its switch unsubscribes both the topic and its
        // dev copy, leaving only the root pair.
        assertEquals("General news", ((TextView) row(list, 0).findViewById(R.id.topic_name)).getText().toString());
        row(list, 0).findViewById(R.id.topic_switch).performClick();
        waitFor(() -> !topic("topic-general").isSubscribed());
        assertEquals(Set.of(ROOT, ROOT + "_dev"), topics());

        // A data refresh must not re-subscribe a default topic the user left. A plain idle is used
        // here because nothing is expected to change.
        Application.injector().bus().post(new UpdateDataEvent());
        idle(500);
        assertEquals("the default topic the user left stays left", Set.of(ROOT, ROOT + "_dev"), topics());
        assertFalse(topic("topic-general").isSubscribed());
    }

    /** Rule: pushes are hidden behind the login wall while signed out, and when the user turned push off. */
    @Test
    public void pushIsHiddenBehindTheLoginWallWhenSignedOutAndWhenPushIsOff() throws Exception {
        // Turns the login wall on directly in the stored features and signs out, so the push must
        // be dropped.
        Dao<ApplicationFeatures, Integer> featuresDao = dao(ApplicationFeatures.class);
        ApplicationFeatures features = Application.injector().getDatabaseService().getApplicationFeatures();
        features.loginWallEnabled = true;
        featuresDao.update(features);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.signOut();

        deliverPush("Members only", "Behind the wall.", "festrooper://home");
        assertTrue("signed out: nothing shown", shadowOf(notificationManager()).getAllNotifications().isEmpty());

        try {
            // Creating an account signs it in, and the random address keeps it from clashing with
            // an account made by an earlier run. The sign-out in finally leaves later tests signed
            // out.
            auth.createUserWithEmailAndPassword("push-" + UUID.randomUUID() + "@example.com", "secret-123");
            deliverPush("Members only", "Behind the wall.", "festrooper://home");
            assertNotNull("signed in: shown", shadowOf(notificationManager()).getNotification(1));
        } finally {
            auth.signOut();
        }

        // The wall is switched off again, and cancelAll clears the notification shown while signed
        // in, so the next emptiness check only sees the push-off case.
        features.loginWallEnabled = false;
        featuresDao.update(features);
        notificationManager().cancelAll();
        prefs().edit().putBoolean("settings_allow_receive_push", false).apply();
        deliverPush("Muted", "The user turned push off.", "festrooper://home");
        assertTrue("push off: nothing shown", shadowOf(notificationManager()).getAllNotifications().isEmpty());
    }

    /** Rule: a push without a deep link opens the notification inbox when tapped. */
    @Test
    public void aPushWithoutDeepLinkOpensTheInbox() throws Exception {
        // A null deep link is put as a null extra.
        deliverPush("Welcome", "The festival app is ready.", null);

        Intent[] stack = shadowOf(shadowOf(notificationManager()).getNotification(1).contentIntent).getSavedIntents();
        DeepLinkActivity link = Robolectric.buildActivity(DeepLinkActivity.class, stack[stack.length - 1]).setup().get();
        Intent next = shadowOf(link).getNextStartedActivity();
        assertNotNull("the tap opens a screen", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The tap must open Home on the notifications item; the -1 fallback makes a missing extra
        // fail the comparison.
        assertEquals(DrawerItemType.NOTIFICATIONS.getMenuItemId(), next.getIntExtra("fragment_to_display", -1));
    }

    /** Rule: with push off the inbox asks the backend nothing and shows its empty view. */
    @Test
    public void inboxWithPushOffFetchesNothingAndShowsTheEmptyView() throws Exception {
        // Push is turned off before Home starts, so the inbox sees it from its first load.
        prefs().edit().putBoolean("settings_allow_receive_push", false).apply();
        HomeActivity home = startHome();
        openInbox(home);
        waitFor(() -> home.findViewById(R.id.notification_list_empty_view).getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, home.findViewById(R.id.notification_list_empty_view).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.notification_list).getVisibility());
        // Nothing was fetched: no notifications are stored and no fetch date is set.
        assertEquals(0, Application.injector().getNotificationService().getNotifications().getCount());
        assertNull(prefs().getString("notification_last_update_date", null));
    }

    // ---- helpers ----

    /** Delivers a topic data message the way the SDK does: a MESSAGING_EVENT intent started on the service. */
    private static void deliverPush(String title, String content, String deeplink) {
        // Always sent from the prog topic with id "push-1", so each delivery replaces the
        // notification shown under the same id.
        Intent delivery = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .putExtra(FirebaseMessagingService.EXTRA_FROM, "/topics/lumieres2027_en_topic-prog")
                .putExtra("title", title)
                .putExtra("content", content)
                .putExtra("id", "push-1")
                .putExtra("deeplink", deeplink);
        // startCommand(0, 1) runs onStartCommand with no flags and start id 1, the same path the
        // SDK uses to hand over a message.
        Robolectric.buildService(MyFirebaseMessagingService.class, delivery).create().startCommand(0, 1);
        idle(100);
    }

    private static void openInbox(HomeActivity home) {
        pick(home, DrawerItemType.NOTIFICATIONS.getMenuItemId());
    }

    /**
     * Reads the title of each adapter position through row, so every position must have a laid-out
     * view.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(list, i).findViewById(R.id.notification_title)).getText().toString());
        }
        return titles;
    }

    private static Set<String> topics() {
        return FirebaseMessaging.getInstance().getSubscribedTopics();
    }

    /**
     * Wraps the checked exception so the lookup can be used inside BooleanSupplier lambdas.
     */
    private static NotificationTopic topic(String id) {
        try {
            NotificationService service = Application.injector().getNotificationService();
            return service.getNotificationTopicById(id);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static FirebaseAnalytics.LoggedEvent lastLoggedEvent(String name) {
        // Scans every logged event, keeps the last one with that name, and fails if there is none.
        FirebaseAnalytics.LoggedEvent last = null;
        for (FirebaseAnalytics.LoggedEvent event : FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getLoggedEvents()) {
            if (name.equals(event.getName())) {
                last = event;
            }
        }
        assertNotNull(name + " logged", last);
        return last;
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The same SharedPreferences instance the app reads, so edits here take effect in the app.
     */
    private static SharedPreferences prefs() {
        return Application.injector().getSharedPreferences();
    }

    private static <T, ID> Dao<T, ID> dao(Class<T> type) throws Exception {
        // Each getHelper is balanced by releaseHelper in finally; the DAO is returned after the
        // release.
        DatabaseHelper helper = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DatabaseHelper.class);
        try {
            return helper.getDao(type);
        } finally {
            OpenHelperManager.releaseHelper();
        }
    }

    /** Idles the main looper while background work (AsyncTasks, the backend call) finishes, up to about 5 s. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Unlike MapTest's waitFor, this one returns silently on timeout, so the caller's next
        // assertions report the failure. Each round idles before sleeping.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle(100);
            Thread.sleep(50);
        }
    }
}
