/*
 * Same binding as for the header variant, except that schedule_list must be a plain ListView.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.schedule.scheduleList;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.codetroopers.festrooperAndroid.R;

public class ScheduleListFragment_ViewBinding implements Unbinder {
  private ScheduleListFragment target;

  public ScheduleListFragment_ViewBinding(ScheduleListFragment target, View source) {
    this.target = target;

    target.artistList = Utils.findRequiredViewAsType(source, R.id.schedule_list, "field 'artistList'", ListView.class);
  }

  @Override
  public void unbind() {
    ScheduleListFragment target = this.target;
    // target is cleared before the field, so any later unbind throws instead of touching the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.artistList = null;
  }
}
