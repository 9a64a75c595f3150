/*
 * Schedules one wake-up alarm at the festival's start time, off the main thread, so that a
 * broadcast built by NotifTextReceiver announces the opening. The constructor fills the fields
 * from the application injector. doInBackground then checks the feature flag and FestivalService
 * and hands a PendingIntent to AlarmManager. Nothing is scheduled if the opening notification is
 * off or the festival has already started.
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
import com.codetroopers.festrooperAndroid.db.entities.ApplicationFeatures;
import com.codetroopers.festrooperAndroid.service.FestivalService;

import hirondelle.date4j.DateTime;

import java.util.TimeZone;

import javax.inject.Inject;
import javax.inject.Provider;

import timber.log.Timber;

public class AlarmStartOfFestivalTask extends AsyncTask<Void, Void, Void> {

    @ForApplication
    @Inject
    Context context;

    @Inject
    AlarmManager alarmManager;

    @Inject
    FestivalService festivalService;

    @Inject
    Provider<DateTime> nowProvider;

    @Inject
    TimeZone timeZone;

    @Inject
    ApplicationFeatures applicationFeatures;


    public AlarmStartOfFestivalTask() {
        // Injection happens at construction, so the task must be created once the application
        // injector is available.
        Application.injector().inject(this);
    }

    @Override
    protected Void doInBackground(Void... nothing) {
        try {
            if (applicationFeatures.showNotifOpening) {
                if (!festivalService.isStarted()) {
                    final long startTimeInMillis = festivalService.getStartTimeInMillis();
                    String title = "Festival is open";
                    PendingIntent alarmIntent = getPendingIntent(NotifTextReceiver.buildStartOfFestivalNotifIntent(context, startTimeInMillis));
                    Timber.i("Setting alarm for %s at %s", title, DateTime.forInstant(startTimeInMillis, timeZone));

                    // API 23 and up fire even during Doze idle. API 19 to 22 need setExact because
                    // plain set is inexact there. Older versions treat set as exact.
                    if (Build.VERSION.SDK_INT >= 23) {
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, startTimeInMillis, alarmIntent);
                    } else if (Build.VERSION.SDK_INT >= 19) {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, startTimeInMillis, alarmIntent);
                    } else {
                        alarmManager.set(AlarmManager.RTC_WAKEUP, startTimeInMillis, alarmIntent);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while reading the festival or its start time is only logged. No alarm is
            // set and the task returns null.
            Timber.e(e,"unable to load Festival entity");
        }
        return null;
    }

    /**
     * Request code 0 with no flags lets the system return a matching PendingIntent it already
     * holds. Setting the alarm again with it replaces the earlier alarm rather than adding a
     * second one.
     */
    private PendingIntent getPendingIntent(Intent intent) {
        return PendingIntent.getBroadcast(context, 0, intent, 0);
    }
}
