/*
 * Provides ChapitoBackendService by asking the Retrofit provider for a client and letting
 * AuthenticationModule call retrofit.create on the interface; the static helper then null-checks
 * the proxy.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.service.ChapitoBackendService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies the backend API created by Retrofit. Each get() creates a new proxy through the module.
 */
public final class AuthenticationModule_ProvideChapitoBackendServiceFactory implements Factory<ChapitoBackendService> {
  private final AuthenticationModule module;

  /**
   * Read on each get(), so the proxy is built on whatever Retrofit instance this provider returns
   * at that time.
   */
  private final Provider<Retrofit> retrofitProvider;

  /**
   * Stores both providers without calling them; no Retrofit is obtained until get().
   */
  public AuthenticationModule_ProvideChapitoBackendServiceFactory(AuthenticationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChapitoBackendService get() {
    return provideChapitoBackendService(module, retrofitProvider.get());
  }

  public static AuthenticationModule_ProvideChapitoBackendServiceFactory create(AuthenticationModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AuthenticationModule_ProvideChapitoBackendServiceFactory(module, retrofitProvider);
  }

  /**
   * Static, so code already holding a Retrofit can get the backend API without a factory instance.
   */
  public static ChapitoBackendService provideChapitoBackendService(AuthenticationModule module, Retrofit retrofit) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideChapitoBackendService(retrofit));
  }
}
