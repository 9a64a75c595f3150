/*
 * Fills the ten dependencies of an ArtistScheduleCard in one pass. The constructor and create keep
 * one Provider per dependency, injectMembers calls them in a fixed order, and each value goes to a
 * matching static setter that can also be called alone. Nine fields get a resolved value, but the
 * clock field gets its Provider itself, so the card can read the current time when it needs it
 * instead of the time of injection.
 */
package com.codetroopers.festrooperAndroid.ui.components;

import com.codetroopers.festrooperAndroid.db.entities.Festival;
import com.codetroopers.festrooperAndroid.db.service.AttendService;
import com.codetroopers.festrooperAndroid.db.service.CalendarService;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;
import com.codetroopers.festrooperAndroid.db.service.RateService;
import com.codetroopers.festrooperAndroid.service.AlertService;

import dagger.MembersInjector;

import hirondelle.date4j.DateTime;

import java.text.DateFormat;
import java.util.TimeZone;

import javax.inject.Provider;

/**
 * Writes every injected field of ArtistScheduleCard directly, so those fields cannot be private.
 */
public final class ArtistScheduleCard_MembersInjector implements MembersInjector<ArtistScheduleCard> {
  private final Provider<RateService> rateServiceProvider;

  private final Provider<AttendService> attendServiceProvider;

  private final Provider<CalendarService> calendarServiceProvider;

  private final Provider<DateFormat> dateFormatterProvider;

  private final Provider<TimeZone> timeZoneProvider;

  private final Provider<ColorService> colorServiceProvider;

  /**
   * Handed over unresolved, unlike the other nine providers; see injectNowProvider.
   */
  private final Provider<DateTime> nowProvider;

  private final Provider<DatabaseService> databaseServiceProvider;

  private final Provider<AlertService> alertServiceProvider;

  private final Provider<Festival> festivalProvider;

  /**
   * Only stores the providers: nothing is resolved until injectMembers, so a provider whose value
   * is not ready yet can still be passed here.
   */
  public ArtistScheduleCard_MembersInjector(
      Provider<RateService> rateServiceProvider,
      Provider<AttendService> attendServiceProvider,
      Provider<CalendarService> calendarServiceProvider,
      Provider<DateFormat> dateFormatterProvider,
      Provider<TimeZone> timeZoneProvider,
      Provider<ColorService> colorServiceProvider,
      Provider<DateTime> nowProvider,
      Provider<DatabaseService> databaseServiceProvider,
      Provider<AlertService> alertServiceProvider,
      Provider<Festival> festivalProvider) {
    this.rateServiceProvider = rateServiceProvider;
    this.attendServiceProvider = attendServiceProvider;
    this.calendarServiceProvider = calendarServiceProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.timeZoneProvider = timeZoneProvider;
    this.colorServiceProvider = colorServiceProvider;
    this.nowProvider = nowProvider;
    this.databaseServiceProvider = databaseServiceProvider;
    this.alertServiceProvider = alertServiceProvider;
    this.festivalProvider = festivalProvider;
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor; it adds nothing
   * beyond the new instance.
   */
  public static MembersInjector<ArtistScheduleCard> create(
      Provider<RateService> rateServiceProvider,
      Provider<AttendService> attendServiceProvider,
      Provider<CalendarService> calendarServiceProvider,
      Provider<DateFormat> dateFormatterProvider,
      Provider<TimeZone> timeZoneProvider,
      Provider<ColorService> colorServiceProvider,
      Provider<DateTime> nowProvider,
      Provider<DatabaseService> databaseServiceProvider,
      Provider<AlertService> alertServiceProvider,
      Provider<Festival> festivalProvider) {
    return new ArtistScheduleCard_MembersInjector(rateServiceProvider, attendServiceProvider, calendarServiceProvider, dateFormatterProvider, timeZoneProvider, colorServiceProvider, nowProvider, databaseServiceProvider, alertServiceProvider, festivalProvider);
  }

  /**
   * Resolves the providers in the listed order, so any side effects of their get() calls happen in
   * that order; a null card fails with a NullPointerException on the first field write.
   */
  @Override
  public void injectMembers(ArtistScheduleCard instance) {
    injectRateService(instance, rateServiceProvider.get());
    injectAttendService(instance, attendServiceProvider.get());
    injectCalendarService(instance, calendarServiceProvider.get());
    injectDateFormatter(instance, dateFormatterProvider.get());
    injectTimeZone(instance, timeZoneProvider.get());
    injectColorService(instance, colorServiceProvider.get());
    // Passes nowProvider itself, not nowProvider.get(), so the card can ask for a new DateTime
    // later rather than keep one from injection time.
    injectNowProvider(instance, nowProvider);
    injectDatabaseService(instance, databaseServiceProvider.get());
    injectAlertService(instance, alertServiceProvider.get());
    // festival is resolved once here, so the card keeps that Festival object until it is injected
    // again.
    injectFestival(instance, festivalProvider.get());
  }

  /**
   * Each setter is a bare field write with no null check, so passing null clears the field.
   */
  public static void injectRateService(ArtistScheduleCard instance, RateService rateService) {
    instance.rateService = rateService;
  }

  public static void injectAttendService(ArtistScheduleCard instance, AttendService attendService) {
    instance.attendService = attendService;
  }

  public static void injectCalendarService(ArtistScheduleCard instance, CalendarService calendarService) {
    instance.calendarService = calendarService;
  }

  public static void injectDateFormatter(ArtistScheduleCard instance, DateFormat dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  public static void injectTimeZone(ArtistScheduleCard instance, TimeZone timeZone) {
    instance.timeZone = timeZone;
  }

  public static void injectColorService(ArtistScheduleCard instance, ColorService colorService) {
    instance.colorService = colorService;
  }

  /**
   * Stores the Provider, so the card's field is a Provider<DateTime> rather than a DateTime.
   */
  public static void injectNowProvider(ArtistScheduleCard instance, Provider<DateTime> nowProvider) {
    instance.nowProvider = nowProvider;
  }

  public static void injectDatabaseService(ArtistScheduleCard instance, DatabaseService databaseService) {
    instance.databaseService = databaseService;
  }

  public static void injectAlertService(ArtistScheduleCard instance, AlertService alertService) {
    instance.alertService = alertService;
  }

  public static void injectFestival(ArtistScheduleCard instance, Festival festival) {
    instance.festival = festival;
  }
}
