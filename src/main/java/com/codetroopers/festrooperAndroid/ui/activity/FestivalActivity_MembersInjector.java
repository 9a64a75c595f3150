/*
 * Fills a FestivalActivity's injected fields from six Dagger providers. The create method passes
 * the providers through in the constructor's order. Each injectMembers call asks every provider
 * for a value once and assigns it. The application-features value goes through
 * BasePlayerActivity_MembersInjector's static helper, and the other five are assigned directly.
 * The static inject methods each set one field to a value the caller passes in, and they skip the
 * providers.
 */
package com.codetroopers.festrooperAndroid.ui.activity;

import com.codetroopers.festrooperAndroid.analytics.AnalyticsService;
import com.codetroopers.festrooperAndroid.db.entities.ApplicationConfig;
import com.codetroopers.festrooperAndroid.db.entities.ApplicationFeatures;
import com.codetroopers.festrooperAndroid.db.entities.Festival;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.service.FestivalService;
import com.codetroopers.festrooperAndroid.ui.activity.core.BasePlayerActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FestivalActivity_MembersInjector implements MembersInjector<FestivalActivity> {
  /**
   * Providers are stored instead of values, so every injectMembers call runs get() again. Whether
   * two activities receive the same object depends on each provider, not on this class.
   */
  private final Provider<ApplicationFeatures> applicationFeaturesProvider;

  private final Provider<Festival> festivalProvider;

  private final Provider<ApplicationConfig> applicationConfigProvider;

  private final Provider<AnalyticsService> mAnalyticsServiceProvider;

  private final Provider<FestivalService> festivalServiceProvider;

  private final Provider<ColorService> colorServiceProvider;

  public FestivalActivity_MembersInjector(
      Provider<ApplicationFeatures> applicationFeaturesProvider,
      Provider<Festival> festivalProvider,
      Provider<ApplicationConfig> applicationConfigProvider,
      Provider<AnalyticsService> mAnalyticsServiceProvider,
      Provider<FestivalService> festivalServiceProvider,
      Provider<ColorService> colorServiceProvider) {
    this.applicationFeaturesProvider = applicationFeaturesProvider;
    this.festivalProvider = festivalProvider;
    this.applicationConfigProvider = applicationConfigProvider;
    this.mAnalyticsServiceProvider = mAnalyticsServiceProvider;
    this.festivalServiceProvider = festivalServiceProvider;
    this.colorServiceProvider = colorServiceProvider;
  }

  /**
   * Static factory that builds an injector from the same six providers, in the same order, without
   * checking them.
   */
  public static MembersInjector<FestivalActivity> create(
      Provider<ApplicationFeatures> applicationFeaturesProvider,
      Provider<Festival> festivalProvider,
      Provider<ApplicationConfig> applicationConfigProvider,
      Provider<AnalyticsService> mAnalyticsServiceProvider,
      Provider<FestivalService> festivalServiceProvider,
      Provider<ColorService> colorServiceProvider) {
    return new FestivalActivity_MembersInjector(
        applicationFeaturesProvider,
        festivalProvider,
        applicationConfigProvider,
        mAnalyticsServiceProvider,
        festivalServiceProvider,
        colorServiceProvider);
  }

  @Override
  public void injectMembers(FestivalActivity instance) {
    // The superclass's field is filled first through its own injector's helper. The fields this
    // activity declares are then assigned in the order the providers are stored.
    BasePlayerActivity_MembersInjector.injectApplicationFeatures(
        instance, applicationFeaturesProvider.get());
    instance.festival = festivalProvider.get();
    instance.applicationConfig = applicationConfigProvider.get();
    instance.mAnalyticsService = mAnalyticsServiceProvider.get();
    instance.festivalService = festivalServiceProvider.get();
    instance.colorService = colorServiceProvider.get();
  }

  /**
   * Each static setter writes one field of the given instance and reads no provider. There is no
   * setter here for application features, which is set through BasePlayerActivity_MembersInjector.
   */
  public static void injectFestival(FestivalActivity instance, Festival festival) {
    instance.festival = festival;
  }

  public static void injectApplicationConfig(
      FestivalActivity instance, ApplicationConfig applicationConfig) {
    instance.applicationConfig = applicationConfig;
  }

  public static void injectMAnalyticsService(
      FestivalActivity instance, AnalyticsService mAnalyticsService) {
    instance.mAnalyticsService = mAnalyticsService;
  }

  public static void injectFestivalService(
      FestivalActivity instance, FestivalService festivalService) {
    instance.festivalService = festivalService;
  }

  public static void injectColorService(FestivalActivity instance, ColorService colorService) {
    instance.colorService = colorService;
  }
}
