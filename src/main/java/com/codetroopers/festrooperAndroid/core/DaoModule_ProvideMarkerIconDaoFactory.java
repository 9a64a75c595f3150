/*
 * Supplies the MarkerIcon DAO, keyed by String, by taking a DatabaseHelper from the stored
 * provider and asking the stored DaoModule for the DAO. The static provideMarkerIconDao holds the
 * module call and the null check, so get() and direct static callers behave identically.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.entities.MarkerIcon;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideMarkerIconDaoFactory implements Factory<Dao<MarkerIcon, String>> {
  private final DaoModule module;
  private final Provider<DatabaseHelper> databaseHelperProvider;

  /**
   * The module and provider are only stored here; neither is called during construction.
   */
  public DaoModule_ProvideMarkerIconDaoFactory(DaoModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<MarkerIcon, String> get() {
    // Every call repeats both the helper lookup and the module call, because nothing is kept
    // between calls.
    return provideMarkerIconDao(module, databaseHelperProvider.get());
  }

  public static DaoModule_ProvideMarkerIconDaoFactory create(DaoModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new DaoModule_ProvideMarkerIconDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<MarkerIcon, String> provideMarkerIconDao(DaoModule instance,
      DatabaseHelper databaseHelper) {
    // Null from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideMarkerIconDao(databaseHelper));
  }
}
