/*
 * Binds a layout that consists only of a RecyclerView. bind checks for null, casts the root, and
 * stores the same instance both as the private root and as galleryRecyclerView. Because there are
 * no child lookups, there is no missing-ID path.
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

public final class GalleryFragmentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView galleryRecyclerView;

  private GalleryFragmentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView galleryRecyclerView) {
    this.rootView = rootView;
    this.galleryRecyclerView = galleryRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryFragmentBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what stops a binding from being built
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView view = (RecyclerView) rootView;

    return new GalleryFragmentBinding((RecyclerView) rootView, view);
  }
}
