/*
 * Fills GenericPlayback's wifiManager and audioManager fields from two providers. injectMembers
 * takes one value from each provider and passes it to the static setters, which write the
 * package-visible fields directly.
 */
package com.codetroopers.festrooperAndroid.service.player.playback;

import android.media.AudioManager;
import android.net.wifi.WifiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenericPlayback_MembersInjector implements MembersInjector<GenericPlayback> {
  private final Provider<WifiManager> wifiManagerProvider;

  private final Provider<AudioManager> audioManagerProvider;

  public GenericPlayback_MembersInjector(Provider<WifiManager> wifiManagerProvider,
      Provider<AudioManager> audioManagerProvider) {
    this.wifiManagerProvider = wifiManagerProvider;
    this.audioManagerProvider = audioManagerProvider;
  }

  public static MembersInjector<GenericPlayback> create(Provider<WifiManager> wifiManagerProvider,
      Provider<AudioManager> audioManagerProvider) {
    return new GenericPlayback_MembersInjector(wifiManagerProvider, audioManagerProvider);
  }

  /**
   * GenericPlayback's constructor injects itself and then immediately uses wifiManager to create
   * its Wi-Fi lock. Both fields must therefore be set by the time this call returns.
   */
  @Override
  public void injectMembers(GenericPlayback instance) {
    injectWifiManager(instance, wifiManagerProvider.get());
    injectAudioManager(instance, audioManagerProvider.get());
  }

  public static void injectWifiManager(GenericPlayback instance, WifiManager wifiManager) {
    instance.wifiManager = wifiManager;
  }

  public static void injectAudioManager(GenericPlayback instance, AudioManager audioManager) {
    instance.audioManager = audioManager;
  }
}
