/*
 * Shows or clears the notification for one program event in answer to a broadcast. doInBackground
 * only passes the intent through, and the real work runs in onPostExecute on the main thread,
 * where the extras decide between posting and cancelling. Both paths use the event id's String
 * hash as the notification id, so a clear matches the notification posted earlier for that id. A
 * posted notification opens the event detail screen on tap and sends a delete intent back to
 * AlarmsSetter.
 */
package com.codetroopers.festrooperAndroid.notification;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.entities.ProgramEvent;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.db.service.ProgramService;
import com.codetroopers.festrooperAndroid.ui.activity.ArtistDetailActivity;
import com.codetroopers.festrooperAndroid.ui.activity.ProgEventDetailActivity;
import com.codetroopers.festrooperAndroid.util.UIUtils;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.util.Date;

import javax.inject.Inject;

import org.parceler.Parcels;

import timber.log.Timber;

public class BuildNotifEventAsyncTask extends BroadcastReceiverAsyncTask<Intent, Void, Intent> {

    /**
     * Held weakly so the pending task does not keep the context alive. If it is collected before
     * onPostExecute, no notification is posted.
     */
    private final WeakReference<Context> weakContext;

    @Inject
    ProgramService programService;

    @Inject
    NotificationManagerCompat notificationManager;

    @Inject
    DateFormat dateFormatter;

    @Inject
    ColorService colorService;

    public BuildNotifEventAsyncTask(BroadcastReceiver.PendingResult pendingResult, Context context) {
        super(pendingResult);
        Application.injector().inject(this);
        weakContext = new WeakReference<>(context);
    }

    @Override
    protected Intent doInBackground(Intent... params) {
        Intent intent = null;
        // Only the first intent is used and any further ones are ignored. A null first intent
        // gives a null result, which onPostExecute logs and then skips.
        if (params[0] != null) {
            intent = params[0];
        } else {
            Timber.e("Intent param is null");
        }

        return intent;
    }

    @Override
    protected void onPostExecute(Intent intent) {
        super.onPostExecute(intent);
        String programId = null;
        boolean isToNotify = false;
        if (intent != null) {
            programId = intent.getStringExtra("program_event_id");
            // A missing notify flag defaults to false, so an intent carrying only an id clears
            // that event's notification.
            isToNotify = intent.getBooleanExtra("com.codetroopers.transport.intent_notify", false);
        } else {
            Timber.e("Intent is null, can't extract Extra");
        }
        if (programId != null) {
            if (isToNotify) {
                Timber.i("Request to add notification programEvent.id = %s", programId);
                showNotif(weakContext.get(), programId, colorService.getColorAccent());
            } else {
                Timber.i("Request to clear notification programEvent.id = %s", programId);
                notificationManager.cancel(programId.hashCode());
            }
        }
        // Drops these references once the run is over. showNotif reads both, so it can only run
        // before this point.
        programService = null;
        notificationManager = null;
    }

    private void showNotif(Context context, String programEventId, int accentColor) {
        if (context != null) {
            // Posts on the SCHEDULED_EVENT channel; on API 26 and up that channel must exist for
            // the notification to appear.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "SCHEDULED_EVENT");
            ProgramEvent programEvent = programService.getProgramEvent(programEventId);
            if (programEvent != null) {
                String title = programEvent.title;
                // For a scene named Main Stage the body reads "Main Stage @ " followed by the
                // start time from the injected DateFormat.
                String body = String.format("%s @ %s", programEvent.scene.name, programEvent.getShowStartFormatted(dateFormatter));

                // The large icon and big picture both come from the drawable whose name is in the
                // event's image field.
                Bitmap resultIcon = BitmapFactory.decodeResource(context.getResources(), UIUtils.getImageIdByName(context, programEvent.image));

                // Auto-cancel removes the notification when it is tapped, which fires the content
                // intent. A user dismissal fires the delete intent, so AlarmsSetter can remove the
                // event's alarm.
                builder.setContentTitle(title)
                        .setTicker(title)
                        .setColor(accentColor)
                        .setSmallIcon(R.drawable.ic_alarm_white_24dp)
                        .setLargeIcon(resultIcon)
                        .setContentText(body)
                        .setStyle(new NotificationCompat.BigPictureStyle(builder)
                                .setBigContentTitle(title)
                                .bigPicture(resultIcon)
                                .setSummaryText(body)
                                .bigLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher)))
                        .setOngoing(false)
                        .setAutoCancel(true)
                        .setWhen(new Date().getTime())
                        .setDefaults(NotificationCompat.DEFAULT_ALL)
                        .setContentIntent(getPendingIntent(context, programEvent, programEventId))
                        .setDeleteIntent(getDeleteIntent(context, programEvent))
                        .setPriority(NotificationCompat.PRIORITY_HIGH);

                // Same hash as the cancel branch, e.g. "42" gives 1662. Posting again with that id
                // replaces the earlier notification instead of adding one.
                notificationManager.notify(programEventId.hashCode(), builder.build());
            } else {
                Timber.e("Unable to get Program Event with id: %s", programEventId);
            }
        } else {
            Timber.e("Unable to add notification for programEvent.id = %s : context is null", programEventId);
        }
    }

    private PendingIntent getDeleteIntent(Context context, ProgramEvent programEvent) {
        // Targets AlarmsSetter with exactly the action and extra its onReceive checks before
        // removing this event's alarm.
        Intent destroyIntent = new Intent(context, AlarmsSetter.class).putExtra("program_event", Parcels.wrap(programEvent));
        destroyIntent.setAction("notification_cancelled");
        // Per-event request code with FLAG_CANCEL_CURRENT: each call cancels only the PendingIntent
        // already issued for this event and issues a new one.
        return PendingIntent.getBroadcast(context, String.valueOf(programEvent.id).hashCode(), destroyIntent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private PendingIntent getPendingIntent(Context context, ProgramEvent programEvent, String programEventId) {
        Intent detailIntent = new Intent(context, ProgEventDetailActivity.class).putExtra("program_event", Parcels.wrap(programEvent)).putExtra("com.codetroopers.transport.intent_notify", true);
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        // Adds the parent chain declared for ArtistDetailActivity, so back navigation from the
        // detail screen leads through it.
        taskStackBuilder.addParentStack(ArtistDetailActivity.class);
        taskStackBuilder.addNextIntent(detailIntent);
        // A per-event request code keeps one tap intent per event, and FLAG_UPDATE_CURRENT
        // replaces its extras with this event's.
        return taskStackBuilder.getPendingIntent(programEventId.hashCode(), PendingIntent.FLAG_UPDATE_CURRENT);
    }

}
