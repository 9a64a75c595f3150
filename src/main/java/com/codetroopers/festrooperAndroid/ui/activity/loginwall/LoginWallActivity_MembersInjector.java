/*
 * Dagger members injector for LoginWallActivity that sets three fields: the bus, the routing
 * service and the color service. Each provider is queried once per injectMembers call. The static
 * helpers assign the fields directly, so those fields must be visible from this package. The
 * create factory and the constructor take the providers in the same order, which matches the order
 * of injection.
 */
package com.codetroopers.festrooperAndroid.ui.activity.loginwall;

import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.service.RoutingService;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginWallActivity_MembersInjector implements MembersInjector<LoginWallActivity> {
  private final Provider<Bus> busProvider;

  private final Provider<RoutingService> routingServiceProvider;

  private final Provider<ColorService> colorServiceProvider;

  public LoginWallActivity_MembersInjector(Provider<Bus> busProvider,
      Provider<RoutingService> routingServiceProvider,
      Provider<ColorService> colorServiceProvider) {
    this.busProvider = busProvider;
    this.routingServiceProvider = routingServiceProvider;
    this.colorServiceProvider = colorServiceProvider;
  }

  public static MembersInjector<LoginWallActivity> create(Provider<Bus> busProvider,
      Provider<RoutingService> routingServiceProvider,
      Provider<ColorService> colorServiceProvider) {
    return new LoginWallActivity_MembersInjector(busProvider, routingServiceProvider,
        colorServiceProvider);
  }

  @Override
  public void injectMembers(LoginWallActivity instance) {
    // Fields are assigned in declaration order; if a provider throws, the fields after it stay
    // unset.
    injectBus(instance, busProvider.get());
    injectRoutingService(instance, routingServiceProvider.get());
    injectColorService(instance, colorServiceProvider.get());
  }

  /**
   * Overwrites any bus already on the instance without checking it.
   */
  public static void injectBus(LoginWallActivity instance, Bus bus) {
    instance.bus = bus;
  }

  /**
   * Static setter usable by component code when only this field is injected.
   */
  public static void injectRoutingService(LoginWallActivity instance,
      RoutingService routingService) {
    instance.routingService = routingService;
  }

  /**
   * Direct assignment; a null colorService would simply be stored as given.
   */
  public static void injectColorService(LoginWallActivity instance,
      ColorService colorService) {
    instance.colorService = colorService;
  }
}
