/*
 * Runs as a bound Android service that schedules and cancels reminder alarms for program events.
 * Clients bind to it and reach the instance through LocalBinder; a start request only logs and
 * stops itself. setAlarmForNotification and removeAlarmForNotification first write or delete the
 * alert row through DatabaseService, then run an AlarmTask that adds or cancels the alarm group
 * keyed by the event id. recreateAllNotifications replays every stored alert through those two
 * methods. The no-argument constructor sets none of the three collaborators, so the alert methods
 * rely on the three-argument constructor.
 */
package com.codetroopers.festrooperAndroid.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.codetroopers.festrooperAndroid.db.entities.Alert;
import com.codetroopers.festrooperAndroid.db.entities.ProgramEvent;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;
import com.codetroopers.festrooperAndroid.notification.AlarmTask;

import hirondelle.date4j.DateTime;

import java.sql.SQLException;
import java.util.TimeZone;

import javax.inject.Provider;

import timber.log.Timber;

public class AlertService extends Service {

    /**
     * Returned on every bind, so in-process callers can get this same service instance through
     * getService.
     */
    private final IBinder binder = new LocalBinder();
    private DatabaseService databaseService;
    private Provider<DateTime> nowProvider;
    private TimeZone timeZone;

    public AlertService() {
        //required
    }

    public AlertService(DatabaseService databaseService, Provider<DateTime> nowProvider, TimeZone timeZone) {
        this.databaseService = databaseService;
        this.nowProvider = nowProvider;
        this.timeZone = timeZone;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Timber.i("Received start id %s : %s", startId, intent);
        // A started request has no work of its own, so the service stops at once; START_NOT_STICKY
        // means the system does not recreate it after it is killed.
        stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void recreateAllNotifications() throws SQLException {
        // Alerts whose programEvent is null are skipped entirely, leaving both the row and any
        // alarm alone.
        for (Alert alert : databaseService.getAlerts()) {
            final ProgramEvent programEvent = alert.programEvent;
            if (programEvent != null) {
                // The current time comes from nowProvider and is read in the configured timeZone.
                // An event that has not begun is re-armed with its stored lead time; one that has
                // begun has its row deleted and its alarm group cancelled.
                if (!programEvent.hasBegun(nowProvider.get(), timeZone)) {
                    Timber.d("Recreating alert for %s minutes befor show : %s", programEvent.title, alert.minutesBetweenNotifAndShow);
                    // This uses the same path as a new alert, so createAlert is called again for
                    // an alert that already exists before the alarm is scheduled.
                    setAlarmForNotification(programEvent, alert.minutesBetweenNotifAndShow);
                } else {
                    removeAlarmForNotification(programEvent);
                }
            }
        }
    }

    public void setAlarmForNotification(ProgramEvent programEvent, int minutesBefore) {
        try {
            // The database write comes first. If it throws SQLException, no alarm is scheduled,
            // and the failure is only logged and not passed to the caller.
            databaseService.createAlert(programEvent, minutesBefore);

            // The fire time is computed by the event from minutesBefore in timeZone, and the alarm
            // is filed under the event id with ADD_GROUP.
            final AlarmTask alarmTask = new AlarmTask(
                    programEvent.id, programEvent.getDateTimeForNotification(minutesBefore, timeZone),
                    AlarmTask.Mode.ADD_GROUP);

            alarmTask.execute();
        } catch (SQLException e) {
            Timber.e(e, "Unable to set alert");
        }
    }

    public void removeAlarmForNotification(ProgramEvent programEvent) {
        try {
            databaseService.deleteAlert(programEvent);
            // Cancelling needs only the event id, so it targets the group that ADD_GROUP created
            // under that id. A failed delete above skips this step.
            final AlarmTask alarmTask = new AlarmTask(programEvent.id, AlarmTask.Mode.CANCEL_GROUP);
            alarmTask.execute();
        } catch (SQLException e) {
            Timber.e(e, "Unable to delete alert");
        }
    }

    public class LocalBinder extends Binder {
        public AlertService getService() {
            return AlertService.this;
        }
    }
}
