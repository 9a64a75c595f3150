/*
 * Binds the three views of an InfoPratiqueAdapter.ViewHolder by id from its item view with
 * ButterKnife, and nulls them again on unbind.
 */
package com.codetroopers.festrooperAndroid.ui.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.codetroopers.festrooperAndroid.R;

public class InfoPratiqueAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InfoPratiqueAdapter.ViewHolder target;

  public InfoPratiqueAdapter$ViewHolder_ViewBinding(InfoPratiqueAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has another type, so all three ids must exist.
    target.infoPratiqueName = Utils.findRequiredViewAsType(source, R.id.info_pratique_name, "field 'infoPratiqueName'", TextView.class);
    target.infoPratiqueIcon = Utils.findRequiredViewAsType(source, R.id.info_pratique_icon, "field 'infoPratiqueIcon'", TextView.class);
    target.infoPratiqueIconContainer = Utils.findRequiredViewAsType(source, R.id.info_pratique_icon_container, "field 'infoPratiqueIconContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    InfoPratiqueAdapter.ViewHolder target = this.target;
    // unbind works once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoPratiqueName = null;
    target.infoPratiqueIcon = null;
    target.infoPratiqueIconContainer = null;
  }
}
