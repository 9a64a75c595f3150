/*
 * Turns an Intent handed to a broadcast receiver into a local alert notification. The constructor
 * injects the notification manager and color service and keeps only a weak reference to the
 * context. doInBackground passes the first Intent straight through. onPostExecute reads two string
 * resource ids and a timestamp from the extras and posts the result. The static
 * getAlertTextNotificationBuilder does the building and can be called on its own with any context.
 */
package com.codetroopers.festrooperAndroid.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.ui.activity.HomeActivity;

import java.lang.ref.WeakReference;
import java.util.Date;

import javax.inject.Inject;

import timber.log.Timber;

public class BuildNotifTextAsyncTask extends BroadcastReceiverAsyncTask<Intent, Void, Intent> {

    /**
     * Weak, so the running task does not keep the context alive; it can be null when onPostExecute
     * reads it, and the builder is then null.
     */
    private final WeakReference<Context> weakContext;

    @Inject
    NotificationManagerCompat notificationManager;

    @Inject
    ColorService colorService;

    public BuildNotifTextAsyncTask(BroadcastReceiver.PendingResult pendingResult, Context context) {
        super(pendingResult);
        Application.injector().inject(this);
        weakContext = new WeakReference<>(context);
    }

    @Override
    protected Intent doInBackground(Intent... intents) {
        // Only the first argument is used; executing with no arguments throws here because the
        // array is empty.
        Intent intent = intents[0];
        if (intent != null) {
            return intent;
        } else {
            Timber.e("Intent param is null");
            return null;
        }
    }

    @Override
    protected void onPostExecute(Intent intent) {
        super.onPostExecute(intent);
        Integer title = null;
        Integer content = null;
        Long when = null;
        if (intent != null) {
            // The casts mean a sender must store boxed int resource ids for title and content and
            // a long for when; any other type throws ClassCastException.
            title = (Integer) intent.getSerializableExtra("com.codetroopers.festrooper.title");
            content = (Integer) intent.getSerializableExtra("com.codetroopers.festrooper.content");
            when = (Long) intent.getSerializableExtra("com.codetroopers.festrooper.when");
            Timber.i("reading = %s", when);
        } else {
            Timber.e("Intent is null, can't extract Extra");
        }
        // If any extra is missing nothing is posted, but the manager reference is still dropped
        // below.
        if (title != null && content != null && when != null) {
            NotificationCompat.Builder alertNotificationBuilder = getAlertTextNotificationBuilder(weakContext.get(), title, content, when, colorService.getColorPrimary());
            if (alertNotificationBuilder != null) {
                // Fixed id 300, so a newer alert replaces one still showing.
                notificationManager.notify(300, alertNotificationBuilder.build());
            } else {
                Timber.e("Unable to add Festival Open notification");
            }
        }
        // An AsyncTask runs only once, so the field is not needed after this.
        notificationManager = null;
    }

    /**
     * Returns null for a null context; otherwise title and content are resolved through the
     * context, so both must be valid string resource ids. Tapping opens HomeActivity and dismisses
     * the notification.
     */
    public static NotificationCompat.Builder getAlertTextNotificationBuilder(Context context, @StringRes int title, @StringRes int content, final long when, @ColorInt int colorPrimary) {
        if (context == null) {
            Timber.e("Unable to get AlertTextNotificationBuilder: context is null");
            return null;
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "PUSH");
            final String contentStr = context.getString(content);
            final String titleStr = context.getString(title);
            builder.setContentText(contentStr)
                    .setContentTitle(titleStr)
                    .setTicker(titleStr)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setSmallIcon(R.drawable.ic_bull_horn_announcer)
                    .setColor(colorPrimary)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                            R.mipmap.ic_launcher))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(contentStr))
                    .setPriority(NotificationCompat.PRIORITY_HIGH);

            // For example, when=0 leaves setShowWhen and setWhen untouched, while any other value
            // is shown as epoch milliseconds.
            if (when != 0) {
                Timber.i("when=%s", when);
                Timber.i("when=%s", new Date(when));
                builder.setShowWhen(true).setWhen(when);
            }

            builder.setContentIntent(PendingIntent.getActivity(
                    context,
                    0,
                    new Intent(context, HomeActivity.class),
                    0
            ));
            return builder;
        }
    }
}
