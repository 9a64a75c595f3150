/*
 * Dagger members injector for ArtistAdapter. It keeps a Provider of TransformedImageService, and
 * injectMembers fetches one instance and writes it into the adapter's package-visible field.
 */
package com.codetroopers.festrooperAndroid.ui.adapters;

import com.codetroopers.festrooperAndroid.db.service.TransformedImageService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArtistAdapter_MembersInjector implements MembersInjector<ArtistAdapter> {
  private final Provider<TransformedImageService> transformedImageServiceProvider;

  public ArtistAdapter_MembersInjector(Provider<TransformedImageService> transformedImageServiceProvider) {
    this.transformedImageServiceProvider = transformedImageServiceProvider;
  }

  public static MembersInjector<ArtistAdapter> create(Provider<TransformedImageService> transformedImageServiceProvider) {
    return new ArtistAdapter_MembersInjector(transformedImageServiceProvider);
  }

  @Override
  public void injectMembers(ArtistAdapter instance) {
    // The provider is asked again on each call, so whether adapters share one service depends on
    // the provider's scope.
    injectTransformedImageService(instance, transformedImageServiceProvider.get());
  }

  public static void injectTransformedImageService(ArtistAdapter instance,
      TransformedImageService transformedImageService) {
    instance.transformedImageService = transformedImageService;
  }
}
