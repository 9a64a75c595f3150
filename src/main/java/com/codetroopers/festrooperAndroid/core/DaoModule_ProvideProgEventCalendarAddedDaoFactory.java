/*
 * Provides the ProgramEventCalendarAdded entity DAO in its plain Dao<ProgramEventCalendarAdded,
 * String> form. It draws a DatabaseHelper from the stored provider and asks DaoModule's
 * provideProgEventCalendarAddedDao for the DAO. This is a different binding from the
 * ProgramEventCalendarAddedDao factory, which returns its own DAO class.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.entities.ProgramEventCalendarAdded;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideProgEventCalendarAddedDaoFactory implements Factory<Dao<ProgramEventCalendarAdded, String>> {
  private final DaoModule module;
  private final Provider<DatabaseHelper> databaseHelperProvider;

  /**
   * Only references are stored here; the helper provider is first used in get().
   */
  public DaoModule_ProvideProgEventCalendarAddedDaoFactory(DaoModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<ProgramEventCalendarAdded, String> get() {
    // The result is not cached, so each call asks the helper provider and the module again.
    return provideProgEventCalendarAddedDao(module, databaseHelperProvider.get());
  }

  public static DaoModule_ProvideProgEventCalendarAddedDaoFactory create(DaoModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new DaoModule_ProvideProgEventCalendarAddedDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<ProgramEventCalendarAdded, String> provideProgEventCalendarAddedDao(
      DaoModule instance, DatabaseHelper databaseHelper) {
    // A null result from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideProgEventCalendarAddedDao(databaseHelper));
  }
}
