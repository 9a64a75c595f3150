/*
 * Supplies the DatabaseHelper that the Dao factories, such as the ArtistProgEvent one, get through
 * their providers, creating it with DaoModule.provideDatabaseHelper and a Context.
 */
package com.codetroopers.festrooperAndroid.core;

import android.content.Context;

import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideDatabaseHelperFactory implements Factory<DatabaseHelper> {
  private final DaoModule module;
  private final Provider<Context> contextProvider;

  public DaoModule_ProvideDatabaseHelperFactory(DaoModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseHelper get() {
    // Nothing is cached here, so each get calls the module again with a context freshly taken from
    // the provider.
    return provideDatabaseHelper(module, contextProvider.get());
  }

  public static DaoModule_ProvideDatabaseHelperFactory create(DaoModule module,
      Provider<Context> contextProvider) {
    return new DaoModule_ProvideDatabaseHelperFactory(module, contextProvider);
  }

  public static DatabaseHelper provideDatabaseHelper(DaoModule module, Context context) {
    // If the module returns a null helper, a NullPointerException is raised here instead of the
    // null being passed on.
    return Preconditions.checkNotNullFromProvides(
        module.provideDatabaseHelper(context));
  }
}
