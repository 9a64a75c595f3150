package com.codetroopers.festrooperAndroid.core;

import android.content.Context;

import com.codetroopers.festrooperAndroid.db.dao.ProgramEventsDAO;
import com.codetroopers.festrooperAndroid.db.entities.ApplicationFeatures;
import com.codetroopers.festrooperAndroid.db.entities.Artist;
import com.codetroopers.festrooperAndroid.db.entities.ArtistProgEvent;
import com.codetroopers.festrooperAndroid.db.entities.Festival;
import com.codetroopers.festrooperAndroid.db.entities.Program;
import com.codetroopers.festrooperAndroid.db.entities.ProgramEventGenre;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;
import com.codetroopers.festrooperAndroid.db.service.ProgramService;
import com.j256.ormlite.dao.Dao;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.TimeZone;

import javax.inject.Provider;

/**
 * Builds a ProgramService through DaoModule from a context, the database service, application
 * features, five data-access objects, a deferred Festival and a time zone.
 */
public final class DaoModule_ProvideProgramServiceFactory implements Factory<ProgramService> {
  private final DaoModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DatabaseService> databaseServiceProvider;

  private final Provider<ApplicationFeatures> applicationFeaturesProvider;

  private final Provider<ProgramEventsDAO> programEventsDAOProvider;

  private final Provider<Dao<Program, String>> programDaoProvider;

  private final Provider<Dao<Artist, String>> artistDaoProvider;

  private final Provider<Dao<ArtistProgEvent, Integer>> artistProgEventDaoProvider;

  private final Provider<Dao<ProgramEventGenre, Integer>> programEventGenresDaoProvider;

  /**
   * Held as a raw Provider rather than a Festival so the lookup can be put off; get() wraps it in
   * a Lazy instead of resolving it.
   */
  private final Provider<Festival> festivalLazyProvider;

  private final Provider<TimeZone> timeZoneProvider;

  public DaoModule_ProvideProgramServiceFactory(
      DaoModule module,
      Provider<Context> contextProvider,
      Provider<DatabaseService> databaseServiceProvider,
      Provider<ApplicationFeatures> applicationFeaturesProvider,
      Provider<ProgramEventsDAO> programEventsDAOProvider,
      Provider<Dao<Program, String>> programDaoProvider,
      Provider<Dao<Artist, String>> artistDaoProvider,
      Provider<Dao<ArtistProgEvent, Integer>> artistProgEventDaoProvider,
      Provider<Dao<ProgramEventGenre, Integer>> programEventGenresDaoProvider,
      Provider<Festival> festivalLazyProvider,
      Provider<TimeZone> timeZoneProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseServiceProvider = databaseServiceProvider;
    this.applicationFeaturesProvider = applicationFeaturesProvider;
    this.programEventsDAOProvider = programEventsDAOProvider;
    this.programDaoProvider = programDaoProvider;
    this.artistDaoProvider = artistDaoProvider;
    this.artistProgEventDaoProvider = artistProgEventDaoProvider;
    this.programEventGenresDaoProvider = programEventGenresDaoProvider;
    this.festivalLazyProvider = festivalLazyProvider;
    this.timeZoneProvider = timeZoneProvider;
  }

  @Override
  public ProgramService get() {
    // Every argument except the Festival is resolved here, one provider after another, before the
    // module method runs, so an exception from any provider aborts the whole call.
    // DoubleCheck.lazy defers the Festival until the service first calls get() on it and then
    // returns that same value. Each call to this method makes a new Lazy, so two services built
    // here never share a resolved Festival.
    return provideProgramService(
        module,
        contextProvider.get(),
        databaseServiceProvider.get(),
        applicationFeaturesProvider.get(),
        programEventsDAOProvider.get(),
        programDaoProvider.get(),
        artistDaoProvider.get(),
        artistProgEventDaoProvider.get(),
        programEventGenresDaoProvider.get(),
        DoubleCheck.lazy(festivalLazyProvider),
        timeZoneProvider.get());
  }

  public static DaoModule_ProvideProgramServiceFactory create(
      DaoModule module,
      Provider<Context> contextProvider,
      Provider<DatabaseService> databaseServiceProvider,
      Provider<ApplicationFeatures> applicationFeaturesProvider,
      Provider<ProgramEventsDAO> programEventsDAOProvider,
      Provider<Dao<Program, String>> programDaoProvider,
      Provider<Dao<Artist, String>> artistDaoProvider,
      Provider<Dao<ArtistProgEvent, Integer>> artistProgEventDaoProvider,
      Provider<Dao<ProgramEventGenre, Integer>> programEventGenresDaoProvider,
      Provider<Festival> festivalLazyProvider,
      Provider<TimeZone> timeZoneProvider) {
    return new DaoModule_ProvideProgramServiceFactory(
        module,
        contextProvider,
        databaseServiceProvider,
        applicationFeaturesProvider,
        programEventsDAOProvider,
        programDaoProvider,
        artistDaoProvider,
        artistProgEventDaoProvider,
        programEventGenresDaoProvider,
        festivalLazyProvider,
        timeZoneProvider);
  }

  /**
   * Static form for callers that already hold the resolved values. It expects a Lazy<Festival>
   * instead of a Festival, so the deferral is up to the caller.
   */
  public static ProgramService provideProgramService(
      DaoModule instance,
      Context context,
      DatabaseService databaseService,
      ApplicationFeatures applicationFeatures,
      ProgramEventsDAO programEventsDAO,
      Dao<Program, String> programDao,
      Dao<Artist, String> artistDao,
      Dao<ArtistProgEvent, Integer> artistProgEventDao,
      Dao<ProgramEventGenre, Integer> programEventGenresDao,
      Lazy<Festival> festivalLazy,
      TimeZone timeZone) {
    // A null ProgramService from the module method becomes a NullPointerException here instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(
        instance.provideProgramService(
            context,
            databaseService,
            applicationFeatures,
            programEventsDAO,
            programDao,
            artistDao,
            artistProgEventDao,
            programEventGenresDao,
            festivalLazy,
            timeZone));
  }
}
