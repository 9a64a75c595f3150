/*
 * Builds a TransformedImageService by resolving the TransformedImage Dao from its provider and
 * passing it to DaoModule.provideTransformedImageService. It sits one step above the Dao factory:
 * a request for the service triggers a Dao request, which in turn triggers a DatabaseHelper
 * lookup.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.entities.TransformedImage;
import com.codetroopers.festrooperAndroid.db.service.TransformedImageService;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideTransformedImageServiceFactory implements Factory<TransformedImageService> {
  private final DaoModule module;

  /**
   * Provider rather than a Dao, so the Dao and its DatabaseHelper are created only when get()
   * runs.
   */
  private final Provider<Dao<TransformedImage, String>> transformedImageDaoProvider;

  public DaoModule_ProvideTransformedImageServiceFactory(
      DaoModule module,
      Provider<Dao<TransformedImage, String>> transformedImageDaoProvider) {
    this.module = module;
    this.transformedImageDaoProvider = transformedImageDaoProvider;
  }

  @Override
  public TransformedImageService get() {
    // Resolves the Dao and calls the module on every call; this factory does not keep the service,
    // so a new service may result each time.
    return provideTransformedImageService(module, transformedImageDaoProvider.get());
  }

  public static DaoModule_ProvideTransformedImageServiceFactory create(
      DaoModule module, Provider<Dao<TransformedImage, String>> transformedImageDaoProvider) {
    return new DaoModule_ProvideTransformedImageServiceFactory(module, transformedImageDaoProvider);
  }

  public static TransformedImageService provideTransformedImageService(
      DaoModule instance, Dao<TransformedImage, String> transformedImageDao) {
    // Throws NullPointerException when the module returns null, for get() and for callers passing
    // their own Dao.
    return Preconditions.checkNotNullFromProvides(
        instance.provideTransformedImageService(transformedImageDao));
  }
}
