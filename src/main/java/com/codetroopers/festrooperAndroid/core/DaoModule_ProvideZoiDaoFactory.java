/*
 * Provides the ORMLite Dao for ZOI rows, keyed by Integer, by resolving a DatabaseHelper and
 * passing it to DaoModule.provideZoiDao, with a null result rejected.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.entities.ZOI;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideZoiDaoFactory implements Factory<Dao<ZOI, Integer>> {
  private final DaoModule module;

  /**
   * Held as a provider, so the helper is looked up only when a Dao is requested.
   */
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DaoModule_ProvideZoiDaoFactory(
      DaoModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<ZOI, Integer> get() {
    // Resolves a fresh helper and calls the module on each request, retaining nothing between
    // calls.
    return provideZoiDao(module, databaseHelperProvider.get());
  }

  public static DaoModule_ProvideZoiDaoFactory create(
      DaoModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new DaoModule_ProvideZoiDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<ZOI, Integer> provideZoiDao(DaoModule instance, DatabaseHelper databaseHelper) {
    // If the module returns null, a NullPointerException is thrown here instead of at the
    // injection site.
    return Preconditions.checkNotNullFromProvides(
        instance.provideZoiDao(databaseHelper));
  }
}
