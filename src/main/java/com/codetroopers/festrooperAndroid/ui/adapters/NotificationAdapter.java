/*
 * Shows notifications from a database cursor as rows with a title, a message, a relative date and
 * a color strip for the notification's topic. For each row, onBindViewHolderCursor builds a
 * Notification from the id, title, message and date columns. If the cursor also has a non-null
 * notificationTopic_id, it looks the topic up through the application's notification service and
 * uses the topic's color. In every other case the strip gets the window background color.
 */
package com.codetroopers.festrooperAndroid.ui.adapters;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.entities.Notification;
import com.codetroopers.festrooperAndroid.ui.adapters.core.CursorRecyclerAdapter;
import com.codetroopers.festrooperAndroid.util.UIUtils;

public class NotificationAdapter extends CursorRecyclerAdapter<NotificationAdapter.ViewHolder> {

    private final Context context;
    private final int colorControlHighlight;

    public NotificationAdapter(final Context context, final Cursor c, final int colorControlHighlight) {
        super(c);
        this.context = context;
        this.colorControlHighlight = colorControlHighlight;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_adapter, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolderCursor(final ViewHolder holder, final Cursor cursor) {
        // These four columns are read without checking that they exist, unlike
        // notificationTopic_id below, so the query must select all of them.
        final Notification notification = Notification.create(
                cursor.getInt(cursor.getColumnIndex("id")),
                cursor.getString(cursor.getColumnIndex("title")),
                cursor.getString(cursor.getColumnIndex("message")),
                cursor.getLong(cursor.getColumnIndex("date")));

        holder.notificationTitle.setText(notification.title);
        holder.notificationMessage.setText(notification.message);
        // date is taken as epoch milliseconds and shown relative to now, for example "5 minutes
        // ago".
        holder.notificationDate.setText(DateUtils.getRelativeTimeSpanString((notification.date)));

        UIUtils.setRippleBackgroundDrawable(holder.itemView.getContext(), holder.itemView, colorControlHighlight);
        // Returning false leaves the long click unconsumed.
        holder.itemView.setOnLongClickListener(v -> false);

        // Default for rows with no topic column, a null topic id or an unknown topic. Setting the
        // color on every bind keeps a recycled row from showing the previous row's topic color.
        int color = context.getResources().getColor(R.color.windowBackgroundColor);

        int notificationTopicIdColumn = cursor.getColumnIndex("notificationTopic_id");
        // The topic column is optional: when getColumnIndex returns -1 the row still binds, with
        // the default color.
        if (notificationTopicIdColumn != -1) {
            String notificationTopicId = cursor.getString(notificationTopicIdColumn);
            if (notificationTopicId != null) {
                // Look up the topic to color the item with its color
                notification.notificationTopic = Application.injector().getNotificationService().getNotificationTopicById(notificationTopicId);
                if (notification.notificationTopic != null) {
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, so each topic's color must be in a form such as #RRGGBB.
                    color = Color.parseColor(notification.notificationTopic.color);
                }
            }
        }
        holder.notificationTopicColor.setBackgroundColor(color);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.notification_title)
        TextView notificationTitle;
        @BindView(R.id.notification_message)
        TextView notificationMessage;
        @BindView(R.id.notification_date)
        TextView notificationDate;
        @BindView(R.id.notification_topic_color)
        FrameLayout notificationTopicColor;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
