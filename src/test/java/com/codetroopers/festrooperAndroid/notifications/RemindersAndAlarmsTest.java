/*
 * Drives the app's reminder and alarm paths through Robolectric. The tests open an event's detail
 * screen or send a boot broadcast, read what was scheduled from the shadow AlarmManager, fire it,
 * and inspect the posted notification and the intents it carries. Database state is read and
 * written through the injected DatabaseService, and the helpers all use the application's own
 * system services. Much of the work under test runs in the background, so the steps that start it
 * are followed by waitFor, which idles the main looper until a condition holds or its rounds run
 * out.
 */
package com.codetroopers.festrooperAndroid.notifications;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import androidx.core.app.NotificationCompat;

import com.codetroopers.festrooperAndroid.AppTestCase;
import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.entities.ProgramEvent;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;
import com.codetroopers.festrooperAndroid.db.service.NotificationService;
import com.codetroopers.festrooperAndroid.notification.NotifTextReceiver;
import com.codetroopers.festrooperAndroid.notification.NotificationEventReceiver;
import com.codetroopers.festrooperAndroid.ui.activity.HomeActivity;
import com.codetroopers.festrooperAndroid.ui.activity.ProgEventDetailActivity;
import com.codetroopers.festrooperAndroid.ui.activity.devMode.DebugModeActivity;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Event reminders, the boot re-arm, the festival-opening alarm and the old-notification cleanup.
 */
public class RemindersAndAlarmsTest extends AppTestCase {

    /** ev-1 "Opening concert" on the Main Stage starts 2027-07-09T17:00Z; ev-9 "Closing concert" 2027-07-11T17:00Z. */
    private static final long EV1_START = 1815152400000L;
    private static final long EV9_START = 1815328800000L;
    /** The festival starts 2027-07-09T14:00 in Europe/Paris. */
    private static final long FESTIVAL_START = 1815134400000L;
    /**
     * 900 000 ms. It matches the 15 minutes that storeAlert passes to createAlert, so stored
     * alerts and tapped alerts expect the same lead time.
     */
    private static final long FIFTEEN_MINUTES = TimeUnit.MINUTES.toMillis(15);

    /**
     * Tapping the alarm icon must schedule a wake-up alarm, store an alert, and, once fired, post
     * a notification that opens the event's detail screen.
     */
    @Test
    public void reminderRingsFifteenMinutesBeforeTheEventWithANotificationOpeningIt() throws Exception {
        View alarmButton = openEvent("ev-1").findViewById(R.id.artist_schedule_add_alarm_button);
        assertEquals(View.VISIBLE, alarmButton.getVisibility());
        alarmButton.performClick();
        // The click schedules the alarm from background work, so the list is polled rather than
        // read straight away.
        waitFor(() -> !alarms().getScheduledAlarms().isEmpty());

        assertTrue(database().isAlertForProgramEventIdExist("ev-1"));
        // No boot broadcast was sent in this test, so the first scheduled alarm is taken as the
        // reminder.
        ScheduledAlarm alarm = alarms().getScheduledAlarms().get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals("15 minutes before the start", EV1_START - FIFTEEN_MINUTES, alarm.getTriggerAtMs());

        alarms().fireAlarm(alarm);
        // The reminder is posted under the event id's hashCode, which gives each event its own
        // notification slot; the same id is used to fetch it.
        waitFor(() -> shadowOf(notificationManager()).getNotification("ev-1".hashCode()) != null);
        Notification shown = shadowOf(notificationManager()).getNotification("ev-1".hashCode());
        assertNotNull("the reminder is shown", shown);
        assertEquals("SCHEDULED_EVENT", shown.getChannelId());
        assertEquals("Opening concert", shown.extras.getString(NotificationCompat.EXTRA_TITLE));
        assertTrue(shown.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString().startsWith("Main Stage @ "));

        Intent[] stack = shadowOf(shown.contentIntent).getSavedIntents();
        // When a pending intent holds several intents, the last one is the activity shown on top
        // and the earlier ones form its back stack.
        Intent tap = stack[stack.length - 1];
        assertEquals(ProgEventDetailActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("com.codetroopers.transport.intent_notify", false));
        assertTrue(tap.hasExtra("program_event"));
    }

    /** Rule: the alarm icon again cancels alarm and alert; dismissing the reminder removes its alert. */
    @Test
    public void cancellingOrDismissingAReminderRemovesItsAlertAndAlarm() throws Exception {
        View alarmButton = openEvent("ev-1").findViewById(R.id.artist_schedule_add_alarm_button);
        alarmButton.performClick();
        waitFor(() -> !alarms().getScheduledAlarms().isEmpty());
        // A second tap on the same icon toggles the reminder off, which the next wait and both
        // asserts check.
        alarmButton.performClick();
        waitFor(() -> alarms().getScheduledAlarms().isEmpty());
        assertTrue("alarm cancelled", alarms().getScheduledAlarms().isEmpty());
        assertFalse("alert removed", database().isAlertForProgramEventIdExist("ev-1"));

        // The reminder is armed again so the dismissal path can be tested from a fresh alert.
        alarmButton.performClick();
        waitFor(() -> !alarms().getScheduledAlarms().isEmpty());
        alarms().fireAlarm(alarms().getScheduledAlarms().get(0));
        waitFor(() -> shadowOf(notificationManager()).getNotification("ev-1".hashCode()) != null);
        // Sending the delete intent acts like the user swiping the notification away.
        shadowOf(notificationManager()).getNotification("ev-1".hashCode()).deleteIntent.send();
        waitFor(() -> !database().isAlertForProgramEventIdExist("ev-1"));
        assertFalse("a dismissed reminder loses its alert", database().isAlertForProgramEventIdExist("ev-1"));
    }

    @Test
    public void bootBroadcastReArmsTheStoredRemindersAndTheFestivalOpening() throws Exception {
        // Only the database row is written and no alarm is set, which is why the alarm list is
        // still empty here.
        storeAlert("ev-9");
        assertTrue(alarms().getScheduledAlarms().isEmpty());

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Exactly two alarms are expected: the stored ev-9 reminder and the festival opening.
        waitFor(() -> alarms().getScheduledAlarms().size() == 2);

        // alarmFor matches alarms by target receiver, so these checks do not depend on the order
        // in which the boot re-arm scheduled them.
        ScheduledAlarm reminder = alarmFor(NotificationEventReceiver.class);
        assertEquals(EV9_START - FIFTEEN_MINUTES, reminder.getTriggerAtMs());
        // The reminder's pending intent carries the event id under the same extra key that
        // openEvent uses to open the detail screen.
        assertEquals("ev-9", shadowOf(reminder.operation).getSavedIntent().getStringExtra("program_event_id"));
        assertEquals(FESTIVAL_START, alarmFor(NotifTextReceiver.class).getTriggerAtMs());
    }

    @Test
    public void festivalOpeningAlarmPostsTheOpeningNotificationThatOpensHome() throws Exception {
        // Nothing else arms the opening alarm in this test, so the boot broadcast is used to
        // schedule it.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        waitFor(() -> !alarms().getScheduledAlarms().isEmpty());
        ScheduledAlarm opening = alarmFor(NotifTextReceiver.class);
        assertEquals(AlarmManager.RTC_WAKEUP, opening.getType());

        alarms().fireAlarm(opening);
        // The opening notification is looked up by the fixed id 300 it is posted under.
        waitFor(() -> shadowOf(notificationManager()).getNotification(300) != null);
        Notification shown = shadowOf(notificationManager()).getNotification(300);
        assertNotNull("the opening is announced", shown);
        assertEquals("PUSH", shown.getChannelId());
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.app_name), shown.extras.getString(NotificationCompat.EXTRA_TITLE));
        assertEquals(app.getString(R.string.notif_festival_open), shown.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString());
        // The notification's time is the festival start, not the moment the alarm fired.
        assertEquals(FESTIVAL_START, shown.when);
        assertEquals(HomeActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** Rule: once the festival runs, the boot re-arm drops reminders of begun events and sets no opening alarm. */
    @Test
    public void bootDuringTheFestivalDropsRemindersOfBegunEventsAndSetsNoOpeningAlarm() throws Exception {
        storeAlert("ev-1");
        // The debug screen's button moves the app's clock into the festival, and that happens
        // before the broadcast so the re-arm sees the new time.
        DebugModeActivity debug = Robolectric.buildActivity(DebugModeActivity.class).setup().get();
        debug.findViewById(R.id.dev_mode_btn_during).performClick(); // now = the festival's second day

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        waitFor(() -> !database().isAlertForProgramEventIdExist("ev-1"));
        // The wait above only covers the alert drop; an absent alarm cannot be waited for, so the
        // looper is given extra time before asserting that none was set.
        idle(500);

        assertFalse(database().isAlertForProgramEventIdExist("ev-1"));
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }

    /** The old-notification cleanup and its rule: at start, stored notifications older than 60 days go, younger ones stay. */
    @Test
    public void startDeletesNotificationsOlderThanSixtyDays() throws Exception {
        NotificationService notifications = Application.injector().getNotificationService();
        // The stored dates are relative to the real clock. Ages of 61 and 59 days sit one day on
        // either side of the 60-day cutoff, so a little drift while the test runs changes nothing.
        long now = System.currentTimeMillis();
        notifications.addNotification("Old news", "61 days old", "topic-general", new Date(now - TimeUnit.DAYS.toMillis(61)));
        notifications.addNotification("Recent news", "59 days old", "topic-general", new Date(now - TimeUnit.DAYS.toMillis(59)));
        assertEquals(2, notifications.getNotifications().getCount());

        // Launching the app as the home-screen launcher would is what starts the cleanup, and the
        // cleanup then finishes in the background.
        assertNotNull(launch(launcherIntent()));
        waitFor(() -> notifications.getNotifications().getCount() == 1);

        assertEquals(List.of("Recent news"), storedTitles(notifications.getNotifications()));
    }

    // ---- helpers ----

    private static ProgEventDetailActivity openEvent(String id) throws Exception {
        return startActivity(new Intent(RuntimeEnvironment.getApplication(), ProgEventDetailActivity.class)
                .putExtra("program_event_id", id));
    }

    /** An alert stored before the phone restarted (its alarm is gone with the restart). */
    private static void storeAlert(String eventId) throws Exception {
        // ORMLite hands out a reference-counted helper; releasing it in finally keeps the count
        // balanced even when the lookup or createAlert throws.
        DatabaseHelper helper = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DatabaseHelper.class);
        try {
            Dao<ProgramEvent, String> events = helper.getDao(ProgramEvent.class);
            // The 15-minute lead matches FIFTEEN_MINUTES, so the boot test expects the alarm at
            // start minus 900 000 ms.
            database().createAlert(events.queryForId(eventId), 15);
        } finally {
            OpenHelperManager.releaseHelper();
        }
    }

    /**
     * Returns the first scheduled alarm whose saved intent targets the given receiver class,
     * compared by full class name.
     */
    private static ScheduledAlarm alarmFor(Class<?> receiver) {
        for (ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (receiver.getName().equals(intent.getComponent().getClassName())) {
                return alarm;
            }
        }
        // The message lists every scheduled alarm, so a failure shows what was armed instead.
        throw new AssertionError("no alarm for " + receiver.getSimpleName() + " in " + alarms().getScheduledAlarms());
    }

    private static List<String> storedTitles(Cursor cursor) {
        List<String> titles = new ArrayList<>();
        // The cursor comes positioned on its first row.
        for (int i = 0; cursor.moveToPosition(i); i++) {
            titles.add(cursor.getString(cursor.getColumnIndex("title")));
        }
        // The cursor is closed here, so callers hand it over and must not use it afterwards.
        cursor.close();
        return titles;
    }

    private static DatabaseService database() {
        return Application.injector().getDatabaseService();
    }

    private static ShadowAlarmManager alarms() {
        // The shadow records alarms instead of scheduling them with the system; fireAlarm delivers
        // one on demand.
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Idles the main looper while background work (AsyncTasks) finishes, up to about 5 s. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each round, so a condition already met costs no wait;
        // when the rounds run out the method returns quietly and the caller's asserts report the
        // failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle(100);
            // The real sleep gives background threads time to run, which idling the looper alone
            // does not.
            Thread.sleep(50);
        }
    }
}
