/*
 * Fills the ten @Inject fields of the artist grid fragment from Dagger providers. The providers
 * are stored at construction, and injectMembers resolves each one with get() on every call and
 * assigns the result through a static setter. The one exception is the time provider: it is stored
 * in the fragment as it is, so each home load can ask for a fresh time. The static setters write
 * the fields directly, which needs those fields to be visible from this package.
 */
package com.codetroopers.festrooperAndroid.ui.fragments;

import com.codetroopers.festrooperAndroid.analytics.AnalyticsService;
import com.codetroopers.festrooperAndroid.db.entities.ApplicationFeatures;
import com.codetroopers.festrooperAndroid.db.service.ArtistService;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;
import com.codetroopers.festrooperAndroid.db.service.ProgramService;
import com.codetroopers.festrooperAndroid.service.AuthenticationService;
import com.codetroopers.festrooperAndroid.service.FestivalService;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import hirondelle.date4j.DateTime;

import java.text.DateFormat;

import javax.inject.Provider;

public final class ArtistGridFragment_MembersInjector
    implements MembersInjector<ArtistGridFragment> {
  private final Provider<FestivalService> festivalServiceProvider;

  private final Provider<DatabaseService> databaseServiceProvider;

  private final Provider<ProgramService> programServiceProvider;

  private final Provider<ArtistService> artistServiceProvider;

  /**
   * This provider is never resolved here. It is handed to the fragment itself so that each call to
   * get() there gives the current time.
   */
  private final Provider<DateTime> nowProvider;

  private final Provider<AnalyticsService> mAnalyticsServiceProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<Bus> busProvider;

  private final Provider<DateFormat> dateFormatterProvider;

  private final Provider<ApplicationFeatures> applicationFeaturesProvider;

  /**
   * The parameters are stored in the same order as the fields they fill. Both create and the
   * constructor must keep this order, or services of the same type could be wired to the wrong
   * field.
   */
  public ArtistGridFragment_MembersInjector(
      Provider<FestivalService> festivalServiceProvider,
      Provider<DatabaseService> databaseServiceProvider,
      Provider<ProgramService> programServiceProvider,
      Provider<ArtistService> artistServiceProvider,
      Provider<DateTime> nowProvider,
      Provider<AnalyticsService> mAnalyticsServiceProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<Bus> busProvider,
      Provider<DateFormat> dateFormatterProvider,
      Provider<ApplicationFeatures> applicationFeaturesProvider) {
    this.festivalServiceProvider = festivalServiceProvider;
    this.databaseServiceProvider = databaseServiceProvider;
    this.programServiceProvider = programServiceProvider;
    this.artistServiceProvider = artistServiceProvider;
    this.nowProvider = nowProvider;
    this.mAnalyticsServiceProvider = mAnalyticsServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.busProvider = busProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.applicationFeaturesProvider = applicationFeaturesProvider;
  }

  public static MembersInjector<ArtistGridFragment> create(
      Provider<FestivalService> festivalServiceProvider,
      Provider<DatabaseService> databaseServiceProvider,
      Provider<ProgramService> programServiceProvider,
      Provider<ArtistService> artistServiceProvider,
      Provider<DateTime> nowProvider,
      Provider<AnalyticsService> mAnalyticsServiceProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<Bus> busProvider,
      Provider<DateFormat> dateFormatterProvider,
      Provider<ApplicationFeatures> applicationFeaturesProvider) {
    return new ArtistGridFragment_MembersInjector(
        festivalServiceProvider, databaseServiceProvider, programServiceProvider, artistServiceProvider, nowProvider, mAnalyticsServiceProvider, authenticationServiceProvider, busProvider, dateFormatterProvider, applicationFeaturesProvider);
  }

  /**
   * Every call to get() happens here, so scoped or unscoped bindings decide whether two fragments
   * share an instance. The fields are set in a fixed order, and later setters never read earlier
   * fields.
   */
  @Override
  public void injectMembers(ArtistGridFragment instance) {
    injectFestivalService(instance, festivalServiceProvider.get());
    injectDatabaseService(instance, databaseServiceProvider.get());
    injectProgramService(instance, programServiceProvider.get());
    injectArtistService(instance, artistServiceProvider.get());
    // Passes the provider, not a resolved DateTime. The fragment's nowProvider.get() is then
    // computed each time the home cursor is built.
    injectNowProvider(instance, nowProvider);
    injectMAnalyticsService(instance, mAnalyticsServiceProvider.get());
    injectAuthenticationService(instance, authenticationServiceProvider.get());
    injectBus(instance, busProvider.get());
    injectDateFormatter(instance, dateFormatterProvider.get());
    injectApplicationFeatures(instance, applicationFeaturesProvider.get());
  }

  /**
   * Each static setter writes exactly one field and does no null check. A null service stays null
   * until the fragment uses it.
   */
  public static void injectFestivalService(
      ArtistGridFragment instance, FestivalService festivalService) {
    instance.festivalService = festivalService;
  }

  public static void injectDatabaseService(
      ArtistGridFragment instance, DatabaseService databaseService) {
    instance.databaseService = databaseService;
  }

  public static void injectProgramService(
      ArtistGridFragment instance, ProgramService programService) {
    instance.programService = programService;
  }

  public static void injectArtistService(
      ArtistGridFragment instance, ArtistService artistService) {
    instance.artistService = artistService;
  }

  public static void injectNowProvider(
      ArtistGridFragment instance, Provider<DateTime> nowProvider) {
    instance.nowProvider = nowProvider;
  }

  public static void injectMAnalyticsService(
      ArtistGridFragment instance, AnalyticsService mAnalyticsService) {
    instance.mAnalyticsService = mAnalyticsService;
  }

  public static void injectAuthenticationService(
      ArtistGridFragment instance, AuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }

  /**
   * The Bus set here is the one the fragment registers with in onResume and unregisters from in
   * onPause.
   */
  public static void injectBus(ArtistGridFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectDateFormatter(ArtistGridFragment instance, DateFormat dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  public static void injectApplicationFeatures(
      ArtistGridFragment instance, ApplicationFeatures applicationFeatures) {
    instance.applicationFeatures = applicationFeatures;
  }
}
