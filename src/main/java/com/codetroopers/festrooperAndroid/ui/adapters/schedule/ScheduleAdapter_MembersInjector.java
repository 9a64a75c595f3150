/*
 * Implements Dagger's MembersInjector for ScheduleAdapter, holding one provider for each of its
 * three injected fields: program service, time zone and color service. injectMembers draws a value
 * from each provider in that order and hands it to the matching static setter, which writes the
 * package-private field directly. Each setter can also be called alone to set one field without a
 * provider.
 */
package com.codetroopers.festrooperAndroid.ui.adapters.schedule;

import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.db.service.ProgramService;

import dagger.MembersInjector;

import java.util.TimeZone;

import javax.inject.Provider;

public final class ScheduleAdapter_MembersInjector implements MembersInjector<ScheduleAdapter> {
  private final Provider<ProgramService> programServiceProvider;

  private final Provider<TimeZone> timeZoneProvider;

  private final Provider<ColorService> colorServiceProvider;

  public ScheduleAdapter_MembersInjector(Provider<ProgramService> programServiceProvider,
      Provider<TimeZone> timeZoneProvider, Provider<ColorService> colorServiceProvider) {
    this.programServiceProvider = programServiceProvider;
    this.timeZoneProvider = timeZoneProvider;
    this.colorServiceProvider = colorServiceProvider;
  }

  public static MembersInjector<ScheduleAdapter> create(Provider<ProgramService> programServiceProvider,
      Provider<TimeZone> timeZoneProvider, Provider<ColorService> colorServiceProvider) {
    return new ScheduleAdapter_MembersInjector(programServiceProvider, timeZoneProvider, colorServiceProvider);
  }

  @Override
  public void injectMembers(ScheduleAdapter instance) {
    // Each get() call may give a new or a shared instance, depending on how the provider is bound;
    // this class keeps none of the values itself.
    injectProgramService(instance, programServiceProvider.get());
    injectTimeZone(instance, timeZoneProvider.get());
    injectColorService(instance, colorServiceProvider.get());
  }

  public static void injectProgramService(ScheduleAdapter instance, ProgramService programService) {
    instance.programService = programService;
  }

  public static void injectTimeZone(ScheduleAdapter instance, TimeZone timeZone) {
    instance.timeZone = timeZone;
  }

  public static void injectColorService(ScheduleAdapter instance, ColorService colorService) {
    instance.colorService = colorService;
  }
}
