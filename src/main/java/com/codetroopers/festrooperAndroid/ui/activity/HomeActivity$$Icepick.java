/*
 * Copies HomeActivity's two drawer-selection fields into and out of a Bundle through an Icepick
 * helper, so the selected entry and its pending-change flag survive recreation. restore returns
 * early on a null bundle, and each direction also calls the parent injector: after reading on
 * restore, before writing on save.
 */
package com.codetroopers.festrooperAndroid.ui.activity;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class HomeActivity$$Icepick<T extends HomeActivity> extends Injector.Object<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
    private static final Injector.Helper H = new Injector.Helper("com.codetroopers.festrooperAndroid.ui.activity.HomeActivity$$Icepick.", BUNDLERS);

    @Override
    public void restore(T target, Bundle state) {
        if (state == null) {
            return;
        }
        target.mCurrentMenuItem = H.getInt(state, "mCurrentMenuItem");
        target.mCurrentMenuItemChanged = H.getBoolean(state, "mCurrentMenuItemChanged");
        super.restore(target, state);
    }

    @Override
    public void save(T target, Bundle state) {
        super.save(target, state);
        H.putInt(state, "mCurrentMenuItem", target.mCurrentMenuItem);
        H.putBoolean(state, "mCurrentMenuItemChanged", target.mCurrentMenuItemChanged);
    }
}
