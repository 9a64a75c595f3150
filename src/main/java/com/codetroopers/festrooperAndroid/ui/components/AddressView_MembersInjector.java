/*
 * Fills AddressView's package-visible colorService field from a Provider. injectMembers fetches
 * one instance per call and passes it to the static injectColorService, which does the assignment
 * and can also be called without an injector instance.
 */
package com.codetroopers.festrooperAndroid.ui.components;

import com.codetroopers.festrooperAndroid.db.service.ColorService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressView_MembersInjector implements MembersInjector<AddressView> {
  private final Provider<ColorService> colorServiceProvider;

  public AddressView_MembersInjector(Provider<ColorService> colorServiceProvider) {
    this.colorServiceProvider = colorServiceProvider;
  }

  public static MembersInjector<AddressView> create(Provider<ColorService> colorServiceProvider) {
    return new AddressView_MembersInjector(colorServiceProvider);
  }

  @Override
  public void injectMembers(AddressView instance) {
    injectColorService(instance, colorServiceProvider.get());
  }

  public static void injectColorService(AddressView instance, ColorService colorService) {
    instance.colorService = colorService;
  }
}
