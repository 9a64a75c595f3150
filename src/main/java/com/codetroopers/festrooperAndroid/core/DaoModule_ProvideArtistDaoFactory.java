/*
 * Turns DaoModule.provideArtistDao into a Dagger Factory for Dao<Artist, String>, pulling a
 * DatabaseHelper from its Provider each time get() runs. The static create builds the factory, and
 * the static provideArtistDao lets the binding be called without one; both go through the same
 * module method and null check.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.entities.Artist;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideArtistDaoFactory implements Factory<Dao<Artist, String>> {
  private final DaoModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DaoModule_ProvideArtistDaoFactory(
      DaoModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<Artist, String> get() {
    // The module method is unscoped, so repeated get() calls each request the DAO from the helper
    // again.
    return provideArtistDao(module, databaseHelperProvider.get());
  }

  public static DaoModule_ProvideArtistDaoFactory create(
      DaoModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new DaoModule_ProvideArtistDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<Artist, String> provideArtistDao(DaoModule module, DatabaseHelper databaseHelper) {
    // A null return from the module is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(module.provideArtistDao(databaseHelper));
  }
}
