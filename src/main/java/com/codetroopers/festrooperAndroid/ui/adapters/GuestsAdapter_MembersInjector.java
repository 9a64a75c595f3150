/*
 * Dagger members injector for GuestsAdapter that fills its single TransformedImageService field
 * from a stored Provider.
 */
package com.codetroopers.festrooperAndroid.ui.adapters;

import com.codetroopers.festrooperAndroid.db.service.TransformedImageService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuestsAdapter_MembersInjector implements MembersInjector<GuestsAdapter> {
  private final Provider<TransformedImageService> transformedImageServiceProvider;

  public GuestsAdapter_MembersInjector(
      Provider<TransformedImageService> transformedImageServiceProvider) {
    this.transformedImageServiceProvider = transformedImageServiceProvider;
  }

  public static MembersInjector<GuestsAdapter> create(
      Provider<TransformedImageService> transformedImageServiceProvider) {
    return new GuestsAdapter_MembersInjector(transformedImageServiceProvider);
  }

  @Override
  public void injectMembers(GuestsAdapter instance) {
    // The provider is called once per injectMembers call, so each adapter receives whatever
    // instance the provider's scope gives. The static setter below can assign a service directly.
    injectTransformedImageService(instance, transformedImageServiceProvider.get());
  }

  public static void injectTransformedImageService(
      GuestsAdapter instance, TransformedImageService transformedImageService) {
    instance.transformedImageService = transformedImageService;
  }
}
