/*
 * Binds the artist_genre_tags layout, whose root view is itself the RecyclerView, so bind needs no
 * child lookup. Either inflate loads the layout and hands its root to bind, which only null-checks
 * and casts it.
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

public final class ArtistGenreTagsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView artistGenreTagsList;

  private ArtistGenreTagsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView artistGenreTagsList) {
    this.rootView = rootView;
    this.artistGenreTagsList = artistGenreTagsList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistGenreTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistGenreTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached; it is added to parent only when requested, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.artist_genre_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistGenreTagsBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, so this check fails early with a message
    // naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // artistGenreTagsList and the root are the same RecyclerView object. A root of any other type
    // throws ClassCastException here.
    RecyclerView artistGenreTagsList = (RecyclerView) rootView;

    return new ArtistGenreTagsBinding((RecyclerView) rootView, artistGenreTagsList);
  }
}
