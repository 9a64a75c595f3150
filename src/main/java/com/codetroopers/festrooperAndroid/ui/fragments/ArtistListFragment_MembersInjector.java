/*
 * A Dagger MembersInjector that fills the @Inject fields of an ArtistListFragment from eight
 * providers. injectMembers first sets the two fields declared on FilterableBaseFragment through
 * that class's injector. It then sets the six fields declared on ArtistListFragment itself, each
 * through a static setter that assigns the field directly. Each provider's get() is called once
 * per injection, so whether instances are shared depends on how the providers are scoped.
 */
package com.codetroopers.festrooperAndroid.ui.fragments;

import com.codetroopers.festrooperAndroid.analytics.AnalyticsService;
import com.codetroopers.festrooperAndroid.db.service.ArtistService;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;
import com.codetroopers.festrooperAndroid.db.service.DrawerItemFilterService;
import com.codetroopers.festrooperAndroid.service.PreferencesService;
import com.codetroopers.festrooperAndroid.ui.fragments.core.FilterableBaseFragment_MembersInjector;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArtistListFragment_MembersInjector
    implements MembersInjector<ArtistListFragment> {
  /**
   * The first two providers feed fields of FilterableBaseFragment; the other six feed fields
   * declared on ArtistListFragment.
   */
  private final Provider<DrawerItemFilterService> drawerItemFilterServiceProvider;

  private final Provider<ColorService> colorServiceProvider;

  private final Provider<Bus> busProvider;

  private final Provider<DatabaseService> mDatabaseServiceProvider;

  private final Provider<ArtistService> artistServiceProvider;

  private final Provider<AnalyticsService> mAnalyticsServiceProvider;

  private final Provider<PreferencesService> preferencesServiceProvider;

  /**
   * This second ColorService provider feeds the colorService field that ArtistListFragment
   * declares itself, while colorServiceProvider feeds the base class's field of the same name.
   */
  private final Provider<ColorService> colorServiceProvider2;

  /**
   * Argument order sets each provider's role: swapping the two ColorService providers would send
   * each one to the other class's field.
   */
  public ArtistListFragment_MembersInjector(
      Provider<DrawerItemFilterService> drawerItemFilterServiceProvider,
      Provider<ColorService> colorServiceProvider,
      Provider<Bus> busProvider,
      Provider<DatabaseService> mDatabaseServiceProvider,
      Provider<ArtistService> artistServiceProvider,
      Provider<AnalyticsService> mAnalyticsServiceProvider,
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<ColorService> colorServiceProvider2) {
    this.drawerItemFilterServiceProvider = drawerItemFilterServiceProvider;
    this.colorServiceProvider = colorServiceProvider;
    this.busProvider = busProvider;
    this.mDatabaseServiceProvider = mDatabaseServiceProvider;
    this.artistServiceProvider = artistServiceProvider;
    this.mAnalyticsServiceProvider = mAnalyticsServiceProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.colorServiceProvider2 = colorServiceProvider2;
  }

  /**
   * Static factory that takes the same arguments in the same order as the constructor and only
   * wraps the call.
   */
  public static MembersInjector<ArtistListFragment> create(
      Provider<DrawerItemFilterService> drawerItemFilterServiceProvider,
      Provider<ColorService> colorServiceProvider,
      Provider<Bus> busProvider,
      Provider<DatabaseService> mDatabaseServiceProvider,
      Provider<ArtistService> artistServiceProvider,
      Provider<AnalyticsService> mAnalyticsServiceProvider,
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<ColorService> colorServiceProvider2) {
    return new ArtistListFragment_MembersInjector(
        drawerItemFilterServiceProvider,
        colorServiceProvider,
        busProvider,
        mDatabaseServiceProvider,
        artistServiceProvider,
        mAnalyticsServiceProvider,
        preferencesServiceProvider,
        colorServiceProvider2);
  }

  @Override
  public void injectMembers(ArtistListFragment instance) {
    // Base-class fields are assigned before the subclass's own fields.
    FilterableBaseFragment_MembersInjector.injectDrawerItemFilterService(instance, drawerItemFilterServiceProvider.get());
    FilterableBaseFragment_MembersInjector.injectColorService(instance, colorServiceProvider.get());
    injectBus(instance, busProvider.get());
    injectMDatabaseService(instance, mDatabaseServiceProvider.get());
    injectArtistService(instance, artistServiceProvider.get());
    injectMAnalyticsService(instance, mAnalyticsServiceProvider.get());
    injectPreferencesService(instance, preferencesServiceProvider.get());
    // Writes the subclass's own colorService; the base-class field set above is a separate field,
    // so both end up populated.
    injectColorService(instance, colorServiceProvider2.get());
  }

  /**
   * Each setter is a plain field assignment with no null check, so a null from a provider is
   * stored as is; the fields must stay visible to this package.
   */
  public static void injectBus(ArtistListFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectMDatabaseService(ArtistListFragment instance,
      DatabaseService mDatabaseService) {
    instance.mDatabaseService = mDatabaseService;
  }

  public static void injectArtistService(ArtistListFragment instance,
      ArtistService artistService) {
    instance.artistService = artistService;
  }

  public static void injectMAnalyticsService(ArtistListFragment instance,
      AnalyticsService mAnalyticsService) {
    instance.mAnalyticsService = mAnalyticsService;
  }

  public static void injectPreferencesService(ArtistListFragment instance,
      PreferencesService preferencesService) {
    instance.preferencesService = preferencesService;
  }

  public static void injectColorService(ArtistListFragment instance,
      ColorService colorService) {
    instance.colorService = colorService;
  }
}
