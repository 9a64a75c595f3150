/*
 * Gives the Dagger graph a Dao<ApplicationConfig, String> by delegating to
 * DaoModule.provideApplicationConfigDao. The helper comes from a Provider that is read on every
 * get(), not held once. Callers can either build this factory with create or call the static
 * provideApplicationConfigDao directly, and both paths share one null check.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.entities.ApplicationConfig;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideApplicationConfigDaoFactory
    implements Factory<Dao<ApplicationConfig, String>> {
  private final DaoModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DaoModule_ProvideApplicationConfigDaoFactory(
      DaoModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<ApplicationConfig, String> get() {
    // Because the binding is unscoped, every get() runs the module method again.
    return provideApplicationConfigDao(module, databaseHelperProvider.get());
  }

  public static DaoModule_ProvideApplicationConfigDaoFactory create(
      DaoModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new DaoModule_ProvideApplicationConfigDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<ApplicationConfig, String> provideApplicationConfigDao(
      DaoModule module, DatabaseHelper databaseHelper) {
    // A null DAO from the module becomes a NullPointerException here rather than a null handed on
    // to an injection site.
    return Preconditions.checkNotNullFromProvides(
        module.provideApplicationConfigDao(databaseHelper));
  }
}
