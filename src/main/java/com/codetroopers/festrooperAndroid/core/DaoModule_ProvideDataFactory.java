/*
 * Supplies VersionData by passing a Context from its provider to DaoModule.provideData and
 * checking that the result is not null.
 */
package com.codetroopers.festrooperAndroid.core;

import android.content.Context;

import com.codetroopers.festrooperAndroid.db.entities.VersionData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideDataFactory implements Factory<VersionData> {
  private final DaoModule module;
  private final Provider<Context> contextProvider;

  public DaoModule_ProvideDataFactory(DaoModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public VersionData get() {
    // The context is requested again on every get and the module is called each time; this factory
    // holds no VersionData of its own.
    return provideData(module, contextProvider.get());
  }

  public static DaoModule_ProvideDataFactory create(DaoModule module,
      Provider<Context> contextProvider) {
    return new DaoModule_ProvideDataFactory(module, contextProvider);
  }

  public static VersionData provideData(DaoModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideData(context));
  }
}
