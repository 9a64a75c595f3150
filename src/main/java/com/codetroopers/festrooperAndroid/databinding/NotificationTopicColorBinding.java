/*
 * Binds a layout whose root FrameLayout is also exposed as sceneColor; the two fields always hold
 * the same object. Besides inflating on its own, it is used by NotificationAdapterBinding and
 * NotificationTopicAdapterBinding. They pass an already-found child view to bind, so the nested
 * binding wraps that existing view instead of creating a new one.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;

public final class NotificationTopicColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout sceneColor;

  private NotificationTopicColorBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout sceneColor) {
    this.rootView = rootView;
    this.sceneColor = sceneColor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationTopicColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Manual attachment after inflating: a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static NotificationTopicColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_topic_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationTopicColorBinding bind(@NonNull View rootView) {
    // Casting null would pass silently and store null in both fields, so null is rejected
    // explicitly here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here, which also applies to views
    // handed in by the enclosing bindings.
    FrameLayout sceneColor = (FrameLayout) rootView;
    return new NotificationTopicColorBinding((FrameLayout) rootView, sceneColor);
  }
}
