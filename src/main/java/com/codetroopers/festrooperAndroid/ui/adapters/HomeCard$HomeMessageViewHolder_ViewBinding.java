/*
 * Binds HomeCard.HomeMessageViewHolder's text field to the home_message_text TextView, failing at
 * once if it is missing; unbind clears it.
 */
package com.codetroopers.festrooperAndroid.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.codetroopers.festrooperAndroid.R;

public class HomeCard$HomeMessageViewHolder_ViewBinding implements Unbinder {
  private HomeCard.HomeMessageViewHolder target;

  public HomeCard$HomeMessageViewHolder_ViewBinding(HomeCard.HomeMessageViewHolder target,
      View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.home_message_text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeCard.HomeMessageViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
