/*
 * Fills the three dependency fields of a DevModeDataFragment from Dagger providers. The
 * constructor or create stores one Provider per dependency. injectMembers later pulls a value from
 * each provider and writes it straight into the fragment. The static inject methods write a single
 * field from a value the caller already has. Nothing is cached here, so every injectMembers call
 * asks each provider again.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.devMode;

import com.codetroopers.festrooperAndroid.db.core.UpdateDataService;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.service.PreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevModeDataFragment_MembersInjector implements MembersInjector<DevModeDataFragment> {
  /**
   * Providers are held instead of values so that each injection does a fresh lookup; whether that
   * lookup yields a shared object depends on how the binding is scoped.
   */
  private final Provider<ColorService> colorServiceProvider;

  private final Provider<PreferencesService> preferencesServiceProvider;

  private final Provider<UpdateDataService> updateDataServiceProvider;

  public DevModeDataFragment_MembersInjector(
      Provider<ColorService> colorServiceProvider,
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<UpdateDataService> updateDataServiceProvider) {
    this.colorServiceProvider = colorServiceProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.updateDataServiceProvider = updateDataServiceProvider;
  }

  public static MembersInjector<DevModeDataFragment> create(
      Provider<ColorService> colorServiceProvider,
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<UpdateDataService> updateDataServiceProvider) {
    return new DevModeDataFragment_MembersInjector(
        colorServiceProvider, preferencesServiceProvider, updateDataServiceProvider);
  }

  @Override
  public void injectMembers(DevModeDataFragment instance) {
    // Assignments run in this fixed order with no null check. If a get() throws, the fields set
    // before it stay set and the later ones are left untouched.
    instance.colorService = colorServiceProvider.get();
    instance.preferencesService = preferencesServiceProvider.get();
    instance.updateDataService = updateDataServiceProvider.get();
  }

  public static void injectColorService(
      DevModeDataFragment instance, ColorService colorService) {
    instance.colorService = colorService;
  }

  public static void injectPreferencesService(
      DevModeDataFragment instance, PreferencesService preferencesService) {
    instance.preferencesService = preferencesService;
  }

  public static void injectUpdateDataService(
      DevModeDataFragment instance, UpdateDataService updateDataService) {
    instance.updateDataService = updateDataService;
  }
}
