/*
 * Dagger Factory for AnonymousIdentifierService. get() resolves SharedPreferences from its
 * provider, hands it to FestrooperModule.provideAnonymousIdentifierService and rejects a null
 * result. The factory holds only the module and that provider, so each get() creates a fresh
 * service.
 */
package com.codetroopers.festrooperAndroid.core;

import android.content.SharedPreferences;

import com.codetroopers.festrooperAndroid.db.service.AnonymousIdentifierService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FestrooperModule_ProvideAnonymousIdentifierServiceFactory implements Factory<AnonymousIdentifierService> {
  private final FestrooperModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public FestrooperModule_ProvideAnonymousIdentifierServiceFactory(
      FestrooperModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {  
    this.module = module;  
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override public AnonymousIdentifierService get() {  
    // SharedPreferences is fetched again on each call rather than stored in the factory.
    return provideAnonymousIdentifierService(module, sharedPreferencesProvider.get());
  }

  public static FestrooperModule_ProvideAnonymousIdentifierServiceFactory create(
      FestrooperModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new FestrooperModule_ProvideAnonymousIdentifierServiceFactory(module, sharedPreferencesProvider);
  }

  /**
   * Static entry that builds the service from already-resolved preferences; a null return from the
   * module throws instead of being injected.
   */
  public static AnonymousIdentifierService provideAnonymousIdentifierService(
      FestrooperModule instance,
      SharedPreferences sharedPreferences) {  
    return Preconditions.checkNotNullFromProvides(
        instance.provideAnonymousIdentifierService(sharedPreferences));
  }
}
