/*
 * Supplies a GalleryListFragment with a DatabaseService and a ColorService drawn from Dagger
 * providers. The providers are stored when the injector is built. Each injectMembers call fetches
 * one value from each provider and assigns it to the fragment's fields. The static methods set a
 * single field from a value the caller provides.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.gallery;

import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryListFragment_MembersInjector implements MembersInjector<GalleryListFragment> {
  private final Provider<DatabaseService> databaseServiceProvider;

  private final Provider<ColorService> colorServiceProvider;

  public GalleryListFragment_MembersInjector(
      Provider<DatabaseService> databaseServiceProvider,
      Provider<ColorService> colorServiceProvider) {
    this.databaseServiceProvider = databaseServiceProvider;
    this.colorServiceProvider = colorServiceProvider;
  }

  public static MembersInjector<GalleryListFragment> create(
      Provider<DatabaseService> databaseServiceProvider,
      Provider<ColorService> colorServiceProvider) {
    return new GalleryListFragment_MembersInjector(databaseServiceProvider, colorServiceProvider);
  }

  /**
   * Nothing is cached between calls, so injecting two fragments asks each provider twice; whether
   * both fragments then share one service depends on the binding's scope.
   */
  @Override
  public void injectMembers(GalleryListFragment instance) {
    instance.databaseService = databaseServiceProvider.get();
    instance.colorService = colorServiceProvider.get();
  }

  public static void injectDatabaseService(
      GalleryListFragment instance, DatabaseService databaseService) {
    instance.databaseService = databaseService;
  }

  public static void injectColorService(
      GalleryListFragment instance, ColorService colorService) {
    instance.colorService = colorService;
  }
}
