/*
 * Binds a layout whose root is itself the FrameLayout container. The root and mapFragmentContainer
 * are therefore the same object. bind needs no id lookups, so the only failures are a null root or
 * a root of another type.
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

public final class MapFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mapFragmentContainer;

  private MapFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mapFragmentContainer) {
    this.rootView = rootView;
    this.mapFragmentContainer = mapFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment off, then adds the view to parent itself when asked; parent must be
   * non-null whenever attachToParent is true.
   */
  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapFragmentBinding bind(@NonNull View rootView) {
    // The annotation does not block null at run time, and casting null succeeds silently. Without
    // this check the binding would be built holding null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same reference as rootView; a root that is not a FrameLayout throws ClassCastException here.
    FrameLayout mapFragmentContainer = (FrameLayout) rootView;
    return new MapFragmentBinding((FrameLayout) rootView, mapFragmentContainer);
  }
}
