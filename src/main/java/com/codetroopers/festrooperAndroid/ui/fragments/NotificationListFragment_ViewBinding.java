/*
 * Binds three views of the notification list layout to the fragment's fields: the RecyclerView,
 * the empty-view LinearLayout and the SwipeRefreshLayout. unbind sets all three back to null.
 */
package com.codetroopers.festrooperAndroid.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.codetroopers.festrooperAndroid.R;

public class NotificationListFragment_ViewBinding implements Unbinder {
  private NotificationListFragment target;

  public NotificationListFragment_ViewBinding(NotificationListFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in the error, if the id is missing or the view has a
    // different type. A layout without any one of these three views therefore cannot be bound.
    target.mList = Utils.findRequiredViewAsType(source, R.id.notification_list, "field 'mList'", RecyclerView.class);
    target.mEmptyViewLinearLayout = Utils.findRequiredViewAsType(source, R.id.notification_list_empty_view, "field 'mEmptyViewLinearLayout'", LinearLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.notification_list_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NotificationListFragment target = this.target;
    // Only one unbind is allowed. The first call sets target to null, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the destroyed view hierarchy.
    target.mList = null;
    target.mEmptyViewLinearLayout = null;
    target.mSwipeRefreshLayout = null;
  }
}
