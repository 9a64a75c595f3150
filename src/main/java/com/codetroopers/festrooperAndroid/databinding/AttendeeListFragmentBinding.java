/*
 * Binds the attendee_list_fragment layout: a ConstraintLayout root holding a signup Button, a
 * LinearLayout with an ImageView, a FastScrollRecyclerView and a SwipeRefreshLayout. Either
 * inflate loads the layout and passes its root to bind. bind looks up the five views by id in
 * declaration order and builds the holder only when every lookup succeeds, otherwise throwing with
 * the first missing id's name. All five ids are read from the fully qualified R class written
 * inline, not the imported one.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.ui.components.fastscroll.FastScrollRecyclerView;

public final class AttendeeListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button attendeeListSignupBtn;

  @NonNull
  public final LinearLayout attendeeNoAttendeeCtnr;

  @NonNull
  public final ImageView attendeeNoAttendeeImg;

  @NonNull
  public final FastScrollRecyclerView attendeeRecyclerView;

  @NonNull
  public final SwipeRefreshLayout attendeeSwipeCtnr;

  private AttendeeListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button attendeeListSignupBtn, @NonNull LinearLayout attendeeNoAttendeeCtnr,
      @NonNull ImageView attendeeNoAttendeeImg,
      @NonNull FastScrollRecyclerView attendeeRecyclerView,
      @NonNull SwipeRefreshLayout attendeeSwipeCtnr) {
    this.rootView = rootView;
    this.attendeeListSignupBtn = attendeeListSignupBtn;
    this.attendeeNoAttendeeCtnr = attendeeNoAttendeeCtnr;
    this.attendeeNoAttendeeImg = attendeeNoAttendeeImg;
    this.attendeeRecyclerView = attendeeRecyclerView;
    this.attendeeSwipeCtnr = attendeeSwipeCtnr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendeeListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendeeListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root so bind can cast it. Adding it to
    // parent afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.attendee_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendeeListFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so a break carries the failing id out of the
    // block. If only the signup button is missing, the error names attendee_list_signup_btn, and
    // no later lookup runs.
    missingId: {
      id = to.chapi.festival.R.id.attendee_list_signup_btn;
      Button attendeeListSignupBtn = rootView.findViewById(id);
      if (attendeeListSignupBtn == null) {
        break missingId;
      }

      id = to.chapi.festival.R.id.attendee_no_attendee_ctnr;
      LinearLayout attendeeNoAttendeeCtnr = rootView.findViewById(id);
      if (attendeeNoAttendeeCtnr == null) {
        break missingId;
      }

      id = to.chapi.festival.R.id.attendee_no_attendee_img;
      ImageView attendeeNoAttendeeImg = rootView.findViewById(id);
      if (attendeeNoAttendeeImg == null) {
        break missingId;
      }

      id = to.chapi.festival.R.id.attendee_recycler_view;
      // The cast from the generic lookup throws ClassCastException if the view with this id is not
      // a FastScrollRecyclerView.
      FastScrollRecyclerView attendeeRecyclerView = rootView.findViewById(id);
      if (attendeeRecyclerView == null) {
        break missingId;
      }

      id = to.chapi.festival.R.id.attendee_swipe_ctnr;
      SwipeRefreshLayout attendeeSwipeCtnr = rootView.findViewById(id);
      if (attendeeSwipeCtnr == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the inflated root is a ConstraintLayout.
      return new AttendeeListFragmentBinding((ConstraintLayout) rootView, attendeeListSignupBtn,
          attendeeNoAttendeeCtnr, attendeeNoAttendeeImg, attendeeRecyclerView, attendeeSwipeCtnr);
    }
    // Resolves the numeric id to its package:type/entry name so the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
