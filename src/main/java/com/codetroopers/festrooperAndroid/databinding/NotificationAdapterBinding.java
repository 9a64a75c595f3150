/*
 * Binds one notification row: a LinearLayout root with date, message and title TextViews and a
 * nested NotificationTopicColorBinding. bind looks up the three TextViews and then the topic color
 * view, in that order. It wraps the color view by calling NotificationTopicColorBinding.bind, so
 * the nested binding's root is the very view found inside this row. Any missing id aborts with
 * that id's resource name.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;

public final class NotificationAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notificationDate;

  @NonNull
  public final TextView notificationMessage;

  @NonNull
  public final TextView notificationTitle;

  /**
   * Held as a nested binding rather than a bare View, so its FrameLayout is reachable as
   * notificationTopicColor.sceneColor.
   */
  @NonNull
  public final NotificationTopicColorBinding notificationTopicColor;

  private NotificationAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notificationDate, @NonNull TextView notificationMessage,
      @NonNull TextView notificationTitle,
      @NonNull NotificationTopicColorBinding notificationTopicColor) {
    this.rootView = rootView;
    this.notificationDate = notificationDate;
    this.notificationMessage = notificationMessage;
    this.notificationTitle = notificationTitle;
    this.notificationTopicColor = notificationTopicColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true adds the row to parent by hand, so parent must be non-null then.
   */
  @NonNull
  public static NotificationAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationAdapterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported below.
    int id;
    missingId: {
      // Lookups stop at the first null. If date and message exist but title does not, id holds
      // notification_title when the error is built.
      id = R.id.notification_date;
      TextView notificationDate = rootView.findViewById(id);
      if (notificationDate == null) {
        break missingId;
      }

      id = R.id.notification_message;
      TextView notificationMessage = rootView.findViewById(id);
      if (notificationMessage == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = rootView.findViewById(id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.notification_topic_color;
      // Fetched as a plain View because the nested binding decides its type.
      // NotificationTopicColorBinding.bind casts it to FrameLayout and throws ClassCastException
      // if it is not one.
      View notificationTopicColor = rootView.findViewById(id);
      if (notificationTopicColor == null) {
        break missingId;
      }
      // Only reached with a non-null view, so the nested binding's own null check cannot fire from
      // this call.
      NotificationTopicColorBinding binding_notificationTopicColor = NotificationTopicColorBinding.bind(notificationTopicColor);

      return new NotificationAdapterBinding((LinearLayout) rootView, notificationDate,
          notificationMessage, notificationTitle, binding_notificationTopicColor);
    }
    // Reports whichever id was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
