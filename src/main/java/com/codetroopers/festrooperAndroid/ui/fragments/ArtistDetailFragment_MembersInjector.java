/*
 * Assigns ArtistDetailFragment's eight @Inject fields from Dagger providers stored at
 * construction. injectMembers asks each provider for one value per call, except for the time
 * source: there the Provider itself is stored, so the fragment can ask it for a fresh DateTime
 * whenever it needs the current time. The static inject methods each write one field and can be
 * called on their own.
 */
package com.codetroopers.festrooperAndroid.ui.fragments;

import com.codetroopers.festrooperAndroid.db.entities.Festival;
import com.codetroopers.festrooperAndroid.db.service.ArtistService;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;
import com.codetroopers.festrooperAndroid.ui.components.YoutubePlayerBuilder;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import hirondelle.date4j.DateTime;

import java.util.TimeZone;

import javax.inject.Provider;

public final class ArtistDetailFragment_MembersInjector
    implements MembersInjector<ArtistDetailFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<DatabaseService> databaseServiceProvider;

  private final Provider<ArtistService> artistServiceProvider;

  private final Provider<YoutubePlayerBuilder> youtubePlayerBuilderProvider;

  /**
   * Passed to the fragment unchanged and never resolved here, unlike the other providers.
   */
  private final Provider<DateTime> nowProvider;

  private final Provider<ColorService> colorServiceProvider;

  private final Provider<Festival> festivalProvider;

  private final Provider<TimeZone> timeZoneProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public ArtistDetailFragment_MembersInjector(
      Provider<Bus> busProvider,
      Provider<DatabaseService> databaseServiceProvider,
      Provider<ArtistService> artistServiceProvider,
      Provider<YoutubePlayerBuilder> youtubePlayerBuilderProvider,
      Provider<DateTime> nowProvider,
      Provider<ColorService> colorServiceProvider,
      Provider<Festival> festivalProvider,
      Provider<TimeZone> timeZoneProvider) {
    this.busProvider = busProvider;
    this.databaseServiceProvider = databaseServiceProvider;
    this.artistServiceProvider = artistServiceProvider;
    this.youtubePlayerBuilderProvider = youtubePlayerBuilderProvider;
    this.nowProvider = nowProvider;
    this.colorServiceProvider = colorServiceProvider;
    this.festivalProvider = festivalProvider;
    this.timeZoneProvider = timeZoneProvider;
  }

  /**
   * Factory with the same parameters as the constructor; it returns the MembersInjector interface
   * type.
   */
  public static MembersInjector<ArtistDetailFragment> create(
      Provider<Bus> busProvider,
      Provider<DatabaseService> databaseServiceProvider,
      Provider<ArtistService> artistServiceProvider,
      Provider<YoutubePlayerBuilder> youtubePlayerBuilderProvider,
      Provider<DateTime> nowProvider,
      Provider<ColorService> colorServiceProvider,
      Provider<Festival> festivalProvider,
      Provider<TimeZone> timeZoneProvider) {
    return new ArtistDetailFragment_MembersInjector(
        busProvider,
        databaseServiceProvider,
        artistServiceProvider,
        youtubePlayerBuilderProvider,
        nowProvider,
        colorServiceProvider,
        festivalProvider,
        timeZoneProvider);
  }

  /**
   * Each call asks every provider except nowProvider for a new value, so whether two fragments
   * share a service instance depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(ArtistDetailFragment instance) {
    injectBus(instance, busProvider.get());
    injectDatabaseService(instance, databaseServiceProvider.get());
    injectArtistService(instance, artistServiceProvider.get());
    injectYoutubePlayerBuilder(instance, youtubePlayerBuilderProvider.get());
    injectNowProvider(instance, nowProvider);
    injectColorService(instance, colorServiceProvider.get());
    injectFestival(instance, festivalProvider.get());
    injectTimeZone(instance, timeZoneProvider.get());
  }

  /**
   * These setters write the fragment's package-private fields directly, which requires this class
   * to be in the fragment's package.
   */
  public static void injectBus(ArtistDetailFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectDatabaseService(
      ArtistDetailFragment instance, DatabaseService databaseService) {
    instance.databaseService = databaseService;
  }

  public static void injectArtistService(
      ArtistDetailFragment instance, ArtistService artistService) {
    instance.artistService = artistService;
  }

  public static void injectYoutubePlayerBuilder(
      ArtistDetailFragment instance, YoutubePlayerBuilder youtubePlayerBuilder) {
    instance.youtubePlayerBuilder = youtubePlayerBuilder;
  }

  /**
   * Stores the provider itself, so the fragment reads the time through nowProvider.get() each time
   * it needs it.
   */
  public static void injectNowProvider(
      ArtistDetailFragment instance, Provider<DateTime> nowProvider) {
    instance.nowProvider = nowProvider;
  }

  public static void injectColorService(
      ArtistDetailFragment instance, ColorService colorService) {
    instance.colorService = colorService;
  }

  public static void injectFestival(
      ArtistDetailFragment instance, Festival festival) {
    instance.festival = festival;
  }

  public static void injectTimeZone(
      ArtistDetailFragment instance, TimeZone timeZone) {
    instance.timeZone = timeZone;
  }
}
