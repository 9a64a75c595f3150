/*
 * Binds the festival_activity layout, a CoordinatorLayout root whose children include an
 * AppBarLayout, a multiline CollapsingToolbarLayout, a Toolbar, a SimpleDraweeView header image
 * and a FloatingActionButton. inflate builds the tree and passes it to bind. bind resolves the
 * views in the order app bar, fab, header image, toolbar, toolbar layout. The first one absent
 * ends the lookup with an exception naming its id.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

public final class FestivalActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final SimpleDraweeView festivalHeaderImage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This is the net.opacapp CollapsingToolbarLayout imported above, so the view under
   * toolbar_layout must be of that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private FestivalActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FloatingActionButton fab,
      @NonNull SimpleDraweeView festivalHeaderImage, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fab = fab;
    this.festivalHeaderImage = festivalHeaderImage;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FestivalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FestivalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching is left to addView below. A true flag with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.festival_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FestivalActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Every missing view breaks out of this block with id set to that view's id. A complete set
    // returns from inside, so the throw is reached only on failure.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.festival_header_image;
      SimpleDraweeView festivalHeaderImage = rootView.findViewById(id);
      if (festivalHeaderImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs last, after all five children are found.
      return new FestivalActivityBinding((CoordinatorLayout) rootView, appBar, fab,
          festivalHeaderImage, toolbar, toolbarLayout);
    }
    // For example, a missing fab gives a message ending in id/fab, after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
