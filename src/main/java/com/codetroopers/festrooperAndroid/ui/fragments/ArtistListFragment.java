/*
 * Shows a filterable list of artists, optionally restricted to a fixed set of ids, from a cursor
 * that is loaded off the main thread. onCreate reads the title and id list that newInstance put in
 * the arguments. onCreateView builds the adapter with no cursor. Each onResume or filter change
 * restarts loader 0, whose background query combines the inherited filterState with the id list.
 * onLoadFinished hands the cursor to the adapter and toggles the no-data layout, and the event bus
 * is registered only between onResume and onPause.
 */
package com.codetroopers.festrooperAndroid.ui.fragments;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.analytics.AnalyticsService;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.databinding.ArtistListFragmentBinding;
import com.codetroopers.festrooperAndroid.db.service.ArtistService;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;
import com.codetroopers.festrooperAndroid.service.PreferencesService;
import com.codetroopers.festrooperAndroid.ui.adapters.ArtistAdapter;
import com.codetroopers.festrooperAndroid.ui.fragments.core.FilterableBaseFragment;
import com.codetroopers.festrooperAndroid.util.recyclerview.DividerItemDecorator;
import com.squareup.otto.Bus;

import icepick.Icepick;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class ArtistListFragment extends FilterableBaseFragment implements LoaderManager.LoaderCallbacks<Cursor> {
  @Inject Bus bus;
  @Inject DatabaseService mDatabaseService;
  @Inject ArtistService artistService;
  @Inject AnalyticsService mAnalyticsService;
  @Inject PreferencesService preferencesService;
  /**
   * Of these injected fields, colorService is declared here too; mTitle comes from the arguments,
   * and when it is null the activity title falls back to the major guest type's plural label.
   */
  @Inject ColorService colorService; private String mTitle;

  /**
   * Passed unchanged to every artist query; it is null when the fragment was built through the
   * title-only factory.
   */
  private List<String> mGuestIdsToDisplay;
  private ArtistListFragmentBinding binding;
  private ArtistAdapter mArtistAdapter;

  public ArtistListFragment() {
    // Required empty public constructor
  }

  /**
   * These argument keys must match the literals read back in onCreate, or the title and ids are
   * lost. artistIds may be null.
   */
  public static ArtistListFragment newInstance(ArrayList<String> artistIds, String title) {
    ArtistListFragment fragment = new ArtistListFragment();
    Bundle args = new Bundle();
    args.putString("fragment_title", title);
    args.putStringArrayList("artist_ids", artistIds);
    fragment.setArguments(args);
    return fragment;
  }

  public static ArtistListFragment newInstance(String title) {
    return newInstance(null, title);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection comes first because onCreateView and the loader read the @Inject fields.
    Application.injector().inject(this);
    Icepick.restoreInstanceState(this, savedInstanceState);

    // Without arguments, mTitle and mGuestIdsToDisplay both stay null: the default title is used
    // and the query gets a null id list.
    Bundle args = getArguments();
    if (args != null) {
      mTitle = args.getString("fragment_title");
      mGuestIdsToDisplay = args.getStringArrayList("artist_ids");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    binding = ArtistListFragmentBinding.inflate(inflater, container, false);
    FrameLayout layout = binding.getRoot();

    FragmentActivity activity = getActivity();
    if (activity != null) {
      if (mTitle != null) {
        activity.setTitle(mTitle);
      } else {
        activity.setTitle(preferencesService.getMajorGuestType().getPluralResource());
      }
    }
    // The adapter starts with a null cursor, so rows appear only after onLoadFinished swaps one
    // in.
    mArtistAdapter = new ArtistAdapter(activity, null, colorService.getColorControlHighlight());
    // Needed for onCreateOptionsMenu to be called for this fragment.
    setHasOptionsMenu(true);

    binding.artistRecyclerView.setAdapter(mArtistAdapter);
    binding.artistRecyclerView.setHasFixedSize(true);

    binding.artistRecyclerView.setFastScrollerAccentColor(colorService.getColorAccent(), colorService.getColorAccentLight());
    if (activity != null) {
      binding.artistRecyclerView.addItemDecoration(new DividerItemDecorator(activity, DividerItemDecoration.VERTICAL));
    }
    return layout;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.binding = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void onResume() {
    super.onResume();

    // Paired with unregister in onPause, so the bus holds this fragment only while it is resumed.
    bus.register(this);

    // Restarting rather than initialising loader 0 re-runs the query on every resume, so data
    // changed while paused is picked up.
    LoaderManager.getInstance(this).restartLoader(0, null, this);

    mAnalyticsService.trackScreen("ARTIST_LIST");
  }

  @Override
  public void onPause() {
    bus.unregister(this);
    super.onPause();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    Icepick.saveInstanceState(this, outState);
  }

  @Override
  public Loader<Cursor> onCreateLoader(int id, Bundle args) {
    // requireNonNull throws if the fragment is detached when the loader is built. loadInBackground
    // reads filterState when the load runs, not when the loader is created.
    return new CursorLoader(Objects.requireNonNull(getActivity())) {
      @Override
      public Cursor loadInBackground() {
        return artistService.getArtistCursor(filterState.getSearchTerm(), filterState.getGenres(), filterState.getGuestTypes(), filterState.getLocations(), filterState.isFavorite(), mGuestIdsToDisplay);
      }
    };
  }

  @Override
  public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor data) {
    // The no-data layout shows only for an empty result under an active filter: 0 rows with a
    // dirty filter shows it, while 0 rows with untouched filters hides it.
    mArtistAdapter.swapCursor(data);

    if (data.getCount() == 0 && filterState.isDirty()) {
      binding.artistFragmentNoDataLayout.setVisibility(View.VISIBLE);
    } else {
      binding.artistFragmentNoDataLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public void onLoaderReset(Loader<Cursor> loader) {
    // Drops the adapter's reference to the cursor the loader is releasing, so the list stops
    // reading it.
    mArtistAdapter.swapCursor(null);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // The menu is inflated before the super call, so these items already exist when the base
    // class's onCreateOptionsMenu runs.
    inflater.inflate(R.menu.menu_artist_list, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onFilterValuesChange() {
    // Uses the same id 0 as onResume, so a filter change replaces the current load instead of
    // adding a second loader.
    LoaderManager.getInstance(this).restartLoader(0, null, this);
  }

  @Override
  protected int getFavoriteFilterMenuItemId() {
    // The menu item ids for the favourite, full and text filters are handed to the base class
    // through these getters.
    return R.id.artist_activity_action_filter_favorites;
  }

  @Override
  protected int getFullFilterMenuItemId() {
    return R.id.artist_activity_action_filter;
  }

  @Override
  public int getLayout() {
    return R.layout.artist_list_fragment;
  }

  @Override
  protected int getTextFilterMenuItemId() {
    return R.id.artist_activity_action_search;
  }
}
