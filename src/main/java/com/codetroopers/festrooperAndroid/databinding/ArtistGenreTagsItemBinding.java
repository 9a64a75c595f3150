/*
 * Binds the artist_genre_tags_item layout, whose root is a single TextView, so the root and
 * artistGenreTagsItemTagName are one object. Either inflate loads the layout and hands the root to
 * bind, which null-checks and casts it.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;

public final class ArtistGenreTagsItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView artistGenreTagsItemTagName;

  private ArtistGenreTagsItemBinding(@NonNull TextView rootView,
      @NonNull TextView artistGenreTagsItemTagName) {
    this.rootView = rootView;
    this.artistGenreTagsItemTagName = artistGenreTagsItemTagName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistGenreTagsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistGenreTagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind gets the TextView itself rather than the parent.
    // Passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.artist_genre_tags_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistGenreTagsItemBinding bind(@NonNull View rootView) {
    // An explicit null check is used because the annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here, before any binding is built.
    TextView artistGenreTagsItemTagName = (TextView) rootView;

    return new ArtistGenreTagsItemBinding((TextView) rootView, artistGenreTagsItemTagName);
  }
}
