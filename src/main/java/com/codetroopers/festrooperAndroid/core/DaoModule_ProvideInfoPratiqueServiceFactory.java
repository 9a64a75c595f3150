/*
 * Produces an InfoPratiqueService from the InfoPratique DAO. Unlike the DAO factories, its input
 * is a provider of Dao<InfoPratique, String> rather than a DatabaseHelper, so every get() first
 * resolves a DAO through that provider. It then passes the DAO to the module and null-checks the
 * service that comes back.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.entities.InfoPratique;
import com.codetroopers.festrooperAndroid.db.service.InfoPratiqueService;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideInfoPratiqueServiceFactory implements Factory<InfoPratiqueService> {
  private final DaoModule module;
  /**
   * This yields the InfoPratique DAO itself, one level above the DatabaseHelper that the DAO
   * factories consume.
   */
  private final Provider<Dao<InfoPratique, String>> infoPratiqueDaoProvider;

  public DaoModule_ProvideInfoPratiqueServiceFactory(DaoModule module,
      Provider<Dao<InfoPratique, String>> infoPratiqueDaoProvider) {
    this.module = module;
    this.infoPratiqueDaoProvider = infoPratiqueDaoProvider;
  }

  @Override
  public InfoPratiqueService get() {
    // The DAO provider runs before the module, so any failure while obtaining the DAO prevents the
    // service from being built.
    return provideInfoPratiqueService(module, infoPratiqueDaoProvider.get());
  }

  public static DaoModule_ProvideInfoPratiqueServiceFactory create(DaoModule module,
      Provider<Dao<InfoPratique, String>> infoPratiqueDaoProvider) {
    return new DaoModule_ProvideInfoPratiqueServiceFactory(module, infoPratiqueDaoProvider);
  }

  public static InfoPratiqueService provideInfoPratiqueService(DaoModule instance,
      Dao<InfoPratique, String> infoPratiqueDao) {
    // A NullPointerException is thrown here if the module returns no service.
    return Preconditions.checkNotNullFromProvides(instance.provideInfoPratiqueService(infoPratiqueDao));
  }
}
