/*
 * Supplies the ORMLite Dao for ProgramEventGenre rows, keyed by Integer, by handing a
 * DatabaseHelper from its provider to DaoModule.provideProgramEventGenreDao. The instance get()
 * path and the static path share one null check, so a caller receives either a non-null Dao or an
 * exception.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.entities.ProgramEventGenre;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideProgramEventGenreDaoFactory implements Factory<Dao<ProgramEventGenre, Integer>> {
  /**
   * Module whose provideProgramEventGenreDao method actually builds the Dao; held so get() can
   * call it on demand.
   */
  private final DaoModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DaoModule_ProvideProgramEventGenreDaoFactory(
      DaoModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<ProgramEventGenre, Integer> get() {
    // A DatabaseHelper is resolved afresh on every call and nothing is cached here, so any reuse
    // of the Dao depends on the binding's scope or on DaoModule.
    return provideProgramEventGenreDao(module, databaseHelperProvider.get());
  }

  public static DaoModule_ProvideProgramEventGenreDaoFactory create(
      DaoModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new DaoModule_ProvideProgramEventGenreDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<ProgramEventGenre, Integer> provideProgramEventGenreDao(
      DaoModule instance, DatabaseHelper databaseHelper) {
    // A null result from the module method raises a NullPointerException here instead of reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(
        instance.provideProgramEventGenreDao(databaseHelper));
  }
}
