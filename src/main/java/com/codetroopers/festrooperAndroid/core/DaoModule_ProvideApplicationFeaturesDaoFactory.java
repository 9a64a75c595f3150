/*
 * Supplies Dao<ApplicationFeatures, String> to the graph by calling
 * DaoModule.provideApplicationFeaturesDao with whatever helper its Provider returns at that
 * moment. The instance get() and the static provideApplicationFeaturesDao lead to the same module
 * call, and create only wraps the two constructor arguments, so a change in the module's method is
 * reflected in both paths.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.entities.ApplicationFeatures;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideApplicationFeaturesDaoFactory
    implements Factory<Dao<ApplicationFeatures, String>> {
  private final DaoModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DaoModule_ProvideApplicationFeaturesDaoFactory(
      DaoModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<ApplicationFeatures, String> get() {
    // The helper provider is read on each call, so nothing ties this factory to one helper
    // instance beyond what that provider's own scope gives.
    return provideApplicationFeaturesDao(module, databaseHelperProvider.get());
  }

  public static DaoModule_ProvideApplicationFeaturesDaoFactory create(
      DaoModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new DaoModule_ProvideApplicationFeaturesDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<ApplicationFeatures, String> provideApplicationFeaturesDao(
      DaoModule module, DatabaseHelper databaseHelper) {
    // checkNotNullFromProvides stops a null DAO from reaching callers and throws
    // NullPointerException instead.
    return Preconditions.checkNotNullFromProvides(
        module.provideApplicationFeaturesDao(databaseHelper));
  }
}
