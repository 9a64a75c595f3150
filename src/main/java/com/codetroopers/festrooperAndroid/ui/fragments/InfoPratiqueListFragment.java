/*
 * Shows the rows returned by InfoPratiqueService.getInfoPratiqueCursor in a RecyclerView, loading
 * them off the main thread. Dependencies are injected in onCreate. onCreateView builds the adapter
 * with theme colors from ColorService and sets up the list. Each onResume restarts loader 0, whose
 * loadInBackground runs the service query. The loader callbacks then swap the resulting cursor
 * into the adapter, or swap in null on reset.
 */
package com.codetroopers.festrooperAndroid.ui.fragments;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.analytics.AnalyticsService;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.db.service.InfoPratiqueService;
import com.codetroopers.festrooperAndroid.ui.adapters.InfoPratiqueAdapter;
import com.codetroopers.festrooperAndroid.ui.fragments.core.BaseFragment;
import com.codetroopers.festrooperAndroid.util.recyclerview.DividerItemDecorator;

import java.util.Objects;

import javax.inject.Inject;

public class InfoPratiqueListFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    @BindView(R.id.info_pratique_list)
    RecyclerView mList;

    @Inject
    AnalyticsService mAnalyticsService;

    @Inject
    InfoPratiqueService infoPratiqueService;

    @Inject
    ColorService colorService;

    private InfoPratiqueAdapter mAdapter;

    @Override
    public int getLayout() {
        return R.layout.info_pratique_list_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before onCreateView, because onCreateView reads colorService to
        // build the adapter.
        Application.injector().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mList is used just below, so it must already be bound when the superclass call returns.
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        if (getActivity() != null) {
            getActivity().setTitle(R.string.menu_info_pratique);
        }

        // The adapter starts with a null cursor. Rows appear only after onLoadFinished swaps a
        // cursor in.
        mAdapter = new InfoPratiqueAdapter(getActivity(), null,
            colorService.getColorPrimary(),
            colorService.getColorAccent(),
            colorService.getColorControlHighlight());

        setHasOptionsMenu(true);
        mList.setAdapter(mAdapter);
        mList.setHasFixedSize(true);
        mList.addItemDecoration(new DividerItemDecorator(getActivity(), 1));
        mList.setLayoutManager(new LinearLayoutManager(getActivity()));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // restartLoader discards any earlier result rather than reusing it. The list is therefore
        // queried again every time the fragment resumes, for example on return from another
        // screen.
        LoaderManager.getInstance(this).restartLoader(0, null, this);
        mAnalyticsService.trackScreen("INFO");
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        // Throws NullPointerException if the fragment is not attached to an activity when the
        // loader is created.
        Context context = Objects.requireNonNull(getActivity());
        return new CursorLoader(context) {
            @Override
            public Cursor loadInBackground() {
                // Runs on the loader's background thread. The service call replaces CursorLoader's
                // own query, so no URI or projection is set.
                return infoPratiqueService.getInfoPratiqueCursor();
            }
        };
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Each loader restart delivers a new cursor here, and it replaces the previous one in the
        // adapter.
        mAdapter.swapCursor(cursor);

    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Removes the adapter's reference so it stops reading from the cursor the loader is
        // releasing.
        mAdapter.swapCursor(null);
    }
}
