/*
 * Creates a PreferencesService around the Android SharedPreferences from its provider, by calling
 * FestrooperModule.providePreferenceService. The get() method and the static helper share that
 * single call.
 */
package com.codetroopers.festrooperAndroid.core;

import android.content.SharedPreferences;

import com.codetroopers.festrooperAndroid.service.PreferencesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FestrooperModule_ProvidePreferenceServiceFactory implements Factory<PreferencesService> {
  private final FestrooperModule module;

  /**
   * The provider is held instead of a SharedPreferences object, so nothing is fetched when the
   * factory is built.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public FestrooperModule_ProvidePreferenceServiceFactory(
      FestrooperModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PreferencesService get() {
    // SharedPreferences is requested before the module method is invoked, every time get() runs.
    return providePreferenceService(module, sharedPreferencesProvider.get());
  }

  public static FestrooperModule_ProvidePreferenceServiceFactory create(
      FestrooperModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new FestrooperModule_ProvidePreferenceServiceFactory(module, sharedPreferencesProvider);
  }

  public static PreferencesService providePreferenceService(FestrooperModule module,
      SharedPreferences sharedPreferences) {
    // A null service from the module raises a NullPointerException rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(module.providePreferenceService(sharedPreferences));
  }
}
