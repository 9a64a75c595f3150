/*
 * Assembles a SponsorService from two ORMLite Daos, one for Sponsor and one for SponsorCategory,
 * both keyed by String, by resolving them from their providers and passing them to
 * DaoModule.provideSponsorService. The Daos themselves come from factories that build them from a
 * DatabaseHelper, so a SponsorService request pulls in a helper lookup through each of those
 * bindings.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.entities.Sponsor;
import com.codetroopers.festrooperAndroid.db.entities.SponsorCategory;
import com.codetroopers.festrooperAndroid.db.service.SponsorService;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideSponsorServiceFactory implements Factory<SponsorService> {
  private final DaoModule module;

  /**
   * Resolved only when get() runs, not when this factory is built.
   */
  private final Provider<Dao<Sponsor, String>> sponsorDaoProvider;

  private final Provider<Dao<SponsorCategory, String>> sponsorCategoryDaoProvider;

  public DaoModule_ProvideSponsorServiceFactory(
      DaoModule module,
      Provider<Dao<Sponsor, String>> sponsorDaoProvider,
      Provider<Dao<SponsorCategory, String>> sponsorCategoryDaoProvider) {
    this.module = module;
    this.sponsorDaoProvider = sponsorDaoProvider;
    this.sponsorCategoryDaoProvider = sponsorCategoryDaoProvider;
  }

  @Override
  public SponsorService get() {
    // The sponsor Dao is resolved before the category Dao because Java evaluates arguments left to
    // right; if either provider throws, no service is built. Nothing is cached, so every call
    // yields whatever the module returns for a fresh pair of Daos.
    return provideSponsorService(
        module, sponsorDaoProvider.get(), sponsorCategoryDaoProvider.get());
  }

  public static DaoModule_ProvideSponsorServiceFactory create(
      DaoModule module,
      Provider<Dao<Sponsor, String>> sponsorDaoProvider,
      Provider<Dao<SponsorCategory, String>> sponsorCategoryDaoProvider) {
    return new DaoModule_ProvideSponsorServiceFactory(
        module, sponsorDaoProvider, sponsorCategoryDaoProvider);
  }

  public static SponsorService provideSponsorService(
      DaoModule instance,
      Dao<Sponsor, String> sponsorDao,
      Dao<SponsorCategory, String> sponsorCategoryDao) {
    // A null SponsorService from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSponsorService(sponsorDao, sponsorCategoryDao));
  }
}
