/*
 * Binds the title, message, date and topic color views of a NotificationAdapter.ViewHolder by id
 * with ButterKnife, and nulls them again on unbind.
 */
package com.codetroopers.festrooperAndroid.ui.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.codetroopers.festrooperAndroid.R;

public class NotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.ViewHolder target;

  public NotificationAdapter$ViewHolder_ViewBinding(NotificationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing from the layout or the view has
    // another type, so all four ids must exist in the item layout.
    target.notificationTitle = Utils.findRequiredViewAsType(source, R.id.notification_title, "field 'notificationTitle'", TextView.class);
    target.notificationMessage = Utils.findRequiredViewAsType(source, R.id.notification_message, "field 'notificationMessage'", TextView.class);
    target.notificationDate = Utils.findRequiredViewAsType(source, R.id.notification_date, "field 'notificationDate'", TextView.class);
    target.notificationTopicColor = Utils.findRequiredViewAsType(source, R.id.notification_topic_color, "field 'notificationTopicColor'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NotificationAdapter.ViewHolder target = this.target;
    // Only one unbind per binding is allowed; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationTitle = null;
    target.notificationMessage = null;
    target.notificationDate = null;
    target.notificationTopicColor = null;
  }
}
