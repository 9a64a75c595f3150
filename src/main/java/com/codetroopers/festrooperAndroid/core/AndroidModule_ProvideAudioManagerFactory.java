/*
 * Lets the component hand out an AudioManager through the Provider interface, keeping the module
 * and a provider for the application context for later get() calls.
 */
package com.codetroopers.festrooperAndroid.core;

import android.content.Context;
import android.media.AudioManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the AudioManager. The binding is unscoped, so every get() makes a new module call.
 */
public final class AndroidModule_ProvideAudioManagerFactory implements Factory<AudioManager> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideAudioManagerFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioManager get() {
    // The context is taken from its provider on every call and passed to the static method, which
    // makes the actual module call.
    return provideAudioManager(module, contextProvider.get());
  }

  public static AndroidModule_ProvideAudioManagerFactory create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvideAudioManagerFactory(module, contextProvider);
  }

  public static AudioManager provideAudioManager(AndroidModule module, Context context) {
    // A null from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideAudioManager(context));
  }
}
