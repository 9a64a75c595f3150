/*
 * Binds HomeCard.HomeCountdownViewHolder to its card by finding the minutes, hours and days
 * TextViews by id, throwing if any is absent or not a TextView. unbind clears the three
 * references.
 */
package com.codetroopers.festrooperAndroid.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.codetroopers.festrooperAndroid.R;

public class HomeCard$HomeCountdownViewHolder_ViewBinding implements Unbinder {
  private HomeCard.HomeCountdownViewHolder target;

  public HomeCard$HomeCountdownViewHolder_ViewBinding(HomeCard.HomeCountdownViewHolder target,
      View source) {
    this.target = target;

    target.minutes = Utils.findRequiredViewAsType(source, R.id.countdown_minutes_text, "field 'minutes'", TextView.class);
    target.hours = Utils.findRequiredViewAsType(source, R.id.countdown_hour_text, "field 'hours'", TextView.class);
    target.days = Utils.findRequiredViewAsType(source, R.id.countdown_day_text, "field 'days'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeCard.HomeCountdownViewHolder target = this.target;
    // unbind works once: target is nulled first, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.minutes = null;
    target.hours = null;
    target.days = null;
  }
}
