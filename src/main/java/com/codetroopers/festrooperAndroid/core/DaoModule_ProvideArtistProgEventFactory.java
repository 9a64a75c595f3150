/*
 * Supplies the ORMLite Dao for ArtistProgEvent rows with an Integer key by getting a
 * DatabaseHelper from its provider and handing it to DaoModule.provideArtistProgEvent. Callers can
 * use create and then get, or call the static provideArtistProgEvent directly with a helper they
 * already hold.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.entities.ArtistProgEvent;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideArtistProgEventFactory implements Factory<Dao<ArtistProgEvent, Integer>> {
  private final DaoModule module;
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DaoModule_ProvideArtistProgEventFactory(
      DaoModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<ArtistProgEvent, Integer> get() {
    // The helper is fetched from its provider on every call, so each get builds the Dao through
    // the module again; this factory keeps no result.
    return provideArtistProgEvent(module, databaseHelperProvider.get());
  }

  public static DaoModule_ProvideArtistProgEventFactory create(
      DaoModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new DaoModule_ProvideArtistProgEventFactory(module, databaseHelperProvider);
  }

  public static Dao<ArtistProgEvent, Integer> provideArtistProgEvent(
      DaoModule module, DatabaseHelper databaseHelper) {
    return Preconditions.checkNotNullFromProvides(
        module.provideArtistProgEvent(databaseHelper));
  }
}
