/*
 * Binds a header layout that is a single SimpleDraweeView with no children to look up. getRoot
 * returns that view typed as SimpleDraweeView, and the binding holds no other fields.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class NavigationViewHeaderBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  private NavigationViewHeaderBinding(@NonNull SimpleDraweeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by hand after inflating with attachment off, so a true attachToParent needs
   * a non-null parent.
   */
  @NonNull
  public static NavigationViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.navigation_view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationViewHeaderBinding bind(@NonNull View rootView) {
    // Casting null would pass silently and store a null root, so a null is rejected here with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any view type other than SimpleDraweeView.
    return new NavigationViewHeaderBinding((SimpleDraweeView) rootView);
  }
}
