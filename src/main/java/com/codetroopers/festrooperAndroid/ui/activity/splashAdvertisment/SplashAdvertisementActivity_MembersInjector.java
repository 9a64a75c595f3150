/*
 * Dagger members injector that fills the analytics and database service fields of
 * SplashAdvertisementActivity. injectMembers takes one value from each provider and hands it to
 * the matching static helper. The activity calls its injector in onCreate before reading the
 * config, so both fields are set by the time they are used. The helpers assign the fields
 * directly, so those fields cannot be private.
 */
package com.codetroopers.festrooperAndroid.ui.activity.splashAdvertisment;

import com.codetroopers.festrooperAndroid.analytics.AnalyticsService;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashAdvertisementActivity_MembersInjector implements MembersInjector<SplashAdvertisementActivity> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<DatabaseService> databaseServiceProvider;

  public SplashAdvertisementActivity_MembersInjector(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<DatabaseService> databaseServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.databaseServiceProvider = databaseServiceProvider;
  }

  public static MembersInjector<SplashAdvertisementActivity> create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<DatabaseService> databaseServiceProvider) {
    // The factory only wraps the constructor; it keeps the providers unchanged for later injection
    // calls.
    return new SplashAdvertisementActivity_MembersInjector(analyticsServiceProvider, databaseServiceProvider);
  }

  @Override
  public void injectMembers(SplashAdvertisementActivity instance) {
    // Analytics is injected before the database service, following field declaration order; a
    // provider failure leaves the later field null.
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectDatabaseService(instance, databaseServiceProvider.get());
  }

  /**
   * Static form so that component code can set this single field without an injector instance.
   */
  public static void injectAnalyticsService(SplashAdvertisementActivity instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  /**
   * Direct assignment of whatever instance the caller passes in, with no check.
   */
  public static void injectDatabaseService(SplashAdvertisementActivity instance,
      DatabaseService databaseService) {
    instance.databaseService = databaseService;
  }
}
