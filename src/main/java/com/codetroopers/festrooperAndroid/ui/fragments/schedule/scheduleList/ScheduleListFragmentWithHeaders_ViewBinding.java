/*
 * Binds and unbinds artistList of a ScheduleListFragmentWithHeaders: the constructor finds
 * schedule_list in source, failing if it is missing or not a StickyListHeadersListView, and unbind
 * clears it.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.schedule.scheduleList;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.codetroopers.festrooperAndroid.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ScheduleListFragmentWithHeaders_ViewBinding implements Unbinder {
  private ScheduleListFragmentWithHeaders target;

  public ScheduleListFragmentWithHeaders_ViewBinding(ScheduleListFragmentWithHeaders target,
      View source) {
    this.target = target;

    target.artistList = Utils.findRequiredViewAsType(source, R.id.schedule_list, "field 'artistList'", StickyListHeadersListView.class);
  }

  @Override
  public void unbind() {
    ScheduleListFragmentWithHeaders target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.artistList = null;
  }
}
