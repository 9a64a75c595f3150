/*
 * Fills a MusicService's databaseService and bus fields from two providers. The constructor or
 * create stores the providers, and injectMembers fetches one value from each and passes it to the
 * static setters, which assign the fields directly.
 */
package com.codetroopers.festrooperAndroid.service.player;

import com.codetroopers.festrooperAndroid.db.service.DatabaseService;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicService_MembersInjector implements MembersInjector<MusicService> {
  private final Provider<DatabaseService> databaseServiceProvider;

  private final Provider<Bus> busProvider;

  public MusicService_MembersInjector(Provider<DatabaseService> databaseServiceProvider,
      Provider<Bus> busProvider) {
    this.databaseServiceProvider = databaseServiceProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<MusicService> create(
      Provider<DatabaseService> databaseServiceProvider, Provider<Bus> busProvider) {
    return new MusicService_MembersInjector(databaseServiceProvider, busProvider);
  }

  @Override
  public void injectMembers(MusicService instance) {
    // The database service is set before the bus. Each injectMembers call runs a fresh get on both
    // providers, so separate instances may or may not share values, depending on what the
    // providers return.
    injectDatabaseService(instance, databaseServiceProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectDatabaseService(MusicService instance,
      DatabaseService databaseService) {
    instance.databaseService = databaseService;
  }

  public static void injectBus(MusicService instance, Bus bus) {
    instance.bus = bus;
  }
}
