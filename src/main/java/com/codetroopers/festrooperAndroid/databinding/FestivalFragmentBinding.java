/*
 * Binds the festival_fragment layout, a LinearLayout root, to its single AddressView child.
 * inflate creates the tree and bind finds the child by id. If that child is absent, bind throws
 * with the id's resource name.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.ui.components.AddressView;

public final class FestivalFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the project's AddressView, so the view under festival_address must be of that
   * class or bind throws ClassCastException at the assignment.
   */
  @NonNull
  public final AddressView festivalAddress;

  private FestivalFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AddressView festivalAddress) {
    this.rootView = rootView;
    this.festivalAddress = festivalAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FestivalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FestivalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches the root when asked, and
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.festival_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FestivalFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // With a single lookup, breaking out of this block always means festival_address was not
    // found.
    missingId: {
      id = R.id.festival_address;
      AddressView festivalAddress = rootView.findViewById(id);
      if (festivalAddress == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the lookup, so a wrong root type throws
      // ClassCastException only when the address view exists.
      return new FestivalFragmentBinding((LinearLayout) rootView, festivalAddress);
    }
    // The message ends with id/festival_address, after the package prefix given by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
