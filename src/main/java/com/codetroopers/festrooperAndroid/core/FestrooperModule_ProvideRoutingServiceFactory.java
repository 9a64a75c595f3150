/*
 * Builds a RoutingService from an AuthenticationService and an ApplicationFeatures entity, each
 * fetched from its provider, by way of FestrooperModule.provideRoutingService. The get() method
 * resolves both providers and delegates to the static helper, which makes the module call and
 * applies the null check.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.entities.ApplicationFeatures;
import com.codetroopers.festrooperAndroid.service.AuthenticationService;
import com.codetroopers.festrooperAndroid.service.RoutingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FestrooperModule_ProvideRoutingServiceFactory implements Factory<RoutingService> {
  private final FestrooperModule module;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  /**
   * ApplicationFeatures is an entity from the db package, yet it is injected through a Provider
   * just like the service dependency.
   */
  private final Provider<ApplicationFeatures> applicationFeaturesProvider;

  public FestrooperModule_ProvideRoutingServiceFactory(
      FestrooperModule module,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<ApplicationFeatures> applicationFeaturesProvider) {
    this.module = module;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.applicationFeaturesProvider = applicationFeaturesProvider;
  }

  @Override
  public RoutingService get() {
    // AuthenticationService is resolved before ApplicationFeatures. Both are fetched again on
    // every get(), and the module method is then called with them.
    return provideRoutingService(module, authenticationServiceProvider.get(), applicationFeaturesProvider.get());
  }

  public static FestrooperModule_ProvideRoutingServiceFactory create(
      FestrooperModule module,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<ApplicationFeatures> applicationFeaturesProvider) {
    return new FestrooperModule_ProvideRoutingServiceFactory(module, authenticationServiceProvider, applicationFeaturesProvider);
  }

  public static RoutingService provideRoutingService(FestrooperModule module,
      AuthenticationService authenticationService, ApplicationFeatures applicationFeatures) {
    // A null RoutingService is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideRoutingService(authenticationService, applicationFeatures));
  }
}
