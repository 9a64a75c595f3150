/*
 * Fills a HomeActivity's injected fields from eleven Providers held since construction. The
 * constructor, or create, captures the providers in a fixed order. injectMembers then asks each
 * provider once and hands the value to a static setter that writes one package-visible field of
 * the activity. The first ApplicationFeatures value goes through
 * BasePlayerActivity_MembersInjector, and a second ApplicationFeatures provider then fills
 * HomeActivity's own field, so two lookups of that type happen per injection. The static setters
 * can also be called on their own to set a single field without any provider.
 */
package com.codetroopers.festrooperAndroid.ui.activity;

import android.content.Context;

import com.codetroopers.festrooperAndroid.analytics.AnalyticsService;
import com.codetroopers.festrooperAndroid.core.ForApplication;
import com.codetroopers.festrooperAndroid.db.entities.ApplicationConfig;
import com.codetroopers.festrooperAndroid.db.entities.ApplicationFeatures;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;
import com.codetroopers.festrooperAndroid.db.service.DrawerItemService;
import com.codetroopers.festrooperAndroid.service.FestivalService;
import com.codetroopers.festrooperAndroid.service.RoutingService;
import com.codetroopers.festrooperAndroid.ui.activity.core.BasePlayerActivity_MembersInjector;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * Feeds the ApplicationFeatures field that is set through BasePlayerActivity_MembersInjector,
   * not through HomeActivity's own setter.
   */
  private final Provider<ApplicationFeatures> applicationFeaturesProvider;

  private final Provider<Bus> busProvider;

  private final Provider<DatabaseService> mDatabaseServiceProvider;

  private final Provider<FestivalService> festivalServiceProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<AnalyticsService> mAnalyticsServiceProvider;

  private final Provider<RoutingService> routingServiceProvider;

  private final Provider<DrawerItemService> drawerItemServiceProvider;

  private final Provider<ColorService> colorServiceProvider;

  private final Provider<ApplicationConfig> applicationConfigProvider;

  /**
   * Second ApplicationFeatures source, used only by the injectApplicationFeatures call at the end
   * of injectMembers; it is kept apart from applicationFeaturesProvider even though both have the
   * same type.
   */
  private final Provider<ApplicationFeatures> applicationFeaturesProvider2;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public HomeActivity_MembersInjector(
      Provider<ApplicationFeatures> applicationFeaturesProvider,
      Provider<Bus> busProvider,
      Provider<DatabaseService> mDatabaseServiceProvider,
      Provider<FestivalService> festivalServiceProvider,
      Provider<Context> appContextProvider,
      Provider<AnalyticsService> mAnalyticsServiceProvider,
      Provider<RoutingService> routingServiceProvider,
      Provider<DrawerItemService> drawerItemServiceProvider,
      Provider<ColorService> colorServiceProvider,
      Provider<ApplicationConfig> applicationConfigProvider,
      Provider<ApplicationFeatures> applicationFeaturesProvider2) {
    this.applicationFeaturesProvider = applicationFeaturesProvider;
    this.busProvider = busProvider;
    this.mDatabaseServiceProvider = mDatabaseServiceProvider;
    this.festivalServiceProvider = festivalServiceProvider;
    this.appContextProvider = appContextProvider;
    this.mAnalyticsServiceProvider = mAnalyticsServiceProvider;
    this.routingServiceProvider = routingServiceProvider;
    this.drawerItemServiceProvider = drawerItemServiceProvider;
    this.colorServiceProvider = colorServiceProvider;
    this.applicationConfigProvider = applicationConfigProvider;
    this.applicationFeaturesProvider2 = applicationFeaturesProvider2;
  }

  /**
   * Takes its arguments in the constructor's order; swapping two arguments of the same type, such
   * as the two ApplicationFeatures providers, still compiles but routes each value to the other
   * field.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<ApplicationFeatures> applicationFeaturesProvider,
      Provider<Bus> busProvider,
      Provider<DatabaseService> mDatabaseServiceProvider,
      Provider<FestivalService> festivalServiceProvider,
      Provider<Context> appContextProvider,
      Provider<AnalyticsService> mAnalyticsServiceProvider,
      Provider<RoutingService> routingServiceProvider,
      Provider<DrawerItemService> drawerItemServiceProvider,
      Provider<ColorService> colorServiceProvider,
      Provider<ApplicationConfig> applicationConfigProvider,
      Provider<ApplicationFeatures> applicationFeaturesProvider2) {
    return new HomeActivity_MembersInjector(
        applicationFeaturesProvider,
        busProvider,
        mDatabaseServiceProvider,
        festivalServiceProvider,
        appContextProvider,
        mAnalyticsServiceProvider,
        routingServiceProvider,
        drawerItemServiceProvider,
        colorServiceProvider,
        applicationConfigProvider,
        applicationFeaturesProvider2);
  }

  /**
   * Each call pulls a value from every provider again, so running it twice on one activity
   * rewrites every field; a provider that throws stops the sequence and leaves the fields after it
   * as they were.
   */
  @Override
  public void injectMembers(HomeActivity instance) {
    // Runs first, so the base-class field is in place before any HomeActivity-level field is
    // written.
    BasePlayerActivity_MembersInjector.injectApplicationFeatures(instance, applicationFeaturesProvider.get());
    injectBus(instance, busProvider.get());
    injectMDatabaseService(instance, mDatabaseServiceProvider.get());
    injectFestivalService(instance, festivalServiceProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectMAnalyticsService(instance, mAnalyticsServiceProvider.get());
    injectRoutingService(instance, routingServiceProvider.get());
    injectDrawerItemService(instance, drawerItemServiceProvider.get());
    injectColorService(instance, colorServiceProvider.get());
    injectApplicationConfig(instance, applicationConfigProvider.get());
    // Last write of the sequence; it takes its value from the second ApplicationFeatures provider.
    injectApplicationFeatures(instance, applicationFeaturesProvider2.get());
  }

  /**
   * Plain field assignments like this one need the activity fields to be visible from this
   * package, so those fields cannot be private.
   */
  public static void injectBus(HomeActivity instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectMDatabaseService(HomeActivity instance,
      DatabaseService mDatabaseService) {
    instance.mDatabaseService = mDatabaseService;
  }

  public static void injectFestivalService(HomeActivity instance,
      FestivalService festivalService) {
    instance.festivalService = festivalService;
  }

  /**
   * The ForApplication qualifier selects which Context binding fills this field; an unqualified
   * Context would be a different binding.
   */
  @ForApplication
  public static void injectAppContext(HomeActivity instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectMAnalyticsService(HomeActivity instance,
      AnalyticsService mAnalyticsService) {
    instance.mAnalyticsService = mAnalyticsService;
  }

  public static void injectRoutingService(HomeActivity instance,
      RoutingService routingService) {
    instance.routingService = routingService;
  }

  public static void injectDrawerItemService(HomeActivity instance,
      DrawerItemService drawerItemService) {
    instance.drawerItemService = drawerItemService;
  }

  public static void injectColorService(HomeActivity instance,
      ColorService colorService) {
    instance.colorService = colorService;
  }

  public static void injectApplicationConfig(HomeActivity instance,
      ApplicationConfig applicationConfig) {
    instance.applicationConfig = applicationConfig;
  }

  /**
   * Writes HomeActivity's own applicationFeatures field; injectMembers calls it after the
   * base-class setter, with the value from applicationFeaturesProvider2.
   */
  public static void injectApplicationFeatures(HomeActivity instance,
      ApplicationFeatures applicationFeatures) {
    instance.applicationFeatures = applicationFeatures;
  }
}
