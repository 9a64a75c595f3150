/*
 * Dagger Factory for ApplicationFeatures. Each get() resolves DatabaseService and goes through
 * FestrooperModule.provideApplicationFeaturesConfig to databaseService.getApplicationFeatures().
 * Nothing is stored between calls, so a later get() can return a different object.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.entities.ApplicationFeatures;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FestrooperModule_ProvideApplicationFeaturesConfigFactory
    implements Factory<ApplicationFeatures> {
  private final FestrooperModule module;

  private final Provider<DatabaseService> databaseServiceProvider;

  public FestrooperModule_ProvideApplicationFeaturesConfigFactory(
      FestrooperModule module, Provider<DatabaseService> databaseServiceProvider) {
    this.module = module;
    this.databaseServiceProvider = databaseServiceProvider;
  }

  @Override
  public ApplicationFeatures get() {
    // Reads again on every call; RoutingService, a singleton, keeps only the object it got first.
    return provideApplicationFeaturesConfig(module, databaseServiceProvider.get());
  }

  public static FestrooperModule_ProvideApplicationFeaturesConfigFactory create(
      FestrooperModule module, Provider<DatabaseService> databaseServiceProvider) {
    return new FestrooperModule_ProvideApplicationFeaturesConfigFactory(
        module, databaseServiceProvider);
  }

  /**
   * A null from the database read throws here rather than being injected.
   */
  public static ApplicationFeatures provideApplicationFeaturesConfig(
      FestrooperModule instance, DatabaseService databaseService) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideApplicationFeaturesConfig(databaseService));
  }
}
