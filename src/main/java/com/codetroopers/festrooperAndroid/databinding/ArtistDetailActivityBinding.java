package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.ui.components.VerticalTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

public final class ArtistDetailActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Same object as rootView, kept under the layout's own ID name.
   */
  @NonNull
  public final CoordinatorLayout artistDetailActivityCoordinatorLayout;

  @NonNull
  public final FrameLayout artistDetailActivityFragment;

  /**
   * Lookups return a generic View that is cast to the variable's type, so a view of another class
   * under artist_header_copyright makes bind throw ClassCastException.
   */
  @NonNull
  public final VerticalTextView artistHeaderCopyright;

  @NonNull
  public final SimpleDraweeView artistHeaderImage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This CollapsingToolbarLayout comes from the opacapp multiline library, not the Material
   * components package, so its API follows that library.
   */
  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private ArtistDetailActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout artistDetailActivityCoordinatorLayout,
      @NonNull FrameLayout artistDetailActivityFragment,
      @NonNull VerticalTextView artistHeaderCopyright,
      @NonNull SimpleDraweeView artistHeaderImage, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.artistDetailActivityCoordinatorLayout = artistDetailActivityCoordinatorLayout;
    this.artistDetailActivityFragment = artistDetailActivityFragment;
    this.artistHeaderCopyright = artistHeaderCopyright;
    this.artistHeaderImage = artistHeaderImage;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout's root, which bind requires;
    // a true attachToParent then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.artist_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistDetailActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID
    int id;
    // Lookups run in field order; a break leaves id on the first ID not found.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // Taken from the root by a cast without touching id, so a missing-view message can never
      // name this element.
      CoordinatorLayout artistDetailActivityCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.artist_detail_activity_fragment;
      FrameLayout artistDetailActivityFragment = rootView.findViewById(id);
      if (artistDetailActivityFragment == null) {
        break missingId;
      }

      id = R.id.artist_header_copyright;
      VerticalTextView artistHeaderCopyright = rootView.findViewById(id);
      if (artistHeaderCopyright == null) {
        break missingId;
      }

      id = R.id.artist_header_image;
      SimpleDraweeView artistHeaderImage = rootView.findViewById(id);
      if (artistHeaderImage == null) {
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

      // rootView fills both the root slot and artistDetailActivityCoordinatorLayout.
      return new ArtistDetailActivityBinding((CoordinatorLayout) rootView, appBar,
          artistDetailActivityCoordinatorLayout, artistDetailActivityFragment, artistHeaderCopyright,
          artistHeaderImage, toolbar, toolbarLayout);
    }
    // For example, a layout without toolbar_layout yields a message ending in id/toolbar_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
