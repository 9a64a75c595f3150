/*
 * Binds the attendee_login_activity layout: a ConstraintLayout root holding a TabLayout, a
 * ViewPager and a Toolbar. Either inflate loads the layout and passes its root to bind. bind looks
 * the three views up by id in order and throws with the first missing one's resource name, so a
 * returned binding always has all three. The tab and pager ids come from the fully qualified R
 * class written inline, the toolbar id from the imported R.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.codetroopers.festrooperAndroid.R;
import com.google.android.material.tabs.TabLayout;

public final class AttendeeLoginActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout attendeeLoginTabLayout;

  @NonNull
  public final ViewPager attendeeLoginViewPager;

  @NonNull
  public final Toolbar toolbar;

  private AttendeeLoginActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout attendeeLoginTabLayout, @NonNull ViewPager attendeeLoginViewPager,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.attendeeLoginTabLayout = attendeeLoginTabLayout;
    this.attendeeLoginViewPager = attendeeLoginViewPager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendeeLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendeeLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root itself reaches bind. Attaching is done manually and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.attendee_login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendeeLoginActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break leaves id at the failed lookup. For example, with the tab layout present but the
    // view pager absent, the message names attendee_login_view_pager.
    missingId: {
      id = to.chapi.festival.R.id.attendee_login_tab_layout;
      TabLayout attendeeLoginTabLayout = rootView.findViewById(id);
      if (attendeeLoginTabLayout == null) {
        break missingId;
      }

      id = to.chapi.festival.R.id.attendee_login_view_pager;
      ViewPager attendeeLoginViewPager = rootView.findViewById(id);
      if (attendeeLoginViewPager == null) {
        break missingId;
      }

      // The toolbar id is taken from the imported R class, unlike the two ids above.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Built only once all three views are found. The root cast throws ClassCastException unless
      // it is a ConstraintLayout.
      return new AttendeeLoginActivityBinding((ConstraintLayout) rootView, attendeeLoginTabLayout,
          attendeeLoginViewPager, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
