/*
 * Fills DatabaseHelper's three injected fields from providers. On every call, injectMembers asks
 * each provider for a value and assigns it through one static setter per field. The static setters
 * also let other code set a single field; they write package-private fields directly, which works
 * only because this class shares DatabaseHelper's package.
 */
package com.codetroopers.festrooperAndroid.db.core;

import android.content.Context;

import com.codetroopers.festrooperAndroid.core.ForApplication;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;
import com.codetroopers.festrooperAndroid.service.PreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseHelper_MembersInjector implements MembersInjector<DatabaseHelper> {
  private final Provider<DatabaseService> databaseServiceProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<PreferencesService> preferencesServiceProvider;

  public DatabaseHelper_MembersInjector(Provider<DatabaseService> databaseServiceProvider,
      Provider<Context> applicationContextProvider,
      Provider<PreferencesService> preferencesServiceProvider) {
    this.databaseServiceProvider = databaseServiceProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  // A plain factory; holding providers rather than values delays getting each dependency until
  // injectMembers runs.
  public static MembersInjector<DatabaseHelper> create(
      Provider<DatabaseService> databaseServiceProvider,
      Provider<Context> applicationContextProvider,
      Provider<PreferencesService> preferencesServiceProvider) {
    return new DatabaseHelper_MembersInjector(databaseServiceProvider, applicationContextProvider, preferencesServiceProvider);
  }

  @Override
  public void injectMembers(DatabaseHelper instance) {
    injectDatabaseService(instance, databaseServiceProvider.get());
    injectApplicationContext(instance, applicationContextProvider.get());
    injectPreferencesService(instance, preferencesServiceProvider.get());
  }

  public static void injectDatabaseService(DatabaseHelper instance,
      DatabaseService databaseService) {
    instance.databaseService = databaseService;
  }

  // The qualifier matches the one on DatabaseHelper.applicationContext, marking which Context
  // binding this setter expects.
  @ForApplication
  public static void injectApplicationContext(DatabaseHelper instance, Context applicationContext) {
    instance.applicationContext = applicationContext;
  }

  public static void injectPreferencesService(DatabaseHelper instance,
      PreferencesService preferencesService) {
    instance.preferencesService = preferencesService;
  }
}
