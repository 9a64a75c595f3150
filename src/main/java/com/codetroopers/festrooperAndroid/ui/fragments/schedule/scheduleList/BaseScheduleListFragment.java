/*
 * Shows one day of the festival program as a list, filtered by program, scene and genre ids, by
 * favorites and by a search term. buildFragment packs the filters into the argument Bundle and
 * picks the subclass: the header variant when scenes are wanted, otherwise the plain list.
 * onCreate injects the services and unpacks the arguments into fields. onViewCreated then asks the
 * subclass to fill its list, which it does through getProgramEventsForDay. That query receives the
 * subclass's sortByScene answer as its scene-sort flag.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.schedule.scheduleList;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.entities.Festival;
import com.codetroopers.festrooperAndroid.db.entities.ProgramEvent;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.db.service.ProgramService;
import com.codetroopers.festrooperAndroid.ui.fragments.core.BaseFragment;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

abstract public class BaseScheduleListFragment extends BaseFragment {

    /**
     * Argument keys written by buildFragment and read back in onCreate; both sides must use the
     * same constant, or the value comes back as null or false.
     */
    private static final String PROGRAM_IDS = "PROGRAM_IDS";
    private static final String SCENE_IDS = "SCENE_IDS";
    private static final String GENRE_IDS = "GENRE_IDS";
    private static final String FAVORITE = "IS_FAVORITE";
    private static final String SEARCH_TERM = "SEARCH_TERM";
    private static final String DATE_TO_SHOW = "DATE_TO_SHOW";

    /**
     * Filter state read from the arguments in onCreate; if the fragment has no arguments, the
     * lists and the date stay null and the initial values below stay in place.
     */
    DateTime dateToShow;
    ArrayList<String> programIds;
    ArrayList<String> sceneIds;
    ArrayList<String> genreIds;
    boolean filterByFavorite = false;
    String searchTerm = "";

    @Inject
    ProgramService programService;
    @Inject
    Festival festival;
    @Inject
    ColorService colorService;

    /**
     * Returns a ScheduleListFragmentWithHeaders when withScenes is true and a ScheduleListFragment
     * otherwise; the filters travel as arguments so the fragment manager can rebuild the same
     * fragment after recreation.
     */
    public static Fragment buildFragment(boolean withScenes,
                                         DateTime dateTime, List<String> programIds,
                                         List<String> sceneIds, List<String> genreIds,
                                         boolean filterByFavorite, String searchTerm) {
        BaseScheduleListFragment scheduleListFragment = withScenes ?
                new ScheduleListFragmentWithHeaders() : new ScheduleListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(DATE_TO_SHOW, dateTime);
        bundle.putBoolean(FAVORITE, filterByFavorite);
        // Bundle stores string lists only as ArrayList, so each list is copied into one; a null
        // list stays null rather than becoming empty.
        bundle.putStringArrayList(PROGRAM_IDS, programIds == null ? null : new ArrayList<>(programIds));
        bundle.putStringArrayList(SCENE_IDS, sceneIds == null ? null : new ArrayList<>(sceneIds));
        bundle.putStringArrayList(GENRE_IDS, genreIds == null ? null : new ArrayList<>(genreIds));
        bundle.putString(SEARCH_TERM, searchTerm);
        scheduleListFragment.setArguments(bundle);
        return scheduleListFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application.injector().inject(this);

        // Each stored value replaces the field default, null included; a missing key reads back as
        // null, or as false for the favorite flag.
        Bundle arguments = getArguments();
        if (arguments != null) {
            dateToShow = (DateTime) arguments.getSerializable(DATE_TO_SHOW);
            programIds = arguments.getStringArrayList(PROGRAM_IDS);
            sceneIds = arguments.getStringArrayList(SCENE_IDS);
            genreIds = arguments.getStringArrayList(GENRE_IDS);
            filterByFavorite = arguments.getBoolean(FAVORITE);
            searchTerm = arguments.getString(SEARCH_TERM);
        }

        Timber.d("Program names = %s ; Scene names = %s", programIds, sceneIds);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The subclass fills its list only once the view exists, because it writes into a list
        // view bound from the layout.
        setUpAdapterInList();
    }

    protected List<ProgramEvent> getProgramEventsForDay() {
        // All filters go to the query in one call, and the subclass decides the sort: true from
        // the header variant, false from the plain list.
        return programService.getProgramEventForDay(
                dateToShow, programIds, sceneIds, genreIds, filterByFavorite, searchTerm, sortByScene());
    }

    abstract void setUpAdapterInList();

    abstract boolean sortByScene();
}
