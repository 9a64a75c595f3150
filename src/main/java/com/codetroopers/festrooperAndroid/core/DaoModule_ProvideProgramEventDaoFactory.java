/*
 * Supplies a ProgramEventsDAO, the project's own DAO type, on each get() call. It takes a
 * DatabaseHelper from the stored provider and passes it, with the stored DaoModule, to the static
 * provideProgramEventDao. That method asks the module for the DAO and refuses a null result.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.dao.ProgramEventsDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideProgramEventDaoFactory implements Factory<ProgramEventsDAO> {
  private final DaoModule module;
  private final Provider<DatabaseHelper> databaseHelperProvider;

  /**
   * Both references are kept without checks; errors from them appear only when get() runs.
   */
  public DaoModule_ProvideProgramEventDaoFactory(DaoModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public ProgramEventsDAO get() {
    // Each call repeats the helper lookup and the module call, because this class caches nothing.
    return provideProgramEventDao(module, databaseHelperProvider.get());
  }

  public static DaoModule_ProvideProgramEventDaoFactory create(DaoModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new DaoModule_ProvideProgramEventDaoFactory(module, databaseHelperProvider);
  }

  public static ProgramEventsDAO provideProgramEventDao(DaoModule instance,
      DatabaseHelper databaseHelper) {
    // A null ProgramEventsDAO from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideProgramEventDao(databaseHelper));
  }
}
