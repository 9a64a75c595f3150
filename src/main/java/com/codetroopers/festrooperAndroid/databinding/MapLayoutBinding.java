/*
 * Binds the map layout: a root FrameLayout, exposed both through getRoot and as mapLayout, plus
 * the Google Maps MapView found inside it by id. inflate builds the tree and hands it to bind.
 * bind either returns the binding or throws, naming the map_view id if that view is absent.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;
import com.google.android.gms.maps.MapView;

public final class MapLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mapLayout;

  @NonNull
  public final MapView mapView;

  private MapLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mapLayout,
      @NonNull MapView mapView) {
    this.rootView = rootView;
    this.mapLayout = mapLayout;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation; attaching is done by hand, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static MapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported below.
    int id;
    missingId: {
      // The root doubles as mapLayout, so it needs no lookup and can never trigger the break; only
      // the MapView lookup can.
      FrameLayout mapLayout = (FrameLayout) rootView;

      id = R.id.map_view;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      return new MapLayoutBinding((FrameLayout) rootView, mapLayout, mapView);
    }
    // Reached only when the map_view lookup returned null, so id always names that view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
