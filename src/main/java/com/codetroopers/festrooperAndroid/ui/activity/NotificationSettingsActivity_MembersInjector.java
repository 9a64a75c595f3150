/*
 * Fills NotificationSettingsActivity's injected fields. ApplicationFeatures goes through
 * BasePlayerActivity_MembersInjector, then notificationService, preferencesService and
 * colorService are written by the static setters below. The four providers are captured once at
 * construction, in the order create takes them, and injectMembers asks each of them one time per
 * call in that same order. A provider that throws stops the sequence, so the fields after it keep
 * whatever values they had before.
 */
package com.codetroopers.festrooperAndroid.ui.activity;

import com.codetroopers.festrooperAndroid.db.entities.ApplicationFeatures;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.db.service.NotificationService;
import com.codetroopers.festrooperAndroid.service.PreferencesService;
import com.codetroopers.festrooperAndroid.ui.activity.core.BasePlayerActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationSettingsActivity_MembersInjector implements MembersInjector<NotificationSettingsActivity> {
  /**
   * Used only for the base-class field, not for any field declared on NotificationSettingsActivity
   * itself.
   */
  private final Provider<ApplicationFeatures> applicationFeaturesProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<PreferencesService> preferencesServiceProvider;

  private final Provider<ColorService> colorServiceProvider;

  /**
   * Stores the providers without calling them; resolution waits until injectMembers.
   */
  public NotificationSettingsActivity_MembersInjector(
      Provider<ApplicationFeatures> applicationFeaturesProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<ColorService> colorServiceProvider) {
    this.applicationFeaturesProvider = applicationFeaturesProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.colorServiceProvider = colorServiceProvider;
  }

  /**
   * Same parameter order as the constructor, which injectMembers also follows.
   */
  public static MembersInjector<NotificationSettingsActivity> create(
      Provider<ApplicationFeatures> applicationFeaturesProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<ColorService> colorServiceProvider) {
    return new NotificationSettingsActivity_MembersInjector(
        applicationFeaturesProvider,
        notificationServiceProvider,
        preferencesServiceProvider,
        colorServiceProvider);
  }

  /**
   * Can be run again on the same instance; every field is then overwritten with whatever the
   * providers return at that moment.
   */
  @Override
  public void injectMembers(NotificationSettingsActivity instance) {
    BasePlayerActivity_MembersInjector.injectApplicationFeatures(instance, applicationFeaturesProvider.get());
    injectNotificationService(instance, notificationServiceProvider.get());
    injectPreferencesService(instance, preferencesServiceProvider.get());
    injectColorService(instance, colorServiceProvider.get());
  }

  /**
   * These static setters write package-visible fields directly, so they work on an instance that
   * was built without any provider.
   */
  public static void injectNotificationService(NotificationSettingsActivity instance,
      NotificationService notificationService) {
    instance.notificationService = notificationService;
  }

  public static void injectPreferencesService(NotificationSettingsActivity instance,
      PreferencesService preferencesService) {
    instance.preferencesService = preferencesService;
  }

  public static void injectColorService(NotificationSettingsActivity instance,
      ColorService colorService) {
    instance.colorService = colorService;
  }
}
