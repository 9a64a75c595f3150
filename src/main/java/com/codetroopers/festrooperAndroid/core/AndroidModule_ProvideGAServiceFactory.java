/*
 * Builds the FirebaseAnalyticsEngine through AndroidModule: get() reads a context, the module
 * creates the engine, whose constructor calls FirebaseAnalytics.getInstance with that context, and
 * the static helper rejects a null result.
 */
package com.codetroopers.festrooperAndroid.core;

import android.content.Context;

import com.codetroopers.festrooperAndroid.analytics.FirebaseAnalyticsEngine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the analytics engine behind AnalyticsService. It keeps no instance itself.
 */
public final class AndroidModule_ProvideGAServiceFactory implements Factory<FirebaseAnalyticsEngine> {
  private final AndroidModule module;

  /**
   * Read on each get() rather than stored, so the context is taken from its provider only when an
   * engine is built.
   */
  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideGAServiceFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalyticsEngine get() {
    return provideGAService(module, contextProvider.get());
  }

  public static AndroidModule_ProvideGAServiceFactory create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvideGAServiceFactory(module, contextProvider);
  }

  /**
   * Static, so callers with a module and a context can get the engine without constructing the
   * factory.
   */
  public static FirebaseAnalyticsEngine provideGAService(AndroidModule module, Context context) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideGAService(context));
  }
}
