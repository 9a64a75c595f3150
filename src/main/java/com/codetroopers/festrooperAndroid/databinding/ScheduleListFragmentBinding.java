/*
 * Wraps a layout that consists only of a ListView and exposes it as both getRoot() and
 * scheduleList, which are the same object. bind performs no ID lookups, so it fails only on a null
 * root or one that is not a ListView.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;

public final class ScheduleListFragmentBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView scheduleList;

  private ScheduleListFragmentBinding(@NonNull ListView rootView, @NonNull ListView scheduleList) {
    this.rootView = rootView;
    this.scheduleList = scheduleList;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so root is the ListView itself, then attaches by hand. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.schedule_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleListFragmentBinding bind(@NonNull View rootView) {
    // This named null check runs before the cast; a root that is not a ListView throws
    // ClassCastException on the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ListView scheduleList = (ListView) rootView;

    return new ScheduleListFragmentBinding((ListView) rootView, scheduleList);
  }
}
