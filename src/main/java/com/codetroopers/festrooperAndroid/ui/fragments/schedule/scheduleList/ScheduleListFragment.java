/*
 * Plain variant of the day schedule: a ListView filled from the base query, with events not
 * ordered by scene and rows shaped by the festival's event-hour settings.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.schedule.scheduleList;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.ui.adapters.schedule.ScheduleAdapter;

public class ScheduleListFragment extends BaseScheduleListFragment {

    @BindView(R.id.schedule_list)
    ListView artistList;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Only defers to the base class, which still triggers setUpAdapterInList.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    void setUpAdapterInList() {
        ScheduleAdapter artistAdapter = new ScheduleAdapter(
                getActivity(),
                getProgramEventsForDay(),
                festival.alwaysShowEventHour,
                festival.showEventHourDelay);

        artistList.setAdapter(artistAdapter);
    }

    @Override
    public int getLayout() {
        return R.layout.schedule_list_fragment;
    }

    @Override
    boolean sortByScene() {
        // false keeps the query from ordering by scene; the header variant returns true.
        return false;
    }

}
