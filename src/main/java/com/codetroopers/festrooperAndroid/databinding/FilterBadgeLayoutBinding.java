/*
 * Binds the filter_badge_layout layout, a FrameLayout holding a TextView badge and an ImageView
 * icon. inflate builds the tree and passes it to bind. bind finds the badge first and then the
 * icon, returning a holder only if both exist. Otherwise it throws with the first missing id's
 * resource name.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;

public final class FilterBadgeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by the filter_badge id; this class sets no text or visibility on it.
   */
  @NonNull
  public final TextView filterBadge;

  @NonNull
  public final ImageView filterIcon;

  private FilterBadgeLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView filterBadge,
      @NonNull ImageView filterIcon) {
    this.rootView = rootView;
    this.filterBadge = filterBadge;
    this.filterIcon = filterIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false gives the root the parent's layout params without
    // attaching it. addView below does the attaching only on request, and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.filter_badge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterBadgeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A missing view breaks out of this block with id still set to it. The throw after the block
    // runs only on that path.
    missingId: {
      id = R.id.filter_badge;
      TextView filterBadge = rootView.findViewById(id);
      if (filterBadge == null) {
        break missingId;
      }

      id = R.id.filter_icon;
      ImageView filterIcon = rootView.findViewById(id);
      if (filterIcon == null) {
        break missingId;
      }

      // The FrameLayout cast comes after both lookups, so a root of another type throws
      // ClassCastException only when both children exist.
      return new FilterBadgeLayoutBinding((FrameLayout) rootView, filterBadge, filterIcon);
    }
    // For example, a missing icon gives a message ending in id/filter_icon, after the package
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
