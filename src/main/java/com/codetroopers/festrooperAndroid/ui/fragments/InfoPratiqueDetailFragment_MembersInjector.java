/*
 * Fills three service fields of an InfoPratiqueDetailFragment from Dagger providers. A component
 * gets one injector from create and calls injectMembers for each fragment. injectMembers asks each
 * Provider for a value with get and passes it to the matching static setter, which writes the
 * fragment field directly. Each static setter can also be called on its own to set a single field.
 */
package com.codetroopers.festrooperAndroid.ui.fragments;

import com.codetroopers.festrooperAndroid.analytics.AnalyticsService;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.db.service.InfoPratiqueService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only the providers and no fragment, so one instance can inject any number of fragments.
 */
public final class InfoPratiqueDetailFragment_MembersInjector implements MembersInjector<InfoPratiqueDetailFragment> {
  private final Provider<InfoPratiqueService> infoPratiqueServiceProvider;

  private final Provider<AnalyticsService> mAnalyticsServiceProvider;

  private final Provider<ColorService> colorServiceProvider;

  public InfoPratiqueDetailFragment_MembersInjector(
      Provider<InfoPratiqueService> infoPratiqueServiceProvider,
      Provider<AnalyticsService> mAnalyticsServiceProvider,
      Provider<ColorService> colorServiceProvider) {
    this.infoPratiqueServiceProvider = infoPratiqueServiceProvider;
    this.mAnalyticsServiceProvider = mAnalyticsServiceProvider;
    this.colorServiceProvider = colorServiceProvider;
  }

  public static MembersInjector<InfoPratiqueDetailFragment> create(
      Provider<InfoPratiqueService> infoPratiqueServiceProvider,
      Provider<AnalyticsService> mAnalyticsServiceProvider,
      Provider<ColorService> colorServiceProvider) {
    return new InfoPratiqueDetailFragment_MembersInjector(
        infoPratiqueServiceProvider, mAnalyticsServiceProvider, colorServiceProvider);
  }

  @Override
  public void injectMembers(InfoPratiqueDetailFragment instance) {
    // Each provider is asked once per call. Whether two fragments receive the same object depends
    // on how that provider is scoped in the component.
    injectInfoPratiqueService(instance, infoPratiqueServiceProvider.get());
    injectMAnalyticsService(instance, mAnalyticsServiceProvider.get());
    injectColorService(instance, colorServiceProvider.get());
  }

  public static void injectInfoPratiqueService(InfoPratiqueDetailFragment instance, InfoPratiqueService infoPratiqueService) {
    // Writes the field directly, with no reflection. This compiles only while the fragment field
    // stays visible from this package, so making it private breaks injection.
    instance.infoPratiqueService = infoPratiqueService;
  }

  public static void injectMAnalyticsService(InfoPratiqueDetailFragment instance,
      AnalyticsService mAnalyticsService) {
    instance.mAnalyticsService = mAnalyticsService;
  }

  public static void injectColorService(InfoPratiqueDetailFragment instance,
      ColorService colorService) {
    instance.colorService = colorService;
  }
}
