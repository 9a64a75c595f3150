/*
 * Supplies a DevModeThemeFragment with its DatabaseService and ColorService. The providers are
 * kept from construction. injectMembers pulls one value from each, assigning the database service
 * first and the color service second. The two static methods let a caller set either field alone
 * without touching the providers.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.devMode;

import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevModeThemeFragment_MembersInjector implements MembersInjector<DevModeThemeFragment> {
  private final Provider<DatabaseService> databaseServiceProvider;

  private final Provider<ColorService> colorServiceProvider;

  public DevModeThemeFragment_MembersInjector(
      Provider<DatabaseService> databaseServiceProvider,
      Provider<ColorService> colorServiceProvider) {
    this.databaseServiceProvider = databaseServiceProvider;
    this.colorServiceProvider = colorServiceProvider;
  }

  /**
   * Same result as calling the constructor, exposed as a static factory that returns the
   * MembersInjector interface type.
   */
  public static MembersInjector<DevModeThemeFragment> create(
      Provider<DatabaseService> databaseServiceProvider,
      Provider<ColorService> colorServiceProvider) {
    return new DevModeThemeFragment_MembersInjector(databaseServiceProvider, colorServiceProvider);
  }

  @Override
  public void injectMembers(DevModeThemeFragment instance) {
    // The order matters only on failure: if the database provider throws, the color field is not
    // assigned.
    instance.databaseService = databaseServiceProvider.get();
    instance.colorService = colorServiceProvider.get();
  }

  public static void injectDatabaseService(
      DevModeThemeFragment instance, DatabaseService databaseService) {
    instance.databaseService = databaseService;
  }

  public static void injectColorService(
      DevModeThemeFragment instance, ColorService colorService) {
    instance.colorService = colorService;
  }
}
