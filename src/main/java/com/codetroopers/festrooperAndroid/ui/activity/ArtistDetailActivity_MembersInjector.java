/*
 * Fills the dependency fields of an ArtistDetailActivity from six Providers passed at
 * construction. injectMembers asks each Provider for a value on every call, in a fixed order, and
 * stores it through a static setter that writes the field directly. The applicationFeatures value
 * goes through BasePlayerActivity_MembersInjector instead of a setter in this class. The static
 * setters can also be called one by one to set a single field.
 */
package com.codetroopers.festrooperAndroid.ui.activity;

import android.content.SharedPreferences;

import com.codetroopers.festrooperAndroid.analytics.AnalyticsService;
import com.codetroopers.festrooperAndroid.db.entities.ApplicationFeatures;
import com.codetroopers.festrooperAndroid.db.service.ArtistService;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.db.service.TransformedImageService;
import com.codetroopers.festrooperAndroid.ui.activity.core.BasePlayerActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArtistDetailActivity_MembersInjector implements MembersInjector<ArtistDetailActivity> {
  /**
   * Each Provider is kept for the injector's lifetime and queried again on every injectMembers
   * call, so whether instances are shared depends on the Provider.
   */
  private final Provider<ApplicationFeatures> applicationFeaturesProvider;

  private final Provider<ArtistService> artistServiceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AnalyticsService> mAnalyticsServiceProvider;

  private final Provider<TransformedImageService> transformedImageServiceProvider;

  private final Provider<ColorService> colorServiceProvider;

  public ArtistDetailActivity_MembersInjector(
      Provider<ApplicationFeatures> applicationFeaturesProvider,
      Provider<ArtistService> artistServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AnalyticsService> mAnalyticsServiceProvider,
      Provider<TransformedImageService> transformedImageServiceProvider,
      Provider<ColorService> colorServiceProvider) {
    this.applicationFeaturesProvider = applicationFeaturesProvider;
    this.artistServiceProvider = artistServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.mAnalyticsServiceProvider = mAnalyticsServiceProvider;
    this.transformedImageServiceProvider = transformedImageServiceProvider;
    this.colorServiceProvider = colorServiceProvider;
  }

  /**
   * Takes the same arguments as the constructor, in the same order, and returns a new injector.
   */
  public static MembersInjector<ArtistDetailActivity> create(
      Provider<ApplicationFeatures> applicationFeaturesProvider,
      Provider<ArtistService> artistServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AnalyticsService> mAnalyticsServiceProvider,
      Provider<TransformedImageService> transformedImageServiceProvider,
      Provider<ColorService> colorServiceProvider) {
    return new ArtistDetailActivity_MembersInjector(applicationFeaturesProvider, artistServiceProvider, sharedPreferencesProvider, mAnalyticsServiceProvider, transformedImageServiceProvider, colorServiceProvider);
  }

  @Override
  public void injectMembers(ArtistDetailActivity instance) {
    // applicationFeatures is set first through the other injector's setter; if any Provider
    // throws, the fields after it stay unset.
    BasePlayerActivity_MembersInjector.injectApplicationFeatures(instance, applicationFeaturesProvider.get());
    injectArtistService(instance, artistServiceProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectMAnalyticsService(instance, mAnalyticsServiceProvider.get());
    injectTransformedImageService(instance, transformedImageServiceProvider.get());
    injectColorService(instance, colorServiceProvider.get());
  }

  public static void injectArtistService(ArtistDetailActivity instance,
      ArtistService artistService) {
    // Assigns the field with no check, so a null value leaves the activity's service null.
    instance.artistService = artistService;
  }

  public static void injectSharedPreferences(ArtistDetailActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectMAnalyticsService(ArtistDetailActivity instance,
      AnalyticsService mAnalyticsService) {
    instance.mAnalyticsService = mAnalyticsService;
  }

  public static void injectTransformedImageService(ArtistDetailActivity instance,
      TransformedImageService transformedImageService) {
    instance.transformedImageService = transformedImageService;
  }

  public static void injectColorService(ArtistDetailActivity instance,
      ColorService colorService) {
    instance.colorService = colorService;
  }
}
