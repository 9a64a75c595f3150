/*
 * A Dagger MembersInjector for ExhibitorListFragment. injectMembers first sets the two
 * FilterableBaseFragment fields through that class's injector. It then sets the fragment's own
 * artistService and colorService through the static setters below. Each provider is asked for an
 * instance once per injectMembers call.
 */
package com.codetroopers.festrooperAndroid.ui.fragments;

import com.codetroopers.festrooperAndroid.db.service.ArtistService;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.db.service.DrawerItemFilterService;
import com.codetroopers.festrooperAndroid.ui.fragments.core.FilterableBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExhibitorListFragment_MembersInjector
    implements MembersInjector<ExhibitorListFragment> {
  private final Provider<DrawerItemFilterService> drawerItemFilterServiceProvider;

  private final Provider<ColorService> colorServiceProvider;

  private final Provider<ArtistService> artistServiceProvider;

  /**
   * Feeds the colorService field declared on ExhibitorListFragment, which is separate from the
   * base class's field that colorServiceProvider feeds.
   */
  private final Provider<ColorService> colorServiceProvider2;

  public ExhibitorListFragment_MembersInjector(
      Provider<DrawerItemFilterService> drawerItemFilterServiceProvider,
      Provider<ColorService> colorServiceProvider,
      Provider<ArtistService> artistServiceProvider,
      Provider<ColorService> colorServiceProvider2) {
    this.drawerItemFilterServiceProvider = drawerItemFilterServiceProvider;
    this.colorServiceProvider = colorServiceProvider;
    this.artistServiceProvider = artistServiceProvider;
    this.colorServiceProvider2 = colorServiceProvider2;
  }

  public static MembersInjector<ExhibitorListFragment> create(
      Provider<DrawerItemFilterService> drawerItemFilterServiceProvider,
      Provider<ColorService> colorServiceProvider,
      Provider<ArtistService> artistServiceProvider,
      Provider<ColorService> colorServiceProvider2) {
    // Arguments pass straight through, so callers must keep the constructor's order, especially
    // for the two ColorService providers.
    return new ExhibitorListFragment_MembersInjector(
        drawerItemFilterServiceProvider,
        colorServiceProvider,
        artistServiceProvider,
        colorServiceProvider2);
  }

  @Override
  public void injectMembers(ExhibitorListFragment instance) {
    FilterableBaseFragment_MembersInjector.injectDrawerItemFilterService(instance, drawerItemFilterServiceProvider.get());
    FilterableBaseFragment_MembersInjector.injectColorService(instance, colorServiceProvider.get());
    // Subclass fields are assigned after the base-class ones; the setters write the fields
    // directly, so those fields must stay visible to this package.
    injectArtistService(instance, artistServiceProvider.get());
    injectColorService(instance, colorServiceProvider2.get());
  }

  public static void injectArtistService(ExhibitorListFragment instance,
      ArtistService artistService) {
    instance.artistService = artistService;
  }

  public static void injectColorService(ExhibitorListFragment instance,
      ColorService colorService) {
    instance.colorService = colorService;
  }
}
