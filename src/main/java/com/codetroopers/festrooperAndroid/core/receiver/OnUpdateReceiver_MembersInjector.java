/*
 * Fills the injected field of an OnUpdateReceiver with a MyFirebaseMessagingService under Dagger's
 * MembersInjector contract. The provider given to create or to the constructor is kept, and each
 * injectMembers call passes its result to the static setter, which writes the receiver's field
 * directly.
 */
package com.codetroopers.festrooperAndroid.core.receiver;

import com.codetroopers.festrooperAndroid.notification.fcm.MyFirebaseMessagingService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnUpdateReceiver_MembersInjector implements MembersInjector<OnUpdateReceiver> {
  private final Provider<MyFirebaseMessagingService> myFirebaseMessagingServiceProvider;

  public OnUpdateReceiver_MembersInjector(
      Provider<MyFirebaseMessagingService> myFirebaseMessagingServiceProvider) {
    this.myFirebaseMessagingServiceProvider = myFirebaseMessagingServiceProvider;
  }

  public static MembersInjector<OnUpdateReceiver> create(
      Provider<MyFirebaseMessagingService> myFirebaseMessagingServiceProvider) {
    return new OnUpdateReceiver_MembersInjector(myFirebaseMessagingServiceProvider);
  }

  @Override
  public void injectMembers(OnUpdateReceiver instance) {
    // Provider.get runs on every injection, so whether receivers share one service depends on how
    // that provider is scoped.
    injectMyFirebaseMessagingService(instance, myFirebaseMessagingServiceProvider.get());
  }

  public static void injectMyFirebaseMessagingService(
      OnUpdateReceiver instance, MyFirebaseMessagingService myFirebaseMessagingService) {
    // Direct field write, so the field must stay visible from this package.
    instance.myFirebaseMessagingService = myFirebaseMessagingService;
  }
}
