/*
 * Populates a DevModeFirebaseFragment with its preferences, Firebase messaging service and color
 * service, taken from Dagger providers. Construction only stores the providers. Values are fetched
 * when injectMembers runs, one get() per field, and are written directly into the fragment's
 * fields, which therefore cannot be private. The static inject methods set one field each from a
 * caller-supplied object, bypassing the providers.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.devMode;

import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.notification.fcm.MyFirebaseMessagingService;
import com.codetroopers.festrooperAndroid.service.PreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevModeFirebaseFragment_MembersInjector
    implements MembersInjector<DevModeFirebaseFragment> {
  private final Provider<PreferencesService> preferencesServiceProvider;

  private final Provider<MyFirebaseMessagingService> myFirebaseMessagingServiceProvider;

  private final Provider<ColorService> colorServiceProvider;

  public DevModeFirebaseFragment_MembersInjector(
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<MyFirebaseMessagingService> myFirebaseMessagingServiceProvider,
      Provider<ColorService> colorServiceProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.myFirebaseMessagingServiceProvider = myFirebaseMessagingServiceProvider;
    this.colorServiceProvider = colorServiceProvider;
  }

  /**
   * Gives the same result as the constructor but returns the MembersInjector interface type. The
   * three parameters have distinct Provider types, so passing them in the wrong order fails to
   * compile.
   */
  public static MembersInjector<DevModeFirebaseFragment> create(
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<MyFirebaseMessagingService> myFirebaseMessagingServiceProvider,
      Provider<ColorService> colorServiceProvider) {
    return new DevModeFirebaseFragment_MembersInjector(
        preferencesServiceProvider, myFirebaseMessagingServiceProvider, colorServiceProvider);
  }

  @Override
  public void injectMembers(DevModeFirebaseFragment instance) {
    // Each get() runs once per injection, in field order. A throwing provider leaves the earlier
    // fields assigned and the later ones at their previous values.
    instance.preferencesService = preferencesServiceProvider.get();
    instance.myFirebaseMessagingService = myFirebaseMessagingServiceProvider.get();
    instance.colorService = colorServiceProvider.get();
  }

  public static void injectPreferencesService(
      DevModeFirebaseFragment instance, PreferencesService preferencesService) {
    instance.preferencesService = preferencesService;
  }

  /**
   * Writes only the messaging service field and leaves the other two as they are; a null argument
   * is stored unchanged because nothing here checks it.
   */
  public static void injectMyFirebaseMessagingService(
      DevModeFirebaseFragment instance,
      MyFirebaseMessagingService myFirebaseMessagingService) {
    instance.myFirebaseMessagingService = myFirebaseMessagingService;
  }

  public static void injectColorService(
      DevModeFirebaseFragment instance, ColorService colorService) {
    instance.colorService = colorService;
  }
}
