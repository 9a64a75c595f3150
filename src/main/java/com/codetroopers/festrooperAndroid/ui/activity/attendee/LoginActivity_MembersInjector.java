/*
 * Sets a LoginActivity's event bus and color service from two providers. injectMembers takes one
 * value from each provider on each call and assigns it, bus first, through static setters that can
 * also be used on their own.
 */
package com.codetroopers.festrooperAndroid.ui.activity.attendee;

import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<Bus> busProvider;

  private final Provider<ColorService> colorServiceProvider;

  public LoginActivity_MembersInjector(Provider<Bus> busProvider,
      Provider<ColorService> colorServiceProvider) {
    this.busProvider = busProvider;
    this.colorServiceProvider = colorServiceProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<Bus> busProvider,
      Provider<ColorService> colorServiceProvider) {
    return new LoginActivity_MembersInjector(busProvider, colorServiceProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // get() runs once per injection, so each injection can receive whatever new or shared instance
    // the provider returns.
    injectBus(instance, busProvider.get());
    injectColorService(instance, colorServiceProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null bus is stored as is.
   */
  public static void injectBus(LoginActivity instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectColorService(LoginActivity instance, ColorService colorService) {
    instance.colorService = colorService;
  }
}
