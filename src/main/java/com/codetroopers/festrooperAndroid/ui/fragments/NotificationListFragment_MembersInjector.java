/*
 * Fills the four injected fields of a NotificationListFragment: its notification, analytics,
 * preferences and color services. create builds an injector around four Dagger providers.
 * injectMembers takes one value from each and passes it to a static setter that assigns the
 * fragment field. The fragment triggers this from its onCreate via Application.injector().inject,
 * so the fields are set before onCreateView and the loader callbacks use them.
 */
package com.codetroopers.festrooperAndroid.ui.fragments;

import com.codetroopers.festrooperAndroid.analytics.AnalyticsService;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.db.service.NotificationService;
import com.codetroopers.festrooperAndroid.service.PreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps only providers, so it holds no reference to any fragment between calls.
 */
public final class NotificationListFragment_MembersInjector implements MembersInjector<NotificationListFragment> {
  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<AnalyticsService> mAnalyticsServiceProvider;

  private final Provider<PreferencesService> preferencesServiceProvider;

  private final Provider<ColorService> colorServiceProvider;

  /**
   * The parameter order here must match the order create passes. Swapping two providers of
   * different types would not compile, since each parameter has its own type.
   */
  public NotificationListFragment_MembersInjector(
      Provider<NotificationService> notificationServiceProvider,
      Provider<AnalyticsService> mAnalyticsServiceProvider,
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<ColorService> colorServiceProvider) {
    this.notificationServiceProvider = notificationServiceProvider;
    this.mAnalyticsServiceProvider = mAnalyticsServiceProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.colorServiceProvider = colorServiceProvider;
  }

  public static MembersInjector<NotificationListFragment> create(
      Provider<NotificationService> notificationServiceProvider,
      Provider<AnalyticsService> mAnalyticsServiceProvider,
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<ColorService> colorServiceProvider) {
    return new NotificationListFragment_MembersInjector(
        notificationServiceProvider,
        mAnalyticsServiceProvider,
        preferencesServiceProvider,
        colorServiceProvider);
  }

  @Override
  public void injectMembers(NotificationListFragment instance) {
    // Every field is assigned in one call. A provider that throws in get leaves the fields after
    // it unset.
    injectNotificationService(instance, notificationServiceProvider.get());
    injectMAnalyticsService(instance, mAnalyticsServiceProvider.get());
    injectPreferencesService(instance, preferencesServiceProvider.get());
    injectColorService(instance, colorServiceProvider.get());
  }

  public static void injectNotificationService(NotificationListFragment instance,
      NotificationService notificationService) {
    // Plain field assignment, which requires notificationService to remain non-private in the
    // fragment.
    instance.notificationService = notificationService;
  }

  public static void injectMAnalyticsService(NotificationListFragment instance,
      AnalyticsService mAnalyticsService) {
    instance.mAnalyticsService = mAnalyticsService;
  }

  public static void injectPreferencesService(NotificationListFragment instance,
      PreferencesService preferencesService) {
    // The fragment reads preferencesService in fetchNotification, so this field must be set before
    // onViewCreated runs.
    instance.preferencesService = preferencesService;
  }

  public static void injectColorService(NotificationListFragment instance,
      ColorService colorService) {
    instance.colorService = colorService;
  }
}
