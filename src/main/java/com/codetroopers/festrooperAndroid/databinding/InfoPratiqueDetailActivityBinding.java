/*
 * Wraps the info_pratique_detail_activity layout, whose root RelativeLayout is the only view it
 * exposes. No child is looked up, so this binding has no missing-view path.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;

public final class InfoPratiqueDetailActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private InfoPratiqueDetailActivityBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoPratiqueDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoPratiqueDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.info_pratique_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoPratiqueDetailActivityBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and does not stop a null argument at runtime, so a null root
    // is rejected here with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than RelativeLayout fails here with ClassCastException.
    return new InfoPratiqueDetailActivityBinding((RelativeLayout) rootView);
  }
}
