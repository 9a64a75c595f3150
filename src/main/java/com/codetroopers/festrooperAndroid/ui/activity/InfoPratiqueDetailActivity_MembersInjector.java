/*
 * Sets the two injected dependencies of InfoPratiqueDetailActivity: first the ApplicationFeatures
 * field through BasePlayerActivity_MembersInjector, then the activity's colorService. The
 * activity's onCreate uses colorService right after its inject call, so this write has to be done
 * by then.
 */
package com.codetroopers.festrooperAndroid.ui.activity;

import com.codetroopers.festrooperAndroid.db.entities.ApplicationFeatures;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.ui.activity.core.BasePlayerActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoPratiqueDetailActivity_MembersInjector implements MembersInjector<InfoPratiqueDetailActivity> {
  private final Provider<ApplicationFeatures> applicationFeaturesProvider;

  private final Provider<ColorService> colorServiceProvider;

  public InfoPratiqueDetailActivity_MembersInjector(
      Provider<ApplicationFeatures> applicationFeaturesProvider,
      Provider<ColorService> colorServiceProvider) {
    this.applicationFeaturesProvider = applicationFeaturesProvider;
    this.colorServiceProvider = colorServiceProvider;
  }

  public static MembersInjector<InfoPratiqueDetailActivity> create(
      Provider<ApplicationFeatures> applicationFeaturesProvider,
      Provider<ColorService> colorServiceProvider) {
    return new InfoPratiqueDetailActivity_MembersInjector(
        applicationFeaturesProvider,
        colorServiceProvider);
  }

  /**
   * Writes the base-class field first, then colorService; each provider is asked once per call.
   */
  @Override
  public void injectMembers(InfoPratiqueDetailActivity instance) {
    BasePlayerActivity_MembersInjector.injectApplicationFeatures(instance, applicationFeaturesProvider.get());
    injectColorService(instance, colorServiceProvider.get());
  }

  /**
   * Direct field write that works without a provider, for example to set a ColorService by hand.
   */
  public static void injectColorService(InfoPratiqueDetailActivity instance,
      ColorService colorService) {
    instance.colorService = colorService;
  }
}
