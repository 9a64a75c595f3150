/*
 * Turns a NowDateTime into a date4j DateTime through FestrooperModule.provideNow. A DateTime of
 * this type is what FestrooperModule_ProvideFestivalServiceFactory receives wrapped in a Provider.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.util.NowDateTime;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hirondelle.date4j.DateTime;

import javax.inject.Provider;

public final class FestrooperModule_ProvideNowFactory implements Factory<DateTime> {
  private final FestrooperModule module;

  private final Provider<NowDateTime> nowDateTimeProvider;

  public FestrooperModule_ProvideNowFactory(
      FestrooperModule module, Provider<NowDateTime> nowDateTimeProvider) {
    this.module = module;
    this.nowDateTimeProvider = nowDateTimeProvider;
  }

  @Override
  public DateTime get() {
    // A NowDateTime is requested, and the module method is run again, each time a DateTime is
    // asked for.
    return provideNow(module, nowDateTimeProvider.get());
  }

  public static FestrooperModule_ProvideNowFactory create(
      FestrooperModule module, Provider<NowDateTime> nowDateTimeProvider) {
    return new FestrooperModule_ProvideNowFactory(module, nowDateTimeProvider);
  }

  public static DateTime provideNow(FestrooperModule module, NowDateTime nowDateTime) {
    // A null DateTime from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideNow(nowDateTime));
  }
}
