/*
 * Builds an ArtistService from seven inputs: the ORMLite Daos for Artist, ArtistGenre, Genre,
 * ArtistProgEvent and Scene, a ProgramEventsDAO and a TimeZone. The factory holds one Provider per
 * input next to the DaoModule. Each get resolves every provider and passes the results, in
 * constructor order, through the static provideArtistService to DaoModule.provideArtistService,
 * which must not return null.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.dao.ProgramEventsDAO;
import com.codetroopers.festrooperAndroid.db.entities.Artist;
import com.codetroopers.festrooperAndroid.db.entities.ArtistGenre;
import com.codetroopers.festrooperAndroid.db.entities.ArtistProgEvent;
import com.codetroopers.festrooperAndroid.db.entities.Genre;
import com.codetroopers.festrooperAndroid.db.entities.Scene;
import com.codetroopers.festrooperAndroid.db.service.ArtistService;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.TimeZone;

import javax.inject.Provider;

public final class DaoModule_ProvideArtistServiceFactory implements Factory<ArtistService> {
  private final DaoModule module;
  /**
   * Artist, Genre and Scene Daos are keyed by String, while ArtistGenre and ArtistProgEvent use
   * Integer keys; these type arguments have to match the module method's parameters or the call
   * will not compile.
   */
  private final Provider<Dao<Artist, String>> artistDaoProvider;
  private final Provider<Dao<ArtistGenre, Integer>> artistGenreDaoProvider;
  private final Provider<Dao<Genre, String>> genreDaoProvider;
  private final Provider<Dao<ArtistProgEvent, Integer>> artistProgEventDaoProvider;
  private final Provider<ProgramEventsDAO> programEventDaoProvider;
  private final Provider<Dao<Scene, String>> sceneDaoProvider;
  private final Provider<TimeZone> timeZoneProvider;

  public DaoModule_ProvideArtistServiceFactory(
      DaoModule module,
      Provider<Dao<Artist, String>> artistDaoProvider,
      Provider<Dao<ArtistGenre, Integer>> artistGenreDaoProvider,
      Provider<Dao<Genre, String>> genreDaoProvider,
      Provider<Dao<ArtistProgEvent, Integer>> artistProgEventDaoProvider,
      Provider<ProgramEventsDAO> programEventDaoProvider,
      Provider<Dao<Scene, String>> sceneDaoProvider,
      Provider<TimeZone> timeZoneProvider) {
    this.module = module;
    this.artistDaoProvider = artistDaoProvider;
    this.artistGenreDaoProvider = artistGenreDaoProvider;
    this.genreDaoProvider = genreDaoProvider;
    this.artistProgEventDaoProvider = artistProgEventDaoProvider;
    this.programEventDaoProvider = programEventDaoProvider;
    this.sceneDaoProvider = sceneDaoProvider;
    this.timeZoneProvider = timeZoneProvider;
  }

  @Override
  public ArtistService get() {
    // Providers are resolved left to right, one get per dependency per call, so if one provider
    // throws, the later ones are never asked and no service is built.
    return provideArtistService(module, artistDaoProvider.get(), artistGenreDaoProvider.get(), genreDaoProvider.get(), artistProgEventDaoProvider.get(), programEventDaoProvider.get(), sceneDaoProvider.get(), timeZoneProvider.get());
  }

  public static DaoModule_ProvideArtistServiceFactory create(
      DaoModule module,
      Provider<Dao<Artist, String>> artistDaoProvider,
      Provider<Dao<ArtistGenre, Integer>> artistGenreDaoProvider,
      Provider<Dao<Genre, String>> genreDaoProvider,
      Provider<Dao<ArtistProgEvent, Integer>> artistProgEventDaoProvider,
      Provider<ProgramEventsDAO> programEventDaoProvider,
      Provider<Dao<Scene, String>> sceneDaoProvider,
      Provider<TimeZone> timeZoneProvider) {
    // create only stores the providers; nothing is resolved until get runs, so building the
    // factory triggers no Dao or time zone lookup.
    return new DaoModule_ProvideArtistServiceFactory(module, artistDaoProvider, artistGenreDaoProvider, genreDaoProvider, artistProgEventDaoProvider, programEventDaoProvider, sceneDaoProvider, timeZoneProvider);
  }

  public static ArtistService provideArtistService(
      DaoModule module, Dao<Artist, String> artistDao, Dao<ArtistGenre, Integer> artistGenreDao, Dao<Genre, String> genreDao, Dao<ArtistProgEvent, Integer> artistProgEventDao, ProgramEventsDAO programEventDAO, Dao<Scene, String> sceneDao, TimeZone timeZone) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // neither get nor this static method hands a null service to its caller.
    return Preconditions.checkNotNullFromProvides(
        module.provideArtistService(artistDao, artistGenreDao, genreDao, artistProgEventDao, programEventDAO, sceneDao, timeZone));
  }
}
