/*
 * Dagger factory for YoutubePlayerBuilder. It keeps providers for the application Context,
 * SharedPreferences and PreferencesService. get builds a new builder from their current values on
 * every call. The static create and newInstance methods build the factory or the builder directly.
 */
package com.codetroopers.festrooperAndroid.ui.components;

import android.content.Context;
import android.content.SharedPreferences;

import com.codetroopers.festrooperAndroid.service.PreferencesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YoutubePlayerBuilder_Factory implements Factory<YoutubePlayerBuilder> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<PreferencesService> preferencesServiceProvider;

  public YoutubePlayerBuilder_Factory(
      Provider<Context> applicationContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PreferencesService> preferencesServiceProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  /**
   * Nothing is cached; each call fetches all three values and constructs a separate
   * YoutubePlayerBuilder.
   */
  @Override
  public YoutubePlayerBuilder get() {
    return newInstance(applicationContextProvider.get(), sharedPreferencesProvider.get(), preferencesServiceProvider.get());
  }

  public static YoutubePlayerBuilder_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PreferencesService> preferencesServiceProvider) {
    return new YoutubePlayerBuilder_Factory(applicationContextProvider, sharedPreferencesProvider, preferencesServiceProvider);
  }

  public static YoutubePlayerBuilder newInstance(Context context,
      SharedPreferences sharedPreferences, PreferencesService mPreferencesService) {
    return new YoutubePlayerBuilder(context, sharedPreferences, mPreferencesService);
  }
}
