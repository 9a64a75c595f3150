/*
 * Binds SponsorFragment's grid by id and reads the sponsors_other string through the source view's
 * context. unbind clears only the grid, leaving the string set, and a second unbind throws because
 * target is already null.
 */
package com.codetroopers.festrooperAndroid.ui.fragments;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.codetroopers.festrooperAndroid.R;

public class SponsorFragment_ViewBinding implements Unbinder {
  private SponsorFragment target;

  public SponsorFragment_ViewBinding(SponsorFragment target, View source) {
    this.target = target;

    // Fails with an error naming mGrid if the id is missing or the view is not a RecyclerView.
    target.mGrid = Utils.findRequiredViewAsType(source, R.id.sponsor_grid, "field 'mGrid'", RecyclerView.class);
    Context context = source.getContext();
    target.sponsorOther = context.getResources().getString(R.string.sponsors_other);
  }

  @Override
  public void unbind() {
    SponsorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGrid = null;
  }
}
