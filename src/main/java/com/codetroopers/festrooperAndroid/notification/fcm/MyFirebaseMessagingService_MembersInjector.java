/*
 * Fills the seven injected fields of MyFirebaseMessagingService, each from a Provider held by this
 * injector. injectMembers asks every provider once and writes each value straight into the
 * package-private field, which is why this class shares the service's package. The static inject
 * methods do the same for a single field. The service uses bus and mDatabaseService in its
 * constructor right after its injection call, so those two must be assigned by that call.
 */
package com.codetroopers.festrooperAndroid.notification.fcm;

import com.codetroopers.festrooperAndroid.analytics.AnalyticsService;
import com.codetroopers.festrooperAndroid.db.entities.ApplicationFeatures;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;
import com.codetroopers.festrooperAndroid.db.service.NotificationService;
import com.codetroopers.festrooperAndroid.service.AuthenticationService;
import com.codetroopers.festrooperAndroid.service.PreferencesService;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  /**
   * One provider per injected field, in the same order as the constructor and create parameters.
   */
  private final Provider<PreferencesService> mPreferencesServiceProvider;

  private final Provider<DatabaseService> mDatabaseServiceProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<AuthenticationService> mAuthenticationServiceProvider;

  private final Provider<Bus> busProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<ApplicationFeatures> applicationFeaturesProvider;

  /**
   * Stores the providers without calling them; values are fetched only in injectMembers.
   */
  public MyFirebaseMessagingService_MembersInjector(
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<DatabaseService> mDatabaseServiceProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<AuthenticationService> mAuthenticationServiceProvider, Provider<Bus> busProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ApplicationFeatures> applicationFeaturesProvider) {
    this.mPreferencesServiceProvider = mPreferencesServiceProvider;
    this.mDatabaseServiceProvider = mDatabaseServiceProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.mAuthenticationServiceProvider = mAuthenticationServiceProvider;
    this.busProvider = busProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.applicationFeaturesProvider = applicationFeaturesProvider;
  }

  /**
   * Static factory that returns the same injector as the constructor, typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<DatabaseService> mDatabaseServiceProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<AuthenticationService> mAuthenticationServiceProvider, Provider<Bus> busProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ApplicationFeatures> applicationFeaturesProvider) {
    return new MyFirebaseMessagingService_MembersInjector(mPreferencesServiceProvider, mDatabaseServiceProvider, notificationServiceProvider, mAuthenticationServiceProvider, busProvider, analyticsServiceProvider, applicationFeaturesProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    injectMPreferencesService(instance, mPreferencesServiceProvider.get());
    injectMDatabaseService(instance, mDatabaseServiceProvider.get());
    injectNotificationService(instance, notificationServiceProvider.get());
    injectMAuthenticationService(instance, mAuthenticationServiceProvider.get());
    injectBus(instance, busProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectApplicationFeatures(instance, applicationFeaturesProvider.get());
  }

  /**
   * Each static setter is a plain assignment of one field and can be used without building an
   * injector.
   */
  public static void injectMPreferencesService(MyFirebaseMessagingService instance,
      PreferencesService mPreferencesService) {
    instance.mPreferencesService = mPreferencesService;
  }

  public static void injectMDatabaseService(MyFirebaseMessagingService instance,
      DatabaseService mDatabaseService) {
    instance.mDatabaseService = mDatabaseService;
  }

  public static void injectNotificationService(MyFirebaseMessagingService instance,
      NotificationService notificationService) {
    instance.notificationService = notificationService;
  }

  public static void injectMAuthenticationService(MyFirebaseMessagingService instance,
      AuthenticationService mAuthenticationService) {
    instance.mAuthenticationService = mAuthenticationService;
  }

  /**
   * Assigning bus alone does not register the service; registration happens in the service
   * constructor.
   */
  public static void injectBus(MyFirebaseMessagingService instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectAnalyticsService(MyFirebaseMessagingService instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  /**
   * In the service, applicationFeatures decides whether pushes are shown when nobody is signed in.
   */
  public static void injectApplicationFeatures(MyFirebaseMessagingService instance,
      ApplicationFeatures applicationFeatures) {
    instance.applicationFeatures = applicationFeatures;
  }
}
