/*
 * Fills the six injected fields of AlarmStartOfFestivalTask from providers supplied once at
 * creation. The static inject methods assign the task's package-private fields directly, which is
 * why this class shares the task's package. Each of them can also be called alone to set a single
 * field without going through a provider.
 */
package com.codetroopers.festrooperAndroid.notification;

import android.app.AlarmManager;
import android.content.Context;

import com.codetroopers.festrooperAndroid.core.ForApplication;
import com.codetroopers.festrooperAndroid.db.entities.ApplicationFeatures;
import com.codetroopers.festrooperAndroid.service.FestivalService;

import dagger.MembersInjector;

import hirondelle.date4j.DateTime;

import java.util.TimeZone;

import javax.inject.Provider;

public final class AlarmStartOfFestivalTask_MembersInjector implements MembersInjector<AlarmStartOfFestivalTask> {
  private final Provider<Context> contextProvider;

  private final Provider<AlarmManager> alarmManagerProvider;

  private final Provider<FestivalService> festivalServiceProvider;

  private final Provider<DateTime> nowProvider;

  private final Provider<TimeZone> timeZoneProvider;

  private final Provider<ApplicationFeatures> applicationFeaturesProvider;

  public AlarmStartOfFestivalTask_MembersInjector(Provider<Context> contextProvider,
      Provider<AlarmManager> alarmManagerProvider,
      Provider<FestivalService> festivalServiceProvider, Provider<DateTime> nowProvider,
      Provider<TimeZone> timeZoneProvider,
      Provider<ApplicationFeatures> applicationFeaturesProvider) {
    this.contextProvider = contextProvider;
    this.alarmManagerProvider = alarmManagerProvider;
    this.festivalServiceProvider = festivalServiceProvider;
    this.nowProvider = nowProvider;
    this.timeZoneProvider = timeZoneProvider;
    this.applicationFeaturesProvider = applicationFeaturesProvider;
  }

  /**
   * Static factory that only forwards to the constructor and keeps no cache, so each call returns
   * a new injector.
   */
  public static MembersInjector<AlarmStartOfFestivalTask> create(
      Provider<Context> contextProvider, Provider<AlarmManager> alarmManagerProvider,
      Provider<FestivalService> festivalServiceProvider, Provider<DateTime> nowProvider,
      Provider<TimeZone> timeZoneProvider,
      Provider<ApplicationFeatures> applicationFeaturesProvider) {
    return new AlarmStartOfFestivalTask_MembersInjector(
        contextProvider,
        alarmManagerProvider,
        festivalServiceProvider,
        nowProvider,
        timeZoneProvider,
        applicationFeaturesProvider);
  }

  @Override
  public void injectMembers(AlarmStartOfFestivalTask instance) {
    // get() runs on every injectMembers call, so whether two tasks share an instance depends on
    // the scoping of each provider.
    injectContext(instance, contextProvider.get());
    injectAlarmManager(instance, alarmManagerProvider.get());
    injectFestivalService(instance, festivalServiceProvider.get());
    // Passed without get(), so the task stores the provider itself and can obtain a new DateTime
    // each time it asks, instead of one fixed value.
    injectNowProvider(instance, nowProvider);
    injectTimeZone(instance, timeZoneProvider.get());
    injectApplicationFeatures(instance, applicationFeaturesProvider.get());
  }

  /**
   * The ForApplication qualifier mirrors the one on the task's context field, showing which
   * Context binding is expected here.
   */
  @ForApplication
  public static void injectContext(AlarmStartOfFestivalTask instance, Context context) {
    instance.context = context;
  }

  public static void injectAlarmManager(
      AlarmStartOfFestivalTask instance, AlarmManager alarmManager) {
    instance.alarmManager = alarmManager;
  }

  public static void injectFestivalService(
      AlarmStartOfFestivalTask instance, FestivalService festivalService) {
    instance.festivalService = festivalService;
  }

  public static void injectNowProvider(
      AlarmStartOfFestivalTask instance, Provider<DateTime> nowProvider) {
    instance.nowProvider = nowProvider;
  }

  public static void injectTimeZone(AlarmStartOfFestivalTask instance, TimeZone timeZone) {
    instance.timeZone = timeZone;
  }

  public static void injectApplicationFeatures(
      AlarmStartOfFestivalTask instance, ApplicationFeatures applicationFeatures) {
    instance.applicationFeatures = applicationFeatures;
  }
}
