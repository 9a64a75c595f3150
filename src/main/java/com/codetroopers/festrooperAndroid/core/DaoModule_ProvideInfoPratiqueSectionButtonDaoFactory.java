/*
 * Produces the DAO for InfoPratiqueSectionButton rows, keyed by String, from a DaoModule and a
 * DatabaseHelper provider. Callers either keep an instance and call get() repeatedly, or call the
 * static provideInfoPratiqueSectionButtonDao with a helper they already hold. Both routes end in
 * the same module call and the same null check.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.entities.InfoPratiqueSectionButton;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideInfoPratiqueSectionButtonDaoFactory implements Factory<Dao<InfoPratiqueSectionButton, String>> {
  private final DaoModule module;
  private final Provider<DatabaseHelper> databaseHelperProvider;

  /**
   * Keeps references only; no helper is requested until get() runs.
   */
  public DaoModule_ProvideInfoPratiqueSectionButtonDaoFactory(DaoModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<InfoPratiqueSectionButton, String> get() {
    // Each call may yield a different helper, depending on how the supplied provider behaves; this
    // class adds no caching.
    return provideInfoPratiqueSectionButtonDao(module, databaseHelperProvider.get());
  }

  public static DaoModule_ProvideInfoPratiqueSectionButtonDaoFactory create(DaoModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new DaoModule_ProvideInfoPratiqueSectionButtonDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<InfoPratiqueSectionButton, String> provideInfoPratiqueSectionButtonDao(
      DaoModule instance, DatabaseHelper databaseHelper) {
    // A null DAO from the module is refused here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInfoPratiqueSectionButtonDao(databaseHelper));
  }
}
