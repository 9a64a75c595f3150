/*
 * Binds the home screen: a CoordinatorLayout root containing a DrawerLayout, a FrameLayout for the
 * main content, a NavigationView, a SimpleDraweeView footer and an included toolbar. bind looks up
 * each view by ID and stops at the first one absent. The toolbar is wrapped in its own
 * ToolbarBinding, so callers reach the toolbar's children through that nested binding rather than
 * through this class.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.navigation.NavigationView;

public final class HomeActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final FrameLayout mainFragment;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final SimpleDraweeView navigationViewFooterAdvertisement;

  /**
   * A nested binding for the included toolbar layout rather than a plain view. bind builds it from
   * the view found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private HomeActivityBinding(@NonNull CoordinatorLayout rootView, @NonNull DrawerLayout drawer,
      @NonNull FrameLayout mainFragment, @NonNull NavigationView navigationView,
      @NonNull SimpleDraweeView navigationViewFooterAdvertisement, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.mainFragment = mainFragment;
    this.navigationView = navigationView;
    this.navigationViewFooterAdvertisement = navigationViewFooterAdvertisement;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters; the manual addView keeps the inflated root as
    // bind's input. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out to report the missing ID.
    int id;
    missingId: {
      // Lookups run in the order drawer, main content, navigation view, footer, toolbar, and the
      // first one missing is the one reported.
      id = R.id.drawer;
      DrawerLayout drawer = rootView.findViewById(id);
      if (drawer == null) {
        break missingId;
      }

      id = R.id.main_fragment;
      FrameLayout mainFragment = rootView.findViewById(id);
      if (mainFragment == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = rootView.findViewById(id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.navigation_view_footer_advertisement;
      SimpleDraweeView navigationViewFooterAdvertisement = rootView.findViewById(id);
      if (navigationViewFooterAdvertisement == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is the root of an included layout. It must be found,
      // non-null, before ToolbarBinding.bind receives it.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Child lookups inside the toolbar are delegated to ToolbarBinding. This runs last, after
      // every other view here has been found.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Requires the layout root to be a CoordinatorLayout, otherwise the cast throws
      // ClassCastException.
      return new HomeActivityBinding((CoordinatorLayout) rootView, drawer, mainFragment,
          navigationView, navigationViewFooterAdvertisement, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
