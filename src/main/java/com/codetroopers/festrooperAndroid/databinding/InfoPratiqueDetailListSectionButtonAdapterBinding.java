/*
 * Wraps the info_pratique_detail_list_section_button_adapter layout, a LinearLayout root holding
 * one Button. Both inflate methods lead into bind, which finds that button by id and throws with
 * its resource name if it is absent. Otherwise the binding keeps the root and the button.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;

public final class InfoPratiqueDetailListSectionButtonAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button infoPratiqueSectionButtonIconView;

  private InfoPratiqueDetailListSectionButtonAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull Button infoPratiqueSectionButtonIconView) {
    this.rootView = rootView;
    this.infoPratiqueSectionButtonIconView = infoPratiqueSectionButtonIconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoPratiqueDetailListSectionButtonAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and no layout params come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoPratiqueDetailListSectionButtonAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; attachToParent only controls the manual addView below,
    // which fails on a null parent.
    View root = inflater.inflate(R.layout.info_pratique_detail_list_section_button_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoPratiqueDetailListSectionButtonAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.info_pratique_section_button_icon_view;
      Button infoPratiqueSectionButtonIconView = rootView.findViewById(id);
      if (infoPratiqueSectionButtonIconView == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other root type, but only after
      // the button lookup has passed.
      return new InfoPratiqueDetailListSectionButtonAdapterBinding((LinearLayout) rootView,
          infoPratiqueSectionButtonIconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
