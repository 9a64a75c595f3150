/*
 * Fills the three injected fields of MapPresenter from providers. Each injectMembers call takes
 * one value from each provider, in the order database service, festival, analytics, and writes it
 * through the matching static method. The constructor and create only store the providers.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.map;

import com.codetroopers.festrooperAndroid.analytics.AnalyticsService;
import com.codetroopers.festrooperAndroid.db.entities.Festival;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapPresenter_MembersInjector implements MembersInjector<MapPresenter> {
  /**
   * Providers are kept instead of values, so each injectMembers call gets whatever its provider
   * returns at that moment.
   */
  private final Provider<DatabaseService> databaseServiceProvider;

  private final Provider<Festival> festivalProvider;

  private final Provider<AnalyticsService> mAnalyticsServiceProvider;

  public MapPresenter_MembersInjector(
      Provider<DatabaseService> databaseServiceProvider,
      Provider<Festival> festivalProvider,
      Provider<AnalyticsService> mAnalyticsServiceProvider) {
    this.databaseServiceProvider = databaseServiceProvider;
    this.festivalProvider = festivalProvider;
    this.mAnalyticsServiceProvider = mAnalyticsServiceProvider;
  }

  public static MembersInjector<MapPresenter> create(
      Provider<DatabaseService> databaseServiceProvider,
      Provider<Festival> festivalProvider,
      Provider<AnalyticsService> mAnalyticsServiceProvider) {
    return new MapPresenter_MembersInjector(
        databaseServiceProvider, festivalProvider, mAnalyticsServiceProvider);
  }

  @Override
  public void injectMembers(MapPresenter instance) {
    injectDatabaseService(instance, databaseServiceProvider.get());
    // A null festival is passed through unchanged; MapPresenter then skips the camera fit, and its
    // tile bounds check fails.
    injectFestival(instance, festivalProvider.get());
    injectMAnalyticsService(instance, mAnalyticsServiceProvider.get());
  }

  public static void injectDatabaseService(MapPresenter instance, DatabaseService databaseService) {
    // The field is assigned directly, which works because MapPresenter keeps its injected fields
    // package-private in this same package.
    instance.databaseService = databaseService;
  }

  public static void injectFestival(MapPresenter instance, Festival festival) {
    instance.festival = festival;
  }

  public static void injectMAnalyticsService(
      MapPresenter instance, AnalyticsService mAnalyticsService) {
    instance.mAnalyticsService = mAnalyticsService;
  }
}
