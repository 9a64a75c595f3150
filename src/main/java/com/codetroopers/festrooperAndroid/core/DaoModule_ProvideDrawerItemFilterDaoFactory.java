/*
 * Supplies a DrawerItemFilterDao by passing a DatabaseHelper to
 * DaoModule.provideDrawerItemFilterDao. get() fetches the helper eagerly on every call, and the
 * static method throws if the module returns null.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.dao.DrawerItemFilterDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideDrawerItemFilterDaoFactory implements Factory<DrawerItemFilterDao> {
  private final DaoModule module;
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DaoModule_ProvideDrawerItemFilterDaoFactory(DaoModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public DrawerItemFilterDao get() {
    // Nothing is cached here, so each call fetches the helper and asks the module again.
    return provideDrawerItemFilterDao(module, databaseHelperProvider.get());
  }

  public static DaoModule_ProvideDrawerItemFilterDaoFactory create(DaoModule module, Provider<DatabaseHelper> databaseHelperProvider) {  
    return new DaoModule_ProvideDrawerItemFilterDaoFactory(module, databaseHelperProvider);
  }

  /**
   * Static form taking an already resolved helper; a null Dao from the module becomes a
   * NullPointerException here.
   */
  public static DrawerItemFilterDao provideDrawerItemFilterDao(DaoModule instance, DatabaseHelper databaseHelper) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideDrawerItemFilterDao(databaseHelper));
  }
}
