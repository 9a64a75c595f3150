/*
 * Dagger Factory that builds an AlertService through FestrooperModule.provideAlertService. It
 * keeps the module and one Provider per dependency. get() resolves DatabaseService and TimeZone at
 * call time but passes the DateTime Provider on unresolved, so AlertService can ask for the time
 * later. Nothing is cached here, so each get() builds a new AlertService.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.service.DatabaseService;
import com.codetroopers.festrooperAndroid.service.AlertService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hirondelle.date4j.DateTime;

import java.util.TimeZone;

import javax.inject.Provider;

public final class FestrooperModule_ProvideAlertServiceFactory implements Factory<AlertService> {
  private final FestrooperModule module;

  private final Provider<DatabaseService> databaseServiceProvider;

  private final Provider<DateTime> nowProvider;

  private final Provider<TimeZone> timeZoneProvider;

  public FestrooperModule_ProvideAlertServiceFactory(
      FestrooperModule module,
      Provider<DatabaseService> databaseServiceProvider,
      Provider<DateTime> nowProvider,
      Provider<TimeZone> timeZoneProvider) {  
    this.module = module;  
    this.databaseServiceProvider = databaseServiceProvider;
    this.nowProvider = nowProvider;
    this.timeZoneProvider = timeZoneProvider;
  }

  /**
   * DatabaseService and TimeZone are fetched on every call; nowProvider is handed over as it is.
   */
  @Override public AlertService get() {  
    return provideAlertService(module, databaseServiceProvider.get(), nowProvider, timeZoneProvider.get());
  }

  public static FestrooperModule_ProvideAlertServiceFactory create(
      FestrooperModule module,
      Provider<DatabaseService> databaseServiceProvider,
      Provider<DateTime> nowProvider,
      Provider<TimeZone> timeZoneProvider) {  
    return new FestrooperModule_ProvideAlertServiceFactory(module, databaseServiceProvider, nowProvider, timeZoneProvider);
  }

  /**
   * Static path usable without a factory instance; checkNotNullFromProvides throws if the module
   * method returns null.
   */
  public static AlertService provideAlertService(
      FestrooperModule instance,
      DatabaseService databaseService,
      Provider<DateTime> now,
      TimeZone tz) {  
    return Preconditions.checkNotNullFromProvides(
        instance.provideAlertService(databaseService, now, tz));
  }
}
