/*
 * Extends the schedule adapter with sticky section headers for StickyListHeaders lists, labelling
 * each group of rows with its program name and scene name. getHeaderId derives a numeric group key
 * from the program and scene ids, so neighbouring rows with the same pair share one header.
 * getHeaderView fills the reusable header view with that text and gives its bottom border the
 * accent color.
 */
package com.codetroopers.festrooperAndroid.ui.adapters.schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.db.entities.Program;
import com.codetroopers.festrooperAndroid.db.entities.ProgramEvent;
import com.codetroopers.festrooperAndroid.db.entities.Scene;

import java.util.Arrays;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import timber.log.Timber;

public class ScheduleAdapterWithHeaders extends ScheduleAdapter implements StickyListHeadersAdapter {

    private final int colorAccent;

    public ScheduleAdapterWithHeaders(final Context context, final List<ProgramEvent> list, final boolean alwaysShowEventHour, final int showEventHourDelay, final int colorAccent) {
        super(context, list, alwaysShowEventHour, showEventHourDelay);
        this.colorAccent = colorAccent;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        // Header views are reused too; the TextView and the border are found once and kept in a
        // HeaderViewHolder tag.
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.schedule_item_header, parent, false);
            holder.text = (TextView) convertView.findViewById(R.id.schedule_item_header_textview);
            holder.bottomBorder = convertView.findViewById(R.id.schedule_item_header_border);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        ProgramEvent item = getItem(position);

        String progName = "";
        if (item != null && item.program != null) {
            progName = item.program.name;
        }
        String sceneName = getSceneName(item);
        // A missing program or scene becomes an empty string, e.g. "Rock - " when only a program
        // named Rock is known.
        holder.text.setText(String.format("%s - %s", progName, sceneName));
        holder.bottomBorder.setBackgroundColor(colorAccent);
        return convertView;
    }

    private String getSceneName(ProgramEvent item) {
        String sceneName = "";
        if (item != null && item.scene != null) {
            sceneName = item.scene.name;
        } else {
            // Logs an error for a null item as well as for a null scene, but still returns an
            // empty name rather than failing.
            Timber.e("Scene name null for ProgramEvent=[%s]", item);
        }

        return sceneName;
    }

    @Override
    public long getHeaderId(int position) {
        ProgramEvent item = getItem(position);
        Program program = null;
        Scene scene = null;

        if (item != null) {
            program = item.program;
        }
        if (item != null) {
            scene = item.scene;
        }

        // Missing parts count as 0. With neither program nor scene, the array holds two Integer
        // zeros and the hash is 31 * (31 * 1 + 0) + 0 = 961.
        return Arrays.hashCode(new Object[]{program != null ? program.id : 0, scene != null ? scene.id : 0});
    }

    class HeaderViewHolder {
        TextView text;
        View bottomBorder;
    }
}
