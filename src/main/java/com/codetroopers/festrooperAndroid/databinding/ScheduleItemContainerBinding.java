/*
 * Wraps a layout whose root is itself a ScheduleItem view and exposes that view as both getRoot()
 * and scheduleItem, which are the same object. No child lookups happen, so bind can fail only on a
 * null root or one of the wrong type.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.ui.components.ScheduleItem;

public final class ScheduleItemContainerBinding implements ViewBinding {
  @NonNull
  private final ScheduleItem rootView;

  @NonNull
  public final ScheduleItem scheduleItem;

  private ScheduleItemContainerBinding(@NonNull ScheduleItem rootView,
      @NonNull ScheduleItem scheduleItem) {
    this.rootView = rootView;
    this.scheduleItem = scheduleItem;
  }

  @Override
  @NonNull
  public ScheduleItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleItemContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the ScheduleItem detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleItemContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps root as the ScheduleItem rather than the parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.schedule_item_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleItemContainerBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException with the message "rootView" before the
    // cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ScheduleItem throws ClassCastException here.
    ScheduleItem scheduleItem = (ScheduleItem) rootView;

    return new ScheduleItemContainerBinding((ScheduleItem) rootView, scheduleItem);
  }
}
