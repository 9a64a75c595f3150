/*
 * Broadcast receiver that, on each broadcast it gets, re-injects its messaging-service field from
 * the app component and has that service subscribe to the root topic and then the default topics.
 */
package com.codetroopers.festrooperAndroid.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.notification.fcm.MyFirebaseMessagingService;

import javax.inject.Inject;

import timber.log.Timber;

public class OnUpdateReceiver extends BroadcastReceiver {

  @Inject MyFirebaseMessagingService myFirebaseMessagingService;

  public OnUpdateReceiver() {
    // Injected once at construction; onReceive injects again before use.
    Application.injector().inject(this);
  }

  @Override public void onReceive(Context context, Intent intent) {
    // Re-subscribe to the root topic and the default topics
    Application.injector()
        .inject(this);
    // A null field is logged instead of dereferenced, so that broadcast then does nothing.
    if (myFirebaseMessagingService == null) {
      Timber.e("[OnUpdateReceiver] Dagger injection failed and MyFirebaseMessagingService is NULL");
    } else {
      myFirebaseMessagingService.subscribeToRootTopic();
      myFirebaseMessagingService.subscribeToDefaultTopics();
    }
  }
}
