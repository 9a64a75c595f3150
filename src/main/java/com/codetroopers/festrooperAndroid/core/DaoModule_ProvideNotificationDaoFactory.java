/*
 * Resolves the Notification DAO, keyed by String, whenever get() is called. The factory keeps a
 * DaoModule and a DatabaseHelper provider, asks the provider for a helper, and passes both to the
 * static provideNotificationDao. The DAO it hands back feeds nothing else in this class.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.entities.Notification;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideNotificationDaoFactory implements Factory<Dao<Notification, String>> {
  private final DaoModule module;
  private final Provider<DatabaseHelper> databaseHelperProvider;

  /**
   * References are stored without null checks; a missing provider fails later, inside get().
   */
  public DaoModule_ProvideNotificationDaoFactory(DaoModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<Notification, String> get() {
    // The result is not cached, so each call asks the provider and the module again.
    return provideNotificationDao(module, databaseHelperProvider.get());
  }

  public static DaoModule_ProvideNotificationDaoFactory create(DaoModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new DaoModule_ProvideNotificationDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<Notification, String> provideNotificationDao(DaoModule instance,
      DatabaseHelper databaseHelper) {
    // The module's result passes through unchanged unless it is null, in which case a
    // NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationDao(databaseHelper));
  }
}
