package com.codetroopers.festrooperAndroid.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import timber.log.Timber;

/**
 * Receives the alarm of a program event (set by {@link AlarmTask}) and shows, or clears, the
 * reminder notification of that event through {@link BuildNotifEventAsyncTask}.
 */
public class NotificationEventReceiver extends BroadcastReceiver {

    static final String EXTRA_PROGRAM_EVENT_ID = "program_event_id";
    static final String EXTRA_NOTIFY = "com.codetroopers.transport.intent_notify";

    /**
     * Intent of the alarm that shows the reminder of the event.
     */
    public static Intent buildShowNotificationIntent(Context context, String programEventId) {
        return buildIntent(context, programEventId, true);
    }

    /**
     * Intent that clears the reminder of the event. It only differs from the show intent by its
     * extras, so it also matches (and cancels) the PendingIntent of the event's alarm.
     */
    public static Intent buildCancelNotificationIntent(Context context, String programEventId) {
        return buildIntent(context, programEventId, false);
    }

    private static Intent buildIntent(Context context, String programEventId, boolean notify) {
        return new Intent(context, NotificationEventReceiver.class)
                .putExtra(EXTRA_PROGRAM_EVENT_ID, programEventId)
                .putExtra(EXTRA_NOTIFY, notify);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.d("NotificationEventReceiver.onReceive(%s)", intent);
        // The task reads the extras: a show intent posts the notification, a cancel intent
        // removes the one of that event. The broadcast stays open until the task is done.
        new BuildNotifEventAsyncTask(goAsync(), context.getApplicationContext()).execute(intent);
    }
}
