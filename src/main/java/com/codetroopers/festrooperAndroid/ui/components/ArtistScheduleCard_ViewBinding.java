/*
 * Binding happens once per instance. The constructor writes views into the card's fields and keeps
 * the address container, so that unbind can detach its listener. Unbind then nulls the same fields
 * and may run only once: a second call finds no target and throws.
 */
package com.codetroopers.festrooperAndroid.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.codetroopers.festrooperAndroid.R;

/**
 * Created by ButterKnife.bind in ArtistScheduleCard.init. It fills the card's eleven views and
 * routes clicks on the address container to goToAddress.
 */
public class ArtistScheduleCard_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that null is how a repeated unbind is detected.
   */
  private ArtistScheduleCard target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View addressContainerView;

  public ArtistScheduleCard_ViewBinding(ArtistScheduleCard target) {
    // The card itself is the view searched for every id.
    this(target, target);
  }

  public ArtistScheduleCard_ViewBinding(ArtistScheduleCard target, View source) {
    this.target = target;

    View view;
    // Every field lookup is required: a missing id, or a view of another type, throws with the
    // field name in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.artist_schedule_title, "field 'mTitle'", TextView.class);
    target.mScene = Utils.findRequiredViewAsType(source, R.id.artist_schedule_scene, "field 'mScene'", TextView.class);
    target.mStart = Utils.findRequiredViewAsType(source, R.id.artist_schedule_start, "field 'mStart'", TextView.class);
    target.mEnd = Utils.findRequiredViewAsType(source, R.id.artist_schedule_end, "field 'mEnd'", TextView.class);
    target.attendButton = Utils.findRequiredViewAsType(source, R.id.artist_schedule_attend_button, "field 'attendButton'", ImageView.class);
    target.attendTextView = Utils.findRequiredViewAsType(source, R.id.artist_schedule_attend_textView, "field 'attendTextView'", TextView.class);
    target.rateButton = Utils.findRequiredViewAsType(source, R.id.artist_schedule_rate_button, "field 'rateButton'", ImageView.class);
    target.buyTicketButton = Utils.findRequiredViewAsType(source, R.id.artist_schedule_buy_button, "field 'buyTicketButton'", ImageView.class);
    // actionsDivider is a plain View, so only its presence is checked, not its type.
    target.actionsDivider = Utils.findRequiredView(source, R.id.artist_schedule_actions_divider, "field 'actionsDivider'");
    target.addAlarmButton = Utils.findRequiredViewAsType(source, R.id.artist_schedule_add_alarm_button, "field 'addAlarmButton'", ImageView.class);
    target.addToCalendarButton = Utils.findRequiredViewAsType(source, R.id.artist_schedule_add_to_calendar_button, "field 'addToCalendarButton'", ImageView.class);
    // The message names the bound method, so a missing container reports goToAddress instead of a
    // field.
    view = Utils.findRequiredView(source, R.id.artist_schedule_address_container, "method 'goToAddress'");
    addressContainerView = view;
    // Repeated clicks that arrive before the previous one has finished dispatching are dropped, so
    // one double tap calls goToAddress once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This uses the constructor's target parameter, which stays set after unbind clears the
        // field. Removing the listener in unbind is what stops later calls.
        target.goToAddress();
      }
    });
  }

  @Override
  public void unbind() {
    ArtistScheduleCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call throws above.
    this.target = null;

    target.mTitle = null;
    target.mScene = null;
    target.mStart = null;
    target.mEnd = null;
    target.attendButton = null;
    target.attendTextView = null;
    target.rateButton = null;
    target.buyTicketButton = null;
    target.actionsDivider = null;
    target.addAlarmButton = null;
    target.addToCalendarButton = null;

    // Detaching the listener also drops the reference to the card that the listener holds.
    addressContainerView.setOnClickListener(null);
    addressContainerView = null;
  }
}
