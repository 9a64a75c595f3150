/*
 * Binds a LinearLayout-rooted detail layout to a custom ArtistScheduleCard and a FrameLayout slot.
 * The inflate overloads inflate the layout and then call bind, which finds both children by ID and
 * throws naming the first one that is absent. getRoot returns the LinearLayout that bind received.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.ui.components.ArtistScheduleCard;

public final class ProgeventDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArtistScheduleCard artistScheduleCard;

  @NonNull
  public final FrameLayout guestsFragment;

  /**
   * Private; only bind constructs instances, after both lookups have succeeded.
   */
  private ProgeventDetailFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ArtistScheduleCard artistScheduleCard, @NonNull FrameLayout guestsFragment) {
    this.rootView = rootView;
    this.artistScheduleCard = artistScheduleCard;
    this.guestsFragment = guestsFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgeventDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgeventDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating keeps root as the layout's own LinearLayout. parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.progevent_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgeventDetailFragmentBinding bind(@NonNull View rootView) {
    // id always holds the latest looked-up ID. If the schedule card is missing, the guests slot is
    // never searched and the message names artist_schedule_card.
    int id;
    missingId: {
      id = R.id.artist_schedule_card;
      ArtistScheduleCard artistScheduleCard = rootView.findViewById(id);
      if (artistScheduleCard == null) {
        break missingId;
      }

      id = R.id.guests_fragment;
      FrameLayout guestsFragment = rootView.findViewById(id);
      if (guestsFragment == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ProgeventDetailFragmentBinding((LinearLayout) rootView, artistScheduleCard,
          guestsFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
