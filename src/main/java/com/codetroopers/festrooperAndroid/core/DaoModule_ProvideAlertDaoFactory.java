/*
 * Hands Dao<Alert, Integer> to the Dagger graph by passing a helper taken from its Provider to
 * DaoModule.provideAlertDao. The static create and provideAlertDao methods let the component build
 * the factory or call the binding directly, and both paths end in the same module method and its
 * null check.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.entities.Alert;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideAlertDaoFactory implements Factory<Dao<Alert, Integer>> {
  private final DaoModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DaoModule_ProvideAlertDaoFactory(
      DaoModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<Alert, Integer> get() {
    // No caching happens here: each get() fetches the helper again and asks the module for a DAO.
    return provideAlertDao(module, databaseHelperProvider.get());
  }

  public static DaoModule_ProvideAlertDaoFactory create(
      DaoModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new DaoModule_ProvideAlertDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<Alert, Integer> provideAlertDao(DaoModule module, DatabaseHelper databaseHelper) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null DAO.
    return Preconditions.checkNotNullFromProvides(module.provideAlertDao(databaseHelper));
  }
}
