/*
 * Runs the notification service's removal of old notifications on a background thread through an
 * AsyncTask that produces no result.
 */
package com.codetroopers.festrooperAndroid.db.core

import android.os.AsyncTask
import com.codetroopers.festrooperAndroid.core.Application

class CleanNotificationsAsyncTask : AsyncTask<Void, Void, Void>() {
    override fun doInBackground(vararg params: Void): Void? {
        Application.injector().notificationService.cleanOldNotifications()
        return null
    }
}
