/*
 * Resolves the InfoPratique DAO, keyed by String, on demand. get() pulls a fresh DatabaseHelper
 * from the stored provider on every call and delegates to the static provideInfoPratiqueDao. That
 * method calls the module and null-checks what it returns. The factory holds no state beyond its
 * two final references.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.entities.InfoPratique;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideInfoPratiqueDaoFactory implements Factory<Dao<InfoPratique, String>> {
  private final DaoModule module;
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DaoModule_ProvideInfoPratiqueDaoFactory(DaoModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<InfoPratique, String> get() {
    // The helper provider is consulted before the module is touched, so a failure in the provider
    // stops the call before any DAO is asked for.
    return provideInfoPratiqueDao(module, databaseHelperProvider.get());
  }

  public static DaoModule_ProvideInfoPratiqueDaoFactory create(DaoModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new DaoModule_ProvideInfoPratiqueDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<InfoPratique, String> provideInfoPratiqueDao(DaoModule instance,
      DatabaseHelper databaseHelper) {
    // Null from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInfoPratiqueDao(databaseHelper));
  }
}
