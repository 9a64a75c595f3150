/*
 * Binds a ConstraintLayout-rooted header layout to a border view and a text view. The inflate
 * overloads inflate the layout and then call bind. bind finds both children by ID and throws
 * naming the first absent one, so an instance always holds both references.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;

public final class ScheduleItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view type with this ID satisfies the lookup.
   */
  @NonNull
  public final View scheduleItemHeaderBorder;

  @NonNull
  public final TextView scheduleItemHeaderTextview;

  /**
   * Private; bind is the only caller, after both lookups succeed.
   */
  private ScheduleItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View scheduleItemHeaderBorder, @NonNull TextView scheduleItemHeaderTextview) {
    this.rootView = rootView;
    this.scheduleItemHeaderBorder = scheduleItemHeaderBorder;
    this.scheduleItemHeaderTextview = scheduleItemHeaderTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the header is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the manual addView keeps root as the header's own
    // ConstraintLayout. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.schedule_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleItemHeaderBinding bind(@NonNull View rootView) {
    // id follows each lookup. If the border view is missing, the text view is never searched and
    // the message names schedule_item_header_border.
    int id;
    missingId: {
      id = R.id.schedule_item_header_border;
      View scheduleItemHeaderBorder = rootView.findViewById(id);
      if (scheduleItemHeaderBorder == null) {
        break missingId;
      }

      id = R.id.schedule_item_header_textview;
      TextView scheduleItemHeaderTextview = rootView.findViewById(id);
      if (scheduleItemHeaderTextview == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ScheduleItemHeaderBinding((ConstraintLayout) rootView, scheduleItemHeaderBorder,
          scheduleItemHeaderTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
