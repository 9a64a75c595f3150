/*
 * Implements Dagger's MembersInjector for ProgramEventsDAO. The provider passed to create or to
 * the constructor is asked for a Dao<ArtistProgEvent, Integer> on each injectMembers call, and the
 * static setter stores that Dao in the DAO's field.
 */
package com.codetroopers.festrooperAndroid.db.dao;

import com.codetroopers.festrooperAndroid.db.entities.ArtistProgEvent;
import com.j256.ormlite.dao.Dao;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the artist/program-event DAO that ProgramEventsDAO uses for its joins.
 */
public final class ProgramEventsDAO_MembersInjector implements MembersInjector<ProgramEventsDAO> {
  private final Provider<Dao<ArtistProgEvent, Integer>> artistProgEventsDaoProvider;

  public ProgramEventsDAO_MembersInjector(
      Provider<Dao<ArtistProgEvent, Integer>> artistProgEventsDaoProvider) {
    this.artistProgEventsDaoProvider = artistProgEventsDaoProvider;
  }

  public static MembersInjector<ProgramEventsDAO> create(
      Provider<Dao<ArtistProgEvent, Integer>> artistProgEventsDaoProvider) {
    return new ProgramEventsDAO_MembersInjector(artistProgEventsDaoProvider);
  }

  @Override
  public void injectMembers(ProgramEventsDAO instance) {
    // Provider.get is called on every injection, so whether DAOs share one Dao instance depends on
    // the provider's scope.
    injectArtistProgEventsDao(instance, artistProgEventsDaoProvider.get());
  }

  /**
   * Can be called without any provider, for example when a caller already holds the Dao.
   */
  public static void injectArtistProgEventsDao(ProgramEventsDAO instance, Dao<ArtistProgEvent, Integer> artistProgEventsDao) {
    instance.artistProgEventsDao = artistProgEventsDao;
  }
}
