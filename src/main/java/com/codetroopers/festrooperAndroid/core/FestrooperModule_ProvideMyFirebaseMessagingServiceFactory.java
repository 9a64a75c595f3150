/*
 * Supplies the MyFirebaseMessagingService returned by FestrooperModule, with no other
 * dependencies. The get() method and the static helper both call that module method.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.notification.fcm.MyFirebaseMessagingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FestrooperModule_ProvideMyFirebaseMessagingServiceFactory implements Factory<MyFirebaseMessagingService> {
  private final FestrooperModule module;

  public FestrooperModule_ProvideMyFirebaseMessagingServiceFactory(FestrooperModule module) {
    this.module = module;
  }

  @Override
  public MyFirebaseMessagingService get() {
    // Each call invokes the module method again. Whether the same instance comes back is up to
    // FestrooperModule, since this factory keeps none.
    return provideMyFirebaseMessagingService(module);
  }

  public static FestrooperModule_ProvideMyFirebaseMessagingServiceFactory create(FestrooperModule module) {
    return new FestrooperModule_ProvideMyFirebaseMessagingServiceFactory(module);
  }

  public static MyFirebaseMessagingService provideMyFirebaseMessagingService(
      FestrooperModule module) {
    // A null return is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideMyFirebaseMessagingService());
  }
}
