/*
 * Fills the three @Inject fields of a BaseScheduleListFragment from providers held since
 * construction. On each call, injectMembers asks every provider for a value and assigns them in
 * order: program service, festival, color service. The static inject methods each set one field by
 * writing it directly, which works because those fields are package-private in the same package.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.schedule.scheduleList;

import com.codetroopers.festrooperAndroid.db.entities.Festival;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.db.service.ProgramService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseScheduleListFragment_MembersInjector implements MembersInjector<BaseScheduleListFragment> {
  private final Provider<ProgramService> programServiceProvider;

  private final Provider<Festival> festivalProvider;

  private final Provider<ColorService> colorServiceProvider;

  public BaseScheduleListFragment_MembersInjector(
      Provider<ProgramService> programServiceProvider,
      Provider<Festival> festivalProvider,
      Provider<ColorService> colorServiceProvider) {
    this.programServiceProvider = programServiceProvider;
    this.festivalProvider = festivalProvider;
    this.colorServiceProvider = colorServiceProvider;
  }

  public static MembersInjector<BaseScheduleListFragment> create(
      Provider<ProgramService> programServiceProvider,
      Provider<Festival> festivalProvider,
      Provider<ColorService> colorServiceProvider) {
    return new BaseScheduleListFragment_MembersInjector(
        programServiceProvider, festivalProvider, colorServiceProvider);
  }

  @Override
  public void injectMembers(BaseScheduleListFragment instance) {
    // get() is called again for each injection, so whether fragments share an instance depends on
    // each provider, not on this class.
    injectProgramService(instance, programServiceProvider.get());
    injectFestival(instance, festivalProvider.get());
    injectColorService(instance, colorServiceProvider.get());
  }

  /**
   * Public and static so a caller can set this one field directly from any ProgramService, without
   * a provider.
   */
  public static void injectProgramService(
      BaseScheduleListFragment instance, ProgramService programService) {
    instance.programService = programService;
  }

  public static void injectFestival(
      BaseScheduleListFragment instance, Festival festival) {
    instance.festival = festival;
  }

  public static void injectColorService(
      BaseScheduleListFragment instance, ColorService colorService) {
    instance.colorService = colorService;
  }
}
