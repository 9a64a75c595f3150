/*
 * Builds a FestivalService from a DatabaseService, a TimeZone and a provider of the current
 * DateTime, all supplied through providers. The get() method resolves the database service and the
 * time zone once per call. It forwards the DateTime provider itself, so the service can read the
 * time when it needs it rather than only at construction. The static helper takes the same mix of
 * resolved values and one unresolved provider.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.service.DatabaseService;
import com.codetroopers.festrooperAndroid.service.FestivalService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hirondelle.date4j.DateTime;

import java.util.TimeZone;

import javax.inject.Provider;

public final class FestrooperModule_ProvideFestivalServiceFactory implements Factory<FestivalService> {
  private final FestrooperModule module;

  private final Provider<DatabaseService> databaseServiceProvider;

  /**
   * This provider is never resolved in this class. It is handed on whole, matching the
   * Provider<DateTime> parameter of the module method.
   */
  private final Provider<DateTime> nowProvider;

  private final Provider<TimeZone> timeZoneProvider;

  public FestrooperModule_ProvideFestivalServiceFactory(
      FestrooperModule module,
      Provider<DatabaseService> databaseServiceProvider,
      Provider<DateTime> nowProvider,
      Provider<TimeZone> timeZoneProvider) {
    this.module = module;
    this.databaseServiceProvider = databaseServiceProvider;
    this.nowProvider = nowProvider;
    this.timeZoneProvider = timeZoneProvider;
  }

  @Override
  public FestivalService get() {
    // Arguments are evaluated left to right, so the database service is fetched before the time
    // zone. If either provider throws, the module method is never reached.
    return provideFestivalService(module, databaseServiceProvider.get(), nowProvider, timeZoneProvider.get());
  }

  public static FestrooperModule_ProvideFestivalServiceFactory create(
      FestrooperModule module,
      Provider<DatabaseService> databaseServiceProvider,
      Provider<DateTime> nowProvider,
      Provider<TimeZone> timeZoneProvider) {
    return new FestrooperModule_ProvideFestivalServiceFactory(module, databaseServiceProvider, nowProvider, timeZoneProvider);
  }

  public static FestivalService provideFestivalService(FestrooperModule module,
      DatabaseService databaseService, Provider<DateTime> nowProvider, TimeZone timeZone) {
    // A null return from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideFestivalService(databaseService, nowProvider, timeZone));
  }
}
