/*
 * Binds the views of the home_countdown_adapter layout, a CardView holding a day, an hour and a
 * minutes block, each with a container, a value text and a title text. The inflate methods build
 * the tree and pass its root to bind. bind resolves the nine children by id in that block order
 * and throws on the first absent one. The root itself fills two fields, rootView and
 * countdownCardview, so both point at the same CardView.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;

public final class HomeCountdownAdapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView countdownCardview;

  @NonNull
  public final RelativeLayout countdownDay;

  @NonNull
  public final TextView countdownDayText;

  @NonNull
  public final TextView countdownDayTitle;

  @NonNull
  public final RelativeLayout countdownHour;

  @NonNull
  public final TextView countdownHourText;

  @NonNull
  public final TextView countdownHourTitle;

  @NonNull
  public final RelativeLayout countdownMinutes;

  @NonNull
  public final TextView countdownMinutesText;

  @NonNull
  public final TextView countdownMinutesTitle;

  private HomeCountdownAdapterBinding(@NonNull CardView rootView,
      @NonNull CardView countdownCardview, @NonNull RelativeLayout countdownDay,
      @NonNull TextView countdownDayText, @NonNull TextView countdownDayTitle,
      @NonNull RelativeLayout countdownHour, @NonNull TextView countdownHourText,
      @NonNull TextView countdownHourTitle, @NonNull RelativeLayout countdownMinutes,
      @NonNull TextView countdownMinutesText, @NonNull TextView countdownMinutesTitle) {
    this.rootView = rootView;
    this.countdownCardview = countdownCardview;
    this.countdownDay = countdownDay;
    this.countdownDayText = countdownDayText;
    this.countdownDayTitle = countdownDayTitle;
    this.countdownHour = countdownHour;
    this.countdownHourText = countdownHourText;
    this.countdownHourTitle = countdownHourTitle;
    this.countdownMinutes = countdownMinutes;
    this.countdownMinutesText = countdownMinutesText;
    this.countdownMinutesTitle = countdownMinutesTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCountdownAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCountdownAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the attachToParent flag only decides the manual addView
    // below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.home_countdown_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCountdownAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a CardView fails with
      // ClassCastException rather than with the missing-view message.
      CardView countdownCardview = (CardView) rootView;

      // Lookups run day, hour, then minutes, and within each block the container, then the text,
      // then the title; this order decides which id is reported when several are missing.
      id = R.id.countdown_day;
      RelativeLayout countdownDay = rootView.findViewById(id);
      if (countdownDay == null) {
        break missingId;
      }

      id = R.id.countdown_day_text;
      TextView countdownDayText = rootView.findViewById(id);
      if (countdownDayText == null) {
        break missingId;
      }

      id = R.id.countdown_day_title;
      TextView countdownDayTitle = rootView.findViewById(id);
      if (countdownDayTitle == null) {
        break missingId;
      }

      id = R.id.countdown_hour;
      RelativeLayout countdownHour = rootView.findViewById(id);
      if (countdownHour == null) {
        break missingId;
      }

      id = R.id.countdown_hour_text;
      TextView countdownHourText = rootView.findViewById(id);
      if (countdownHourText == null) {
        break missingId;
      }

      id = R.id.countdown_hour_title;
      TextView countdownHourTitle = rootView.findViewById(id);
      if (countdownHourTitle == null) {
        break missingId;
      }

      id = R.id.countdown_minutes;
      RelativeLayout countdownMinutes = rootView.findViewById(id);
      if (countdownMinutes == null) {
        break missingId;
      }

      id = R.id.countdown_minutes_text;
      TextView countdownMinutesText = rootView.findViewById(id);
      if (countdownMinutesText == null) {
        break missingId;
      }

      id = R.id.countdown_minutes_title;
      TextView countdownMinutesTitle = rootView.findViewById(id);
      if (countdownMinutesTitle == null) {
        break missingId;
      }

      // The same root object is passed twice: once as the private root returned by getRoot and
      // once as the public countdownCardview field.
      return new HomeCountdownAdapterBinding((CardView) rootView, countdownCardview, countdownDay,
          countdownDayText, countdownDayTitle, countdownHour, countdownHourText, countdownHourTitle,
          countdownMinutes, countdownMinutesText, countdownMinutesTitle);
    }
    // Reached only after a break, when id holds the last id tried, which is the missing one; for
    // example, if countdown_hour_text is absent, the message ends with its full resource name and
    // the minute views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
