/*
 * Shows one artist in detail, either alone or in the context of one program event: description,
 * origin, genre tags, links, contact data, a map, a YouTube player, and either that event's
 * schedule card or a horizontal list of all the artist's events. create packs the arguments,
 * onCreate injects services, restores the Icepick flags and unpacks the arguments, and
 * onCreateView fills each section only when its data is present. The map and the Otto bus follow
 * resume and pause. Three saved flags let onBackPressed work with the YouTube init callbacks, so a
 * back press that arrives before the player is ready is replayed once it is.
 */
package com.codetroopers.festrooperAndroid.ui.fragments;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.entities.Artist;
import com.codetroopers.festrooperAndroid.db.entities.Festival;
import com.codetroopers.festrooperAndroid.db.entities.Genre;
import com.codetroopers.festrooperAndroid.db.entities.ProgramEvent;
import com.codetroopers.festrooperAndroid.db.service.ArtistService;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;
import com.codetroopers.festrooperAndroid.ui.adapters.GenreAdapter;
import com.codetroopers.festrooperAndroid.ui.adapters.schedule.EventScheduleAdapter;
import com.codetroopers.festrooperAndroid.ui.components.AddressView;
import com.codetroopers.festrooperAndroid.ui.components.ArtistDetailPlayerButtons;
import com.codetroopers.festrooperAndroid.ui.components.ArtistScheduleCard;
import com.codetroopers.festrooperAndroid.ui.components.YoutubeInitListener;
import com.codetroopers.festrooperAndroid.ui.components.YoutubePlayerBuilder;
import com.codetroopers.festrooperAndroid.ui.components.widget.SocialLinks;
import com.codetroopers.festrooperAndroid.ui.events.BackPressedEvent;
import com.codetroopers.festrooperAndroid.ui.fragments.core.BaseFragment;
import com.codetroopers.festrooperAndroid.util.Strings;
import com.codetroopers.festrooperAndroid.util.UIUtils;
import com.codetroopers.festrooperAndroid.util.recyclerview.HorizontalListPaddingDecoration;
import com.fernandocejas.arrow.checks.Preconditions;
import com.fernandocejas.arrow.optional.Optional;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.google.android.gms.maps.MapView;
import com.google.android.youtube.player.YouTubePlayer;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import hirondelle.date4j.DateTime;

import icepick.Icepick;
import icepick.State;

import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;
import javax.inject.Provider;

import org.parceler.Parcels;

public class ArtistDetailFragment extends BaseFragment implements YouTubePlayer.OnFullscreenListener, YoutubeInitListener {

    @Inject
    ArtistService artistService;

    @Inject
    DatabaseService databaseService;

    @Inject
    Provider<DateTime> nowProvider;

    @Inject
    Bus bus;

    @Inject
    YoutubePlayerBuilder youtubePlayerBuilder;

    @Inject
    ColorService colorService;

    @Inject
    Festival festival;

    @Inject
    TimeZone timeZone;

    @BindView(R.id.artist_schedule_card)
    ArtistScheduleCard mArtistScheduleCard;

    @BindView(R.id.artist_schedule_card_list)
    RecyclerView artistScheduleCardRecyclerView;

    @BindView(R.id.artist_detail_origin_layout)
    View mOriginView;

    @BindView(R.id.activity_links)
    SocialLinks mLinks;

    @BindView(R.id.artist_detail_player_buttons)
    ArtistDetailPlayerButtons mPlayerButtons;

    @BindView(R.id.artist_detail_origin_icon)
    ImageView mOriginImageView;

    @BindView(R.id.artist_detail_origin)
    TextView mOrigin;

    @BindView(R.id.activity_description)
    WebView mArtistDetailBio;

    @BindView(R.id.map_layout)
    FrameLayout mapLayout;

    @BindView(R.id.map_view)
    MapView mapView;

    @BindView(R.id.artist_genre_tags_list)
    RecyclerView mGenreTagsRecyclerView;

    @BindView(R.id.youtube_fragment)
    View youtubeFragment;

    @BindView(R.id.artist_detail_fragment_location_container)
    View locationContainer;

    @BindView(R.id.artist_detail_fragment_location_imageView)
    ImageView locationImageView;

    @BindView(R.id.artist_detail_fragment_location)
    TextView locationTextview;

    @BindView(R.id.artist_detail_fragment_address)
    AddressView addressView;

    /**
     * True when the screen details a program event, not the artist alone; then the event's
     * description and genres win and one schedule card replaces the list. Read from the arguments
     * in each onCreate, so Icepick does not save it.
     */
    private boolean usedForEventDetail;

    @State boolean isYoutubeFullscreen;
    @State boolean youtubePlayerInitialized = false;
    @State boolean backPressedRequested = false;

    private Artist mArtist;

    /**
     * Set in onCreate and never null after it; absent when create received an empty Optional.
     */
    private Optional<ProgramEvent> programEvent;

    /**
     * The event is wrapped even when absent (orNull gives null), and onCreate turns that null back
     * into Optional.absent(). These keys must match the ones read in onCreate.
     */
    public static ArtistDetailFragment create(Optional<ProgramEvent> programEvent, Artist artist, boolean usedForEventDetail) {
        ArtistDetailFragment fragment = new ArtistDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("program_event", Parcels.wrap(programEvent.orNull()));
        bundle.putParcelable("artist", Parcels.wrap(artist));
        bundle.putBoolean("used_for_event_detail", usedForEventDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before onCreateView uses any service, and Icepick restore runs
        // after it.
        Application.injector().inject(this);

        Icepick.restoreInstanceState(this, savedInstanceState);

        Bundle extras = getArguments();
        programEvent = Optional.fromNullable((ProgramEvent) Parcels.unwrap(extras.getParcelable("program_event")));
        mArtist = Parcels.unwrap(extras.getParcelable("artist"));
        // An artist is required: a missing one fails here with this message instead of a null
        // dereference later in onCreateView.
        Preconditions.checkNotNull(mArtist, "Unable to find artist");
        usedForEventDetail = extras.getBoolean("used_for_event_detail");
    }

    @Override
    public int getLayout() {
        return R.layout.artist_detail_fragment;
    }

    /**
     * Fills every section from mArtist and programEvent after the base class supplies the root
     * view; apart from origin, which is hidden explicitly, sections are only switched to visible
     * when their data exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        mPlayerButtons.setArtist(mArtist);

        if (mArtist.links != null) {
            mLinks.setLinks(mArtist.links, colorService.getColorAccent());
        }

        if (Strings.isEmpty(mArtist.origin)) {
            mOriginView.setVisibility(View.GONE);
        } else {
            mOriginView.setVisibility(View.VISIBLE);
            mOrigin.setText(mArtist.origin);
            final Drawable drawable = UIUtils.getColoredDrawableOver(getContext(), R.drawable.ic_circle,
                    colorService.getColorAccent());
            mOriginImageView.setBackground(drawable);
        }

        // In event-detail mode the event's description is preferred; without one, or outside that
        // mode, the artist's description is used. If both are empty, the web view is left as it
        // is.
        String eventDescription = "";
        if (usedForEventDetail && programEvent.isPresent() && Strings.isNotEmpty(programEvent.get().description)) {
            eventDescription = UIUtils.getWebviewHTMLContent(programEvent.get().description, getContext());
        } else if (Strings.isNotEmpty(mArtist.description)) {
            eventDescription = UIUtils.getWebviewHTMLContent(mArtist.description, getContext());
        }

        if (Strings.isNotEmpty(eventDescription)) {
            int flags = 0;
            // The HTML is Base64-encoded (flags 0 is Base64.DEFAULT) and loaded with the "base64"
            // encoding, so characters such as '#' or '%' in the content are not read as URL syntax
            // by loadData.
            byte[] bytes = eventDescription.getBytes();
            final String encoded = Base64.encodeToString(bytes, flags);
            mArtistDetailBio.loadData(encoded, "text/html; charset=utf-8", "base64");
            mArtistDetailBio.setVisibility(View.VISIBLE);
        }

        // Either starts the player or, when there is no video key, reports init complete at once
        // so back presses are not held.
        initYoutube();

        // onSaveInstanceState keeps the map's state in its own nested bundle; it is read back here
        // and stays null on a first creation.
        Bundle mapViewSaveState = null;
        if (savedInstanceState != null) {
            mapViewSaveState = savedInstanceState.getBundle("mapViewSaveState");
        }
        // The MapView lifecycle is only started when the event has an address. hasMapToDisplay
        // repeats this exact test, so onResume, onPause and onDestroyView stay in step with this
        // call.
        if (programEvent.isPresent() && programEvent.get().hasAddressToDisplay()) {
            mapView.onCreate(mapViewSaveState);
            mapView.getMapAsync(googleMap -> UIUtils.setupMap(googleMap, mapLayout, programEvent.get().scene.getPosition()));
        }

        // The artist's genres are the default. In event-detail mode, a non-empty genre list
        // attached to the event replaces them; for example, an artist tagged Rock on an event
        // tagged Jazz shows only Jazz. Null or empty event genres keep the artist's list.
        List<Genre> genres = artistService.getGenresByArtistId(mArtist.id);
        if (usedForEventDetail && programEvent.isPresent()) {
            List<Genre> overridenGenres = databaseService.getGenresByProgramEventId(programEvent.get().id);
            if (overridenGenres != null && !overridenGenres.isEmpty()) {
                genres = overridenGenres;
            }
        }
        if (!genres.isEmpty()) {
            mGenreTagsRecyclerView.setVisibility(View.VISIBLE);
            mGenreTagsRecyclerView.setHasFixedSize(true);
            mGenreTagsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            final GenreAdapter adapter = new GenreAdapter(getContext(), genres, colorService.getColorAccent());
            mGenreTagsRecyclerView.setAdapter(adapter);
        }

        // The tag lookup stops a second guests list being added when the view is rebuilt while the
        // parent's fragment manager still holds the first one, for example after a rotation.
        FragmentManager fragmentManager = getParentFragmentManager();

        if (usedForEventDetail && programEvent.isPresent() && programEvent.get().isSpeakerLikeEvent()
                && fragmentManager.findFragmentByTag("GuestsListTag") == null) {
            fragmentManager
                    .beginTransaction()
                    .add(R.id.artist_detail_fragment_guests_fragment, GuestsListFragment.Companion.create(programEvent.get().artists), "GuestsListTag")
                    .commit();
        }

        if (mArtist.locationsJoined != null && !mArtist.locationsJoined.isEmpty()) {
            locationContainer.setVisibility(View.VISIBLE);
            // "$$" separates the stored locations, so "Paris$$Lyon" is displayed as "Paris |
            // Lyon".
            locationTextview.setText(mArtist.locationsJoined.replace("$$", " | "));
            colorService.applyAccentColorOnImageView(locationImageView);
        }

        // Each contact field reaches addressView only when it is non-null and non-empty.
        if (!TextUtils.isEmpty(mArtist.email)) {
            addressView.setEmail(mArtist.email);
        }

        if (!TextUtils.isEmpty(mArtist.phone)) {
            addressView.setTelephone(mArtist.phone);
        }

        if (!TextUtils.isEmpty(mArtist.address)) {
            addressView.setAddress(mArtist.address);
        }

        // Event-detail mode shows only this event on the single card; otherwise every event of the
        // artist goes into the horizontal list.
        if (usedForEventDetail) {
            mArtistScheduleCard.setProgramEvent(programEvent);
            mArtistScheduleCard.refresh(nowProvider.get());
            mArtistScheduleCard.setVisibility(View.VISIBLE);
        } else {
            List<ProgramEvent> programEvents = artistService.getProgramEventsOfArtist(mArtist.id);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            // Asks for an initial scroll to position 1073741823 (Integer.MAX_VALUE / 2), set
            // before the adapter is attached.
            linearLayoutManager.scrollToPosition(Integer.MAX_VALUE / 2);
            artistScheduleCardRecyclerView.setLayoutManager(linearLayoutManager);
            artistScheduleCardRecyclerView.setHasFixedSize(true);
            EventScheduleAdapter adapter = new EventScheduleAdapter(programEvents, nowProvider.get(),
                    festival.alwaysShowEventHour, festival.showEventHourDelay, timeZone, colorService.getColorAccent());
            artistScheduleCardRecyclerView.setAdapter(adapter);
            artistScheduleCardRecyclerView.addItemDecoration(new HorizontalListPaddingDecoration(getContext()));
            artistScheduleCardRecyclerView.setVisibility(View.VISIBLE);

            // Aligns a card with the start edge after a scroll or fling.
            GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
            snapHelper.attachToRecyclerView(artistScheduleCardRecyclerView);
        }

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only list mode sets an adapter, so a non-null adapter is the EventScheduleAdapter. Both
        // it and the card get the current time, because time has passed while the fragment was
        // paused.
        if (artistScheduleCardRecyclerView.getAdapter() != null) {
            ((EventScheduleAdapter) artistScheduleCardRecyclerView.getAdapter()).refreshDateTime(nowProvider.get());
        }
        mArtistScheduleCard.refresh(nowProvider.get());

        if (hasMapToDisplay()) {
            mapView.onResume();
        }

        // The fragment listens on the bus only while resumed, so back presses are handled only
        // while it is in the foreground; onPause unregisters first to mirror this.
        bus.register(this);
    }

    @Override
    public void onPause() {
        bus.unregister(this);
        if (hasMapToDisplay()) {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Ends the MapView lifecycle only when onCreateView started it.
        if (hasMapToDisplay()) {
            mapView.onDestroy();
        }
        super.onDestroyView();
    }

    private boolean hasMapToDisplay() {
        return programEvent.isPresent() && programEvent.get().hasAddressToDisplay();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The nested map bundle starts as a copy of outState's current entries and is stored under
        // the key onCreateView reads. Icepick then writes the three flags straight into outState.
        Bundle mapViewSaveState = new Bundle(outState);
        mapView.onSaveInstanceState(mapViewSaveState);
        outState.putBundle("mapViewSaveState", mapViewSaveState);

        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored, and resultCode and data are not examined.
        if (requestCode == 1) {
            // Retry YouTube initialization
            initYoutube();
        }
    }

    /**
     * The player calls this on entering or leaving fullscreen; onBackPressed reads the flag it
     * sets.
     */
    @Override
    public void onFullscreen(boolean isFullscreen) {
        this.isYoutubeFullscreen = isFullscreen;
    }

    /**
     * Until the player reports init, a back press is consumed and remembered so that initCompleted
     * can post it again. After init, a press in fullscreen only leaves fullscreen; otherwise the
     * event is left unconsumed for other subscribers.
     */
    @Subscribe
    public void onBackPressed(BackPressedEvent event) {
        if (!youtubePlayerInitialized) {
            // wait for youtube player to be initialized
            event.consume();
            backPressedRequested = true;
            return;
        }
        if (isYoutubeFullscreen) {
            isYoutubeFullscreen = false;
            youtubePlayerBuilder.setFullscreen(false);
            event.consume();
        }
    }

    /**
     * A video is set up only for a non-null, non-empty key. The fragment itself is passed three
     * times, one of them as the fullscreen listener, and it gets the init callbacks below.
     */
    private void initYoutube() {
        if (mArtist.links != null && mArtist.links.youtubeVideoKey != null && !mArtist.links.youtubeVideoKey.isEmpty()) {
            youtubeFragment.setVisibility(View.VISIBLE);
            youtubePlayerBuilder.initVideo(R.id.youtube_fragment, mArtist.links.youtubeVideoKey,
                    this, this /* onFullScreen */, this);
        } else {
            initCompleted();
        }
    }

    /**
     * youtubePlayerInitialized is set before the post, so the event that is posted again passes
     * through onBackPressed instead of being held again; the pending flag is cleared afterwards.
     */
    @Override
    public void initCompleted() {
        youtubePlayerInitialized = true;
        if (backPressedRequested) {
            // re post the back event
            bus.post(new BackPressedEvent());
            backPressedRequested = false;
        }
    }

    /**
     * The player counts as ready even on error, so later back presses are no longer held; unlike
     * initCompleted, a press already held is not posted again here.
     */
    @Override
    public void initCompletedInError() {
        youtubePlayerInitialized = true;
    }
}
