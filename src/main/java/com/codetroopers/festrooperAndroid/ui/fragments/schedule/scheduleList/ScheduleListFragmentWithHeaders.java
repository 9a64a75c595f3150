/*
 * Scene-grouped variant of the day schedule: a StickyListHeadersListView whose adapter also gets
 * the accent color, fed by a query ordered by scene.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.schedule.scheduleList;

import android.os.Bundle;

import butterknife.BindView;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.ui.adapters.schedule.ScheduleAdapterWithHeaders;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ScheduleListFragmentWithHeaders extends BaseScheduleListFragment {

    @BindView(R.id.schedule_list)
    StickyListHeadersListView artistList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    void setUpAdapterInList() {
        // The accent color is read from colorService each time the adapter is built, not stored in
        // the fragment.
        ScheduleAdapterWithHeaders artistAdapter = new ScheduleAdapterWithHeaders(
                getActivity(),
                getProgramEventsForDay(),
                festival.alwaysShowEventHour,
                festival.showEventHourDelay,
                colorService.getColorAccent()
        );

        artistList.setAdapter(artistAdapter);
        // Turns off saving and restoring of this list's own view state, so a recreated view does
        // not take back its earlier state.
        artistList.setSaveEnabled(false);
    }

    @Override
    public int getLayout() {
        return R.layout.schedule_list_fragment_with_headers;
    }

    @Override
    boolean sortByScene() {
        return true;
    }


}
