/*
 * Binds the info_pratique_detail_list_section_adapter layout, a CardView holding a section title,
 * a WebView description and a RecyclerView of buttons. bind checks those three children by id. It
 * then reuses the root as realTimeFragementListItemCardview, so that field and rootView are the
 * same object.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;

public final class InfoPratiqueDetailListSectionAdapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView infoPratiqueSectionButtons;

  @NonNull
  public final WebView infoPratiqueSectionDescription;

  @NonNull
  public final TextView infoPratiqueSectionTitle;

  /**
   * This is the same object as rootView, exposed as a public field while rootView stays private
   * behind getRoot.
   */
  @NonNull
  public final CardView realTimeFragementListItemCardview;

  private InfoPratiqueDetailListSectionAdapterBinding(@NonNull CardView rootView,
      @NonNull RecyclerView infoPratiqueSectionButtons,
      @NonNull WebView infoPratiqueSectionDescription, @NonNull TextView infoPratiqueSectionTitle,
      @NonNull CardView realTimeFragementListItemCardview) {
    this.rootView = rootView;
    this.infoPratiqueSectionButtons = infoPratiqueSectionButtons;
    this.infoPratiqueSectionDescription = infoPratiqueSectionDescription;
    this.infoPratiqueSectionTitle = infoPratiqueSectionTitle;
    this.realTimeFragementListItemCardview = realTimeFragementListItemCardview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoPratiqueDetailListSectionAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoPratiqueDetailListSectionAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below when attachToParent is true,
    // and in that case the parent must not be null.
    View root = inflater.inflate(R.layout.info_pratique_detail_list_section_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoPratiqueDetailListSectionAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The children are checked in the order buttons, description, title; the first absent one is
      // the id reported.
      id = R.id.info_pratique_section_buttons;
      RecyclerView infoPratiqueSectionButtons = rootView.findViewById(id);
      if (infoPratiqueSectionButtons == null) {
        break missingId;
      }

      id = R.id.info_pratique_section_description;
      WebView infoPratiqueSectionDescription = rootView.findViewById(id);
      if (infoPratiqueSectionDescription == null) {
        break missingId;
      }

      id = R.id.info_pratique_section_title;
      TextView infoPratiqueSectionTitle = rootView.findViewById(id);
      if (infoPratiqueSectionTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a non-CardView root with all three children
      // present throws ClassCastException here, while a missing child is reported first.
      CardView realTimeFragementListItemCardview = (CardView) rootView;

      return new InfoPratiqueDetailListSectionAdapterBinding((CardView) rootView,
          infoPratiqueSectionButtons, infoPratiqueSectionDescription, infoPratiqueSectionTitle,
          realTimeFragementListItemCardview);
    }
    // id holds the id that failed, and getResourceName turns it into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
