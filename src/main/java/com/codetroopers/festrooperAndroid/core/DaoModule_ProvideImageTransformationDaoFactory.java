/*
 * Supplies the ImageTransformation DAO, keyed by String, by combining one DaoModule with a
 * provider of DatabaseHelper. A helper is fetched only when get() runs, not when the factory is
 * built. The static provideImageTransformationDao can also be called directly with a module and a
 * helper already at hand.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.entities.ImageTransformation;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideImageTransformationDaoFactory implements Factory<Dao<ImageTransformation, String>> {
  private final DaoModule module;
  private final Provider<DatabaseHelper> databaseHelperProvider;

  /**
   * Both arguments are stored without checks, so a null here only fails once get() is called.
   */
  public DaoModule_ProvideImageTransformationDaoFactory(DaoModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<ImageTransformation, String> get() {
    return provideImageTransformationDao(module, databaseHelperProvider.get());
  }

  /**
   * Static route to the constructor; the result is the same as calling new with these two
   * arguments.
   */
  public static DaoModule_ProvideImageTransformationDaoFactory create(DaoModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new DaoModule_ProvideImageTransformationDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<ImageTransformation, String> provideImageTransformationDao(
      DaoModule instance, DatabaseHelper databaseHelper) {
    // The module's null result is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideImageTransformationDao(databaseHelper));
  }
}
