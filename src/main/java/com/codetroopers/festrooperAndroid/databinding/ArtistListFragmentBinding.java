/*
 * Binds the artist_list_fragment layout to four typed child views under a FrameLayout root: a
 * FastScrollRecyclerView plus a ConstraintLayout, ImageView and TextView whose ids carry no_data.
 * Either inflate builds the view tree and passes its root to bind, and bind alone works on a tree
 * inflated elsewhere. bind fetches each view by id in a fixed order and stops at the first one
 * missing, throwing with that id's resource name. A binding is therefore only built with all four
 * views present.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.ui.components.fastscroll.FastScrollRecyclerView;

public final class ArtistListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView artistFragmentNoDataImageview;

  @NonNull
  public final ConstraintLayout artistFragmentNoDataLayout;

  @NonNull
  public final TextView artistFragmentNoDataTextview;

  @NonNull
  public final FastScrollRecyclerView artistRecyclerView;

  private ArtistListFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView artistFragmentNoDataImageview,
      @NonNull ConstraintLayout artistFragmentNoDataLayout,
      @NonNull TextView artistFragmentNoDataTextview,
      @NonNull FastScrollRecyclerView artistRecyclerView) {
    this.rootView = rootView;
    this.artistFragmentNoDataImageview = artistFragmentNoDataImageview;
    this.artistFragmentNoDataLayout = artistFragmentNoDataLayout;
    this.artistFragmentNoDataTextview = artistFragmentNoDataTextview;
    this.artistRecyclerView = artistRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, reaches bind. Attaching by
    // hand afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.artist_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistListFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order decides which id is reported when several are missing. With none of the
    // four present, the error names artist_fragment_no_data_imageview, the first one checked.
    missingId: {
      id = R.id.artist_fragment_no_data_imageview;
      ImageView artistFragmentNoDataImageview = rootView.findViewById(id);
      if (artistFragmentNoDataImageview == null) {
        break missingId;
      }

      id = R.id.artist_fragment_no_data_layout;
      ConstraintLayout artistFragmentNoDataLayout = rootView.findViewById(id);
      if (artistFragmentNoDataLayout == null) {
        break missingId;
      }

      id = R.id.artist_fragment_no_data_textview;
      TextView artistFragmentNoDataTextview = rootView.findViewById(id);
      if (artistFragmentNoDataTextview == null) {
        break missingId;
      }

      id = R.id.artist_recyclerView;
      // The generic findViewById result is cast on assignment. A view with this id but of another
      // type throws ClassCastException instead of reaching the null check.
      FastScrollRecyclerView artistRecyclerView = rootView.findViewById(id);
      if (artistRecyclerView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException unless the
      // root is a FrameLayout.
      return new ArtistListFragmentBinding((FrameLayout) rootView, artistFragmentNoDataImageview,
          artistFragmentNoDataLayout, artistFragmentNoDataTextview, artistRecyclerView);
    }
    // Converts the failing id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
