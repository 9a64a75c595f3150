/*
 * Wraps the schedule_list_fragment_with_headers layout, whose root view is itself the
 * sticky-header list, so rootView and scheduleList end up as one object. Callers either inflate
 * the layout through inflate, which finishes in bind, or pass an already inflated view straight to
 * bind.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class ScheduleListFragmentWithHeadersBinding implements ViewBinding {
  @NonNull
  private final StickyListHeadersListView rootView;

  @NonNull
  public final StickyListHeadersListView scheduleList;

  private ScheduleListFragmentWithHeadersBinding(@NonNull StickyListHeadersListView rootView,
      @NonNull StickyListHeadersListView scheduleList) {
    this.rootView = rootView;
    this.scheduleList = scheduleList;
  }

  @Override
  @NonNull
  public StickyListHeadersListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleListFragmentWithHeadersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleListFragmentWithHeadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater take layout params from parent without attaching the view;
    // attaching happens afterwards through addView, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.schedule_list_fragment_with_headers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleListFragmentWithHeadersBinding bind(@NonNull View rootView) {
    // A null view fails here with a message naming rootView, before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child to look up, because the root itself is the list; a root of any other type
    // throws ClassCastException.
    StickyListHeadersListView scheduleList = (StickyListHeadersListView) rootView;

    return new ScheduleListFragmentWithHeadersBinding((StickyListHeadersListView) rootView, scheduleList);
  }
}
