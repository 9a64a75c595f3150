/*
 * Dagger Factory for DrawerItemFilterService. It keeps the module and four providers: the filter
 * DAO, DatabaseService, ProgramService and the Context. get() resolves them in that order, calls
 * FestrooperModule.provideDrawerItemFilterService and rejects a null result. Nothing is cached, so
 * each get() returns a new service; sharing of dependencies depends only on what the providers
 * return.
 */
package com.codetroopers.festrooperAndroid.core;

import android.content.Context;

import com.codetroopers.festrooperAndroid.db.dao.DrawerItemFilterDao;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;
import com.codetroopers.festrooperAndroid.db.service.DrawerItemFilterService;
import com.codetroopers.festrooperAndroid.db.service.ProgramService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FestrooperModule_ProvideDrawerItemFilterServiceFactory
    implements Factory<DrawerItemFilterService> {
  private final FestrooperModule module;

  private final Provider<DrawerItemFilterDao> drawerItemFilterDaoProvider;

  private final Provider<DatabaseService> databaseServiceProvider;

  private final Provider<ProgramService> programServiceProvider;

  private final Provider<Context> contextProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public FestrooperModule_ProvideDrawerItemFilterServiceFactory(
      FestrooperModule module,
      Provider<DrawerItemFilterDao> drawerItemFilterDaoProvider,
      Provider<DatabaseService> databaseServiceProvider,
      Provider<ProgramService> programServiceProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.drawerItemFilterDaoProvider = drawerItemFilterDaoProvider;
    this.databaseServiceProvider = databaseServiceProvider;
    this.programServiceProvider = programServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DrawerItemFilterService get() {
    // Each call asks all four providers again, in the module method's parameter order, so a
    // dependency that fails to build stops this one too.
    return provideDrawerItemFilterService(
        module,
        drawerItemFilterDaoProvider.get(),
        databaseServiceProvider.get(),
        programServiceProvider.get(),
        contextProvider.get());
  }

  /**
   * Returns a new factory around the same module and providers; callers may hold several factories
   * that share them.
   */
  public static FestrooperModule_ProvideDrawerItemFilterServiceFactory create(
      FestrooperModule module,
      Provider<DrawerItemFilterDao> drawerItemFilterDaoProvider,
      Provider<DatabaseService> databaseServiceProvider,
      Provider<ProgramService> programServiceProvider,
      Provider<Context> contextProvider) {
    return new FestrooperModule_ProvideDrawerItemFilterServiceFactory(
        module,
        drawerItemFilterDaoProvider,
        databaseServiceProvider,
        programServiceProvider,
        contextProvider);
  }

  /**
   * Static path with resolved arguments; checkNotNullFromProvides throws if
   * provideDrawerItemFilterService returns null.
   */
  public static DrawerItemFilterService provideDrawerItemFilterService(
      FestrooperModule instance,
      DrawerItemFilterDao drawerItemFilterDao,
      DatabaseService databaseService,
      ProgramService programService,
      Context context) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideDrawerItemFilterService(
            drawerItemFilterDao, databaseService, programService, context));
  }
}
