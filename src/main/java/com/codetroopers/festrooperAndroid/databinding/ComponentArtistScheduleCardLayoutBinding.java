/*
 * Gives typed, non-null access to the twelve child views of the artist schedule card layout, whose
 * root must be a RelativeLayout. inflate builds the tree from
 * R.layout.component_artist_schedule_card_layout and passes its root to bind. bind looks up each
 * view by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. Otherwise it builds the binding through the private constructor.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;

/**
 * Only bind constructs instances, and it rejects any missing view, so every field of a built card
 * binding is non-null.
 */
public final class ComponentArtistScheduleCardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under this id, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View artistScheduleActionsDivider;

  @NonNull
  public final ImageView artistScheduleAddAlarmButton;

  @NonNull
  public final ImageView artistScheduleAddToCalendarButton;

  @NonNull
  public final ImageView artistScheduleAttendButton;

  @NonNull
  public final TextView artistScheduleAttendTextView;

  @NonNull
  public final LinearLayout artistScheduleButtonsLayout;

  @NonNull
  public final ImageView artistScheduleBuyButton;

  @NonNull
  public final TextView artistScheduleEnd;

  @NonNull
  public final ImageView artistScheduleRateButton;

  @NonNull
  public final TextView artistScheduleScene;

  @NonNull
  public final TextView artistScheduleStart;

  @NonNull
  public final TextView artistScheduleTitle;

  /**
   * Stores the views exactly as bind passes them, in the order of its lookups, with no further
   * checks.
   */
  private ComponentArtistScheduleCardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View artistScheduleActionsDivider,
      @NonNull ImageView artistScheduleAddAlarmButton,
      @NonNull ImageView artistScheduleAddToCalendarButton,
      @NonNull ImageView artistScheduleAttendButton,
      @NonNull TextView artistScheduleAttendTextView,
      @NonNull LinearLayout artistScheduleButtonsLayout,
      @NonNull ImageView artistScheduleBuyButton, @NonNull TextView artistScheduleEnd,
      @NonNull ImageView artistScheduleRateButton, @NonNull TextView artistScheduleScene,
      @NonNull TextView artistScheduleStart, @NonNull TextView artistScheduleTitle) {
    this.rootView = rootView;
    this.artistScheduleActionsDivider = artistScheduleActionsDivider;
    this.artistScheduleAddAlarmButton = artistScheduleAddAlarmButton;
    this.artistScheduleAddToCalendarButton = artistScheduleAddToCalendarButton;
    this.artistScheduleAttendButton = artistScheduleAttendButton;
    this.artistScheduleAttendTextView = artistScheduleAttendTextView;
    this.artistScheduleButtonsLayout = artistScheduleButtonsLayout;
    this.artistScheduleBuyButton = artistScheduleBuyButton;
    this.artistScheduleEnd = artistScheduleEnd;
    this.artistScheduleRateButton = artistScheduleRateButton;
    this.artistScheduleScene = artistScheduleScene;
    this.artistScheduleStart = artistScheduleStart;
    this.artistScheduleTitle = artistScheduleTitle;
  }

  /**
   * Returns the RelativeLayout root given to bind, which after inflate is the card root itself and
   * never the parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the card's XML layout parameters are not applied against any container, and
   * the card is left unattached.
   */
  @NonNull
  public static ComponentArtistScheduleCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentArtistScheduleCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the card root instead of parent, since the card
    // root is the view bind must search; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.component_artist_schedule_card_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the card is attached before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants with findViewById, and each assignment narrows the
   * generic result, so a view of an unexpected class throws ClassCastException rather than being
   * reported as missing.
   */
  @NonNull
  public static ComponentArtistScheduleCardLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.artist_schedule_actions_divider;
      View artistScheduleActionsDivider = rootView.findViewById(id);
      if (artistScheduleActionsDivider == null) {
        break missingId;
      }

      id = R.id.artist_schedule_add_alarm_button;
      ImageView artistScheduleAddAlarmButton = rootView.findViewById(id);
      if (artistScheduleAddAlarmButton == null) {
        break missingId;
      }

      id = R.id.artist_schedule_add_to_calendar_button;
      ImageView artistScheduleAddToCalendarButton = rootView.findViewById(id);
      if (artistScheduleAddToCalendarButton == null) {
        break missingId;
      }

      id = R.id.artist_schedule_attend_button;
      ImageView artistScheduleAttendButton = rootView.findViewById(id);
      if (artistScheduleAttendButton == null) {
        break missingId;
      }

      id = R.id.artist_schedule_attend_textView;
      TextView artistScheduleAttendTextView = rootView.findViewById(id);
      if (artistScheduleAttendTextView == null) {
        break missingId;
      }

      id = R.id.artist_schedule_buttons_layout;
      LinearLayout artistScheduleButtonsLayout = rootView.findViewById(id);
      if (artistScheduleButtonsLayout == null) {
        break missingId;
      }

      id = R.id.artist_schedule_buy_button;
      ImageView artistScheduleBuyButton = rootView.findViewById(id);
      if (artistScheduleBuyButton == null) {
        break missingId;
      }

      // Example: for a layout without this view, the method leaves the block here with id set to
      // R.id.artist_schedule_end, after seven views were already found and are then dropped.
      id = R.id.artist_schedule_end;
      TextView artistScheduleEnd = rootView.findViewById(id);
      if (artistScheduleEnd == null) {
        break missingId;
      }

      id = R.id.artist_schedule_rate_button;
      ImageView artistScheduleRateButton = rootView.findViewById(id);
      if (artistScheduleRateButton == null) {
        break missingId;
      }

      id = R.id.artist_schedule_scene;
      TextView artistScheduleScene = rootView.findViewById(id);
      if (artistScheduleScene == null) {
        break missingId;
      }

      id = R.id.artist_schedule_start;
      TextView artistScheduleStart = rootView.findViewById(id);
      if (artistScheduleStart == null) {
        break missingId;
      }

      id = R.id.artist_schedule_title;
      TextView artistScheduleTitle = rootView.findViewById(id);
      if (artistScheduleTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast still throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ComponentArtistScheduleCardLayoutBinding((RelativeLayout) rootView,
          artistScheduleActionsDivider, artistScheduleAddAlarmButton,
          artistScheduleAddToCalendarButton, artistScheduleAttendButton,
          artistScheduleAttendTextView, artistScheduleButtonsLayout, artistScheduleBuyButton,
          artistScheduleEnd, artistScheduleRateButton, artistScheduleScene, artistScheduleStart,
          artistScheduleTitle);
    }
    // The numeric id becomes its resource name, package:type/entry, for the message; an id unknown
    // to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
