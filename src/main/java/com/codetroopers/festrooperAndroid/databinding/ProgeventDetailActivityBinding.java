/*
 * Binds a detail-screen layout rooted in a CoordinatorLayout to typed references for its app bar,
 * a collapsing toolbar, a toolbar, a header image, a vertical text view and a FrameLayout slot.
 * Either inflate overload funnels into bind. bind looks up each child by ID in a fixed order and
 * builds the binding only when all six lookups succeed. The root is exposed twice, through getRoot
 * and through artistDetailActivityCoordinatorLayout, and both return the same object.
 */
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

public final class ProgeventDetailActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Set without an ID lookup, so this field can never be the cause of a missing-view exception.
   */
  @NonNull
  public final CoordinatorLayout artistDetailActivityCoordinatorLayout;

  @NonNull
  public final VerticalTextView artistHeaderCopyright;

  /**
   * A Fresco image view; bind only checks that it exists and loads nothing into it.
   */
  @NonNull
  public final SimpleDraweeView artistHeaderImage;

  @NonNull
  public final FrameLayout eventDetailActivityFragment;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Private and called only from bind, which guarantees every field is non-null.
   */
  private ProgeventDetailActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout artistDetailActivityCoordinatorLayout,
      @NonNull VerticalTextView artistHeaderCopyright,
      @NonNull SimpleDraweeView artistHeaderImage,
      @NonNull FrameLayout eventDetailActivityFragment, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.artistDetailActivityCoordinatorLayout = artistDetailActivityCoordinatorLayout;
    this.artistHeaderCopyright = artistHeaderCopyright;
    this.artistHeaderImage = artistHeaderImage;
    this.eventDetailActivityFragment = eventDetailActivityFragment;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgeventDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgeventDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The manual addView keeps root as the inflated
    // CoordinatorLayout rather than the parent. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.progevent_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgeventDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // The coordinator layout is the root view itself.
      CoordinatorLayout artistDetailActivityCoordinatorLayout = (CoordinatorLayout) rootView;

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

      id = R.id.event_detail_activity_fragment;
      FrameLayout eventDetailActivityFragment = rootView.findViewById(id);
      if (eventDetailActivityFragment == null) {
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

      // The cast throws ClassCastException if the root is not a CoordinatorLayout. Because every
      // lookup comes first, a missing ID is reported before a wrong root type.
      return new ProgeventDetailActivityBinding((CoordinatorLayout) rootView, appBar,
          artistDetailActivityCoordinatorLayout, artistHeaderCopyright, artistHeaderImage,
          eventDetailActivityFragment, toolbar, toolbarLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
