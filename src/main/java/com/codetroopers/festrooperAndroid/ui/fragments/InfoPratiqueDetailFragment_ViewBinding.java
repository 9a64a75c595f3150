/*
 * Binds the fragment's mList field to the RecyclerView with id info_pratique_detail_section_list,
 * and clears it again in unbind.
 */
package com.codetroopers.festrooperAndroid.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.codetroopers.festrooperAndroid.R;

public class InfoPratiqueDetailFragment_ViewBinding implements Unbinder {
  private InfoPratiqueDetailFragment target;

  public InfoPratiqueDetailFragment_ViewBinding(InfoPratiqueDetailFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView. The quoted field name appears
    // in that error.
    target.mList = Utils.findRequiredViewAsType(source, R.id.info_pratique_detail_section_list, "field 'mList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InfoPratiqueDetailFragment target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
  }
}
