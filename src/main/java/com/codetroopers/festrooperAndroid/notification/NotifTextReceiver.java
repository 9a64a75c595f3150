package com.codetroopers.festrooperAndroid.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.codetroopers.festrooperAndroid.R;

import timber.log.Timber;

/**
 * Receives the alarms of the text notifications (the festival opening one, set by
 * {@link AlarmStartOfFestivalTask}) and posts them through {@link BuildNotifTextAsyncTask}.
 */
public class NotifTextReceiver extends BroadcastReceiver {

    static final String EXTRA_TITLE = "com.codetroopers.festrooper.title";
    static final String EXTRA_CONTENT = "com.codetroopers.festrooper.content";
    static final String EXTRA_WHEN = "com.codetroopers.festrooper.when";

    /**
     * Intent of the alarm announcing the start of the festival: title and content are string
     * resource ids, when is the start time in epoch milliseconds.
     */
    public static Intent buildStartOfFestivalNotifIntent(Context context, long startTimeInMillis) {
        // Stored as int and long, read back by BuildNotifTextAsyncTask as Integer and Long
        return new Intent(context, NotifTextReceiver.class)
                .putExtra(EXTRA_TITLE, R.string.app_name)
                .putExtra(EXTRA_CONTENT, R.string.notif_festival_open)
                .putExtra(EXTRA_WHEN, startTimeInMillis);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.d("NotifTextReceiver.onReceive(%s)", intent);
        new BuildNotifTextAsyncTask(goAsync(), context.getApplicationContext()).execute(intent);
    }
}
