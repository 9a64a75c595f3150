/*
 * Adapts AndroidModule's ApplicationLifecycleService binding to the Provider interface: get()
 * fetches the Bus, hands it to the module, and the static helper checks the result before
 * returning it.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.service.ApplicationLifecycleService;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for ApplicationLifecycleService, built over the bus it posts AppInForegroundEvent on.
 */
public final class AndroidModule_ProvideApplicationLifecycleServiceFactory implements Factory<ApplicationLifecycleService> {
  private final AndroidModule module;

  /**
   * Read at each get(), so every service built here is tied to whatever Bus this provider returns
   * at that moment.
   */
  private final Provider<Bus> busProvider;

  public AndroidModule_ProvideApplicationLifecycleServiceFactory(AndroidModule module,
      Provider<Bus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public ApplicationLifecycleService get() {
    return provideApplicationLifecycleService(module, busProvider.get());
  }

  public static AndroidModule_ProvideApplicationLifecycleServiceFactory create(AndroidModule module,
      Provider<Bus> busProvider) {
    return new AndroidModule_ProvideApplicationLifecycleServiceFactory(module, busProvider);
  }

  /**
   * Static, so code already holding a module and a bus can build the service without a factory
   * instance.
   */
  public static ApplicationLifecycleService provideApplicationLifecycleService(AndroidModule module, Bus bus) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideApplicationLifecycleService(bus));
  }
}
