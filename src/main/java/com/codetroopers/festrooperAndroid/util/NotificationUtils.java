/*
 * Registers the app's three notification channels (scheduled event, player and push), each with a
 * localized name and description and high importance.
 */
package com.codetroopers.festrooperAndroid.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.codetroopers.festrooperAndroid.R;

public class NotificationUtils {

  /**
   * Create application Notification channels
   */
  public static void createNotificationChannels(Context context) {
    createNotificationChannel(context, R.string.notification_channel_scheduled_event_name,
        R.string.notification_channel_scheduled_event_description, "SCHEDULED_EVENT"
    );
    createNotificationChannel(context, R.string.notification_channel_player_name, R.string.notification_channel_player_description, "PLAYER");
    createNotificationChannel(context, R.string.notification_channel_push_name, R.string.notification_channel_push_description, "PUSH");
  }

  private static void createNotificationChannel(Context context, int name, int description, String channelId) {
    // NotificationChannel exists only from API 26, so on older versions this method does nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      CharSequence tName = context.getString(name);
      String tDescription = context.getString(description);
      // High importance lets notifications on these channels make a sound and appear as heads-up
      // alerts.
      int importance = NotificationManager.IMPORTANCE_HIGH;
      NotificationChannel channel = new NotificationChannel(channelId, tName, importance);
      channel.setDescription(tDescription);

      NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      // Creating a channel whose id already exists adds no duplicate, so repeated calls are
      // allowed. The system keeps any importance the user has changed.
      notificationManager.createNotificationChannel(channel);
    }
  }

}
