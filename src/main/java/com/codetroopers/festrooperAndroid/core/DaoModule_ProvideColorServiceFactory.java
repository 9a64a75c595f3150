/*
 * Supplies a ColorService by taking a DatabaseService and the application Context from their
 * providers and passing both to DaoModule.provideColorService.
 */
package com.codetroopers.festrooperAndroid.core;

import android.content.Context;

import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideColorServiceFactory implements Factory<ColorService> {
  private final DaoModule module;
  private final Provider<DatabaseService> dbServiceProvider;
  /**
   * Typed as a plain Context, so the module receives whatever the graph binds for Context.
   */
  private final Provider<Context> appContextProvider;

  public DaoModule_ProvideColorServiceFactory(
      DaoModule module,
      Provider<DatabaseService> dbServiceProvider,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.dbServiceProvider = dbServiceProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ColorService get() {
    // Both providers are asked on each call, the database service first and then the context, and
    // the module method runs again every time get is called.
    return provideColorService(module, dbServiceProvider.get(), appContextProvider.get());
  }

  public static DaoModule_ProvideColorServiceFactory create(
      DaoModule module,
      Provider<DatabaseService> dbServiceProvider,
      Provider<Context> appContextProvider) {
    return new DaoModule_ProvideColorServiceFactory(module, dbServiceProvider, appContextProvider);
  }

  public static ColorService provideColorService(
      DaoModule module, DatabaseService dbService, Context appContext) {
    // A null from the module ends in a NullPointerException here, so a null ColorService never
    // reaches the caller.
    return Preconditions.checkNotNullFromProvides(
        module.provideColorService(dbService, appContext));
  }
}
