/*
 * Holds direct references to the twelve child views of the dev_mode_now_fragment layout, under a
 * CardView root: five buttons, six TextViews (three values and three labels) and a divider.
 * inflate creates the tree from that layout and hands it to bind; bind can also be called on a
 * tree inflated elsewhere. bind resolves the children in a fixed order. It either returns a fully
 * populated binding or throws, naming the first id it could not find. So every public field is
 * non-null once a binding exists.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;

public final class DevModeNowFragmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button devModeBtnAfter;

  @NonNull
  public final Button devModeBtnBefore;

  @NonNull
  public final Button devModeBtnDuring;

  @NonNull
  public final Button devModeBtnReset;

  @NonNull
  public final Button devModeBtnSelect;

  @NonNull
  public final TextView devModeDateNow;

  @NonNull
  public final TextView devModeDatesInfosEnd;

  @NonNull
  public final TextView devModeDatesInfosStart;

  /**
   * Typed as a plain View, so the lookup accepts a view of any class under this id.
   */
  @NonNull
  public final View devModeDividerNow;

  @NonNull
  public final TextView devModeLblDateNow;

  @NonNull
  public final TextView devModeLblDatesInfosEnd;

  @NonNull
  public final TextView devModeLblDatesInfosStart;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private DevModeNowFragmentBinding(@NonNull CardView rootView, @NonNull Button devModeBtnAfter,
      @NonNull Button devModeBtnBefore, @NonNull Button devModeBtnDuring,
      @NonNull Button devModeBtnReset, @NonNull Button devModeBtnSelect,
      @NonNull TextView devModeDateNow, @NonNull TextView devModeDatesInfosEnd,
      @NonNull TextView devModeDatesInfosStart, @NonNull View devModeDividerNow,
      @NonNull TextView devModeLblDateNow, @NonNull TextView devModeLblDatesInfosEnd,
      @NonNull TextView devModeLblDatesInfosStart) {
    this.rootView = rootView;
    this.devModeBtnAfter = devModeBtnAfter;
    this.devModeBtnBefore = devModeBtnBefore;
    this.devModeBtnDuring = devModeBtnDuring;
    this.devModeBtnReset = devModeBtnReset;
    this.devModeBtnSelect = devModeBtnSelect;
    this.devModeDateNow = devModeDateNow;
    this.devModeDatesInfosEnd = devModeDatesInfosEnd;
    this.devModeDatesInfosStart = devModeDatesInfosStart;
    this.devModeDividerNow = devModeDividerNow;
    this.devModeLblDateNow = devModeLblDateNow;
    this.devModeLblDatesInfosEnd = devModeLblDatesInfosEnd;
    this.devModeLblDatesInfosStart = devModeLblDatesInfosStart;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DevModeNowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevModeNowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens below through
    // addView, which throws NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.dev_mode_now_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevModeNowFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks out of this block with id holding the view that was not found. The
    // code after the block runs only on that path, because success returns inside it.
    missingId: {
      // The eight ids from here up to the divider are read from to.chapi.festival.R; the divider
      // and the three labels use the imported R.
      id = to.chapi.festival.R.id.dev_mode_btn_after;
      Button devModeBtnAfter = rootView.findViewById(id);
      if (devModeBtnAfter == null) {
        break missingId;
      }

      id = to.chapi.festival.R.id.dev_mode_btn_before;
      Button devModeBtnBefore = rootView.findViewById(id);
      if (devModeBtnBefore == null) {
        break missingId;
      }

      id = to.chapi.festival.R.id.dev_mode_btn_during;
      Button devModeBtnDuring = rootView.findViewById(id);
      if (devModeBtnDuring == null) {
        break missingId;
      }

      id = to.chapi.festival.R.id.dev_mode_btn_reset;
      Button devModeBtnReset = rootView.findViewById(id);
      if (devModeBtnReset == null) {
        break missingId;
      }

      id = to.chapi.festival.R.id.dev_mode_btn_select;
      Button devModeBtnSelect = rootView.findViewById(id);
      if (devModeBtnSelect == null) {
        break missingId;
      }

      id = to.chapi.festival.R.id.dev_mode_date_now;
      TextView devModeDateNow = rootView.findViewById(id);
      if (devModeDateNow == null) {
        break missingId;
      }

      id = to.chapi.festival.R.id.dev_mode_dates_infos_end;
      TextView devModeDatesInfosEnd = rootView.findViewById(id);
      if (devModeDatesInfosEnd == null) {
        break missingId;
      }

      id = to.chapi.festival.R.id.dev_mode_dates_infos_start;
      TextView devModeDatesInfosStart = rootView.findViewById(id);
      if (devModeDatesInfosStart == null) {
        break missingId;
      }

      id = R.id.dev_mode_divider_now;
      View devModeDividerNow = rootView.findViewById(id);
      if (devModeDividerNow == null) {
        break missingId;
      }

      id = R.id.dev_mode_lbl_date_now;
      TextView devModeLblDateNow = rootView.findViewById(id);
      if (devModeLblDateNow == null) {
        break missingId;
      }

      id = R.id.dev_mode_lbl_dates_infos_end;
      TextView devModeLblDatesInfosEnd = rootView.findViewById(id);
      if (devModeLblDatesInfosEnd == null) {
        break missingId;
      }

      id = R.id.dev_mode_lbl_dates_infos_start;
      TextView devModeLblDatesInfosStart = rootView.findViewById(id);
      if (devModeLblDatesInfosStart == null) {
        break missingId;
      }

      // The root is cast to CardView only after all twelve lookups pass, so a wrong root type
      // surfaces as ClassCastException here and not as a missing-view error.
      return new DevModeNowFragmentBinding((CardView) rootView, devModeBtnAfter, devModeBtnBefore,
          devModeBtnDuring, devModeBtnReset, devModeBtnSelect, devModeDateNow, devModeDatesInfosEnd,
          devModeDatesInfosStart, devModeDividerNow, devModeLblDateNow, devModeLblDatesInfosEnd,
          devModeLblDatesInfosStart);
    }
    // The message carries the resource name in package:type/entry form. For example, a missing
    // reset button ends the message with id/dev_mode_btn_reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
