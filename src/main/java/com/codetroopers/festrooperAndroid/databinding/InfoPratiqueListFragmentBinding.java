/*
 * Binds the info_pratique_list_fragment layout, whose root is itself the RecyclerView. bind
 * therefore needs no id lookup and stores the same object as both rootView and infoPratiqueList.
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

public final class InfoPratiqueListFragmentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView infoPratiqueList;

  private InfoPratiqueListFragmentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView infoPratiqueList) {
    this.rootView = rootView;
    this.infoPratiqueList = infoPratiqueList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoPratiqueListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoPratiqueListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.info_pratique_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoPratiqueListFragmentBinding bind(@NonNull View rootView) {
    // The annotation does not block null at runtime, and casting null succeeds in Java, so without
    // this check a null root would be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView infoPratiqueList = (RecyclerView) rootView;

    // Both arguments are the same RecyclerView; a root of another type has already failed at the
    // cast above.
    return new InfoPratiqueListFragmentBinding(infoPratiqueList, infoPratiqueList);
  }
}
