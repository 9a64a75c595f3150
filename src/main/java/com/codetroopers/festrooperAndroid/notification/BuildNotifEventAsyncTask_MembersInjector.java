/*
 * Fills BuildNotifEventAsyncTask's program service, notification manager, date formatter and color
 * service from four providers, taking a fresh get() from each on every injectMembers call. It
 * writes the task's package-private fields directly, which ties both classes to this package. The
 * static inject methods each set one field and can be used without a provider.
 */
package com.codetroopers.festrooperAndroid.notification;

import androidx.core.app.NotificationManagerCompat;

import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.db.service.ProgramService;

import dagger.MembersInjector;

import java.text.DateFormat;

import javax.inject.Provider;

public final class BuildNotifEventAsyncTask_MembersInjector implements MembersInjector<BuildNotifEventAsyncTask> {
  private final Provider<ProgramService> programServiceProvider;

  private final Provider<NotificationManagerCompat> notificationManagerProvider;

  private final Provider<DateFormat> dateFormatterProvider;

  private final Provider<ColorService> colorServiceProvider;

  public BuildNotifEventAsyncTask_MembersInjector(
      Provider<ProgramService> programServiceProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<DateFormat> dateFormatterProvider, Provider<ColorService> colorServiceProvider) {
    this.programServiceProvider = programServiceProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.colorServiceProvider = colorServiceProvider;
  }

  /**
   * Plain factory forwarding to the constructor.
   */
  public static MembersInjector<BuildNotifEventAsyncTask> create(
      Provider<ProgramService> programServiceProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<DateFormat> dateFormatterProvider, Provider<ColorService> colorServiceProvider) {
    return new BuildNotifEventAsyncTask_MembersInjector(
        programServiceProvider,
        notificationManagerProvider,
        dateFormatterProvider,
        colorServiceProvider);
  }

  @Override
  public void injectMembers(BuildNotifEventAsyncTask instance) {
    // Every field is set, including the formatter and color service, which are read only when a
    // notification is shown.
    injectProgramService(instance, programServiceProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectDateFormatter(instance, dateFormatterProvider.get());
    injectColorService(instance, colorServiceProvider.get());
  }

  public static void injectProgramService(
      BuildNotifEventAsyncTask instance, ProgramService programService) {
    instance.programService = programService;
  }

  public static void injectNotificationManager(
      BuildNotifEventAsyncTask instance, NotificationManagerCompat notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectDateFormatter(
      BuildNotifEventAsyncTask instance, DateFormat dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  /**
   * The injected ColorService supplies the accent color used to tint posted notifications.
   */
  public static void injectColorService(
      BuildNotifEventAsyncTask instance, ColorService colorService) {
    instance.colorService = colorService;
  }
}
