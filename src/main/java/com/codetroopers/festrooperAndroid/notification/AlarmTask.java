/*
 * Sets or cancels the exact alarm that later shows a notification for one program event, working
 * off the main thread. Mode picks the path in doInBackground. Both paths build their PendingIntent
 * with the event id's hash as request code, so adding an alarm for the same event again replaces
 * the earlier one.
 */
package com.codetroopers.festrooperAndroid.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;

import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.core.ForApplication;

import hirondelle.date4j.DateTime;

import java.util.TimeZone;

import javax.inject.Inject;

import timber.log.Timber;

public class AlarmTask extends AsyncTask<Void, Void, Void> {

    private final String mProgEventId;
    private final DateTime mScheduleDate;
    private final Mode mMode;

    @ForApplication
    @Inject
    Context context;

    @Inject
    AlarmManager alarmManager;

    @Inject
    TimeZone timeZone;

    /**
     * Injection runs before the final fields are assigned. scheduleDate is only read in ADD_GROUP
     * mode.
     */
    public AlarmTask(String progEventId, DateTime scheduleDate, Mode mode) {
        Application.injector().inject(this);

        mMode = mode;
        mProgEventId = progEventId;
        mScheduleDate = scheduleDate;
    }

    /**
     * Meant for CANCEL_GROUP, the path that never reads a schedule date.
     */
    public AlarmTask(String progEventId, Mode mode) {
        this(progEventId, null, mode);
    }

    @Override
    protected Void doInBackground(Void... nothing) {
        switch (mMode) {
            case ADD_GROUP:
                addGroupAlarm();
                break;
            case CANCEL_GROUP:
                cancelGroupAlarm();
                break;
        }


        return null;
    }

    private void cancelGroupAlarm() {
        Timber.d("Canceling alarm for %s", mProgEventId);
        Intent notifIntent = NotificationEventReceiver.buildCancelNotificationIntent(context,
                mProgEventId);
        // AlarmManager removes alarms whose PendingIntent matches this one by request code and
        // intent filter fields; extras play no part in the match.
        alarmManager.cancel(getPendingIntent(notifIntent));
    }

    private void addGroupAlarm() {
        Timber.d("Setting alarm for %s at %s", mProgEventId, mScheduleDate);
        // A date4j DateTime carries no zone, so the injected TimeZone decides the instant: the
        // same wall-clock time gives different milliseconds in different zones.
        long notificationTime = mScheduleDate.getMilliseconds(timeZone);
        Intent notifIntent = NotificationEventReceiver.buildShowNotificationIntent(context,
                mProgEventId);
        PendingIntent pendingIntent = getPendingIntent(notifIntent);
        if (Build.VERSION.SDK_INT >= 23) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, notificationTime, pendingIntent);
        } else if (Build.VERSION.SDK_INT >= 19) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, notificationTime, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, notificationTime, pendingIntent);
        }
    }

    private PendingIntent getPendingIntent(Intent intent) {
        // The request code is the id's String hash, e.g. "42" gives 52*31+50 = 1662.
        // FLAG_UPDATE_CURRENT keeps an existing matching PendingIntent but replaces its extras
        // with this intent's.
        return PendingIntent.getBroadcast(context, mProgEventId.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public enum Mode {
        ADD_GROUP,
        CANCEL_GROUP
    }
}
