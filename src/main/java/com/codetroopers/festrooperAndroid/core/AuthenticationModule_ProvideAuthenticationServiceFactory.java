/*
 * Builds AuthenticationService through AuthenticationModule: get() reads FirebaseAuth, the Bus and
 * ChapitoBackendService from their providers, in that order, and passes all three to the static
 * helper. Only the built service is null-checked; the FirebaseAuth argument may be null, and the
 * module still builds a service with it.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.service.AuthenticationService;
import com.codetroopers.festrooperAndroid.service.ChapitoBackendService;
import com.google.firebase.auth.FirebaseAuth;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for AuthenticationService, built from FirebaseAuth (possibly null), the bus and the
 * backend service.
 */
public final class AuthenticationModule_ProvideAuthenticationServiceFactory implements Factory<AuthenticationService> {
  private final AuthenticationModule module;

  /**
   * Its get() returns null when Firebase is not set up; the value is passed on unchecked.
   */
  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<Bus> busProvider;

  /**
   * Supplies the Retrofit-created backend API that the service is built with.
   */
  private final Provider<ChapitoBackendService> chapitoBackendServiceProvider;

  public AuthenticationModule_ProvideAuthenticationServiceFactory(AuthenticationModule module,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<Bus> busProvider,
      Provider<ChapitoBackendService> chapitoBackendServiceProvider) {
    this.module = module;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.busProvider = busProvider;
    this.chapitoBackendServiceProvider = chapitoBackendServiceProvider;
  }

  @Override
  public AuthenticationService get() {
    // Each dependency is fetched on every call; nothing here keeps the built service.
    return provideAuthenticationService(module, firebaseAuthProvider.get(), busProvider.get(), chapitoBackendServiceProvider.get());
  }

  public static AuthenticationModule_ProvideAuthenticationServiceFactory create(AuthenticationModule module,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<Bus> busProvider,
      Provider<ChapitoBackendService> chapitoBackendServiceProvider) {
    return new AuthenticationModule_ProvideAuthenticationServiceFactory(module, firebaseAuthProvider, busProvider, chapitoBackendServiceProvider);
  }

  /**
   * Static, so a caller holding the module and the three dependencies can build the service
   * directly.
   */
  public static AuthenticationService provideAuthenticationService(AuthenticationModule module, FirebaseAuth firebaseAuth, Bus bus, ChapitoBackendService chapitoBackendService) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideAuthenticationService(firebaseAuth, bus, chapitoBackendService));
  }
}
