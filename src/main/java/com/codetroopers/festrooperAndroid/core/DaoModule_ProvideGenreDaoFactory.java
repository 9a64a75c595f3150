/*
 * Hands out the Genre DAO, keyed by String, each time it is asked: get() takes a DatabaseHelper
 * from its provider and passes it, with the stored DaoModule, to the static provideGenreDao. That
 * method asks the module for the DAO and rejects a null result.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.entities.Genre;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideGenreDaoFactory implements Factory<Dao<Genre, String>> {
  private final DaoModule module;
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DaoModule_ProvideGenreDaoFactory(DaoModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<Genre, String> get() {
    // Nothing is cached in this class, so every call asks the helper provider and the module
    // again.
    return provideGenreDao(module, databaseHelperProvider.get());
  }

  public static DaoModule_ProvideGenreDaoFactory create(DaoModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new DaoModule_ProvideGenreDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<Genre, String> provideGenreDao(DaoModule instance,
      DatabaseHelper databaseHelper) {
    // If the module returns null, this throws a NullPointerException here instead of passing null
    // on to the code that receives the DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideGenreDao(databaseHelper));
  }
}
