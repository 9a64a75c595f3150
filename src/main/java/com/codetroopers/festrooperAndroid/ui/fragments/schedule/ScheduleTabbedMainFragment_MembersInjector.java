/*
 * Fills ScheduleTabbedMainFragment's injected fields for Dagger. It holds one provider per field,
 * and injectMembers takes a value from each and writes it straight into the fragment's
 * package-visible fields. The first two values go through FilterableBaseFragment's injector, which
 * sets the base class's drawer filter service and color service. The remaining values set this
 * class's own fields. ColorService has two providers because the base class and this class each
 * receive a colorService, so every injection sets both.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.schedule;

import com.codetroopers.festrooperAndroid.analytics.AnalyticsService;
import com.codetroopers.festrooperAndroid.db.entities.ApplicationFeatures;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;
import com.codetroopers.festrooperAndroid.db.service.DrawerItemFilterService;
import com.codetroopers.festrooperAndroid.db.service.ProgramService;
import com.codetroopers.festrooperAndroid.ui.fragments.core.FilterableBaseFragment_MembersInjector;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleTabbedMainFragment_MembersInjector implements MembersInjector<ScheduleTabbedMainFragment> {
  /**
   * Providers are stored without being queried. Each injectMembers call asks them again, so every
   * injection gets whatever they return at that moment.
   */
  private final Provider<DrawerItemFilterService> drawerItemFilterServiceProvider;

  private final Provider<ColorService> colorServiceProvider;

  private final Provider<DatabaseService> databaseServiceProvider;

  private final Provider<ProgramService> programServiceProvider;

  private final Provider<AnalyticsService> mAnalyticsServiceProvider;

  private final Provider<ColorService> colorServiceProvider2;

  private final Provider<Bus> busProvider;

  private final Provider<ApplicationFeatures> applicationFeaturesProvider;

  public ScheduleTabbedMainFragment_MembersInjector(
      Provider<DrawerItemFilterService> drawerItemFilterServiceProvider,
      Provider<ColorService> colorServiceProvider, Provider<DatabaseService> databaseServiceProvider,
      Provider<ProgramService> programServiceProvider,
      Provider<AnalyticsService> mAnalyticsServiceProvider,
      Provider<ColorService> colorServiceProvider2, Provider<Bus> busProvider,
      Provider<ApplicationFeatures> applicationFeaturesProvider) {
    this.drawerItemFilterServiceProvider = drawerItemFilterServiceProvider;
    this.colorServiceProvider = colorServiceProvider;
    this.databaseServiceProvider = databaseServiceProvider;
    this.programServiceProvider = programServiceProvider;
    this.mAnalyticsServiceProvider = mAnalyticsServiceProvider;
    this.colorServiceProvider2 = colorServiceProvider2;
    this.busProvider = busProvider;
    this.applicationFeaturesProvider = applicationFeaturesProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor and passes each provider to it
   * unchanged.
   */
  public static MembersInjector<ScheduleTabbedMainFragment> create(
      Provider<DrawerItemFilterService> drawerItemFilterServiceProvider,
      Provider<ColorService> colorServiceProvider, Provider<DatabaseService> databaseServiceProvider,
      Provider<ProgramService> programServiceProvider,
      Provider<AnalyticsService> mAnalyticsServiceProvider,
      Provider<ColorService> colorServiceProvider2, Provider<Bus> busProvider,
      Provider<ApplicationFeatures> applicationFeaturesProvider) {
    return new ScheduleTabbedMainFragment_MembersInjector(drawerItemFilterServiceProvider, colorServiceProvider, databaseServiceProvider, programServiceProvider, mAnalyticsServiceProvider, colorServiceProvider2, busProvider, applicationFeaturesProvider);
  }

  @Override
  public void injectMembers(ScheduleTabbedMainFragment instance) {
    // Base-class fields are set first, then this class's fields.
    FilterableBaseFragment_MembersInjector.injectDrawerItemFilterService(instance, drawerItemFilterServiceProvider.get());
    FilterableBaseFragment_MembersInjector.injectColorService(instance, colorServiceProvider.get());
    injectDatabaseService(instance, databaseServiceProvider.get());
    injectProgramService(instance, programServiceProvider.get());
    injectMAnalyticsService(instance, mAnalyticsServiceProvider.get());
    // This second ColorService value goes to this class's own colorService field, separate from
    // the base-class value set above.
    injectColorService(instance, colorServiceProvider2.get());
    injectBus(instance, busProvider.get());
    injectApplicationFeatures(instance, applicationFeaturesProvider.get());
  }

  /**
   * The static setters assign fields directly. Those fields are package-visible, so this injector
   * has to sit in the fragment's package to reach them.
   */
  public static void injectDatabaseService(ScheduleTabbedMainFragment instance, DatabaseService databaseService) {
    instance.databaseService = databaseService;
  }

  public static void injectProgramService(ScheduleTabbedMainFragment instance, ProgramService programService) {
    instance.programService = programService;
  }

  public static void injectMAnalyticsService(ScheduleTabbedMainFragment instance, AnalyticsService mAnalyticsService) {
    instance.mAnalyticsService = mAnalyticsService;
  }

  public static void injectColorService(ScheduleTabbedMainFragment instance, ColorService colorService) {
    instance.colorService = colorService;
  }

  public static void injectBus(ScheduleTabbedMainFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectApplicationFeatures(ScheduleTabbedMainFragment instance, ApplicationFeatures applicationFeatures) {
    instance.applicationFeatures = applicationFeatures;
  }
}
