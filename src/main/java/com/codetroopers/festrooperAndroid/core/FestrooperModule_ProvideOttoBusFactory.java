/*
 * Hands out the Otto Bus returned by FestrooperModule.provideOttoBus, and needs no other
 * dependencies.
 */
package com.codetroopers.festrooperAndroid.core;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FestrooperModule_ProvideOttoBusFactory implements Factory<Bus> {
  private final FestrooperModule module;

  public FestrooperModule_ProvideOttoBusFactory(FestrooperModule module) {
    this.module = module;
  }

  @Override
  public Bus get() {
    // Any sharing of one Bus between callers depends on the module method, because this factory
    // holds no instance.
    return provideOttoBus(module);
  }

  public static FestrooperModule_ProvideOttoBusFactory create(FestrooperModule module) {
    return new FestrooperModule_ProvideOttoBusFactory(module);
  }

  public static Bus provideOttoBus(FestrooperModule module) {
    // A null Bus is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideOttoBus());
  }
}
