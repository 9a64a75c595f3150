/*
 * Provides the ORMLite Dao for SocialLink rows, keyed by Integer, through
 * DaoModule.provideSocialLinkDao, with the DatabaseHelper coming from an injected provider.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.entities.SocialLink;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideSocialLinkDaoFactory implements Factory<Dao<SocialLink, Integer>> {
  private final DaoModule module;

  /**
   * Resolved only inside get(), not at construction, so building this factory does not require a
   * DatabaseHelper to exist yet.
   */
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DaoModule_ProvideSocialLinkDaoFactory(
      DaoModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<SocialLink, Integer> get() {
    // No caching happens at this level: each call resolves the helper and asks the module for a
    // Dao again.
    return provideSocialLinkDao(module, databaseHelperProvider.get());
  }

  public static DaoModule_ProvideSocialLinkDaoFactory create(
      DaoModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new DaoModule_ProvideSocialLinkDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<SocialLink, Integer> provideSocialLinkDao(
      DaoModule instance, DatabaseHelper databaseHelper) {
    // Shared by get() and by direct callers; it throws NullPointerException if the module returns
    // null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSocialLinkDao(databaseHelper));
  }
}
