/*
 * Binds the loginwall_activity layout, a ConstraintLayout holding a FrameLayout container and a
 * Toolbar. bind finds the container first, then the toolbar, and stops at the first one absent,
 * naming it in the thrown exception. Unlike the toolbar in InfoPratiqueDetailFragmentBinding, the
 * toolbar here is stored as the androidx Toolbar view itself, not as a nested binding.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;

public final class LoginwallActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout loginwallFragment;

  @NonNull
  public final Toolbar toolbar;

  private LoginwallActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout loginwallFragment, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.loginwallFragment = loginwallFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginwallActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginwallActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loginwall_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginwallActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.loginwall_fragment;
      FrameLayout loginwallFragment = rootView.findViewById(id);
      if (loginwallFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The generic result of findViewById is assigned as a Toolbar, so a view with this id of
      // another type throws ClassCastException here instead of reaching the null check.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LoginwallActivityBinding((ConstraintLayout) rootView, loginwallFragment, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
