/*
 * A Butter Knife binding for FestivalFragment: the constructor looks up five views by id in the
 * inflated layout and stores them in the fragment's @BindView fields. unbind clears those fields
 * and its own target reference.
 */
package com.codetroopers.festrooperAndroid.ui.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.ui.components.AddressView;
import com.codetroopers.festrooperAndroid.ui.components.widget.SocialLinks;
import com.google.android.gms.maps.MapView;

public class FestivalFragment_ViewBinding implements Unbinder {
  private FestivalFragment target;

  public FestivalFragment_ViewBinding(FestivalFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has another type, so each of these ids
    // must exist in the fragment's layout.
    target.mLinks = Utils.findRequiredViewAsType(source, R.id.activity_links, "field 'mLinks'", SocialLinks.class);
    target.mFestivalDetail = Utils.findRequiredViewAsType(source, R.id.activity_description, "field 'mFestivalDetail'", WebView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.festival_address, "field 'addressView'", AddressView.class);
    target.mapLayout = Utils.findRequiredViewAsType(source, R.id.map_layout, "field 'mapLayout'", FrameLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    FestivalFragment target = this.target;
    // Because target is nulled below, a second unbind call throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinks = null;
    target.mFestivalDetail = null;
    target.addressView = null;
    target.mapLayout = null;
    target.mapView = null;
  }
}
