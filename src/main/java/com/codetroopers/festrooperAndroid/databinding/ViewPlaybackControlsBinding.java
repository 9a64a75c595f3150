/*
 * Wraps the playback-controls layout, whose root is a FrameLayout, in a typed handle. The
 * controlsContainer field and getRoot both refer to that single root view, obtained by inflating
 * the layout or by binding an existing view.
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

public final class ViewPlaybackControlsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout controlsContainer;

  private ViewPlaybackControlsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout controlsContainer) {
    this.rootView = rootView;
    this.controlsContainer = controlsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlaybackControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlaybackControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view to parent only when asked, so a null parent
    // is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.view_playback_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlaybackControlsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the view passed in is not a FrameLayout.
    FrameLayout controlsContainer = (FrameLayout) rootView;

    return new ViewPlaybackControlsBinding((FrameLayout) rootView, controlsContainer);
  }
}
