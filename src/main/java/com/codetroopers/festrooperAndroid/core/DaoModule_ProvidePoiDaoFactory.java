/*
 * Returns the POI DAO, keyed by String, each time get() is called. It fetches a DatabaseHelper
 * from the stored provider and asks the stored DaoModule for the DAO through the static
 * providePoiDao, which also rejects null.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.entities.POI;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvidePoiDaoFactory implements Factory<Dao<POI, String>> {
  private final DaoModule module;
  private final Provider<DatabaseHelper> databaseHelperProvider;

  /**
   * Both references are kept as passed, with no checks.
   */
  public DaoModule_ProvidePoiDaoFactory(DaoModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<POI, String> get() {
    // The helper is looked up again on every call because this class caches nothing.
    return providePoiDao(module, databaseHelperProvider.get());
  }

  public static DaoModule_ProvidePoiDaoFactory create(DaoModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new DaoModule_ProvidePoiDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<POI, String> providePoiDao(DaoModule instance,
      DatabaseHelper databaseHelper) {
    // Fails with a NullPointerException if the module gives back null.
    return Preconditions.checkNotNullFromProvides(instance.providePoiDao(databaseHelper));
  }
}
