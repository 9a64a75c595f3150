package com.codetroopers.festrooperAndroid.core;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies the Retrofit client for the backend URL read from the context's resources. It keeps no
 * instance itself; each get() builds a new client through the module.
 */
public final class FestrooperModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final FestrooperModule module;

  private final Provider<Context> contextProvider;

  public FestrooperModule_ProvideRetrofitFactory(FestrooperModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, contextProvider.get());
  }

  public static FestrooperModule_ProvideRetrofitFactory create(FestrooperModule module,
      Provider<Context> contextProvider) {
    return new FestrooperModule_ProvideRetrofitFactory(module, contextProvider);
  }

  public static Retrofit provideRetrofit(FestrooperModule module, Context context) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideRetrofit(context));
  }
}
