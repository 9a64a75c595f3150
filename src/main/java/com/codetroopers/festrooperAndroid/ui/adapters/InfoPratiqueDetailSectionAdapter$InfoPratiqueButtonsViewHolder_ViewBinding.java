/*
 * Binds the single icon button of an
 * InfoPratiqueDetailSectionAdapter.InfoPratiqueButtonsViewHolder by id with ButterKnife, and nulls
 * it on unbind.
 */
package com.codetroopers.festrooperAndroid.ui.adapters;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.codetroopers.festrooperAndroid.R;

public class InfoPratiqueDetailSectionAdapter$InfoPratiqueButtonsViewHolder_ViewBinding implements Unbinder {
  private InfoPratiqueDetailSectionAdapter.InfoPratiqueButtonsViewHolder target;

  public InfoPratiqueDetailSectionAdapter$InfoPratiqueButtonsViewHolder_ViewBinding(
      InfoPratiqueDetailSectionAdapter.InfoPratiqueButtonsViewHolder target, View source) {
    this.target = target;

    // Throws with the field name in the message if the layout lacks this id or the view found is
    // not a Button.
    target.iconButton = Utils.findRequiredViewAsType(source, R.id.info_pratique_section_button_icon_view, "field 'iconButton'", Button.class);
  }

  @Override
  public void unbind() {
    InfoPratiqueDetailSectionAdapter.InfoPratiqueButtonsViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconButton = null;
  }
}
