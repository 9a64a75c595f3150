/*
 * Dagger members injector that writes the colorService field of a DebugModeActivity. It fetches a
 * value from the stored provider each time injectMembers runs. The static helper lets component
 * code set the field without an injector instance.
 */
package com.codetroopers.festrooperAndroid.ui.activity.devMode;

import com.codetroopers.festrooperAndroid.db.service.ColorService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugModeActivity_MembersInjector implements MembersInjector<DebugModeActivity> {
  private final Provider<ColorService> colorServiceProvider;

  public DebugModeActivity_MembersInjector(Provider<ColorService> colorServiceProvider) {
    this.colorServiceProvider = colorServiceProvider;
  }

  public static MembersInjector<DebugModeActivity> create(
      Provider<ColorService> colorServiceProvider) {
    return new DebugModeActivity_MembersInjector(colorServiceProvider);
  }

  @Override
  public void injectMembers(DebugModeActivity instance) {
    // Calls the provider once per injection, so repeated injections may receive different
    // instances, depending on how the provider is scoped.
    injectColorService(instance, colorServiceProvider.get());
  }

  public static void injectColorService(DebugModeActivity instance,
      ColorService colorService) {
    instance.colorService = colorService;
  }
}
