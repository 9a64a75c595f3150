/*
 * Fills the three injectable fields of a HomeCard.HomeViewHolder (image service, time zone and
 * festival) from Dagger providers. The constructor or create captures the providers. Each
 * injectMembers call then asks every provider for a value once and writes the results through the
 * static inject methods. The order is always image service, then time zone, then festival. The
 * static methods can also be called on their own to set one field without any provider.
 */
package com.codetroopers.festrooperAndroid.ui.adapters;

import com.codetroopers.festrooperAndroid.db.entities.Festival;
import com.codetroopers.festrooperAndroid.db.service.TransformedImageService;

import dagger.MembersInjector;

import java.util.TimeZone;

import javax.inject.Provider;

public final class HomeCard_HomeViewHolder_MembersInjector implements MembersInjector<HomeCard.HomeViewHolder> {
  private final Provider<TransformedImageService> transformedImageServiceProvider;

  private final Provider<TimeZone> timeZoneProvider;

  private final Provider<Festival> festivalProvider;

  public HomeCard_HomeViewHolder_MembersInjector(
      Provider<TransformedImageService> transformedImageServiceProvider,
      Provider<TimeZone> timeZoneProvider,
      Provider<Festival> festivalProvider) {
    this.transformedImageServiceProvider = transformedImageServiceProvider;
    this.timeZoneProvider = timeZoneProvider;
    this.festivalProvider = festivalProvider;
  }

  public static MembersInjector<HomeCard.HomeViewHolder> create(
      Provider<TransformedImageService> transformedImageServiceProvider,
      Provider<TimeZone> timeZoneProvider,
      Provider<Festival> festivalProvider) {
    return new HomeCard_HomeViewHolder_MembersInjector(
        transformedImageServiceProvider, timeZoneProvider, festivalProvider);
  }

  /**
   * Values come from the providers on every call, so whether two holders share an instance depends
   * only on how each provider is scoped.
   */
  @Override
  public void injectMembers(HomeCard.HomeViewHolder instance) {
    injectTransformedImageService(instance, transformedImageServiceProvider.get());
    injectTimeZone(instance, timeZoneProvider.get());
    injectFestival(instance, festivalProvider.get());
  }

  public static void injectTransformedImageService(HomeCard.HomeViewHolder instance,
      TransformedImageService transformedImageService) {
    // Writes the holder's field directly, so the field cannot be private and must be reachable
    // from this package.
    instance.transformedImageService = transformedImageService;
  }

  public static void injectTimeZone(HomeCard.HomeViewHolder instance, TimeZone timeZone) {
    instance.timeZone = timeZone;
  }

  public static void injectFestival(HomeCard.HomeViewHolder instance, Festival festival) {
    instance.festival = festival;
  }
}
