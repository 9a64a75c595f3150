/*
 * Lists sponsors in a two-column grid grouped by category, with a full-width header row before
 * each group. A CursorLoader started in onViewCreated builds, in the background, one MergeCursor
 * from a one-row header cursor plus a sponsor cursor for each category, then the uncategorised
 * sponsors. onLoadFinished and onLoaderReset swap that cursor into the SponsorAdapter created in
 * onCreateView. Header rows carry id -1, and the grid's span lookup gives full width to items the
 * adapter reports as view type -1.
 */
package com.codetroopers.festrooperAndroid.ui.fragments;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.analytics.AnalyticsService;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.entities.SponsorCategory;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.db.service.SponsorService;
import com.codetroopers.festrooperAndroid.ui.adapters.SponsorAdapter;
import com.codetroopers.festrooperAndroid.ui.fragments.core.BaseFragment;
import com.codetroopers.festrooperAndroid.util.recyclerview.GridItemPaddingDecoration;
import com.j256.ormlite.dao.CloseableIterator;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

public class SponsorFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor> {


    @BindView(R.id.sponsor_grid) RecyclerView mGrid;
    /**
     * Title of the header over uncategorised sponsors, resolved from resources when the view is
     * bound.
     */
    @BindString(R.string.sponsors_other) String sponsorOther;

    @Inject ColorService colorService;
    @Inject AnalyticsService mAnalyticsService;
    @Inject SponsorService sponsorService;

    /**
     * Created with no cursor, so the grid stays empty until the loader delivers one.
     */
    private SponsorAdapter mAdapter;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application.injector().inject(this);
    }

    @Override public int getLayout() {
        return R.layout.sponsor_fragment;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (getActivity() != null) {
            getActivity().setTitle(R.string.menu_sponsors);
        }
        mAdapter = new SponsorAdapter(getActivity(), null, colorService.getColorAccent(), colorService.getColorControlHighlight());

        // Setup span size for all items individually

        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // Type -1 items take every span (2 here) and others take one, so a header fills
                // its own row and sponsors pair up beneath it.
                return (mAdapter.getItemViewType(i) == -1) ? layoutManager.getSpanCount() : 1;
            }
        });

        mGrid.setLayoutManager(layoutManager);
        mGrid.addItemDecoration(new GridItemPaddingDecoration(getActivity()));
        mGrid.setAdapter(mAdapter);
        return view;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initLoader with id 0 reuses an existing loader after the view is recreated and delivers
        // its last cursor instead of querying again.
        LoaderManager.getInstance(this).initLoader(0, null, this);
    }

    @Override public void onResume() {
        super.onResume();
        mAnalyticsService.trackScreen("SPONSORS");
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // requireNonNull throws if the fragment is not attached, because the loader takes the
        // activity as its context.
        return new CursorLoader(Objects.requireNonNull(getActivity())) {
            @Override
            public Cursor loadInBackground() {
                Cursor cursor = null;
                try {
                    final List<Cursor> cursors = new LinkedList<>();
                    final CloseableIterator<SponsorCategory> categoryIterator = sponsorService.getSponsorCategoryIterator();
                    while (categoryIterator.hasNext()) {
                        final SponsorCategory category = categoryIterator.next();

                        MatrixCursor sectionHeader = new MatrixCursor(new String[] {
                            "id",
                            "categoryName",
                        });

                        // The header row's id is the string "-1", filling the same id and
                        // categoryName columns that both header cursors declare.
                        sectionHeader.addRow(new String[] {String.valueOf(-1), category.name});

                        // Add section title
                        cursors.add(sectionHeader);

                        // Add sponsors
                        cursors.add(sponsorService.getSponsorCursorByCategory(category));
                    }
                    categoryIterator.close();

                    // Uncategorised sponsors are listed last, under an "other" header when
                    // categories exist.
                    final Cursor noCategoryCursor = sponsorService.getSponsorCursorHavingNoCategory();
                    // The header is also skipped when no sponsor lacks a category. Example: Gold
                    // with 2 sponsors, Silver with 1 and 1 uncategorised give 8 rows: Gold header,
                    // 2 sponsors, Silver header, 1 sponsor, other header, 1 sponsor. With no
                    // categories, only the uncategorised cursor remains, with no header.
                    if (!cursors.isEmpty() && noCategoryCursor.getCount() > 0) {
                        MatrixCursor otherHeader = new MatrixCursor(new String[] {
                            "id",
                            "categoryName",
                        });
                        otherHeader.addRow(new String[] {String.valueOf(-1), sponsorOther});
                        cursors.add(otherHeader);
                    }
                    // Added even when empty, so the merge always has at least one cursor.
                    cursors.add(noCategoryCursor);
                    cursor = new MergeCursor(cursors.toArray(new Cursor[0]));
                } catch (IOException e) {
                    // On IOException the method returns null, onLoadFinished then swaps in null,
                    // and the grid stays empty.
                    Timber.e(e, "Unable to list Sponsors");
                }
                return cursor;
            }
        };
    }

    @Override public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        mAdapter.swapCursor(data);
    }

    @Override public void onLoaderReset(Loader<Cursor> loader) {
        // Makes the adapter stop using a cursor that the loader is about to release.
        mAdapter.swapCursor(null);
    }
}
