/*
 * Fills the six @Inject fields of Application from six providers. injectMembers calls each
 * provider's get() once, in declaration order, and stores the value through a static setter per
 * field; the setters are public so a caller holding a value can set one field alone. Because every
 * get() runs inside injectMembers, any work a provider does to build its object happens during
 * that call.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.core.UpdateDataService;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;
import com.codetroopers.festrooperAndroid.service.ApplicationLifecycleService;
import com.codetroopers.festrooperAndroid.service.FestivalService;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the Application's injected fields by direct assignment, so those fields must stay at least
 * package-visible.
 */
public final class Application_MembersInjector implements MembersInjector<Application> {
  private final Provider<FestivalService> festivalServiceProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<UpdateDataService> updateDataServiceProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ApplicationLifecycleService> applicationLifecycleServiceProvider;

  private final Provider<DatabaseService> databaseServiceProvider;

  /**
   * The providers are held, not their values, so nothing is created until injectMembers runs.
   */
  public Application_MembersInjector(
      Provider<FestivalService> festivalServiceProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<UpdateDataService> updateDataServiceProvider,
      Provider<Bus> busProvider,
      Provider<ApplicationLifecycleService> applicationLifecycleServiceProvider,
      Provider<DatabaseService> databaseServiceProvider) {
    this.festivalServiceProvider = festivalServiceProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.updateDataServiceProvider = updateDataServiceProvider;
    this.busProvider = busProvider;
    this.applicationLifecycleServiceProvider = applicationLifecycleServiceProvider;
    this.databaseServiceProvider = databaseServiceProvider;
  }

  /**
   * Same as the constructor but typed as MembersInjector<Application>, for callers that only need
   * the interface.
   */
  public static MembersInjector<Application> create(
      Provider<FestivalService> festivalServiceProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<UpdateDataService> updateDataServiceProvider,
      Provider<Bus> busProvider,
      Provider<ApplicationLifecycleService> applicationLifecycleServiceProvider,
      Provider<DatabaseService> databaseServiceProvider) {
    return new Application_MembersInjector(festivalServiceProvider, databaseHelperProvider, updateDataServiceProvider, busProvider, applicationLifecycleServiceProvider, databaseServiceProvider);
  }

  /**
   * Sets festivalService, databaseHelper, updateDataService, bus, applicationLifecycleService and
   * databaseService in that order; a provider that throws leaves the later fields as they were.
   */
  @Override
  public void injectMembers(Application instance) {
    // Calling injectMembers again replaces every field with whatever each provider returns at that
    // time.
    injectFestivalService(instance, festivalServiceProvider.get());
    injectDatabaseHelper(instance, databaseHelperProvider.get());
    injectUpdateDataService(instance, updateDataServiceProvider.get());
    injectBus(instance, busProvider.get());
    injectApplicationLifecycleService(instance, applicationLifecycleServiceProvider.get());
    injectDatabaseService(instance, databaseServiceProvider.get());
  }

  public static void injectFestivalService(Application instance, FestivalService festivalService) {
    instance.festivalService = festivalService;
  }

  public static void injectDatabaseHelper(Application instance, DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }

  public static void injectUpdateDataService(Application instance, UpdateDataService updateDataService) {
    instance.updateDataService = updateDataService;
  }

  /**
   * The Application registers updateDataService and festivalService on this bus in onCreate, so
   * this is the bus that delivers events to them.
   */
  public static void injectBus(Application instance, Bus bus) {
    instance.bus = bus;
  }

  /**
   * Application passes this object to registerActivityLifecycleCallbacks in onCreate, so it must
   * be set before that call.
   */
  public static void injectApplicationLifecycleService(Application instance, ApplicationLifecycleService applicationLifecycleService) {
    instance.applicationLifecycleService = applicationLifecycleService;
  }

  public static void injectDatabaseService(Application instance, DatabaseService databaseService) {
    instance.databaseService = databaseService;
  }
}
