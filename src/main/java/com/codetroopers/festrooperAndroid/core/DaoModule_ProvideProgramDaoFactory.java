/*
 * Obtains the Program DAO, keyed by String, on demand. get() asks the stored provider for a
 * DatabaseHelper and passes it, with the held DaoModule, to the static provideProgramDao. That
 * method calls the module and rejects null.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.entities.Program;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideProgramDaoFactory implements Factory<Dao<Program, String>> {
  private final DaoModule module;
  private final Provider<DatabaseHelper> databaseHelperProvider;

  /**
   * Construction only stores the two references; no database work happens yet.
   */
  public DaoModule_ProvideProgramDaoFactory(DaoModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<Program, String> get() {
    // Both the helper and the DAO are requested again on every call.
    return provideProgramDao(module, databaseHelperProvider.get());
  }

  public static DaoModule_ProvideProgramDaoFactory create(DaoModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new DaoModule_ProvideProgramDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<Program, String> provideProgramDao(DaoModule instance,
      DatabaseHelper databaseHelper) {
    // The module's DAO is returned unchanged unless it is null, which raises a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProgramDao(databaseHelper));
  }
}
