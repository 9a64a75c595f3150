/*
 * Provides the ORMLite Dao for SpotifyPlayableSong rows, keyed by String, by resolving a
 * DatabaseHelper from its provider and passing it to DaoModule.provideSpotifyPlayableSongDao, with
 * the result checked for null.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.entities.SpotifyPlayableSong;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideSpotifyPlayableSongDaoFactory implements Factory<Dao<SpotifyPlayableSong, String>> {
  private final DaoModule module;

  /**
   * Not resolved at construction; each get() asks it for a DatabaseHelper.
   */
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DaoModule_ProvideSpotifyPlayableSongDaoFactory(
      DaoModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<SpotifyPlayableSong, String> get() {
    // Asks the module for a Dao on every call; this class holds no reference to a previous result.
    return provideSpotifyPlayableSongDao(module, databaseHelperProvider.get());
  }

  public static DaoModule_ProvideSpotifyPlayableSongDaoFactory create(
      DaoModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new DaoModule_ProvideSpotifyPlayableSongDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<SpotifyPlayableSong, String> provideSpotifyPlayableSongDao(
      DaoModule instance, DatabaseHelper databaseHelper) {
    // Static form used by get(), also callable with a helper already in hand; a null Dao from the
    // module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSpotifyPlayableSongDao(databaseHelper));
  }
}
