/*
 * Exposes the ArtistGenre DAO, keyed by Integer, to the Dagger graph by delegating to
 * DaoModule.provideArtistGenreDao with a helper fetched through its Provider on each get(). The
 * static create and provideArtistGenreDao methods offer two routes to the same module call, and
 * both guard against a null result.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.entities.ArtistGenre;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideArtistGenreDaoFactory
    implements Factory<Dao<ArtistGenre, Integer>> {
  private final DaoModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DaoModule_ProvideArtistGenreDaoFactory(
      DaoModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<ArtistGenre, Integer> get() {
    // The DAO is not cached by this factory; each call asks the helper-backed module method again.
    return provideArtistGenreDao(module, databaseHelperProvider.get());
  }

  public static DaoModule_ProvideArtistGenreDaoFactory create(
      DaoModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new DaoModule_ProvideArtistGenreDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<ArtistGenre, Integer> provideArtistGenreDao(
      DaoModule module, DatabaseHelper databaseHelper) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException, so
    // injection fails here rather than later.
    return Preconditions.checkNotNullFromProvides(module.provideArtistGenreDao(databaseHelper));
  }
}
