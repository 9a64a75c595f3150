/*
 * Fills the two injected fields of BuildNotifTextAsyncTask, each from its own Provider. The fields
 * are package-private, which is why this class sits in the same package and writes them directly.
 */
package com.codetroopers.festrooperAndroid.notification;

import androidx.core.app.NotificationManagerCompat;

import com.codetroopers.festrooperAndroid.db.service.ColorService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuildNotifTextAsyncTask_MembersInjector implements MembersInjector<BuildNotifTextAsyncTask> {
  private final Provider<NotificationManagerCompat> notificationManagerProvider;

  private final Provider<ColorService> colorServiceProvider;

  public BuildNotifTextAsyncTask_MembersInjector(
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<ColorService> colorServiceProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
    this.colorServiceProvider = colorServiceProvider;
  }

  public static MembersInjector<BuildNotifTextAsyncTask> create(
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<ColorService> colorServiceProvider) {
    return new BuildNotifTextAsyncTask_MembersInjector(notificationManagerProvider, colorServiceProvider);
  }

  @Override
  public void injectMembers(BuildNotifTextAsyncTask instance) {
    // Each provider is asked once per injected instance, in field order.
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectColorService(instance, colorServiceProvider.get());
  }

  /**
   * Static setters let a caller assign a single field without building an injector.
   */
  public static void injectNotificationManager(BuildNotifTextAsyncTask instance,
      NotificationManagerCompat notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectColorService(BuildNotifTextAsyncTask instance, ColorService colorService) {
    instance.colorService = colorService;
  }
}
