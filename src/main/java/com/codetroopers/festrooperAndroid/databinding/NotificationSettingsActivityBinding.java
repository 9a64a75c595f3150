/*
 * Binds the notification settings screen. The ConstraintLayout root holds a LinearLayout enable
 * block, a SwitchCompat with its TextView label and a RecyclerView of topics. inflate builds the
 * view tree and hands it to bind. bind fetches the four children by id in field order. It returns
 * a binding only when every one is present; otherwise it throws, naming the first id that came
 * back null.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;

public final class NotificationSettingsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as its own field apart from the switch and label, so the block can be reached as one
   * view.
   */
  @NonNull
  public final LinearLayout notificationSettingsEnableBlock;

  @NonNull
  public final SwitchCompat notificationSettingsEnableNotifSwitch;

  @NonNull
  public final TextView notificationSettingsEnableNotifSwitchLabel;

  @NonNull
  public final RecyclerView notificationSettingsTopicList;

  private NotificationSettingsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout notificationSettingsEnableBlock,
      @NonNull SwitchCompat notificationSettingsEnableNotifSwitch,
      @NonNull TextView notificationSettingsEnableNotifSwitchLabel,
      @NonNull RecyclerView notificationSettingsTopicList) {
    this.rootView = rootView;
    this.notificationSettingsEnableBlock = notificationSettingsEnableBlock;
    this.notificationSettingsEnableNotifSwitch = notificationSettingsEnableNotifSwitch;
    this.notificationSettingsEnableNotifSwitchLabel = notificationSettingsEnableNotifSwitchLabel;
    this.notificationSettingsTopicList = notificationSettingsTopicList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached until
   * the caller adds it.
   */
  @NonNull
  public static NotificationSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is turned off for the inflater and done manually, so attachToParent true with a
   * null parent ends in addView on null.
   */
  @NonNull
  public static NotificationSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSettingsActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported below.
    int id;
    missingId: {
      // Lookups run in field order, block first and topic list last. If only the label is missing,
      // the break leaves id at notification_settings_enable_notif_switch_label.
      id = R.id.notification_settings_enable_block;
      LinearLayout notificationSettingsEnableBlock = rootView.findViewById(id);
      if (notificationSettingsEnableBlock == null) {
        break missingId;
      }

      id = R.id.notification_settings_enable_notif_switch;
      // The result is assigned straight to SwitchCompat; a view of another type under this id
      // fails with ClassCastException rather than through the missing-id path.
      SwitchCompat notificationSettingsEnableNotifSwitch = rootView.findViewById(id);
      if (notificationSettingsEnableNotifSwitch == null) {
        break missingId;
      }

      id = R.id.notification_settings_enable_notif_switch_label;
      TextView notificationSettingsEnableNotifSwitchLabel = rootView.findViewById(id);
      if (notificationSettingsEnableNotifSwitchLabel == null) {
        break missingId;
      }

      id = R.id.notification_settings_topic_list;
      RecyclerView notificationSettingsTopicList = rootView.findViewById(id);
      if (notificationSettingsTopicList == null) {
        break missingId;
      }

      // Every child is non-null at this point, which upholds the @NonNull promise on each public
      // field.
      return new NotificationSettingsActivityBinding((ConstraintLayout) rootView,
          notificationSettingsEnableBlock, notificationSettingsEnableNotifSwitch,
          notificationSettingsEnableNotifSwitchLabel, notificationSettingsTopicList);
    }
    // Only a null lookup reaches this point; the resource name identifies the exact child the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
