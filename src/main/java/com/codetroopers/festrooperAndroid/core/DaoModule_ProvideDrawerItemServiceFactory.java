/*
 * Builds a DrawerItemService from a PreferencesService and the DrawerItem Dao through
 * DaoModule.provideDrawerItemService. get() fetches both dependencies eagerly, preferences first
 * and then the Dao. The static method turns a null result from the module into an exception.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.entities.drawer.DrawerItem;
import com.codetroopers.festrooperAndroid.db.service.DrawerItemService;
import com.codetroopers.festrooperAndroid.service.PreferencesService;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideDrawerItemServiceFactory implements Factory<DrawerItemService> {
  private final DaoModule module;
  private final Provider<PreferencesService> preferencesServiceProvider;
  private final Provider<Dao<DrawerItem, String>> drawerItemDaoProvider;

  public DaoModule_ProvideDrawerItemServiceFactory(DaoModule module, Provider<PreferencesService> preferencesServiceProvider, Provider<Dao<DrawerItem, String>> drawerItemDaoProvider) {
    this.module = module;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.drawerItemDaoProvider = drawerItemDaoProvider;
  }

  @Override
  public DrawerItemService get() {
    // Nothing is wrapped in a Lazy here, so each call obtains both dependencies at once, even if
    // the service never uses one of them. Each call also asks the module for a new service,
    // because this class keeps no instance.
    return provideDrawerItemService(module, preferencesServiceProvider.get(), drawerItemDaoProvider.get());
  }

  public static DaoModule_ProvideDrawerItemServiceFactory create(DaoModule module, Provider<PreferencesService> preferencesServiceProvider, Provider<Dao<DrawerItem, String>> drawerItemDaoProvider) {  
    return new DaoModule_ProvideDrawerItemServiceFactory(module, preferencesServiceProvider, drawerItemDaoProvider);
  }

  /**
   * Static form taking resolved values. The argument order, preferences and then the Dao, must
   * match the module method, and a null result throws a NullPointerException.
   */
  public static DrawerItemService provideDrawerItemService(DaoModule instance, PreferencesService preferencesService, Dao<DrawerItem, String> drawerItemDao) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideDrawerItemService(preferencesService, drawerItemDao));
  }
}
