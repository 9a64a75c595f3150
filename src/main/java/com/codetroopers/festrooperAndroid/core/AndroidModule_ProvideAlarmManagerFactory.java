/*
 * Turns AndroidModule's AlarmManager binding into a Provider: get() pulls a context from the
 * context provider and passes it, with the module, to the static provideAlarmManager, which
 * callers can also use directly when they already hold both objects.
 */
package com.codetroopers.festrooperAndroid.core;

import android.app.AlarmManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the AlarmManager from the application context. Each get() asks the module again.
 */
public final class AndroidModule_ProvideAlarmManagerFactory implements Factory<AlarmManager> {
  private final AndroidModule module;

  /**
   * Resolved on every get(), not at construction, so the context is only read when an AlarmManager
   * is needed.
   */
  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideAlarmManagerFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmManager get() {
    return provideAlarmManager(module, contextProvider.get());
  }

  public static AndroidModule_ProvideAlarmManagerFactory create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvideAlarmManagerFactory(module, contextProvider);
  }

  public static AlarmManager provideAlarmManager(AndroidModule module, Context context) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideAlarmManager(context));
  }
}
