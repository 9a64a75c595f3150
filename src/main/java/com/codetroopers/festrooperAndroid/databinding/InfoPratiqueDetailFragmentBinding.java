/*
 * Binds the info_pratique_detail_fragment layout: a RelativeLayout root holding a RecyclerView for
 * the sections and an included toolbar. bind finds the list, then the toolbar view, and wraps the
 * toolbar view in its own ToolbarBinding. Callers therefore reach the toolbar's children through a
 * nested binding rather than through a raw view.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;

public final class InfoPratiqueDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView infoPratiqueDetailSectionList;

  /**
   * Holds the nested binding for the included toolbar, not the toolbar view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private InfoPratiqueDetailFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView infoPratiqueDetailSectionList, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.infoPratiqueDetailSectionList = infoPratiqueDetailSectionList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoPratiqueDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoPratiqueDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.info_pratique_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoPratiqueDetailFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.info_pratique_detail_section_list;
      RecyclerView infoPratiqueDetailSectionList = rootView.findViewById(id);
      if (infoPratiqueDetailSectionList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up as a plain View because only its presence is checked here; it is
      // turned into a typed binding on the next step.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so ToolbarBinding.bind never receives a null view
      // from this path.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new InfoPratiqueDetailFragmentBinding((RelativeLayout) rootView,
          infoPratiqueDetailSectionList, binding_toolbar);
    }
    // If the section list is missing, the toolbar is never looked up and the list id is the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
