/*
 * Gives typed, non-null access to the six child views of the developer mode activity layout, whose
 * root must be a RelativeLayout. inflate builds the tree from R.layout.dev_mode_activity and
 * passes its root to bind. bind finds each view by id in a fixed order and throws a
 * NullPointerException naming the first missing one.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;

/**
 * Built only by bind through the private constructor, after every lookup has been checked, so none
 * of its fields is null.
 */
public final class DevModeActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout devModeDataFragment;

  @NonNull
  public final FrameLayout devModeFirebaseFragment;

  @NonNull
  public final FrameLayout devModeNowFragment;

  @NonNull
  public final ScrollView devModeScrollview;

  @NonNull
  public final FrameLayout devModeThemeFragment;

  /**
   * This is the AndroidX AppCompat Toolbar, not the platform class, so a platform Toolbar under
   * this id makes bind throw ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  private DevModeActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout devModeDataFragment, @NonNull FrameLayout devModeFirebaseFragment,
      @NonNull FrameLayout devModeNowFragment, @NonNull ScrollView devModeScrollview,
      @NonNull FrameLayout devModeThemeFragment, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.devModeDataFragment = devModeDataFragment;
    this.devModeFirebaseFragment = devModeFirebaseFragment;
    this.devModeNowFragment = devModeNowFragment;
    this.devModeScrollview = devModeScrollview;
    this.devModeThemeFragment = devModeThemeFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevModeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. false always goes to the inflater so that
   * it returns the new root rather than parent.
   */
  @NonNull
  public static DevModeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dev_mode_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if only the toolbar is missing, the five views before it are found and then dropped,
   * and the message names the resource of R.id.toolbar.
   */
  @NonNull
  public static DevModeActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.dev_mode_data_fragment;
      FrameLayout devModeDataFragment = rootView.findViewById(id);
      if (devModeDataFragment == null) {
        break missingId;
      }

      id = R.id.dev_mode_firebase_fragment;
      FrameLayout devModeFirebaseFragment = rootView.findViewById(id);
      if (devModeFirebaseFragment == null) {
        break missingId;
      }

      id = R.id.dev_mode_now_fragment;
      FrameLayout devModeNowFragment = rootView.findViewById(id);
      if (devModeNowFragment == null) {
        break missingId;
      }

      id = R.id.dev_mode_scrollview;
      ScrollView devModeScrollview = rootView.findViewById(id);
      if (devModeScrollview == null) {
        break missingId;
      }

      id = R.id.dev_mode_theme_fragment;
      FrameLayout devModeThemeFragment = rootView.findViewById(id);
      if (devModeThemeFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a RelativeLayout, even
      // when all six children were found.
      return new DevModeActivityBinding((RelativeLayout) rootView, devModeDataFragment,
          devModeFirebaseFragment, devModeNowFragment, devModeScrollview, devModeThemeFragment,
          toolbar);
    }
    // On a miss, the numeric id becomes its package:type/entry name for the message, or
    // Resources.NotFoundException is thrown for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
