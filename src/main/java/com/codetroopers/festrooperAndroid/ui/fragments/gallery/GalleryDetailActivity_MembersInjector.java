/*
 * Injects the two dependencies a GalleryDetailActivity needs: application features and a color
 * service. The application features are handed to the static injectApplicationFeatures helper of
 * BasePlayerActivity_MembersInjector, so that value is written by the same code the base player
 * activity's injector uses. The color service is assigned here directly.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.gallery;

import com.codetroopers.festrooperAndroid.db.entities.ApplicationFeatures;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.ui.activity.core.BasePlayerActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryDetailActivity_MembersInjector implements MembersInjector<GalleryDetailActivity> {
  private final Provider<ApplicationFeatures> applicationFeaturesProvider;

  private final Provider<ColorService> colorServiceProvider;

  public GalleryDetailActivity_MembersInjector(
      Provider<ApplicationFeatures> applicationFeaturesProvider,
      Provider<ColorService> colorServiceProvider) {
    this.applicationFeaturesProvider = applicationFeaturesProvider;
    this.colorServiceProvider = colorServiceProvider;
  }

  public static MembersInjector<GalleryDetailActivity> create(
      Provider<ApplicationFeatures> applicationFeaturesProvider,
      Provider<ColorService> colorServiceProvider) {
    return new GalleryDetailActivity_MembersInjector(applicationFeaturesProvider, colorServiceProvider);
  }

  @Override
  public void injectMembers(GalleryDetailActivity instance) {
    // The shared helper runs first, so application features are set before the color service. This
    // class has no injectApplicationFeatures of its own, so setting that value alone goes through
    // the base helper.
    BasePlayerActivity_MembersInjector.injectApplicationFeatures(instance, applicationFeaturesProvider.get());
    instance.colorService = colorServiceProvider.get();
  }

  public static void injectColorService(
      GalleryDetailActivity instance, ColorService colorService) {
    instance.colorService = colorService;
  }
}
