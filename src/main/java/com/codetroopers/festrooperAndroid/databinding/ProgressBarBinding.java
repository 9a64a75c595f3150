/*
 * Inflates a progress-bar layout directly into an existing container and returns typed references
 * to the progress bar and a FrameLayout. There is no detached inflate here: the layout is always
 * attached to the parent, and lookups then run from the parent.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;

import java.util.Objects;

public final class ProgressBarBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate that is the caller's container, not a view
   * from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressBarLayout;

  private ProgressBarBinding(@NonNull View rootView, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout progressBarLayout) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null container because this binding offers no way to inflate the layout on its
   * own.
   */
  @NonNull
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout to parent. bind then searches the whole subtree
    // of parent, and getRoot returns parent itself.
    inflater.inflate(R.layout.progress_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ProgressBarBinding bind(@NonNull View rootView) {
    // id tracks the last lookup, so a missing progress bar is reported before progressBarLayout is
    // searched.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      FrameLayout progressBarLayout = rootView.findViewById(id);
      if (progressBarLayout == null) {
        break missingId;
      }

      // No cast, so any View type is accepted as the root.
      return new ProgressBarBinding(rootView, progressBar, progressBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
