/*
 * Binds the artist_grid_fragment layout, whose root is the RecyclerView used as artistGrid, so
 * both fields hold the same object. Either inflate loads the layout and passes the root to bind,
 * which null-checks and casts it.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;

public final class ArtistGridFragmentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView artistGrid;

  private ArtistGridFragmentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView artistGrid) {
    this.rootView = rootView;
    this.artistGrid = artistGrid;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistGridFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistGridFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the RecyclerView root. Attaching afterwards with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.artist_grid_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistGridFragmentBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so a null root is rejected here with a message
    // naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException; no id lookup is involved.
    RecyclerView artistGrid = (RecyclerView) rootView;

    return new ArtistGridFragmentBinding((RecyclerView) rootView, artistGrid);
  }
}
