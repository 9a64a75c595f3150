/*
 * Builds a Festival by passing a FestivalService from its provider to
 * FestrooperModule.provideFestival. The get() method and the static provideFestival helper share
 * that one path.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.entities.Festival;
import com.codetroopers.festrooperAndroid.service.FestivalService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FestrooperModule_ProvideFestivalFactory implements Factory<Festival> {
  private final FestrooperModule module;

  /**
   * The provider is stored rather than a service instance, so no service is created until get()
   * runs.
   */
  private final Provider<FestivalService> festivalServiceProvider;

  public FestrooperModule_ProvideFestivalFactory(
      FestrooperModule module, Provider<FestivalService> festivalServiceProvider) {
    this.module = module;
    this.festivalServiceProvider = festivalServiceProvider;
  }

  @Override
  public Festival get() {
    // Nothing is cached here. Each get() fetches a service and then calls the module method again.
    return provideFestival(module, festivalServiceProvider.get());
  }

  public static FestrooperModule_ProvideFestivalFactory create(
      FestrooperModule module, Provider<FestivalService> festivalServiceProvider) {
    return new FestrooperModule_ProvideFestivalFactory(module, festivalServiceProvider);
  }

  public static Festival provideFestival(FestrooperModule module, FestivalService festivalService) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(module.provideFestival(festivalService));
  }
}
