/*
 * Provides the ORMLite Dao for TransformedImage rows, keyed by String, via
 * DaoModule.provideTransformedImageDao. DaoModule_ProvideTransformedImageServiceFactory depends on
 * this Dao to build its service.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.entities.TransformedImage;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideTransformedImageDaoFactory implements Factory<Dao<TransformedImage, String>> {
  private final DaoModule module;

  /**
   * Read lazily inside get(), so the DatabaseHelper binding is exercised only when a Dao is
   * actually requested.
   */
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DaoModule_ProvideTransformedImageDaoFactory(
      DaoModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<TransformedImage, String> get() {
    // A helper is resolved and the module called on each request; any sharing of the Dao is up to
    // the module or the binding's scope.
    return provideTransformedImageDao(module, databaseHelperProvider.get());
  }

  public static DaoModule_ProvideTransformedImageDaoFactory create(
      DaoModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new DaoModule_ProvideTransformedImageDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<TransformedImage, String> provideTransformedImageDao(
      DaoModule instance, DatabaseHelper databaseHelper) {
    // If the module returns null, a NullPointerException is thrown here before the value reaches a
    // TransformedImageService or any other injection site.
    return Preconditions.checkNotNullFromProvides(
        instance.provideTransformedImageDao(databaseHelper));
  }
}
