/*
 * Provides the ORMLite Dao for SponsorCategory rows, keyed by String, by resolving a
 * DatabaseHelper and passing it to DaoModule.provideSponsorCategoryDao. This Dao is one of the two
 * inputs that DaoModule_ProvideSponsorServiceFactory combines into a SponsorService.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.entities.SponsorCategory;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideSponsorCategoryDaoFactory implements Factory<Dao<SponsorCategory, String>> {
  private final DaoModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DaoModule_ProvideSponsorCategoryDaoFactory(
      DaoModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<SponsorCategory, String> get() {
    // The helper provider is consulted on every call, and this class stores no result, so the
    // module decides whether the same Dao comes back each time.
    return provideSponsorCategoryDao(module, databaseHelperProvider.get());
  }

  public static DaoModule_ProvideSponsorCategoryDaoFactory create(
      DaoModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new DaoModule_ProvideSponsorCategoryDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<SponsorCategory, String> provideSponsorCategoryDao(
      DaoModule instance, DatabaseHelper databaseHelper) {
    // A null Dao from the module becomes a NullPointerException at this point rather than a later
    // failure inside SponsorService.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSponsorCategoryDao(databaseHelper));
  }
}
