/*
 * Binds the sponsor_fragment layout, whose root view is itself the sponsor RecyclerView, so
 * rootView and sponsorGrid refer to one object. Callers get it either through inflate, which ends
 * in bind, or by calling bind on an existing view.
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

public final class SponsorFragmentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView sponsorGrid;

  private SponsorFragmentBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView sponsorGrid) {
    this.rootView = rootView;
    this.sponsorGrid = sponsorGrid;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SponsorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SponsorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, and addView attaches it afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sponsor_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SponsorFragmentBinding bind(@NonNull View rootView) {
    // A null view fails here with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child to find because the root is the grid, and a root of another type throws
    // ClassCastException.
    RecyclerView sponsorGrid = (RecyclerView) rootView;

    return new SponsorFragmentBinding((RecyclerView) rootView, sponsorGrid);
  }
}
