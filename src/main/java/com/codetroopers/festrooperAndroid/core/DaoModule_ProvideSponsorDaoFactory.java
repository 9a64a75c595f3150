/*
 * Provides the ORMLite Dao for Sponsor rows, keyed by String, through DaoModule.provideSponsorDao;
 * SponsorService creation consumes it together with the SponsorCategory Dao.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.entities.Sponsor;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideSponsorDaoFactory implements Factory<Dao<Sponsor, String>> {
  private final DaoModule module;

  /**
   * Kept as a provider so the DatabaseHelper is resolved lazily, once per get() call.
   */
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DaoModule_ProvideSponsorDaoFactory(
      DaoModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<Sponsor, String> get() {
    // Resolves a DatabaseHelper and delegates to the module each time, with no Dao retained by
    // this factory.
    return provideSponsorDao(module, databaseHelperProvider.get());
  }

  public static DaoModule_ProvideSponsorDaoFactory create(
      DaoModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new DaoModule_ProvideSponsorDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<Sponsor, String> provideSponsorDao(
      DaoModule instance, DatabaseHelper databaseHelper) {
    // Throws NullPointerException if the module yields null, for both get() and direct static
    // callers.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSponsorDao(databaseHelper));
  }
}
