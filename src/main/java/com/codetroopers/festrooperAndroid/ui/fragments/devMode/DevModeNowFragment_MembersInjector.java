/*
 * Wires a DevModeNowFragment with a Festival, a DatabaseService, a NowDateTime and a ColorService.
 * The four providers are captured at construction, and injectMembers reads each one once, in that
 * order, assigning the results directly to the fragment. The festival is a data entity rather than
 * a service, so the fragment gets whatever Festival the binding yields at the moment of injection.
 * The static inject methods each assign one field from a value already in hand.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.devMode;

import com.codetroopers.festrooperAndroid.db.entities.Festival;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;
import com.codetroopers.festrooperAndroid.util.NowDateTime;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevModeNowFragment_MembersInjector implements MembersInjector<DevModeNowFragment> {
  /**
   * The Festival is read only at injection time, so a later change in what this provider returns
   * does not reach a fragment that was already injected.
   */
  private final Provider<Festival> festivalProvider;

  private final Provider<DatabaseService> databaseServiceProvider;

  private final Provider<NowDateTime> nowDateTimeProvider;

  private final Provider<ColorService> colorServiceProvider;

  public DevModeNowFragment_MembersInjector(
      Provider<Festival> festivalProvider,
      Provider<DatabaseService> databaseServiceProvider,
      Provider<NowDateTime> nowDateTimeProvider,
      Provider<ColorService> colorServiceProvider) {
    this.festivalProvider = festivalProvider;
    this.databaseServiceProvider = databaseServiceProvider;
    this.nowDateTimeProvider = nowDateTimeProvider;
    this.colorServiceProvider = colorServiceProvider;
  }

  public static MembersInjector<DevModeNowFragment> create(
      Provider<Festival> festivalProvider,
      Provider<DatabaseService> databaseServiceProvider,
      Provider<NowDateTime> nowDateTimeProvider,
      Provider<ColorService> colorServiceProvider) {
    return new DevModeNowFragment_MembersInjector(
        festivalProvider, databaseServiceProvider, nowDateTimeProvider, colorServiceProvider);
  }

  @Override
  public void injectMembers(DevModeNowFragment instance) {
    // A null instance throws NullPointerException at this first assignment, but only after
    // festivalProvider.get() has run, because Java evaluates the right side before checking the
    // target.
    instance.festival = festivalProvider.get();
    instance.databaseService = databaseServiceProvider.get();
    instance.nowDateTime = nowDateTimeProvider.get();
    instance.colorService = colorServiceProvider.get();
  }

  public static void injectFestival(
      DevModeNowFragment instance, Festival festival) {
    instance.festival = festival;
  }

  public static void injectDatabaseService(
      DevModeNowFragment instance, DatabaseService databaseService) {
    instance.databaseService = databaseService;
  }

  /**
   * Replaces just the NowDateTime field and leaves the festival, database and color fields
   * unchanged.
   */
  public static void injectNowDateTime(
      DevModeNowFragment instance, NowDateTime nowDateTime) {
    instance.nowDateTime = nowDateTime;
  }

  public static void injectColorService(
      DevModeNowFragment instance, ColorService colorService) {
    instance.colorService = colorService;
  }
}
