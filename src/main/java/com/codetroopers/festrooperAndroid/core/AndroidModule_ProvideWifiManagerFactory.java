/*
 * Lets the component hand out a WifiManager through the Provider interface, keeping the module and
 * the application-context provider for later get() calls.
 */
package com.codetroopers.festrooperAndroid.core;

import android.content.Context;
import android.net.wifi.WifiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the WifiManager. The binding is unscoped, so every get() makes a new module call.
 */
public final class AndroidModule_ProvideWifiManagerFactory implements Factory<WifiManager> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideWifiManagerFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WifiManager get() {
    // Each call reads the context anew and delegates to the static method, so both paths reach the
    // module the same way.
    return provideWifiManager(module, contextProvider.get());
  }

  public static AndroidModule_ProvideWifiManagerFactory create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvideWifiManagerFactory(module, contextProvider);
  }

  public static WifiManager provideWifiManager(AndroidModule module, Context context) {
    // checkNotNullFromProvides makes a null WifiManager from the module fail at once rather than
    // reach an injected field.
    return Preconditions.checkNotNullFromProvides(module.provideWifiManager(context));
  }
}
