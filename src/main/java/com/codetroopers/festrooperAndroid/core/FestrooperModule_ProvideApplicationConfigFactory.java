/*
 * Dagger Factory for ApplicationConfig. On each get() it resolves DatabaseService and asks the
 * module, which reads the config through databaseService.getApplicationConfig(). No value is kept
 * between calls, so every get() reads again.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.entities.ApplicationConfig;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FestrooperModule_ProvideApplicationConfigFactory
    implements Factory<ApplicationConfig> {
  private final FestrooperModule module;

  private final Provider<DatabaseService> databaseServiceProvider;

  public FestrooperModule_ProvideApplicationConfigFactory(
      FestrooperModule module, Provider<DatabaseService> databaseServiceProvider) {
    this.module = module;
    this.databaseServiceProvider = databaseServiceProvider;
  }

  @Override
  public ApplicationConfig get() {
    // The DatabaseService provider is asked on every call; no ApplicationConfig is cached.
    return provideApplicationConfig(module, databaseServiceProvider.get());
  }

  public static FestrooperModule_ProvideApplicationConfigFactory create(
      FestrooperModule module, Provider<DatabaseService> databaseServiceProvider) {
    return new FestrooperModule_ProvideApplicationConfigFactory(module, databaseServiceProvider);
  }

  /**
   * If DatabaseService returns null, checkNotNullFromProvides throws here, so injection fails
   * instead of handing out null.
   */
  public static ApplicationConfig provideApplicationConfig(
      FestrooperModule instance, DatabaseService databaseService) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideApplicationConfig(databaseService));
  }
}
