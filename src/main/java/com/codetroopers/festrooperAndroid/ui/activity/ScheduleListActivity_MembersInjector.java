/*
 * Sets the three injectable fields of a ScheduleListActivity from three providers. injectMembers
 * takes one value from each provider on each call and writes it into the instance. The application
 * features go through BasePlayerActivity_MembersInjector's static setter, and the analytics and
 * color services go through the two static setters here. Each setter can also be called on its own
 * to set a single field.
 */
package com.codetroopers.festrooperAndroid.ui.activity;

import com.codetroopers.festrooperAndroid.analytics.AnalyticsService;
import com.codetroopers.festrooperAndroid.db.entities.ApplicationFeatures;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.ui.activity.core.BasePlayerActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleListActivity_MembersInjector implements MembersInjector<ScheduleListActivity> {
  /**
   * Supplies a field that is set through BasePlayerActivity_MembersInjector rather than through a
   * setter of this class.
   */
  private final Provider<ApplicationFeatures> applicationFeaturesProvider;

  private final Provider<AnalyticsService> mAnalyticsServiceProvider;

  private final Provider<ColorService> colorServiceProvider;

  public ScheduleListActivity_MembersInjector(
      Provider<ApplicationFeatures> applicationFeaturesProvider,
      Provider<AnalyticsService> mAnalyticsServiceProvider,
      Provider<ColorService> colorServiceProvider) {
    this.applicationFeaturesProvider = applicationFeaturesProvider;
    this.mAnalyticsServiceProvider = mAnalyticsServiceProvider;
    this.colorServiceProvider = colorServiceProvider;
  }

  public static MembersInjector<ScheduleListActivity> create(
      Provider<ApplicationFeatures> applicationFeaturesProvider,
      Provider<AnalyticsService> mAnalyticsServiceProvider,
      Provider<ColorService> colorServiceProvider) {
    return new ScheduleListActivity_MembersInjector(
        applicationFeaturesProvider, mAnalyticsServiceProvider, colorServiceProvider);
  }

  @Override
  public void injectMembers(ScheduleListActivity instance) {
    // Each provider's get() is called once per injection. Whether that yields a new object or a
    // shared one depends on how the provider was built.
    BasePlayerActivity_MembersInjector.injectApplicationFeatures(instance, applicationFeaturesProvider.get());
    injectMAnalyticsService(instance, mAnalyticsServiceProvider.get());
    injectColorService(instance, colorServiceProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null argument is stored as is.
   */
  public static void injectMAnalyticsService(ScheduleListActivity instance, AnalyticsService mAnalyticsService) {
    instance.mAnalyticsService = mAnalyticsService;
  }

  public static void injectColorService(ScheduleListActivity instance, ColorService colorService) {
    instance.colorService = colorService;
  }
}
