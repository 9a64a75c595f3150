/*
 * Sets DeepLinkActivity's programService and drawerItemService fields from two Providers supplied
 * through the constructor or create. Each injectMembers call gets a value from both Providers,
 * program service first, and writes them through static setters that can also be used alone.
 */
package com.codetroopers.festrooperAndroid.ui.activity;

import com.codetroopers.festrooperAndroid.db.service.DrawerItemService;
import com.codetroopers.festrooperAndroid.db.service.ProgramService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkActivity_MembersInjector implements MembersInjector<DeepLinkActivity> {
  private final Provider<ProgramService> programServiceProvider;

  private final Provider<DrawerItemService> drawerItemServiceProvider;

  public DeepLinkActivity_MembersInjector(Provider<ProgramService> programServiceProvider,
      Provider<DrawerItemService> drawerItemServiceProvider) {
    this.programServiceProvider = programServiceProvider;
    this.drawerItemServiceProvider = drawerItemServiceProvider;
  }

  public static MembersInjector<DeepLinkActivity> create(
      Provider<ProgramService> programServiceProvider,
      Provider<DrawerItemService> drawerItemServiceProvider) {
    return new DeepLinkActivity_MembersInjector(programServiceProvider, drawerItemServiceProvider);
  }

  @Override
  public void injectMembers(DeepLinkActivity instance) {
    // If the program service Provider throws, the drawer item service is never set.
    injectProgramService(instance, programServiceProvider.get());
    injectDrawerItemService(instance, drawerItemServiceProvider.get());
  }

  public static void injectProgramService(DeepLinkActivity instance,
      ProgramService programService) {
    // The value is written as given, including null.
    instance.programService = programService;
  }

  public static void injectDrawerItemService(DeepLinkActivity instance,
      DrawerItemService drawerItemService) {
    instance.drawerItemService = drawerItemService;
  }
}
