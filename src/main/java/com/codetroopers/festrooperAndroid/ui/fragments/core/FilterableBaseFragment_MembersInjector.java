/*
 * Supplies FilterableBaseFragment's drawer item filter service and color service from two Dagger
 * providers stored at construction or through create. injectMembers pulls one value from each
 * provider and assigns it through the static setters, which can also set a single field on their
 * own. Injection has to happen before onCreateOptionsMenu runs, because that method calls the
 * drawer item filter service and would fail on a null field.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.core;

import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.db.service.DrawerItemFilterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterableBaseFragment_MembersInjector implements MembersInjector<FilterableBaseFragment> {
  private final Provider<DrawerItemFilterService> drawerItemFilterServiceProvider;

  private final Provider<ColorService> colorServiceProvider;

  public FilterableBaseFragment_MembersInjector(
      Provider<DrawerItemFilterService> drawerItemFilterServiceProvider,
      Provider<ColorService> colorServiceProvider) {
    this.drawerItemFilterServiceProvider = drawerItemFilterServiceProvider;
    this.colorServiceProvider = colorServiceProvider;
  }

  public static MembersInjector<FilterableBaseFragment> create(
      Provider<DrawerItemFilterService> drawerItemFilterServiceProvider,
      Provider<ColorService> colorServiceProvider) {
    return new FilterableBaseFragment_MembersInjector(drawerItemFilterServiceProvider, colorServiceProvider);
  }

  /**
   * The filter service is set before the color service. Each call asks both providers again, so
   * reinjecting replaces both fields.
   */
  @Override
  public void injectMembers(FilterableBaseFragment instance) {
    injectDrawerItemFilterService(instance, drawerItemFilterServiceProvider.get());
    injectColorService(instance, colorServiceProvider.get());
  }

  /**
   * A direct assignment into the package-private field, with no null check.
   */
  public static void injectDrawerItemFilterService(FilterableBaseFragment instance,
      DrawerItemFilterService drawerItemFilterService) {
    instance.drawerItemFilterService = drawerItemFilterService;
  }

  public static void injectColorService(FilterableBaseFragment instance,
      ColorService colorService) {
    instance.colorService = colorService;
  }
}
