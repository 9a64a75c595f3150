/*
 * Builds the InfoPratiqueSection DAO, keyed by String, on request. It reads a DatabaseHelper from
 * its provider and forwards it, with the held DaoModule, to the static
 * provideInfoPratiqueSectionDao. That method asks the module for the DAO and throws if the module
 * yields null.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.entities.InfoPratiqueSection;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideInfoPratiqueSectionDaoFactory implements Factory<Dao<InfoPratiqueSection, String>> {
  private final DaoModule module;
  private final Provider<DatabaseHelper> databaseHelperProvider;

  /**
   * No validation happens here; a null module or provider is only noticed when get() runs.
   */
  public DaoModule_ProvideInfoPratiqueSectionDaoFactory(DaoModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<InfoPratiqueSection, String> get() {
    // A new lookup happens on every call, because the result is not stored.
    return provideInfoPratiqueSectionDao(module, databaseHelperProvider.get());
  }

  public static DaoModule_ProvideInfoPratiqueSectionDaoFactory create(DaoModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new DaoModule_ProvideInfoPratiqueSectionDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<InfoPratiqueSection, String> provideInfoPratiqueSectionDao(
      DaoModule instance, DatabaseHelper databaseHelper) {
    // The module's answer is returned unchanged when it is non-null, and replaced by a
    // NullPointerException when it is null.
    return Preconditions.checkNotNullFromProvides(instance.provideInfoPratiqueSectionDao(databaseHelper));
  }
}
