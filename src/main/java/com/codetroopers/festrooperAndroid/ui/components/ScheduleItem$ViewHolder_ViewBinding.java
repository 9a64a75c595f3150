/*
 * Attaches each view field of a ScheduleItem.ViewHolder to its view in the inflated layout,
 * looking up every one by resource id under the source view, and clears them all again on unbind.
 * The constructor has to run before any ViewHolder code reads those fields. After one unbind the
 * binding holds no target, so a second call throws.
 */
package com.codetroopers.festrooperAndroid.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.codetroopers.festrooperAndroid.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * ButterKnife Unbinder for ScheduleItem.ViewHolder; it holds the target only between construction
 * and unbind.
 */
public class ScheduleItem$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses that null to detect a repeated call.
   */
  private ScheduleItem.ViewHolder target;

  /**
   * Fills all fifteen fields immediately. A required lookup fails with an exception that names the
   * field when its id is missing from source or the view has another type.
   */
  public ScheduleItem$ViewHolder_ViewBinding(ScheduleItem.ViewHolder target, View source) {
    this.target = target;

    target.sessionImage = Utils.findRequiredViewAsType(source, R.id.session_image, "field 'sessionImage'", SimpleDraweeView.class);
    target.liveNowBadge = Utils.findRequiredViewAsType(source, R.id.live_now_badge, "field 'liveNowBadge'", TextView.class);
    target.eventDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'eventDate'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.scheduleItemTimeLayout = Utils.findRequiredViewAsType(source, R.id.schedule_item_time_layout, "field 'scheduleItemTimeLayout'", LinearLayout.class);
    target.endedBadge = Utils.findRequiredViewAsType(source, R.id.ended_badge, "field 'endedBadge'", TextView.class);
    target.slotTitle = Utils.findRequiredViewAsType(source, R.id.slot_title, "field 'slotTitle'", TextView.class);
    target.slotSubtitle = Utils.findRequiredViewAsType(source, R.id.slot_subtitle, "field 'slotSubtitle'", TextView.class);
    target.slotScene = Utils.findRequiredViewAsType(source, R.id.slot_scene, "field 'slotScene'", ImageView.class);
    // The only lookup without a type check, because sceneColor is declared as a plain View.
    target.sceneColor = Utils.findRequiredView(source, R.id.scene_color, "field 'sceneColor'");
    target.slotGuests = Utils.findRequiredViewAsType(source, R.id.schedule_item_slot_guests, "field 'slotGuests'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.schedule_item_main_layout, "field 'mainLayout'", ConstraintLayout.class);
    target.scheduleItemContainer = Utils.findRequiredViewAsType(source, R.id.schedule_item_container, "field 'scheduleItemContainer'", LinearLayout.class);
    target.favButton = Utils.findRequiredViewAsType(source, R.id.schedule_item_fav_btn, "field 'favButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local so the fields can still be nulled after this.target is
    // cleared.
    ScheduleItem.ViewHolder target = this.target;
    // A second unbind fails loudly rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the holder's references to the layout once it is unbound.
    target.sessionImage = null;
    target.liveNowBadge = null;
    target.eventDate = null;
    target.startTime = null;
    target.endTime = null;
    target.scheduleItemTimeLayout = null;
    target.endedBadge = null;
    target.slotTitle = null;
    target.slotSubtitle = null;
    target.slotScene = null;
    target.sceneColor = null;
    target.slotGuests = null;
    target.mainLayout = null;
    target.scheduleItemContainer = null;
    target.favButton = null;
  }
}
