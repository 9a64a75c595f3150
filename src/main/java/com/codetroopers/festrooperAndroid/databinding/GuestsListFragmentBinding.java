/*
 * Binds a layout that is only a RecyclerView. bind null-checks and casts the root, then stores
 * that one instance both as the private root and as guestsRecyclerView. There are no child
 * lookups, so no missing-ID path exists.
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

public final class GuestsListFragmentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView guestsRecyclerView;

  private GuestsListFragmentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView guestsRecyclerView) {
    this.rootView = rootView;
    this.guestsRecyclerView = guestsRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuestsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuestsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guests_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuestsListFragmentBinding bind(@NonNull View rootView) {
    // A null cast would pass, so this explicit check keeps a binding with null fields from being
    // created.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    RecyclerView view = (RecyclerView) rootView;

    return new GuestsListFragmentBinding((RecyclerView) rootView, view);
  }
}
