/*
 * Fills the three injected service fields of an InfoPratiqueListFragment. create wraps the three
 * Dagger providers in an injector, and injectMembers pulls one value from each and stores it
 * through a static setter. Those setters assign the fragment's package-visible fields directly.
 * The fragment reaches this code through Application.injector().inject in its onCreate.
 */
package com.codetroopers.festrooperAndroid.ui.fragments;

import com.codetroopers.festrooperAndroid.analytics.AnalyticsService;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.db.service.InfoPratiqueService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Stateless apart from the providers, so a single instance serves every fragment it injects.
 */
public final class InfoPratiqueListFragment_MembersInjector implements MembersInjector<InfoPratiqueListFragment> {
  private final Provider<AnalyticsService> mAnalyticsServiceProvider;

  private final Provider<InfoPratiqueService> infoPratiqueServiceProvider;

  private final Provider<ColorService> colorServiceProvider;

  public InfoPratiqueListFragment_MembersInjector(
      Provider<AnalyticsService> mAnalyticsServiceProvider,
      Provider<InfoPratiqueService> infoPratiqueServiceProvider,
      Provider<ColorService> colorServiceProvider) {
    this.mAnalyticsServiceProvider = mAnalyticsServiceProvider;
    this.infoPratiqueServiceProvider = infoPratiqueServiceProvider;
    this.colorServiceProvider = colorServiceProvider;
  }

  public static MembersInjector<InfoPratiqueListFragment> create(
      Provider<AnalyticsService> mAnalyticsServiceProvider,
      Provider<InfoPratiqueService> infoPratiqueServiceProvider,
      Provider<ColorService> colorServiceProvider) {
    return new InfoPratiqueListFragment_MembersInjector(
        mAnalyticsServiceProvider, infoPratiqueServiceProvider, colorServiceProvider);
  }

  @Override
  public void injectMembers(InfoPratiqueListFragment instance) {
    // All three fields are set before injectMembers returns. Code that runs after injection in
    // onCreate can therefore rely on each of them.
    injectMAnalyticsService(instance, mAnalyticsServiceProvider.get());
    injectInfoPratiqueService(instance, infoPratiqueServiceProvider.get());
    injectColorService(instance, colorServiceProvider.get());
  }

  public static void injectMAnalyticsService(InfoPratiqueListFragment instance,
      AnalyticsService mAnalyticsService) {
    // Direct assignment, which needs the target field to be non-private. The fragment declares its
    // @Inject fields without a modifier for this reason.
    instance.mAnalyticsService = mAnalyticsService;
  }

  public static void injectInfoPratiqueService(InfoPratiqueListFragment instance,
      InfoPratiqueService infoPratiqueService) {
    instance.infoPratiqueService = infoPratiqueService;
  }

  public static void injectColorService(InfoPratiqueListFragment instance,
      ColorService colorService) {
    instance.colorService = colorService;
  }
}
