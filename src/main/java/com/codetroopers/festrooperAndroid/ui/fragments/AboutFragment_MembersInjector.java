/*
 * Fills AboutFragment's four @Inject fields from Dagger providers.
 * Application.injector().inject(this) in the fragment is where this happens. injectMembers calls
 * get() on each provider on every injection, so what each field receives depends on that
 * provider's scope. The static inject methods set one field each, and write the fields directly.
 * Those fields are package-private, so this class must stay in the fragment's package.
 */
package com.codetroopers.festrooperAndroid.ui.fragments;

import com.codetroopers.festrooperAndroid.analytics.AnalyticsService;
import com.codetroopers.festrooperAndroid.db.entities.Festival;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.service.PreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutFragment_MembersInjector
    implements MembersInjector<AboutFragment> {
  private final Provider<AnalyticsService> mAnalyticsServiceProvider;

  private final Provider<PreferencesService> preferencesServiceProvider;

  private final Provider<ColorService> colorServiceProvider;

  private final Provider<Festival> festivalProvider;

  /**
   * Keeps the providers unresolved; nothing is fetched until injectMembers runs.
   */
  public AboutFragment_MembersInjector(
      Provider<AnalyticsService> mAnalyticsServiceProvider,
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<ColorService> colorServiceProvider,
      Provider<Festival> festivalProvider) {
    this.mAnalyticsServiceProvider = mAnalyticsServiceProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.colorServiceProvider = colorServiceProvider;
    this.festivalProvider = festivalProvider;
  }

  /**
   * Static factory that passes the four providers, in order, to the constructor.
   */
  public static MembersInjector<AboutFragment> create(
      Provider<AnalyticsService> mAnalyticsServiceProvider,
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<ColorService> colorServiceProvider,
      Provider<Festival> festivalProvider) {
    return new AboutFragment_MembersInjector(
        mAnalyticsServiceProvider,
        preferencesServiceProvider,
        colorServiceProvider,
        festivalProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    // Fields are set in declaration order: analytics, preferences, colors, then festival.
    injectMAnalyticsService(instance, mAnalyticsServiceProvider.get());
    injectPreferencesService(instance, preferencesServiceProvider.get());
    injectColorService(instance, colorServiceProvider.get());
    injectFestival(instance, festivalProvider.get());
  }

  public static void injectMAnalyticsService(
      AboutFragment instance, AnalyticsService mAnalyticsService) {
    instance.mAnalyticsService = mAnalyticsService;
  }

  public static void injectPreferencesService(
      AboutFragment instance, PreferencesService preferencesService) {
    instance.preferencesService = preferencesService;
  }

  public static void injectColorService(
      AboutFragment instance, ColorService colorService) {
    instance.colorService = colorService;
  }

  public static void injectFestival(
      AboutFragment instance, Festival festival) {
    instance.festival = festival;
  }
}
