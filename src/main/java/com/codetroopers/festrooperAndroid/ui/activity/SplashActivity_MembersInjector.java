/*
 * Supplies SplashActivity with its database service, routing service and Firebase messaging
 * service. The three providers are kept from construction, and each injectMembers call takes one
 * value per provider and assigns it through the matching static setter.
 */
package com.codetroopers.festrooperAndroid.ui.activity;

import com.codetroopers.festrooperAndroid.db.service.DatabaseService;
import com.codetroopers.festrooperAndroid.notification.fcm.MyFirebaseMessagingService;
import com.codetroopers.festrooperAndroid.service.RoutingService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets SplashActivity's injected fields by direct assignment, so they need package or wider
 * visibility.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DatabaseService> mDatabaseServiceProvider;

  private final Provider<RoutingService> routingServiceProvider;

  private final Provider<MyFirebaseMessagingService> myFirebaseMessagingServiceProvider;

  /**
   * Only stores the providers; no get happens until injectMembers, so building the injector
   * creates none of the three services.
   */
  public SplashActivity_MembersInjector(
      Provider<DatabaseService> mDatabaseServiceProvider,
      Provider<RoutingService> routingServiceProvider,
      Provider<MyFirebaseMessagingService> myFirebaseMessagingServiceProvider) {
    this.mDatabaseServiceProvider = mDatabaseServiceProvider;
    this.routingServiceProvider = routingServiceProvider;
    this.myFirebaseMessagingServiceProvider = myFirebaseMessagingServiceProvider;
  }

  /**
   * Equivalent to the constructor; it only returns the new instance typed as a MembersInjector.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<DatabaseService> mDatabaseServiceProvider,
      Provider<RoutingService> routingServiceProvider,
      Provider<MyFirebaseMessagingService> myFirebaseMessagingServiceProvider) {
    return new SplashActivity_MembersInjector(mDatabaseServiceProvider, routingServiceProvider, myFirebaseMessagingServiceProvider);
  }

  /**
   * Fields are set in a fixed order: database service, routing service, then messaging service. A
   * provider that throws leaves the fields after it unset.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    injectMDatabaseService(instance, mDatabaseServiceProvider.get());
    injectRoutingService(instance, routingServiceProvider.get());
    injectMyFirebaseMessagingService(instance, myFirebaseMessagingServiceProvider.get());
  }

  /**
   * Static, so a single field can be set without building the injector or touching the other
   * providers.
   */
  public static void injectMDatabaseService(SplashActivity instance, DatabaseService mDatabaseService) {
    instance.mDatabaseService = mDatabaseService;
  }

  public static void injectRoutingService(SplashActivity instance, RoutingService routingService) {
    instance.routingService = routingService;
  }

  public static void injectMyFirebaseMessagingService(SplashActivity instance, MyFirebaseMessagingService myFirebaseMessagingService) {
    instance.myFirebaseMessagingService = myFirebaseMessagingService;
  }
}
