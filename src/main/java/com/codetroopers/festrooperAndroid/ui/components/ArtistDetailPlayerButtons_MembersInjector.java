/*
 * Sets the four injected fields of ArtistDetailPlayerButtons from Providers held since
 * construction. injectMembers takes one value from each provider on every call and passes it to a
 * static setter per field, each writing straight to the package-visible field.
 */
package com.codetroopers.festrooperAndroid.ui.components;

import android.content.SharedPreferences;

import com.codetroopers.festrooperAndroid.db.entities.ApplicationFeatures;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArtistDetailPlayerButtons_MembersInjector
    implements MembersInjector<ArtistDetailPlayerButtons> {
  private final Provider<Bus> busProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ColorService> colorServiceProvider;

  private final Provider<ApplicationFeatures> applicationFeaturesProvider;

  /**
   * create and this constructor take the providers in the same order: bus, preferences, color
   * service, features. Because each Provider has a different type argument, a mix-up fails to
   * compile.
   */
  public ArtistDetailPlayerButtons_MembersInjector(
      Provider<Bus> busProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ColorService> colorServiceProvider,
      Provider<ApplicationFeatures> applicationFeaturesProvider) {
    this.busProvider = busProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.colorServiceProvider = colorServiceProvider;
    this.applicationFeaturesProvider = applicationFeaturesProvider;
  }

  /**
   * Static factory that simply forwards to the constructor.
   */
  public static MembersInjector<ArtistDetailPlayerButtons> create(
      Provider<Bus> busProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ColorService> colorServiceProvider,
      Provider<ApplicationFeatures> applicationFeaturesProvider) {
    return new ArtistDetailPlayerButtons_MembersInjector(
        busProvider,
        sharedPreferencesProvider,
        colorServiceProvider,
        applicationFeaturesProvider);
  }

  @Override
  public void injectMembers(ArtistDetailPlayerButtons instance) {
    // Each provider's get runs on every injection, so whether the same instance comes back each
    // time depends on the provider. The order makes no difference to the target because each call
    // writes a separate field, but all four are set before init goes on to read colorService.
    injectBus(instance, busProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectColorService(instance, colorServiceProvider.get());
    injectApplicationFeatures(instance, applicationFeaturesProvider.get());
  }

  /**
   * The static setters let a single field be assigned without building an injector instance.
   */
  public static void injectBus(ArtistDetailPlayerButtons instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectSharedPreferences(
      ArtistDetailPlayerButtons instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectColorService(
      ArtistDetailPlayerButtons instance, ColorService colorService) {
    instance.colorService = colorService;
  }

  public static void injectApplicationFeatures(
      ArtistDetailPlayerButtons instance, ApplicationFeatures applicationFeatures) {
    instance.applicationFeatures = applicationFeatures;
  }
}
