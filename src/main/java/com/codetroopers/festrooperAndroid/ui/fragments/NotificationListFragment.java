/*
 * Lists stored notifications. When push notifications are allowed in preferences, it first pulls
 * new ones from the backend. fetchNotification sets isFetchingData, shows the refresh spinner and
 * calls NotificationService with the stored last-update date. Both the success and error callbacks
 * end in fetchNotificationFinally, which clears the flag and restarts loader 0. That loader reads
 * getNotifications in the background, and onLoadFinished swaps the cursor into the adapter and
 * chooses between the list and the empty view. The options menu can delete every notification or
 * open NotificationSettingsActivity.
 */
package com.codetroopers.festrooperAndroid.ui.fragments;

import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.analytics.AnalyticsService;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.db.service.NotificationService;
import com.codetroopers.festrooperAndroid.service.PreferencesService;
import com.codetroopers.festrooperAndroid.ui.activity.NotificationSettingsActivity;
import com.codetroopers.festrooperAndroid.ui.adapters.NotificationAdapter;
import com.codetroopers.festrooperAndroid.ui.fragments.core.BaseFragment;
import com.codetroopers.festrooperAndroid.util.UIUtils;
import com.codetroopers.festrooperAndroid.util.recyclerview.DividerItemDecorator;

import hirondelle.date4j.DateTime;

import java.util.TimeZone;

import javax.inject.Inject;

import kotlin.Unit;

import timber.log.Timber;

public class NotificationListFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    @BindView(R.id.notification_list)
    RecyclerView mList;

    @BindView(R.id.notification_list_empty_view)
    LinearLayout mEmptyViewLinearLayout;

    @BindView(R.id.notification_list_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Inject
    AnalyticsService mAnalyticsService;

    @Inject
    NotificationService notificationService;

    @Inject
    PreferencesService preferencesService;

    @Inject
    ColorService colorService;

    private NotificationAdapter mAdapter;
    /**
     * Stops backend requests from overlapping. onViewCreated and onResume both call
     * fetchNotification when the fragment first appears, and the flag makes the second call do
     * nothing. While the flag is set, onLoadFinished also leaves the visibility of the views
     * unchanged.
     */
    private boolean isFetchingData = false;

    @Override
    public int getLayout() {
        return R.layout.notification_list_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before onCreateView, which reads colorService and the other
        // services.
        Application.injector().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        setHasOptionsMenu(true);

        if (getActivity() != null) {
            getActivity().setTitle(R.string.menu_notification);
        }

        // The adapter starts with no cursor. Rows appear once the loader delivers one.
        mAdapter = new NotificationAdapter(getActivity(), null, colorService.getColorControlHighlight());
        setHasOptionsMenu(true);
        mList.setAdapter(mAdapter);
        mList.setHasFixedSize(true);
        mList.addItemDecoration(new DividerItemDecorator(getActivity(), 1));
        mList.setLayoutManager(new LinearLayoutManager(getActivity()));

        mSwipeRefreshLayout.setColorSchemeColors(colorService.getColorAccent());
        // The swipe gesture is off. The layout is used only to show the spinner that
        // fetchNotification starts and fetchNotificationFinally stops.
        mSwipeRefreshLayout.setEnabled(false);

        // Gives the empty view a circle drawable tinted gray_400 as its background.
        Drawable emptyViewBg = UIUtils.getColoredDrawableOver(getContext(), R.drawable.ic_circle, ContextCompat.getColor(getContext(), R.color.gray_400));
        mEmptyViewLinearLayout.setBackground(emptyViewBg);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fetchNotification();
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchNotification();
        mAnalyticsService.trackScreen("NOTIFICATIONS");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_notification_list, menu);

        MenuItem item = menu.findItem(R.id.notification_list_action_topics);
        // Tints the settings icon with the theme's primary text color. The null check covers a
        // menu resource that lacks this item.
        if (item != null) {
            item.setIcon(UIUtils.getColoredDrawable(requireContext(), R.drawable.ic_settings_black_24dp, UIUtils.getTextColorPrimaryResourceId(requireContext())));
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Without a context the dialog cannot be built, so every item falls through to the
        // superclass.
        if (getContext() != null) {
            switch (item.getItemId()) {
                case R.id.notification_list_action_delete_all:
                    new AlertDialog.Builder(getContext(), R.style.AlertDialog)
                            .setMessage(getContext().getString(R.string.notifications_delete_all_text))
                            .setPositiveButton(R.string.general_delete, (dialog, which) -> {
                                // Deletes locally, then reloads the now empty list. It also moves
                                // the last-update date to now, so the next backend fetch sends the
                                // current time instead of the older date.
                                notificationService.deleteAllNotification();
                                LoaderManager.getInstance(this).restartLoader(0, null, this);
                                updateLastDateToNow();
                            })
                            .setNegativeButton(android.R.string.cancel, null)
                            .show();
                    return true;
                case R.id.notification_list_action_topics:
                    NotificationSettingsActivity.Companion.launch(getContext());
                    return true;
                // Other items, and any item selected without a context, are handled by
                // super.onOptionsItemSelected.
                default:break;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        // requireActivity throws IllegalStateException if the fragment is detached when the loader
        // is created.
        return new CursorLoader(requireActivity()) {
            @Override
            public Cursor loadInBackground() {
                // Runs on the loader's background thread, replacing CursorLoader's own query.
                return notificationService.getNotifications();
            }
        };
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        mAdapter.swapCursor(cursor);

        // The cursor is swapped in even during a fetch, but the visibility choice waits.
        // fetchNotificationFinally clears the flag and restarts the loader, and that second result
        // sets the views.
        if (!isFetchingData) {
            // For example, a 3-row cursor shows the list and the refresh layout and hides the
            // empty view, while a 0-row cursor does the reverse.
            if (cursor.getCount() > 0) {
                mList.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                mEmptyViewLinearLayout.setVisibility(View.GONE);
            } else {
                mList.setVisibility(View.GONE);
                mSwipeRefreshLayout.setVisibility(View.GONE);
                mEmptyViewLinearLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        mAdapter.swapCursor(null);
    }

    private void updateLastDateToNow() {
        // Takes the current time in the GMT zone and formats it with date4j using the pattern
        // shown. fetchNotification reads the stored string back and passes it to the backend call.
        String lastUpdateDate = DateTime.now(TimeZone.getTimeZone("GMT")).format("YYYY-MM-DDThh:mm:ss.fffZ");
        preferencesService.setNotificationLastUpdateDate(lastUpdateDate);
    }

    private void fetchNotification() {
        // With push notifications disabled, the backend is never called and only the local
        // notifications are reloaded.
        if (preferencesService.isAllowPushNotifEnabled()) {
            if (!isFetchingData) {
                this.isFetchingData = true;
                mSwipeRefreshLayout.setRefreshing(true);
                String lastNotificationUpdate = preferencesService.getNotificationLastUpdateDate();
                // The callbacks are Kotlin function types, so each lambda has to return
                // Unit.INSTANCE.
                notificationService.getNotificationFromBackend(() -> {
                    // The last-update date moves forward only on success. After an error it stays,
                    // so the next fetch sends the same date again.
                    updateLastDateToNow();
                    fetchNotificationFinally();
                    return Unit.INSTANCE;
                }, error -> {
                    Timber.e(error);
                    fetchNotificationFinally();
                    return Unit.INSTANCE;
                }, lastNotificationUpdate);
            }
        } else {
            LoaderManager.getInstance(this).restartLoader(0, null, this);
        }
    }

    /**
     * Shared tail of both backend callbacks. The flag is reset whether or not the view still
     * exists, so a later fetchNotification is never blocked by a request that finished after the
     * view was destroyed.
     */
    private void fetchNotificationFinally() {
        // The backend callback can arrive after the fragment has gone. When the view is gone,
        // the loader and spinner are left untouched.
        isFetchingData = false;
        if (getView() != null) {
            LoaderManager.getInstance(this).restartLoader(0, null, this);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
