/*
 * Base task that holds a broadcast receiver's pending result and finishes it in onPostExecute on
 * the main thread. A subclass that overrides onPostExecute must call super, or the broadcast is
 * never completed.
 */
package com.codetroopers.festrooperAndroid.notification;

import android.content.BroadcastReceiver;
import android.os.AsyncTask;

public abstract class BroadcastReceiverAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    private final BroadcastReceiver.PendingResult pendingResult;

    public BroadcastReceiverAsyncTask(BroadcastReceiver.PendingResult pendingResult) {
        this.pendingResult = pendingResult;
    }

    @Override
    protected void onPostExecute(Result result) {
        super.onPostExecute(result);
        pendingResult.finish();
    }
}
