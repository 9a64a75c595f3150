/*
 * Hands out the ORMLite Dao for Scene rows, keyed by String, by passing a provider-supplied
 * DatabaseHelper to DaoModule.provideSceneDao and rejecting a null result.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.entities.Scene;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideSceneDaoFactory implements Factory<Dao<Scene, String>> {
  private final DaoModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DaoModule_ProvideSceneDaoFactory(
      DaoModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<Scene, String> get() {
    // Each call pulls a DatabaseHelper and calls the module again; this class keeps no Dao of its
    // own, so repeated calls return whatever the module returns each time.
    return provideSceneDao(module, databaseHelperProvider.get());
  }

  public static DaoModule_ProvideSceneDaoFactory create(
      DaoModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new DaoModule_ProvideSceneDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<Scene, String> provideSceneDao(
      DaoModule instance, DatabaseHelper databaseHelper) {
    // Turns a null Dao from the module into a NullPointerException, which also covers callers that
    // skip get() and use this static method directly.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSceneDao(databaseHelper));
  }
}
