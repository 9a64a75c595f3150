/*
 * Fills AlarmTask's context, alarm manager and time zone from three providers, calling get() on
 * each at every injectMembers call. It assigns the task's package-private fields directly, which
 * ties both classes to one package. The static inject methods can set a single field on their own.
 */
package com.codetroopers.festrooperAndroid.notification;

import android.app.AlarmManager;
import android.content.Context;

import com.codetroopers.festrooperAndroid.core.ForApplication;

import dagger.MembersInjector;

import java.util.TimeZone;

import javax.inject.Provider;

public final class AlarmTask_MembersInjector implements MembersInjector<AlarmTask> {
  private final Provider<Context> contextProvider;

  private final Provider<AlarmManager> alarmManagerProvider;

  private final Provider<TimeZone> timeZoneProvider;

  public AlarmTask_MembersInjector(Provider<Context> contextProvider,
      Provider<AlarmManager> alarmManagerProvider, Provider<TimeZone> timeZoneProvider) {
    this.contextProvider = contextProvider;
    this.alarmManagerProvider = alarmManagerProvider;
    this.timeZoneProvider = timeZoneProvider;
  }

  /**
   * Factory that only forwards to the constructor, so each call gives a new injector.
   */
  public static MembersInjector<AlarmTask> create(Provider<Context> contextProvider,
      Provider<AlarmManager> alarmManagerProvider, Provider<TimeZone> timeZoneProvider) {
    return new AlarmTask_MembersInjector(contextProvider, alarmManagerProvider, timeZoneProvider);
  }

  @Override
  public void injectMembers(AlarmTask instance) {
    injectContext(instance, contextProvider.get());
    injectAlarmManager(instance, alarmManagerProvider.get());
    injectTimeZone(instance, timeZoneProvider.get());
  }

  /**
   * Carries the same ForApplication qualifier as the task's context field.
   */
  @ForApplication
  public static void injectContext(AlarmTask instance, Context context) {
    instance.context = context;
  }

  public static void injectAlarmManager(AlarmTask instance, AlarmManager alarmManager) {
    instance.alarmManager = alarmManager;
  }

  public static void injectTimeZone(AlarmTask instance, TimeZone timeZone) {
    instance.timeZone = timeZone;
  }
}
