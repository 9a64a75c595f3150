package com.codetroopers.festrooperAndroid.core;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies FirebaseAuth. The binding is nullable, so a null result is passed on instead of
 * failing: AuthenticationService handles a missing FirebaseAuth.
 */
public final class AuthenticationModule_ProvideFirebaseAuthFactory implements Factory<FirebaseAuth> {
  private final AuthenticationModule module;

  private final Provider<Context> contextProvider;

  public AuthenticationModule_ProvideFirebaseAuthFactory(AuthenticationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAuth get() {
    return provideFirebaseAuth(module, contextProvider.get());
  }

  public static AuthenticationModule_ProvideFirebaseAuthFactory create(AuthenticationModule module,
      Provider<Context> contextProvider) {
    return new AuthenticationModule_ProvideFirebaseAuthFactory(module, contextProvider);
  }

  public static FirebaseAuth provideFirebaseAuth(AuthenticationModule module, Context context) {
    // Nullable binding: no null check, a missing FirebaseAuth is handed on as null.
    return module.provideFirebaseAuth(context);
  }
}
