/*
 * Binds one topic row: a ConstraintLayout root, also exposed as topicItemBackground, a nested
 * NotificationTopicColorBinding, a name TextView and a SwitchCompat. bind finds the color view
 * first and wraps it right away with NotificationTopicColorBinding.bind. It then uses the root
 * itself for the background and looks up name and switch. A missing id stops the process and
 * throws with that id's resource name.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;

public final class NotificationTopicAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NotificationTopicColorBinding topicColor;

  @NonNull
  public final ConstraintLayout topicItemBackground;

  @NonNull
  public final TextView topicName;

  @NonNull
  public final SwitchCompat topicSwitch;

  private NotificationTopicAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull NotificationTopicColorBinding topicColor,
      @NonNull ConstraintLayout topicItemBackground, @NonNull TextView topicName,
      @NonNull SwitchCompat topicSwitch) {
    this.rootView = rootView;
    this.topicColor = topicColor;
    this.topicItemBackground = topicItemBackground;
    this.topicName = topicName;
    this.topicSwitch = topicSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationTopicAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent adds the row to parent by hand, so parent must then be non-null.
   */
  @NonNull
  public static NotificationTopicAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_topic_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationTopicAdapterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported below.
    int id;
    missingId: {
      id = R.id.topic_color;
      View topicColor = rootView.findViewById(id);
      if (topicColor == null) {
        break missingId;
      }
      // Wrapped before the remaining lookups, so a color view that is not a FrameLayout throws
      // ClassCastException before topic_name is even checked.
      NotificationTopicColorBinding binding_topicColor = NotificationTopicColorBinding.bind(topicColor);

      // The root doubles as the background, so this step needs no lookup and cannot cause the
      // break.
      ConstraintLayout topicItemBackground = (ConstraintLayout) rootView;

      // If the color view and name exist but the switch does not, the last assignment leaves id at
      // topic_switch.
      id = R.id.topic_name;
      TextView topicName = rootView.findViewById(id);
      if (topicName == null) {
        break missingId;
      }

      id = R.id.topic_switch;
      SwitchCompat topicSwitch = rootView.findViewById(id);
      if (topicSwitch == null) {
        break missingId;
      }

      return new NotificationTopicAdapterBinding((ConstraintLayout) rootView, binding_topicColor,
          topicItemBackground, topicName, topicSwitch);
    }
    // The message names whichever id was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
