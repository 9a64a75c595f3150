/*
 * Obtains a java.util.TimeZone by giving a DatabaseService from its provider to
 * FestrooperModule.provideTimeZone. TimeZone is the type the NowDateTime and FestivalService
 * factories take in.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.service.DatabaseService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.TimeZone;

import javax.inject.Provider;

public final class FestrooperModule_ProvideTimeZoneFactory implements Factory<TimeZone> {
  private final FestrooperModule module;

  private final Provider<DatabaseService> databaseServiceProvider;

  public FestrooperModule_ProvideTimeZoneFactory(
      FestrooperModule module, Provider<DatabaseService> databaseServiceProvider) {
    this.module = module;
    this.databaseServiceProvider = databaseServiceProvider;
  }

  @Override
  public TimeZone get() {
    // Nothing is cached, so each get() fetches the database service and asks the module method
    // again.
    return provideTimeZone(module, databaseServiceProvider.get());
  }

  public static FestrooperModule_ProvideTimeZoneFactory create(
      FestrooperModule module, Provider<DatabaseService> databaseServiceProvider) {
    return new FestrooperModule_ProvideTimeZoneFactory(module, databaseServiceProvider);
  }

  public static TimeZone provideTimeZone(FestrooperModule module, DatabaseService databaseService) {
    // A null TimeZone from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideTimeZone(databaseService));
  }
}
