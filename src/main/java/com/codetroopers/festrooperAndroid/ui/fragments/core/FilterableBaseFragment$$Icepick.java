/*
 * Saves and restores FilterableBaseFragment's drawerItemId as a string and its filterState as a
 * Serializable in an Android Bundle, through Icepick's helper. save calls the parent injector
 * first and then writes both fields. restore reads both fields before calling the parent.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.core;

import android.os.Bundle;

import com.codetroopers.festrooperAndroid.ui.components.filter.FilterState;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class FilterableBaseFragment$$Icepick<T extends com.codetroopers.festrooperAndroid.ui.fragments.core.FilterableBaseFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  /**
   * Built with this class's name prefix and the BUNDLERS map, which has no entries registered
   * here.
   */
  private static final Injector.Helper H = new Injector.Helper("com.codetroopers.festrooperAndroid.ui.fragments.core.FilterableBaseFragment$$Icepick.", BUNDLERS);
  @Override public void restore(T target, Bundle state) {
    // Without a bundle there is no saved state, so the fields keep their defaults: "" and a new
    // FilterState.
    if (state == null) {
      return;
    }
    target.drawerItemId = H.getString(state, "drawerItemId");
    // The cast needs the stored object to be a FilterState.
    target.filterState = (FilterState) H.getSerializable(state, "filterState");
    super.restore(target, state);

  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "drawerItemId", target.drawerItemId);
    H.putSerializable(state, "filterState", target.filterState);
  }

}
