/*
 * Receives broadcasts that either drop the alarm of one dismissed notification or rebuild every
 * alarm. The notification_cancelled action with a program_event extra, sent by
 * BuildNotifEventAsyncTask's delete intent, goes to AlertService.removeAlarmForNotification. Any
 * other broadcast, including a null intent, recreates all notifications and, when the opening
 * feature is on, starts AlarmStartOfFestivalTask.
 */
package com.codetroopers.festrooperAndroid.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.core.ForApplication;
import com.codetroopers.festrooperAndroid.db.entities.ApplicationFeatures;
import com.codetroopers.festrooperAndroid.db.entities.ProgramEvent;
import com.codetroopers.festrooperAndroid.service.AlertService;

import java.sql.SQLException;

import javax.inject.Inject;

import org.parceler.Parcels;

import timber.log.Timber;

public class AlarmsSetter extends BroadcastReceiver {

    @Inject
    @ForApplication
    Context mContext;

    @Inject
    AlertService alertService;

    @Inject
    ApplicationFeatures applicationFeatures;

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.d("AlarmsSetter.onReceive(...)...");
        // The system creates receivers itself, so the fields are injected at the start of every
        // onReceive, before any use.
        Application.injector().inject(this);
        final String action = intent != null ? intent.getAction() : null;
        if ("notification_cancelled".equals(action) && intent.hasExtra("program_event")) {
            ProgramEvent programEvent = Parcels.unwrap(intent.getParcelableExtra("program_event"));
            alertService.removeAlarmForNotification(programEvent);
        } else {
            try {
                alertService.recreateAllNotifications();
            } catch (SQLException e) {
                // A database failure is only logged; the festival-start alarm below is still
                // scheduled.
                Timber.e(e,"Unable to recreate all notifications ");
            }
            if(applicationFeatures.showNotifOpening) {
                Timber.d("AlarmsSetter. recreating AlarmStartOfFestivalTask");
                new AlarmStartOfFestivalTask().execute();
            }
        }
    }

}
