/*
 * Gives typed, non-null access to the six child views of the developer mode data layout, whose
 * root must be an AndroidX CardView. inflate builds the tree from R.layout.dev_mode_data_fragment
 * and hands its root to bind. bind finds each view by id in a fixed order and throws a
 * NullPointerException naming the first missing id. Otherwise it passes them all to the private
 * constructor.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;

/**
 * Only bind constructs it, after checking every lookup, so no field of a built binding is null.
 */
public final class DevModeDataFragmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar devModeDataApiLoading;

  /**
   * Typed as plain View, so any view class under this id passes bind's lookup.
   */
  @NonNull
  public final View devModeDataApiLoadingBackground;

  @NonNull
  public final TextView devModeDataApiVersionLabel;

  @NonNull
  public final TextView devModeDataApiVersionValue;

  @NonNull
  public final Button devModeDataForceUpdateButton;

  @NonNull
  public final TextView devModeDataUpdateResult;

  private DevModeDataFragmentBinding(@NonNull CardView rootView,
      @NonNull ProgressBar devModeDataApiLoading,
      @NonNull View devModeDataApiLoadingBackground,
      @NonNull TextView devModeDataApiVersionLabel,
      @NonNull TextView devModeDataApiVersionValue,
      @NonNull Button devModeDataForceUpdateButton,
      @NonNull TextView devModeDataUpdateResult) {
    this.rootView = rootView;
    this.devModeDataApiLoading = devModeDataApiLoading;
    this.devModeDataApiLoadingBackground = devModeDataApiLoadingBackground;
    this.devModeDataApiVersionLabel = devModeDataApiVersionLabel;
    this.devModeDataApiVersionValue = devModeDataApiVersionValue;
    this.devModeDataForceUpdateButton = devModeDataForceUpdateButton;
    this.devModeDataUpdateResult = devModeDataUpdateResult;
  }

  /**
   * Returns the CardView given to bind, which after inflate is the inflated root, not the parent.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root unattached and its XML layout parameters
   * unresolved.
   */
  @NonNull
  public static DevModeDataFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevModeDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the CardView root rather than parent; attaching, if
    // asked, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dev_mode_data_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each assignment from findViewById narrows to the declared type, so a view of the wrong class
   * throws ClassCastException instead of being reported as missing.
   */
  @NonNull
  public static DevModeDataFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.dev_mode_data_api_loading;
      ProgressBar devModeDataApiLoading = rootView.findViewById(id);
      if (devModeDataApiLoading == null) {
        break missingId;
      }

      id = R.id.dev_mode_data_api_loading_background;
      View devModeDataApiLoadingBackground = rootView.findViewById(id);
      if (devModeDataApiLoadingBackground == null) {
        break missingId;
      }

      id = R.id.dev_mode_data_api_version_label;
      TextView devModeDataApiVersionLabel = rootView.findViewById(id);
      if (devModeDataApiVersionLabel == null) {
        break missingId;
      }

      id = R.id.dev_mode_data_api_version_value;
      TextView devModeDataApiVersionValue = rootView.findViewById(id);
      if (devModeDataApiVersionValue == null) {
        break missingId;
      }

      id = R.id.dev_mode_data_force_update_button;
      Button devModeDataForceUpdateButton = rootView.findViewById(id);
      if (devModeDataForceUpdateButton == null) {
        break missingId;
      }

      id = R.id.dev_mode_data_update_result;
      TextView devModeDataUpdateResult = rootView.findViewById(id);
      if (devModeDataUpdateResult == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast still throws ClassCastException if the
      // root is not a CardView.
      return new DevModeDataFragmentBinding((CardView) rootView, devModeDataApiLoading,
          devModeDataApiLoadingBackground, devModeDataApiVersionLabel, devModeDataApiVersionValue,
          devModeDataForceUpdateButton, devModeDataUpdateResult);
    }
    // getResourceName maps the numeric id to package:type/entry for the message, or throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
