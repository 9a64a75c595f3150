/*
 * Binds the seven view fields of HomeCard.HomeViewHolder to views found by id in the card: the
 * artist name, background and image, plus the date and scene boxes with their texts. unbind sets
 * all seven back to null.
 */
package com.codetroopers.festrooperAndroid.ui.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.codetroopers.festrooperAndroid.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeCard$HomeViewHolder_ViewBinding implements Unbinder {
  private HomeCard.HomeViewHolder target;

  public HomeCard$HomeViewHolder_ViewBinding(HomeCard.HomeViewHolder target, View source) {
    this.target = target;

    target.artistName = Utils.findRequiredViewAsType(source, R.id.home_artist_name, "field 'artistName'", TextView.class);
    // artistBg is declared as a plain View, so it is looked up without a type check; every other
    // field is checked against its declared class.
    target.artistBg = Utils.findRequiredView(source, R.id.home_artist_bg, "field 'artistBg'");
    target.artistImage = Utils.findRequiredViewAsType(source, R.id.home_artist_image, "field 'artistImage'", SimpleDraweeView.class);
    target.eventDateCtnr = Utils.findRequiredViewAsType(source, R.id.home_event_date_bg, "field 'eventDateCtnr'", RelativeLayout.class);
    target.eventDate = Utils.findRequiredViewAsType(source, R.id.home_event_date, "field 'eventDate'", TextView.class);
    target.eventSceneCtnr = Utils.findRequiredViewAsType(source, R.id.home_event_scene_bg, "field 'eventSceneCtnr'", RelativeLayout.class);
    target.eventScene = Utils.findRequiredViewAsType(source, R.id.home_event_scene, "field 'eventScene'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeCard.HomeViewHolder target = this.target;
    // target is cleared before the fields, so any later unbind throws and the bindings can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.artistName = null;
    target.artistBg = null;
    target.artistImage = null;
    target.eventDateCtnr = null;
    target.eventDate = null;
    target.eventSceneCtnr = null;
    target.eventScene = null;
  }
}
