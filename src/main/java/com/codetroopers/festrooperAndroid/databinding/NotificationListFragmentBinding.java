/*
 * Binds the notification list screen. The LinearLayout root holds a RecyclerView for the items, a
 * LinearLayout used as the empty view and a SwipeRefreshLayout. inflate builds the tree and passes
 * it to bind. bind looks up the three children in that order and builds the binding only when all
 * of them are found. Otherwise it throws, naming the first missing id.
 */
package com.codetroopers.festrooperAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.codetroopers.festrooperAndroid.R;

public final class NotificationListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView notificationList;

  @NonNull
  public final LinearLayout notificationListEmptyView;

  @NonNull
  public final SwipeRefreshLayout notificationListRefresh;

  private NotificationListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView notificationList, @NonNull LinearLayout notificationListEmptyView,
      @NonNull SwipeRefreshLayout notificationListRefresh) {
    this.rootView = rootView;
    this.notificationList = notificationList;
    this.notificationListEmptyView = notificationListEmptyView;
    this.notificationListRefresh = notificationListRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater only borrows parent for layout params; the manual addView runs when
   * attachToParent is true and then requires a non-null parent.
   */
  @NonNull
  public static NotificationListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationListFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported below.
    int id;
    missingId: {
      // findViewById searches the root and its descendants, so these children may sit at any
      // depth. If the RecyclerView is found but the empty view is not, id ends up as
      // notification_list_empty_view.
      id = R.id.notification_list;
      RecyclerView notificationList = rootView.findViewById(id);
      if (notificationList == null) {
        break missingId;
      }

      id = R.id.notification_list_empty_view;
      LinearLayout notificationListEmptyView = rootView.findViewById(id);
      if (notificationListEmptyView == null) {
        break missingId;
      }

      id = R.id.notification_list_refresh;
      SwipeRefreshLayout notificationListRefresh = rootView.findViewById(id);
      if (notificationListRefresh == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout, even
      // after every lookup has succeeded.
      return new NotificationListFragmentBinding((LinearLayout) rootView, notificationList,
          notificationListEmptyView, notificationListRefresh);
    }
    // The resource name makes the message show which layout entry is absent instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
