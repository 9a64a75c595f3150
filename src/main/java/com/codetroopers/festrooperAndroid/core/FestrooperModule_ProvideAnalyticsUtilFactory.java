/*
 * Dagger Factory for AnalyticsService. get() fetches a FirebaseAnalyticsEngine from its provider,
 * passes it to FestrooperModule.provideAnalyticsUtil and checks that the result is not null.
 * Nothing is cached here, so each get() yields a new AnalyticsService.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.analytics.AnalyticsService;
import com.codetroopers.festrooperAndroid.analytics.FirebaseAnalyticsEngine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FestrooperModule_ProvideAnalyticsUtilFactory implements Factory<AnalyticsService> {
  private final FestrooperModule module;

  private final Provider<FirebaseAnalyticsEngine> firebaseAnalyticsEngineProvider;

  public FestrooperModule_ProvideAnalyticsUtilFactory(
      FestrooperModule module,
      Provider<FirebaseAnalyticsEngine> firebaseAnalyticsEngineProvider) {  
    this.module = module;  
    this.firebaseAnalyticsEngineProvider = firebaseAnalyticsEngineProvider;
  }

  /**
   * The engine provider is asked on every call, so the same engine is reused only if that provider
   * returns the same one.
   */
  @Override public AnalyticsService get() {  
    return provideAnalyticsUtil(module, firebaseAnalyticsEngineProvider.get());
  }

  public static FestrooperModule_ProvideAnalyticsUtilFactory create(
      FestrooperModule module,
      Provider<FirebaseAnalyticsEngine> firebaseAnalyticsEngineProvider) {  
    return new FestrooperModule_ProvideAnalyticsUtilFactory(module, firebaseAnalyticsEngineProvider);
  }

  /**
   * Throws if the module method returns null, so callers never receive a null service.
   */
  public static AnalyticsService provideAnalyticsUtil(
      FestrooperModule instance,
      FirebaseAnalyticsEngine firebaseAnalyticsEngine) {  
    return Preconditions.checkNotNullFromProvides(
        instance.provideAnalyticsUtil(firebaseAnalyticsEngine));
  }
}
