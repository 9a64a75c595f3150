/*
 * Copies the three @State flags of ArtistDetailFragment to and from a Bundle, so the YouTube
 * fullscreen state, the player-ready state and any pending back press survive recreation. save
 * lets the superclass write first, then stores each flag under a key equal to its field name, and
 * restore reads them back with those same keys.
 */
package com.codetroopers.festrooperAndroid.ui.fragments;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ArtistDetailFragment$$Icepick<T extends com.codetroopers.festrooperAndroid.ui.fragments.ArtistDetailFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.codetroopers.festrooperAndroid.ui.fragments.ArtistDetailFragment$$Icepick.", BUNDLERS);
  
  /**
   * A null Bundle means there is no saved state, so the fragment keeps its field defaults and the
   * superclass restore is skipped too.
   */
  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.isYoutubeFullscreen = H.getBoolean(state, "isYoutubeFullscreen");
    target.youtubePlayerInitialized = H.getBoolean(state, "youtubePlayerInitialized");
    target.backPressedRequested = H.getBoolean(state, "backPressedRequested");
    super.restore(target, state);
  }
  
  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "isYoutubeFullscreen", target.isYoutubeFullscreen);
    H.putBoolean(state, "youtubePlayerInitialized", target.youtubePlayerInitialized);
    H.putBoolean(state, "backPressedRequested", target.backPressedRequested);
  }
}
