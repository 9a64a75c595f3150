/*
 * Implements Dagger's MembersInjector for SponsorAdapter. It keeps a provider of
 * TransformedImageService, and on injectMembers it asks the provider for an instance and writes it
 * straight into the adapter's package-private field.
 */
package com.codetroopers.festrooperAndroid.ui.adapters;

import com.codetroopers.festrooperAndroid.db.service.TransformedImageService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SponsorAdapter_MembersInjector implements MembersInjector<SponsorAdapter> {
  private final Provider<TransformedImageService> transformedImageServiceProvider;

  public SponsorAdapter_MembersInjector(
      Provider<TransformedImageService> transformedImageServiceProvider) {
    this.transformedImageServiceProvider = transformedImageServiceProvider;
  }

  public static MembersInjector<SponsorAdapter> create(
      Provider<TransformedImageService> transformedImageServiceProvider) {
    return new SponsorAdapter_MembersInjector(transformedImageServiceProvider);
  }

  @Override
  public void injectMembers(SponsorAdapter instance) {
    injectTransformedImageService(instance, transformedImageServiceProvider.get());
  }

  /**
   * Static, so this one field can be set without a provider; it relies on the field being visible
   * within the same package.
   */
  public static void injectTransformedImageService(SponsorAdapter instance,
      TransformedImageService transformedImageService) {
    instance.transformedImageService = transformedImageService;
  }
}
