/*
 * Shows a festival schedule as swipeable tabs, one per day, with the days taken from the program
 * service for the current filter state. On view creation it reads an optional program id from the
 * arguments, or a scene id from the activity intent, and locks that filter. It then attaches a
 * pager adapter that builds one list fragment per day. Each view creation or filter change refills
 * tabTitles, which the adapter reads directly, then notifies the adapter and jumps to today's tab.
 * The fragment is subscribed to the event bus from onViewCreated to onDestroyView, so favorite
 * updates rebuild the pages.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.schedule;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindDimen;
import butterknife.BindView;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.analytics.AnalyticsService;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.entities.ApplicationFeatures;
import com.codetroopers.festrooperAndroid.db.entities.Festival;
import com.codetroopers.festrooperAndroid.db.entities.Program;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;
import com.codetroopers.festrooperAndroid.db.service.ProgramService;
import com.codetroopers.festrooperAndroid.ui.activity.core.BaseActionBarActivity;
import com.codetroopers.festrooperAndroid.ui.components.filter.FilterableType;
import com.codetroopers.festrooperAndroid.ui.events.UpdateFavoriteEvent;
import com.codetroopers.festrooperAndroid.ui.fragments.core.FilterableBaseFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.schedule.scheduleList.BaseScheduleListFragment;
import com.codetroopers.festrooperAndroid.util.UIUtils;
import com.github.ksoichiro.android.observablescrollview.TouchInterceptionFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import hirondelle.date4j.DateTime;

import icepick.Icepick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class ScheduleTabbedMainFragment extends FilterableBaseFragment {

    /**
     * Argument key for a program id; when it resolves to a program, the schedule is locked to that
     * program and titled with its name.
     */
    public static final String PROGRAM_ID = "PROGRAM_ID";
    @Inject
    Bus bus;
    @Inject
    DatabaseService databaseService;
    @Inject
    ProgramService programService;
    @Inject
    AnalyticsService mAnalyticsService;
    @Inject
    ColorService colorService;
    @Inject
    ApplicationFeatures applicationFeatures;
    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.sliding_tabs)
    TabLayout mTabLayout;
    @BindView(R.id.header)
    LinearLayout mHeader;
    @BindView(R.id.container)
    TouchInterceptionFrameLayout mInterceptionLayout;
    @BindView(R.id.no_program_view)
    TextView noProgramTextView;

    @BindDimen(R.dimen.toolbar_elevation) float toolbarElevation;

    /**
     * Days shown as tabs, in the iteration order of the set the program service returns. It is
     * shared with SchedulePagerAdapter, which uses its size as the page count and its entries as
     * titles and page days. It is cleared and refilled in place, so the adapter always reads the
     * same list object.
     */
    private List<DateTime> tabTitles = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before onCreateView uses programService, applicationFeatures and
        // the other injected services.
        Application.injector().inject(this);
        Icepick.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = super.onCreateView(inflater, container, savedInstanceState);

        Bundle args = getArguments();
        // Passed to the adapter as showHeaders for every page it builds.
        final boolean mergeSceneProgramDisplayMode = applicationFeatures.mergeProgramSceneDisplay;

        final FragmentActivity activity = getActivity();
        Program program = null;
        String programId = null;
        if (args != null) {
            programId = args.getString(PROGRAM_ID);
        }

        // An unknown id leaves program null, so the code falls back to the generic title and the
        // scene-id check.
        if (programId != null) {
            program = programService.getProgram(programId);
        }

        setHasOptionsMenu(true);

        if (program == null) {
            if (activity != null) {
                activity.setTitle(R.string.menu_program);

                Intent intent = activity.getIntent();
                if (intent != null) {
                    String sceneId = intent.getStringExtra("scene_id");
                    // A scene id in the intent fixes the scene filter to that single scene and
                    // hides the options menu, so the user cannot change filters.
                    if (sceneId != null) {
                        filterState.setUnmodifiableFilters(Collections.singletonList(FilterableType.SCENE));
                        filterState.getFilteredElements().put(FilterableType.SCENE, Collections.singletonList(sceneId));
                        setHasOptionsMenu(false);
                    }
                }
            }
        } else {
            if (activity != null) {
                activity.setTitle(program.name);
            }
            // The program filter is fixed to the given id; unlike the scene case, the options menu
            // stays enabled.
            filterState.setUnmodifiableFilters(Collections.singletonList(FilterableType.PROGRAM));
            filterState.getFilteredElements().put(FilterableType.PROGRAM, Collections.singletonList(programId));
        }

        ViewCompat.setElevation(mHeader, toolbarElevation);

        // On first creation tabTitles is still empty, so the adapter reports no pages until
        // onViewCreated refreshes the entries.
        mPager.setAdapter(new SchedulePagerAdapter(getChildFragmentManager(), mergeSceneProgramDisplayMode));
        mTabLayout.setupWithViewPager(mPager);

        colorService.applyColorsOnTabLayout(mTabLayout);

        ViewConfiguration.get(((AppCompatActivity)
                activity));

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceBundle) {
        super.onViewCreated(view, savedInstanceBundle);
        // Fills tabTitles once the views are bound, then selects today's tab.
        getOrRefreshEntries();
        // Paired with the unregister in onDestroyView, so favorite events are only handled while
        // the pager view exists.
        bus.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        final Activity activity = getActivity();
        if (activity != null) {
            // While the schedule is showing, the toolbar overflow icon becomes a filter-slider
            // icon tinted with the primary text color; onPause puts back the default icon. The
            // host must be a BaseActionBarActivity, or the cast throws ClassCastException.
            Drawable drawable = UIUtils.getColoredDrawable(activity, R.drawable.ic_sliders_h_solid, UIUtils.getTextColorPrimaryResourceId(activity));
            ((BaseActionBarActivity) activity).getToolbar().setOverflowIcon(drawable);
        }
        mAnalyticsService.trackScreen("SCHEDULE");
    }

    @Override
    public void onPause() {
        // textColorPrimary is resolved from the theme and used to tint the default three-dot icon.
        final TypedValue typedValue = new TypedValue();
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            //Restore the default overflow icon
            activity.getTheme().resolveAttribute(android.R.attr.textColorPrimary, typedValue, true);
            Drawable drawable = UIUtils.getColoredDrawable(activity, R.drawable.ic_more_vert_black_24dp, typedValue.resourceId);
            ((BaseActionBarActivity) activity).getToolbar().setOverflowIcon(drawable);
        }
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bus.unregister(this);
    }

    @Override
    public int getLayout() {
        return R.layout.schedule_tabbed_fragment;
    }

    @Override
    protected int getFavoriteFilterIconActive() {
        return R.drawable.ic_star_black_24dp;
    }

    @Override
    protected int getFavoriteFilterIconDefault() {
        return R.drawable.ic_star_border_black_24dp;
    }
    @Override
    protected int getFullFilterMenuItemId() {
        return R.id.schedule_list_action_filter;
    }

    @Override
    protected int getFavoriteFilterMenuItemId() {
        return R.id.schedule_list_action_filter_favorites;
    }
    @Override
    protected int getTextFilterMenuItemId() {
        return R.id.schedule_list_action_search;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_schedule_list, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    private void getOrRefreshEntries() {
        // Remembers the current tab, so the jump to today only animates when the tab really
        // changes.
        final int oldIndex = mPager.getCurrentItem();
        final Set<DateTime> dateTimes = getDatesList();
        tabTitles.clear();
        tabTitles.addAll(dateTimes);
        // With no days, the tabs and header are hidden and the no-program message is shown
        // instead.
        if (dateTimes.isEmpty()) {
            mTabLayout.setVisibility(View.GONE);
            mHeader.setVisibility(View.GONE);
            noProgramTextView.setVisibility(View.VISIBLE);
        } else {
            mTabLayout.setVisibility(View.VISIBLE);
            mHeader.setVisibility(View.VISIBLE);
            noProgramTextView.setVisibility(View.GONE);
        }

        final PagerAdapter adapter = mPager.getAdapter();
        if (adapter != null) {
            // Because getItemPosition returns POSITION_NONE, this makes every page rebuild and
            // pick up the new filter values.
            adapter.notifyDataSetChanged();
        }
        // Selects today's tab, or the first later day if today falls in a gap, or otherwise the
        // first tab.
        final DateTime today = databaseService.getCalculatedNowDay();
        final int currentDayIndex = getCurrentDayIndex(tabTitles, today);
        final boolean smoothScroll = oldIndex != currentDayIndex;
        mPager.setCurrentItem(currentDayIndex, smoothScroll);
    }

    private Set<DateTime> getDatesList() {
        // Passes all five current filter values (programs, scenes, genres, favorite flag and
        // search term) to the program service.
        return programService.getDatesOfProgram(
                filterState.getPrograms(),
                filterState.getScenes(),
                filterState.getGenres(),
                filterState.isFavorite(),
                filterState.getSearchTerm()
        );
    }

    /**
     * Returns the index of the tab for today, or of the first day after today when today falls
     * between two tabs; otherwise it returns 0, including for an empty list. The list is expected
     * in ascending order. Example: with days 10, 12 and 13, today 11 gives 1 because 10 < 11 < 12.
     * Today 12 gives 1 through the same-day check. Today 9 or 14 matches nothing and gives 0.
     */
    static int getCurrentDayIndex(List<DateTime> elements, DateTime today) {
        for (int i = 0; i < elements.size(); i++) {
            DateTime element = elements.get(i);
            if (today.isSameDayAs(element)) {
                return i;
            } else if (i > 0 && elements.get(i - 1).lt(today) && element.gt(today)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    protected void onFilterValuesChange() {
        // Any filter change rebuilds both the day tabs and their pages.
        getOrRefreshEntries();
    }

    /**
     * Reads the enclosing fragment's tabTitles and filterState on every call, so it reflects the
     * latest refresh without keeping its own copy. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
     * only the visible page is resumed.
     */
    public class SchedulePagerAdapter extends FragmentStatePagerAdapter {

        private final boolean showHeaders;

        SchedulePagerAdapter(FragmentManager fm, boolean mergeSceneProgramDisplayMode) {
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.showHeaders = mergeSceneProgramDisplayMode;
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A position past the end returns null. The pattern gives the short weekday, the
            // two-digit day and the full month name in the festival locale.
            return position < tabTitles.size() ? tabTitles.get(position).format("WWW DD MMMM", Festival.getLocale()) : null;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets a snapshot of the filter values at the moment it is built, which is
            // why pages must be recreated after a change.
            DateTime day = position < getCount() ? tabTitles.get(position) : null;
            return BaseScheduleListFragment.buildFragment(
                    showHeaders,
                    day,
                    filterState.getPrograms(),
                    filterState.getScenes(),
                    filterState.getGenres(),
                    filterState.isFavorite(),
                    filterState.getSearchTerm()
            );
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page on each
            // notifyDataSetChanged, which is how filter and favorite changes reach pages that
            // already exist.
            return POSITION_NONE;
        }
    }

    /**
     * Bus callback for favorite changes. It rebuilds the existing pages but does not recompute the
     * day list.
     */
    @Subscribe
    public void updateItemData(UpdateFavoriteEvent event) {
        final PagerAdapter adapter = mPager.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
