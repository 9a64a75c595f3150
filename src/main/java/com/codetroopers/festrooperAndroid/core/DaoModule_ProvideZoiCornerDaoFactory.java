/*
 * Provides the ORMLite Dao for ZoiCorner rows, keyed by Integer, by passing a provider-supplied
 * DatabaseHelper to DaoModule.provideZoiCornerDao and rejecting a null result.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.entities.ZoiCorner;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideZoiCornerDaoFactory implements Factory<Dao<ZoiCorner, Integer>> {
  private final DaoModule module;

  /**
   * Resolved inside get() rather than at construction.
   */
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DaoModule_ProvideZoiCornerDaoFactory(
      DaoModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<ZoiCorner, Integer> get() {
    // Every call resolves a helper and asks the module again; no Dao is cached in this class.
    return provideZoiCornerDao(module, databaseHelperProvider.get());
  }

  public static DaoModule_ProvideZoiCornerDaoFactory create(
      DaoModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new DaoModule_ProvideZoiCornerDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<ZoiCorner, Integer> provideZoiCornerDao(
      DaoModule instance, DatabaseHelper databaseHelper) {
    // A null Dao from the module becomes a NullPointerException here, whether reached through
    // get() or called directly.
    return Preconditions.checkNotNullFromProvides(
        instance.provideZoiCornerDao(databaseHelper));
  }
}
