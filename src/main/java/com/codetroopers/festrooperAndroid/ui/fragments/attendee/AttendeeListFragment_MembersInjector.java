/*
 * Fills four injectable fields of an AttendeeListFragment (the event bus, the authentication
 * service, the analytics service and the color service) with values taken from Dagger providers.
 * The providers are captured once, either through the constructor or through create, and are kept
 * for the injector's lifetime. Each injectMembers call asks every provider for a value and passes
 * it to the matching static setter, which writes the fragment field. The setters can also be
 * called on their own to set a single field.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.attendee;

import com.codetroopers.festrooperAndroid.analytics.AnalyticsService;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.service.AuthenticationService;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttendeeListFragment_MembersInjector implements MembersInjector<AttendeeListFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<AnalyticsService> mAnalyticsServiceProvider;

  private final Provider<ColorService> colorServiceProvider;

  public AttendeeListFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<AnalyticsService> mAnalyticsServiceProvider,
      Provider<ColorService> colorServiceProvider) {
    this.busProvider = busProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.mAnalyticsServiceProvider = mAnalyticsServiceProvider;
    this.colorServiceProvider = colorServiceProvider;
  }

  public static MembersInjector<AttendeeListFragment> create(Provider<Bus> busProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<AnalyticsService> mAnalyticsServiceProvider,
      Provider<ColorService> colorServiceProvider) {
    return new AttendeeListFragment_MembersInjector(busProvider, authenticationServiceProvider, mAnalyticsServiceProvider, colorServiceProvider);
  }

  /**
   * The fields are written in the fixed order bus, authentication, analytics, color. Each provider
   * is asked again on every call, so whether two fragments share one object depends on that
   * provider's binding, not on this class.
   */
  @Override
  public void injectMembers(AttendeeListFragment instance) {
    injectBus(instance, busProvider.get());
    injectAuthenticationService(instance, authenticationServiceProvider.get());
    injectMAnalyticsService(instance, mAnalyticsServiceProvider.get());
    injectColorService(instance, colorServiceProvider.get());
  }

  /**
   * Writes the field directly, so the fragment field must be visible to this package. The value is
   * stored as given, with no null check.
   */
  public static void injectBus(AttendeeListFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectAuthenticationService(AttendeeListFragment instance,
      AuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }

  public static void injectMAnalyticsService(AttendeeListFragment instance,
      AnalyticsService mAnalyticsService) {
    instance.mAnalyticsService = mAnalyticsService;
  }

  public static void injectColorService(AttendeeListFragment instance, ColorService colorService) {
    instance.colorService = colorService;
  }
}
