/*
 * Fills the three injected fields of SocialMediaFragment from Dagger providers. create builds an
 * injector holding the providers. injectMembers asks each provider for a value, in the order
 * festival, analytics service, colour service, and passes it to the matching static setter. The
 * static setters can also be called on their own to set a single field to a given value.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.social;

import com.codetroopers.festrooperAndroid.analytics.AnalyticsService;
import com.codetroopers.festrooperAndroid.db.entities.Festival;
import com.codetroopers.festrooperAndroid.db.service.ColorService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialMediaFragment_MembersInjector implements MembersInjector<SocialMediaFragment> {
  private final Provider<Festival> festivalProvider;

  private final Provider<AnalyticsService> mAnalyticsServiceProvider;

  private final Provider<ColorService> colorServiceProvider;

  public SocialMediaFragment_MembersInjector(
      Provider<Festival> festivalProvider,
      Provider<AnalyticsService> mAnalyticsServiceProvider,
      Provider<ColorService> colorServiceProvider) {
    this.festivalProvider = festivalProvider;
    this.mAnalyticsServiceProvider = mAnalyticsServiceProvider;
    this.colorServiceProvider = colorServiceProvider;
  }

  public static MembersInjector<SocialMediaFragment> create(
      Provider<Festival> festivalProvider,
      Provider<AnalyticsService> mAnalyticsServiceProvider,
      Provider<ColorService> colorServiceProvider) {
    return new SocialMediaFragment_MembersInjector(festivalProvider, mAnalyticsServiceProvider, colorServiceProvider);
  }

  @Override
  public void injectMembers(SocialMediaFragment instance) {
    // Every call asks each provider again, so the provider's scope decides whether the fragment
    // gets a shared or a fresh instance.
    injectFestival(instance, festivalProvider.get());
    injectMAnalyticsService(instance, mAnalyticsServiceProvider.get());
    injectColorService(instance, colorServiceProvider.get());
  }

  public static void injectFestival(SocialMediaFragment instance, Festival festival) {
    // Direct assignment needs the fragment's fields to be non-private and visible in this package.
    instance.festival = festival;
  }

  public static void injectMAnalyticsService(SocialMediaFragment instance, AnalyticsService mAnalyticsService) {
    instance.mAnalyticsService = mAnalyticsService;
  }

  public static void injectColorService(SocialMediaFragment instance, ColorService colorService) {
    instance.colorService = colorService;
  }
}
