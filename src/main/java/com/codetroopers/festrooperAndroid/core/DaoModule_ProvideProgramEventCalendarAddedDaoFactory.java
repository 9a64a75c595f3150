/*
 * Yields a ProgramEventCalendarAddedDao, a project DAO type rather than the generic ORMLite Dao
 * interface, built by DaoModule from a DatabaseHelper. get() fetches the helper from its provider
 * and delegates to the static provideProgramEventCalendarAddedDao, which calls the module and
 * null-checks the result.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.dao.ProgramEventCalendarAddedDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideProgramEventCalendarAddedDaoFactory implements Factory<ProgramEventCalendarAddedDao> {
  private final DaoModule module;
  private final Provider<DatabaseHelper> databaseHelperProvider;

  /**
   * The module and provider are stored as given; nothing is validated at this point.
   */
  public DaoModule_ProvideProgramEventCalendarAddedDaoFactory(DaoModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public ProgramEventCalendarAddedDao get() {
    // No instance is kept between calls, so each call yields whatever the module returns for the
    // current helper.
    return provideProgramEventCalendarAddedDao(module, databaseHelperProvider.get());
  }

  public static DaoModule_ProvideProgramEventCalendarAddedDaoFactory create(DaoModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new DaoModule_ProvideProgramEventCalendarAddedDaoFactory(module, databaseHelperProvider);
  }

  public static ProgramEventCalendarAddedDao provideProgramEventCalendarAddedDao(
      DaoModule instance, DatabaseHelper databaseHelper) {
    // Throws a NullPointerException when the module returns null for this DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideProgramEventCalendarAddedDao(databaseHelper));
  }
}
