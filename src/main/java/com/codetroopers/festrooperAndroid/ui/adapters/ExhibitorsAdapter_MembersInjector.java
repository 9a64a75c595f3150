/*
 * Dagger members injector for ExhibitorsAdapter. It keeps one Provider for each of three services:
 * TransformedImageService, ArtistService and ColorService. injectMembers fetches an instance from
 * each and writes it into the matching package-visible field of the adapter.
 */
package com.codetroopers.festrooperAndroid.ui.adapters;

import com.codetroopers.festrooperAndroid.db.service.ArtistService;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.db.service.TransformedImageService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExhibitorsAdapter_MembersInjector implements MembersInjector<ExhibitorsAdapter> {
  private final Provider<TransformedImageService> transformedImageServiceProvider;

  private final Provider<ArtistService> artistServiceProvider;

  private final Provider<ColorService> colorServiceProvider;

  /**
   * The constructor only stores the providers; no service is requested until injectMembers runs.
   */
  public ExhibitorsAdapter_MembersInjector(
      Provider<TransformedImageService> transformedImageServiceProvider,
      Provider<ArtistService> artistServiceProvider,
      Provider<ColorService> colorServiceProvider) {
    this.transformedImageServiceProvider = transformedImageServiceProvider;
    this.artistServiceProvider = artistServiceProvider;
    this.colorServiceProvider = colorServiceProvider;
  }

  public static MembersInjector<ExhibitorsAdapter> create(
      Provider<TransformedImageService> transformedImageServiceProvider,
      Provider<ArtistService> artistServiceProvider, Provider<ColorService> colorServiceProvider) {
    return new ExhibitorsAdapter_MembersInjector(
        transformedImageServiceProvider, artistServiceProvider, colorServiceProvider);
  }

  @Override
  public void injectMembers(ExhibitorsAdapter instance) {
    // Fields are set in a fixed order: image service, then artist service, then colour service. If
    // a provider throws, the fields after it stay unset. Each get() yields a new or shared
    // instance according to that provider's scope.
    injectTransformedImageService(instance, transformedImageServiceProvider.get());
    injectArtistService(instance, artistServiceProvider.get());
    injectColorService(instance, colorServiceProvider.get());
  }

  public static void injectTransformedImageService(
      ExhibitorsAdapter instance, TransformedImageService transformedImageService) {
    instance.transformedImageService = transformedImageService;
  }

  /**
   * The static setters assign one field directly, without going through a provider.
   */
  public static void injectArtistService(ExhibitorsAdapter instance, ArtistService artistService) {
    instance.artistService = artistService;
  }

  public static void injectColorService(ExhibitorsAdapter instance, ColorService colorService) {
    instance.colorService = colorService;
  }
}
