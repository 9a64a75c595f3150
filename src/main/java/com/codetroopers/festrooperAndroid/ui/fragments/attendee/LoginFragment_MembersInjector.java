/*
 * Fills a LoginFragment's authentication service, routing service, event bus and color service
 * from Dagger providers. The providers are stored once at construction or through create. Each
 * injectMembers call then takes one value from every provider and hands it to a static setter that
 * assigns the fragment field. The static setters can also be used alone to set or replace one
 * field without touching the others.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.attendee;

import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.service.AuthenticationService;
import com.codetroopers.festrooperAndroid.service.RoutingService;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<RoutingService> routingServiceProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ColorService> colorServiceProvider;

  public LoginFragment_MembersInjector(Provider<AuthenticationService> authenticationServiceProvider,
      Provider<RoutingService> routingServiceProvider, Provider<Bus> busProvider,
      Provider<ColorService> colorServiceProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.routingServiceProvider = routingServiceProvider;
    this.busProvider = busProvider;
    this.colorServiceProvider = colorServiceProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<RoutingService> routingServiceProvider, Provider<Bus> busProvider,
      Provider<ColorService> colorServiceProvider) {
    return new LoginFragment_MembersInjector(authenticationServiceProvider, routingServiceProvider, busProvider, colorServiceProvider);
  }

  /**
   * The order is authentication, routing, bus, color. Every call queries each provider afresh, so
   * a second injection may receive different objects if the providers are unscoped.
   */
  @Override
  public void injectMembers(LoginFragment instance) {
    injectAuthenticationService(instance, authenticationServiceProvider.get());
    injectRoutingService(instance, routingServiceProvider.get());
    injectBus(instance, busProvider.get());
    injectColorService(instance, colorServiceProvider.get());
  }

  /**
   * A plain field assignment with no null check, which needs the field to be at least
   * package-visible from this package.
   */
  public static void injectAuthenticationService(LoginFragment instance,
      AuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }

  public static void injectRoutingService(LoginFragment instance,
      RoutingService routingService) {
    instance.routingService = routingService;
  }

  public static void injectBus(LoginFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectColorService(LoginFragment instance, ColorService colorService) {
    instance.colorService = colorService;
  }
}
