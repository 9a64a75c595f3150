/*
 * Adapts a list of program events to ListView rows, sorting each row into one of three view types
 * by comparing the event with the current time from the application injector. getView inflates a
 * schedule item container once per recycled row and keeps the row's ViewHolder and view type as
 * tags. It passes both to fillView, together with the rule for showing event hours and the accent
 * color. Clicking a row opens the event's detail activity. The time zone and color service are
 * injected in the constructor, before any row is drawn.
 */
package com.codetroopers.festrooperAndroid.ui.adapters.schedule;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.entities.ProgramEvent;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.db.service.ProgramService;
import com.codetroopers.festrooperAndroid.ui.activity.ProgEventDetailActivity;
import com.codetroopers.festrooperAndroid.ui.components.ScheduleItem;
import com.codetroopers.festrooperAndroid.util.ScheduleUtil;

import hirondelle.date4j.DateTime;

import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

public class ScheduleAdapter extends ArrayAdapter<ProgramEvent> {

    private static final int VIEW_TYPE_TAG = R.id.schedule_viewtype_tagkey;

    @Inject
    ProgramService programService;

    @Inject
    TimeZone timeZone;

    @Inject
    ColorService colorService;

    private boolean alwaysShowEventHour;
    private int showEventHourDelay;

    public ScheduleAdapter(final Context context, final List<ProgramEvent> list, final boolean alwaysShowEventHour, final int showEventHourDelay) {
        // Resource id 0 is passed because getView inflates its own layout and never uses
        // ArrayAdapter's default one.
        super(context, 0, list);
        Application.injector().inject(this);
        this.alwaysShowEventHour = alwaysShowEventHour;
        this.showEventHourDelay = showEventHourDelay;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ScheduleItem.ViewHolder viewHolder;
        Context context = getContext();

        if (convertView != null) {
            viewHolder = (ScheduleItem.ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.schedule_item_container, parent, false);

            ScheduleItem scheduleItem = (ScheduleItem) convertView.findViewById(R.id.schedule_item);
            viewHolder = scheduleItem.getViewHolder();
            convertView.setTag(viewHolder);
            // The type is stored only when the row is inflated; ListView recycles rows per view
            // type, so a reused row keeps the type stored here.
            convertView.setTag(VIEW_TYPE_TAG, getItemViewType(position));
        }

        ProgramEvent item = getItem(position);
        // The stored tag is a boxed Integer, turned back into an int through its string form.
        viewHolder.fillView(context, item, Integer.parseInt(convertView.getTag(VIEW_TYPE_TAG).toString()), ScheduleUtil.canShowEventHours(item, alwaysShowEventHour, showEventHourDelay, timeZone), false, colorService.getColorAccent());

        convertView.setOnClickListener(view -> {
            if (item != null) {
                ProgEventDetailActivity.start(context, item.id);
            }
        });


        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        ProgramEvent item = getItem(position);
        // The current time is taken on every call, so one event can change type between calls,
        // e.g. from 2 to 1 once it has begun.
        DateTime datetime = Application.injector().now();
        if (item != null) {
            // Returns 2 when the event has not started, 0 when it is finished and 1 while it runs;
            // a null item also gives 1. These three values are why getViewTypeCount returns 3.
            if (!item.hasBegun(datetime, timeZone)) {
                return 2;
            }
            if (item.isFinished(datetime, timeZone)) {
                return 0;
            }
        }
        return 1;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // observers are not tracked
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // observers are not tracked
    }

    @Override
    public boolean isEmpty() {
        return this.getCount() == 0;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }
}
