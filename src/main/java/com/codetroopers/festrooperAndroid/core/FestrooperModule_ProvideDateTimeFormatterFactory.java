/*
 * Dagger Factory for the app's DateFormat. get() resolves the TimeZone and passes it through
 * FestrooperModule.provideDateTimeFormatter, rejecting a null result. The factory caches nothing,
 * so each get() builds a new formatter.
 */
package com.codetroopers.festrooperAndroid.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DateFormat;
import java.util.TimeZone;

import javax.inject.Provider;

public final class FestrooperModule_ProvideDateTimeFormatterFactory
    implements Factory<DateFormat> {
  private final FestrooperModule module;

  private final Provider<TimeZone> timeZoneProvider;

  public FestrooperModule_ProvideDateTimeFormatterFactory(
      FestrooperModule module, Provider<TimeZone> timeZoneProvider) {
    this.module = module;
    this.timeZoneProvider = timeZoneProvider;
  }

  @Override
  public DateFormat get() {
    // TimeZone is fetched again on each call from its provider.
    return provideDateTimeFormatter(module, timeZoneProvider.get());
  }

  public static FestrooperModule_ProvideDateTimeFormatterFactory create(
      FestrooperModule module, Provider<TimeZone> timeZoneProvider) {
    return new FestrooperModule_ProvideDateTimeFormatterFactory(module, timeZoneProvider);
  }

  /**
   * A null DateFormat from the module throws here instead of being injected.
   */
  public static DateFormat provideDateTimeFormatter(FestrooperModule instance, TimeZone timeZone) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideDateTimeFormatter(timeZone));
  }
}
