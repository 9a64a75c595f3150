/*
 * Wraps AndroidModule's SharedPreferences binding as a Provider: get() takes the application
 * context from contextProvider and calls the static helper, which runs the module method and
 * checks its result; create() and the constructor build the same factory.
 */
package com.codetroopers.festrooperAndroid.core;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the default SharedPreferences of the application context. Each get() asks the module
 * again.
 */
public final class AndroidModule_ProvideDefaultSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AndroidModule module;

  /**
   * The module passes this context to PreferenceManager.getDefaultSharedPreferences, so it decides
   * which default preferences are returned.
   */
  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideDefaultSharedPreferencesFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideDefaultSharedPreferences(module, contextProvider.get());
  }

  public static AndroidModule_ProvideDefaultSharedPreferencesFactory create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvideDefaultSharedPreferencesFactory(module, contextProvider);
  }

  /**
   * Usable without a factory instance, for example when the caller already holds the module and a
   * context.
   */
  public static SharedPreferences provideDefaultSharedPreferences(AndroidModule module, Context context) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideDefaultSharedPreferences(context));
  }
}
