/*
 * Provider for NotificationManagerCompat: get() fetches the application context, the module wraps
 * it with NotificationManagerCompat.from, and the static helper refuses a null result before
 * returning it.
 */
package com.codetroopers.festrooperAndroid.core;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies NotificationManagerCompat for the application context. Each get() asks the module
 * again.
 */
public final class AndroidModule_ProvideNotificationManagerFactory implements Factory<NotificationManagerCompat> {
  private final AndroidModule module;

  /**
   * Read on each get() instead of at construction, so building this factory does not need the
   * context yet.
   */
  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideNotificationManagerFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    return provideNotificationManager(module, contextProvider.get());
  }

  public static AndroidModule_ProvideNotificationManagerFactory create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvideNotificationManagerFactory(module, contextProvider);
  }

  /**
   * Entry point for callers already holding a module and a context; it skips the provider lookup.
   */
  public static NotificationManagerCompat provideNotificationManager(AndroidModule module, Context context) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideNotificationManager(context));
  }
}
