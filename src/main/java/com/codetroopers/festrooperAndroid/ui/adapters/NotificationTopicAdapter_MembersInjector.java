/*
 * Lets a dependency graph fill NotificationTopicAdapter's messaging-service field after the
 * adapter has been built. create wraps a Provider in an injector, and injectMembers asks that
 * Provider for a service on each call and hands it to the static setter, which other code can also
 * call on its own.
 */
package com.codetroopers.festrooperAndroid.ui.adapters;

import com.codetroopers.festrooperAndroid.notification.fcm.MyFirebaseMessagingService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets NotificationTopicAdapter's messaging service. The Kotlin lateinit property exposes its
 * backing field, which is assigned directly.
 */
public final class NotificationTopicAdapter_MembersInjector implements MembersInjector<NotificationTopicAdapter> {
  private final Provider<MyFirebaseMessagingService> myFirebaseMessagingServiceProvider;

  public NotificationTopicAdapter_MembersInjector(
      Provider<MyFirebaseMessagingService> myFirebaseMessagingServiceProvider) {
    this.myFirebaseMessagingServiceProvider = myFirebaseMessagingServiceProvider;
  }

  public static MembersInjector<NotificationTopicAdapter> create(
      Provider<MyFirebaseMessagingService> myFirebaseMessagingServiceProvider) {
    return new NotificationTopicAdapter_MembersInjector(myFirebaseMessagingServiceProvider);
  }

  @Override
  public void injectMembers(NotificationTopicAdapter instance) {
    // A fresh get() runs on every injection, so whether two adapters share one service depends on
    // how the Provider is bound.
    injectMyFirebaseMessagingService(instance, myFirebaseMessagingServiceProvider.get());
  }

  public static void injectMyFirebaseMessagingService(NotificationTopicAdapter instance, MyFirebaseMessagingService myFirebaseMessagingService) {
    instance.myFirebaseMessagingService = myFirebaseMessagingService;
  }
}
