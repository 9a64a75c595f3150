/*
 * Shows the details of one program event: a schedule card, an optional HTML description in a
 * WebView, a guest list child fragment for multi-guest events, a map when the event has an
 * address, and a horizontal row of genre tags. The event travels as a Parcels-wrapped argument set
 * by create, and onCreate unwraps it before onCreateView reads it. The MapView's lifecycle is
 * forwarded by hand from onCreateView, onResume, onPause, onDestroyView and onSaveInstanceState,
 * with its saved state nested under "mapViewSaveState". The event bus registration lasts only from
 * onResume to onPause.
 */
package com.codetroopers.festrooperAndroid.ui.fragments;

import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.entities.Artist;
import com.codetroopers.festrooperAndroid.db.entities.Genre;
import com.codetroopers.festrooperAndroid.db.entities.ProgramEvent;
import com.codetroopers.festrooperAndroid.db.service.ArtistService;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;
import com.codetroopers.festrooperAndroid.ui.adapters.GenreAdapter;
import com.codetroopers.festrooperAndroid.ui.components.ArtistScheduleCard;
import com.codetroopers.festrooperAndroid.ui.fragments.core.BaseFragment;
import com.codetroopers.festrooperAndroid.util.Strings;
import com.codetroopers.festrooperAndroid.util.UIUtils;
import com.fernandocejas.arrow.optional.Optional;
import com.google.android.gms.maps.MapView;
import com.squareup.otto.Bus;

import hirondelle.date4j.DateTime;

import icepick.Icepick;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

import org.parceler.Parcels;

public class ProgEventDetailFragment extends BaseFragment {

    @BindView(R.id.artist_schedule_card) ArtistScheduleCard mArtistScheduleCard;
    @BindView(R.id.activity_description) WebView mArtistDetailBio;
    @BindView(R.id.artist_genre_tags_list) RecyclerView mGenreTagsRecyclerView;
    @BindView(R.id.map_layout) FrameLayout mapLayout;
    @BindView(R.id.map_view) MapView mapView;

    @Inject Bus bus;
    /**
     * Kept as a Provider rather than a DateTime so the time is asked for at each refresh instead
     * of being fixed at injection.
     */
    @Inject Provider<DateTime> nowProvider;
    @Inject DatabaseService databaseService;
    @Inject ArtistService artistService;
    @Inject ColorService colorService;

    /**
     * Set only in onCreate from the "program_event" argument; the later null checks guard the
     * guest list, description, map and genre setup.
     */
    private ProgramEvent programEvent;

    /**
     * Stores the event in the arguments, which survive recreation, so onCreate can unwrap it
     * again; the key must match the one read in onCreate.
     */
    public static ProgEventDetailFragment create(ProgramEvent programEvent) {
        final ProgEventDetailFragment fragment = new ProgEventDetailFragment();
        final Bundle args = new Bundle();
        args.putParcelable("program_event", Parcels.wrap(programEvent));
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application.injector().inject(this);
        Icepick.restoreInstanceState(this, savedInstanceState);
        programEvent = Parcels.unwrap(getArguments().getParcelable("program_event"));
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View data = super.onCreateView(inflater, container, savedInstanceState);
        mArtistScheduleCard.setProgramEvent(Optional.of(programEvent));
        // Passes the current time to the card; onResume does the same each time the fragment comes
        // back.
        mArtistScheduleCard.refresh(nowProvider.get());

        if (programEvent != null) {
            final FragmentManager fm = getChildFragmentManager();

            // The tag check stops a second guest list from being added when the view is rebuilt
            // while the child fragment manager still holds the earlier one, for example after a
            // rotation.
            if (programEvent.isMultiGuestsEvent() && fm.findFragmentByTag("GuestsListTag") == null) {
                fm.beginTransaction().add(R.id.guests_fragment, GuestsListFragment.Companion.create(programEvent.artists), "GuestsListTag").commit();
            }

            if (Strings.isNotEmpty(programEvent.description)) {
                final String text = UIUtils.getWebviewHTMLContent(programEvent.description, getContext());
                // Flag 0 is Base64.DEFAULT; base64 data lets loadData take the HTML as it is,
                // without escaping characters such as '#' or '%' that plain data would need.
                final String authors = Base64.encodeToString(text.getBytes(), 0);
                mArtistDetailBio.loadData(authors, "text/html; charset=utf-8", "base64");
                mArtistDetailBio.setVisibility(View.VISIBLE);
            }

            // Restores the map state saved in onSaveInstanceState; on a first creation there is
            // none and the map starts from null.
            Bundle mapViewSaveState = (savedInstanceState != null) ? savedInstanceState.getBundle("mapViewSaveState") : null;
            if (programEvent.hasAddressToDisplay()) {
                // mapView.onCreate must run before getMapAsync; the same hasAddressToDisplay check
                // guards onResume, onPause and onDestroyView so they only reach a map created
                // here.
                mapView.onCreate(mapViewSaveState);
                mapView.getMapAsync(googleMap -> UIUtils.setupMap(googleMap, mapLayout, programEvent.scene.getPosition()));
            }

            List<Genre> genreList = databaseService.getGenresByProgramEventId(programEvent.id);
            // Falls back to the guests' genres only when the event itself has none stored; a
            // single-guest event without genres shows no tags.
            if (programEvent.isMultiGuestsEvent() && (genreList == null || genreList.isEmpty())) {
                // No genre registered for multi-guests event > Make a merge.
                List<String> guestIdList = new ArrayList<>();
                for (Artist guest : programEvent.artists) {
                    guestIdList.add(guest.id);
                }
                // The HashSet drops genres shared by several guests, as judged by Genre's equals
                // and hashCode, and loses their order: guests with {rock, pop} and {pop} give two
                // tags, rock and pop, in no fixed order.
                Set<Genre> reallyUniqueGenreList = new HashSet<>(artistService.getGenresByArtistIds(guestIdList));
                genreList = new ArrayList<>(reallyUniqueGenreList);
            }

            if (genreList != null && !genreList.isEmpty()) {
                mGenreTagsRecyclerView.setVisibility(View.VISIBLE);
                mGenreTagsRecyclerView.setHasFixedSize(true);

                mGenreTagsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

                mGenreTagsRecyclerView.setAdapter(new GenreAdapter(getContext(), genreList, colorService.getColorAccent()));
            }
        }

        return data;
    }

    @Override public int getLayout() {
        return R.layout.progevent_detail_fragment;
    }

    @Override public void onResume() {
        super.onResume();

        // Refreshes the card on every return so it reflects the current time, not the moment the
        // view was created.
        mArtistScheduleCard.refresh(nowProvider.get());
        if (programEvent != null && programEvent.hasAddressToDisplay()) {
            mapView.onResume();
        }
        // Registering last here and unregistering first in onPause keeps bus events to the span
        // when the fragment is resumed.
        bus.register(this);
    }

    @Override public void onPause() {
        bus.unregister(this);
        if (programEvent != null && programEvent.hasAddressToDisplay()) {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override public void onDestroyView() {
        if (programEvent != null && programEvent.hasAddressToDisplay()) {
            mapView.onDestroy();
        }
        super.onDestroyView();
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The nested bundle starts as a copy of outState; the map writes its state into it, and it
        // is stored under the key that onCreateView reads back.
        Bundle mapViewSaveState = new Bundle(outState);
        mapView.onSaveInstanceState(mapViewSaveState);
        outState.putBundle("mapViewSaveState", mapViewSaveState);
        Icepick.saveInstanceState(this, outState);
    }
}
