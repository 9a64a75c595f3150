/*
 * Binds the title, the HTML description WebView and the nested buttons list of an
 * InfoPratiqueDetailSectionAdapter.ViewHolder by id with ButterKnife, and nulls those fields again
 * on unbind.
 */
package com.codetroopers.festrooperAndroid.ui.adapters;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.codetroopers.festrooperAndroid.R;

public class InfoPratiqueDetailSectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InfoPratiqueDetailSectionAdapter.ViewHolder target;

  public InfoPratiqueDetailSectionAdapter$ViewHolder_ViewBinding(
      InfoPratiqueDetailSectionAdapter.ViewHolder target, View source) {
    this.target = target;

    // All three lookups are required. A missing id or a view of the wrong type throws, naming the
    // field, before the holder constructor goes on to set up the nested list.
    target.infoPratiqueSectionTitle = Utils.findRequiredViewAsType(source, R.id.info_pratique_section_title, "field 'infoPratiqueSectionTitle'", TextView.class);
    target.infoPratiqueSectionDescription = Utils.findRequiredViewAsType(source, R.id.info_pratique_section_description, "field 'infoPratiqueSectionDescription'", WebView.class);
    target.infoPratiqueButtonsRecyclerView = Utils.findRequiredViewAsType(source, R.id.info_pratique_section_buttons, "field 'infoPratiqueButtonsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InfoPratiqueDetailSectionAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoPratiqueSectionTitle = null;
    target.infoPratiqueSectionDescription = null;
    target.infoPratiqueButtonsRecyclerView = null;
  }
}
