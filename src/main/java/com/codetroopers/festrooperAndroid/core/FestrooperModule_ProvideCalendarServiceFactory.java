/*
 * Dagger Factory for CalendarService. get() resolves the program-events DAO, the calendar-added
 * DAO and the Context, then delegates to FestrooperModule.provideCalendarService and rejects a
 * null result. The module method asks for the @ForApplication Context, so the Context provider
 * given to this factory should supply that binding. Nothing is cached, so each get() creates a new
 * service.
 */
package com.codetroopers.festrooperAndroid.core;

import android.content.Context;

import com.codetroopers.festrooperAndroid.db.dao.ProgramEventCalendarAddedDao;
import com.codetroopers.festrooperAndroid.db.dao.ProgramEventsDAO;
import com.codetroopers.festrooperAndroid.db.service.CalendarService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FestrooperModule_ProvideCalendarServiceFactory
    implements Factory<CalendarService> {
  private final FestrooperModule module;

  /**
   * Stored unresolved; each get() asks these providers again.
   */
  private final Provider<ProgramEventsDAO> programEventsDAOProvider;

  private final Provider<ProgramEventCalendarAddedDao> programEventCalendarAddedDAOProvider;

  private final Provider<Context> contextProvider;

  public FestrooperModule_ProvideCalendarServiceFactory(
      FestrooperModule module,
      Provider<ProgramEventsDAO> programEventsDAOProvider,
      Provider<ProgramEventCalendarAddedDao> programEventCalendarAddedDAOProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.programEventsDAOProvider = programEventsDAOProvider;
    this.programEventCalendarAddedDAOProvider = programEventCalendarAddedDAOProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CalendarService get() {
    // All three providers are resolved on each call, DAOs first and Context last, matching the
    // module method's parameter order.
    return provideCalendarService(
        module,
        programEventsDAOProvider.get(),
        programEventCalendarAddedDAOProvider.get(),
        contextProvider.get());
  }

  public static FestrooperModule_ProvideCalendarServiceFactory create(
      FestrooperModule module,
      Provider<ProgramEventsDAO> programEventsDAOProvider,
      Provider<ProgramEventCalendarAddedDao> programEventCalendarAddedDAOProvider,
      Provider<Context> contextProvider) {
    return new FestrooperModule_ProvideCalendarServiceFactory(
        module, programEventsDAOProvider, programEventCalendarAddedDAOProvider, contextProvider);
  }

  /**
   * Static path for callers that already hold the two DAOs and a Context; throws if the module
   * returns null.
   */
  public static CalendarService provideCalendarService(
      FestrooperModule instance,
      ProgramEventsDAO programEventsDAO,
      ProgramEventCalendarAddedDao programEventCalendarAddedDAO,
      Context context) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideCalendarService(programEventsDAO, programEventCalendarAddedDAO, context));
  }
}
