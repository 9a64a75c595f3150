package com.codetroopers.festrooperAndroid.util;

import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.core.Constants;
import com.codetroopers.festrooperAndroid.db.entities.ProgramEvent;

import hirondelle.date4j.DateTime;

import java.util.TimeZone;

public class ScheduleUtil {

  /**
   * When showHoursOnLoad is true the date is never checked. Otherwise showStartDate and
   * showSoonMinutesBefore are unboxed and must not be null.
   */
  public static boolean canShowEventHours(final Long showStartDate, boolean showHoursOnLoad, final Integer showSoonMinutesBefore, TimeZone timeZone) {
    return showHoursOnLoad || isProgramSoon(showStartDate, showSoonMinutesBefore, timeZone);
  }

  public static boolean canShowEventHours(ProgramEvent event, boolean showHoursOnLoad, final Integer showSoonMinutesBefore, TimeZone timeZone) {
    // A null event gives false even when showHoursOnLoad is true.
    if (event == null) {
      return false;
    }
    return canShowEventHours(event.showStartDate, showHoursOnLoad, showSoonMinutesBefore, timeZone);
  }

  public static boolean isProgramSoon(Long showStartDate, Integer showSoonMinutesBefore, TimeZone timeZone) {
    DateTime now = Application.injector().now();
    DateTime.DayOverflow dateDayOverflow = DateTime.DayOverflow.Spillover;
    // Soon means now + N minutes >= start, so a start already passed also counts. E.g. now 23:50
    // with N=30 spills over to 00:20 the next day.
    return now.plus(0, 0, 0, 0, showSoonMinutesBefore, 0, 0, dateDayOverflow).gteq(getDateTimeFromUTCMilliseconds(showStartDate, timeZone));
  }

  public static boolean isProgramSoon(ProgramEvent event, Integer showSoonMinutesBefore, TimeZone timeZone) {
    DateTime now = Application.injector().now();
    DateTime.DayOverflow dateDayOverflow = DateTime.DayOverflow.Spillover;
    return now.plus(0, 0, 0, 0, showSoonMinutesBefore, 0, 0, dateDayOverflow).gteq(event.dateTimeStart(timeZone));
  }

  /**
   * Convert to Date4j DateTime from a number of milliseconds since the epoch
   * As epoch dates are in UTC, we reconstruct with the given
   * timezone (Created in UTC, and display in GMT+1 Europe/Paris for example)
   *
   * @param millisecond millisecond since 01/01/1970
   *
   * @return DateTime in the given Timezone
   */
  public static DateTime getDateTimeFromUTCMilliseconds(final long millisecond, TimeZone timeZone) {
    // Reads the instant as UTC wall time, then shifts it. E.g. 0 ms is 1970-01-01 00:00 UTC, which
    // is 01:00 in Europe/Paris.
    return DateTime.forInstant(millisecond, Constants.TimeZone.UTC).changeTimeZone(Constants.TimeZone.UTC, timeZone);
  }

}
