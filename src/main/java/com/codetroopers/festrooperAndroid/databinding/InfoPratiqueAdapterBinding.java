/*
 * Binds the info_pratique_adapter layout, whose root is a RelativeLayout holding an icon TextView,
 * a FrameLayout container and a name TextView. Inflation goes through bind, which checks the icon,
 * the container and the name in that order and stops at the first one absent. Each binding keeps
 * its references for the life of that one view tree.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;

public final class InfoPratiqueAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView infoPratiqueIcon;

  @NonNull
  public final FrameLayout infoPratiqueIconContainer;

  @NonNull
  public final TextView infoPratiqueName;

  private InfoPratiqueAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView infoPratiqueIcon, @NonNull FrameLayout infoPratiqueIconContainer,
      @NonNull TextView infoPratiqueName) {
    this.rootView = rootView;
    this.infoPratiqueIcon = infoPratiqueIcon;
    this.infoPratiqueIconContainer = infoPratiqueIconContainer;
    this.infoPratiqueName = infoPratiqueName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoPratiqueAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoPratiqueAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand below, so true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.info_pratique_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoPratiqueAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The icon is looked up before its container, so if both are missing, the icon id is the one
      // reported.
      id = R.id.info_pratique_icon;
      TextView infoPratiqueIcon = rootView.findViewById(id);
      if (infoPratiqueIcon == null) {
        break missingId;
      }

      id = R.id.info_pratique_icon_container;
      FrameLayout infoPratiqueIconContainer = rootView.findViewById(id);
      if (infoPratiqueIconContainer == null) {
        break missingId;
      }

      id = R.id.info_pratique_name;
      TextView infoPratiqueName = rootView.findViewById(id);
      if (infoPratiqueName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, after all three lookups
      // have succeeded.
      return new InfoPratiqueAdapterBinding((RelativeLayout) rootView, infoPratiqueIcon,
          infoPratiqueIconContainer, infoPratiqueName);
    }
    // id still holds the last id assigned before the break, which is the id of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
