/*
 * Fills AlarmsSetter's alert service, feature flags and context from providers, taking a value
 * from each on every injectMembers call. It writes the receiver's package-private fields directly,
 * so both classes must stay in one package. Because AlarmsSetter injects itself on each broadcast,
 * this runs once per received intent.
 */
package com.codetroopers.festrooperAndroid.notification;

import android.content.Context;

import com.codetroopers.festrooperAndroid.core.ForApplication;
import com.codetroopers.festrooperAndroid.db.entities.ApplicationFeatures;
import com.codetroopers.festrooperAndroid.service.AlertService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmsSetter_MembersInjector implements MembersInjector<AlarmsSetter> {
  private final Provider<AlertService> alertServiceProvider;

  private final Provider<ApplicationFeatures> applicationFeaturesProvider;

  private final Provider<Context> mContextProvider;

  public AlarmsSetter_MembersInjector(Provider<AlertService> alertServiceProvider,
      Provider<ApplicationFeatures> applicationFeaturesProvider,
      Provider<Context> mContextProvider) {
    this.alertServiceProvider = alertServiceProvider;
    this.applicationFeaturesProvider = applicationFeaturesProvider;
    this.mContextProvider = mContextProvider;
  }

  /**
   * Forwards to the constructor; no injector instance is cached.
   */
  public static MembersInjector<AlarmsSetter> create(
      Provider<AlertService> alertServiceProvider,
      Provider<ApplicationFeatures> applicationFeaturesProvider,
      Provider<Context> mContextProvider) {
    return new AlarmsSetter_MembersInjector(
        alertServiceProvider, applicationFeaturesProvider, mContextProvider);
  }

  @Override
  public void injectMembers(AlarmsSetter instance) {
    // Fields are set in the order alert service, features, then context; the order only matters if
    // a provider's get() has side effects.
    injectAlertService(instance, alertServiceProvider.get());
    injectApplicationFeatures(instance, applicationFeaturesProvider.get());
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectAlertService(AlarmsSetter instance, AlertService alertService) {
    instance.alertService = alertService;
  }

  public static void injectApplicationFeatures(
      AlarmsSetter instance, ApplicationFeatures applicationFeatures) {
    instance.applicationFeatures = applicationFeatures;
  }

  /**
   * Keeps the ForApplication qualifier of the receiver's mContext field.
   */
  @ForApplication
  public static void injectMContext(AlarmsSetter instance, Context mContext) {
    instance.mContext = mContext;
  }
}
