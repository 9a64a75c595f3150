/*
 * Sets a ProfileViewActivity's authentication service, event bus and color service from three
 * providers. injectMembers takes one value from each provider on each call and assigns them in
 * that order through the three static setters. Each setter can also be used alone to set a single
 * field.
 */
package com.codetroopers.festrooperAndroid.ui.activity.attendee;

import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.service.AuthenticationService;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileViewActivity_MembersInjector implements MembersInjector<ProfileViewActivity> {
  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ColorService> colorServiceProvider;

  /**
   * Keeps the three providers and does not call them here. Values are only fetched when
   * injectMembers runs.
   */
  public ProfileViewActivity_MembersInjector(
      Provider<AuthenticationService> authenticationServiceProvider, Provider<Bus> busProvider,
      Provider<ColorService> colorServiceProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.busProvider = busProvider;
    this.colorServiceProvider = colorServiceProvider;
  }

  public static MembersInjector<ProfileViewActivity> create(
      Provider<AuthenticationService> authenticationServiceProvider, Provider<Bus> busProvider,
      Provider<ColorService> colorServiceProvider) {
    return new ProfileViewActivity_MembersInjector(
        authenticationServiceProvider, busProvider, colorServiceProvider);
  }

  @Override
  public void injectMembers(ProfileViewActivity instance) {
    // Each get() runs once per injection. Whether repeated injections share one instance depends
    // on how each provider was built.
    injectAuthenticationService(instance, authenticationServiceProvider.get());
    injectBus(instance, busProvider.get());
    injectColorService(instance, colorServiceProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null service is stored as is.
   */
  public static void injectAuthenticationService(ProfileViewActivity instance, AuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }

  public static void injectBus(ProfileViewActivity instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectColorService(ProfileViewActivity instance, ColorService colorService) {
    instance.colorService = colorService;
  }
}
