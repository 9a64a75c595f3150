/*
 * Produces a NowDateTime from the TimeZone supplied by its provider, through
 * FestrooperModule.provideNowDateTime. NowDateTime is also the type that
 * FestrooperModule_ProvideNowFactory takes in to derive a date4j DateTime.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.util.NowDateTime;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.TimeZone;

import javax.inject.Provider;

public final class FestrooperModule_ProvideNowDateTimeFactory implements Factory<NowDateTime> {
  private final FestrooperModule module;

  private final Provider<TimeZone> timeZoneProvider;

  public FestrooperModule_ProvideNowDateTimeFactory(
      FestrooperModule module, Provider<TimeZone> timeZoneProvider) {
    this.module = module;
    this.timeZoneProvider = timeZoneProvider;
  }

  @Override
  public NowDateTime get() {
    // The time zone is fetched and the module method called again on every get().
    return provideNowDateTime(module, timeZoneProvider.get());
  }

  public static FestrooperModule_ProvideNowDateTimeFactory create(
      FestrooperModule module, Provider<TimeZone> timeZoneProvider) {
    return new FestrooperModule_ProvideNowDateTimeFactory(module, timeZoneProvider);
  }

  public static NowDateTime provideNowDateTime(FestrooperModule module, TimeZone timeZone) {
    // A null NowDateTime from the module triggers a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(module.provideNowDateTime(timeZone));
  }
}
