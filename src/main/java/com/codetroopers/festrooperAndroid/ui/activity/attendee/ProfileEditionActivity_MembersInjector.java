/*
 * Sets a ProfileEditionActivity's event bus and color service from two providers. injectMembers
 * takes one value from each provider on each call and assigns it, bus first, through static
 * setters that can also be called alone to set a single field.
 */
package com.codetroopers.festrooperAndroid.ui.activity.attendee;

import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileEditionActivity_MembersInjector implements MembersInjector<ProfileEditionActivity> {
  private final Provider<Bus> busProvider;

  private final Provider<ColorService> colorServiceProvider;

  public ProfileEditionActivity_MembersInjector(Provider<Bus> busProvider,
      Provider<ColorService> colorServiceProvider) {
    this.busProvider = busProvider;
    this.colorServiceProvider = colorServiceProvider;
  }

  public static MembersInjector<ProfileEditionActivity> create(Provider<Bus> busProvider,
      Provider<ColorService> colorServiceProvider) {
    return new ProfileEditionActivity_MembersInjector(busProvider, colorServiceProvider);
  }

  @Override
  public void injectMembers(ProfileEditionActivity instance) {
    // Each provider is queried once per injectMembers call, so the activity receives whatever
    // instance the provider returns at that moment.
    injectBus(instance, busProvider.get());
    injectColorService(instance, colorServiceProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null value passes straight into the field.
   */
  public static void injectBus(ProfileEditionActivity instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectColorService(ProfileEditionActivity instance, ColorService colorService) {
    instance.colorService = colorService;
  }
}
