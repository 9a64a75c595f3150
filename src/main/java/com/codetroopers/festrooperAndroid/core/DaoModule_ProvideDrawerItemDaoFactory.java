/*
 * Supplies the ORMLite Dao for DrawerItem, keyed by String, by passing a DatabaseHelper to
 * DaoModule.provideDrawerItemDao. get() fetches the helper eagerly on every call, and the static
 * method throws if the module returns null.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.entities.drawer.DrawerItem;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideDrawerItemDaoFactory implements Factory<Dao<DrawerItem, String>> {
  private final DaoModule module;
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DaoModule_ProvideDrawerItemDaoFactory(DaoModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<DrawerItem, String> get() {
    // Every call fetches the helper and asks the module again; this class caches no Dao.
    return provideDrawerItemDao(module, databaseHelperProvider.get());
  }

  public static DaoModule_ProvideDrawerItemDaoFactory create(DaoModule module, Provider<DatabaseHelper> databaseHelperProvider) {  
    return new DaoModule_ProvideDrawerItemDaoFactory(module, databaseHelperProvider);
  }

  /**
   * Static form taking an already resolved helper; its only addition is the null check on the
   * module's result.
   */
  public static Dao<DrawerItem, String> provideDrawerItemDao(DaoModule instance, DatabaseHelper databaseHelper) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideDrawerItemDao(databaseHelper));
  }
}
