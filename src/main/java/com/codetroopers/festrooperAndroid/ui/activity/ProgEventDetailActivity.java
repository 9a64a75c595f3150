package com.codetroopers.festrooperAndroid.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.analytics.AnalyticsService;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.entities.ProgramEvent;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.db.service.ProgramService;
import com.codetroopers.festrooperAndroid.db.service.TransformedImageService;
import com.codetroopers.festrooperAndroid.ui.activity.core.UpButtonActivity;
import com.codetroopers.festrooperAndroid.ui.events.UpdateFavoriteEvent;
import com.codetroopers.festrooperAndroid.ui.fragments.ArtistDetailFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.ProgEventDetailFragment;
import com.codetroopers.festrooperAndroid.util.IntentUtils;
import com.codetroopers.festrooperAndroid.util.Strings;
import com.codetroopers.festrooperAndroid.util.UIUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fernandocejas.arrow.optional.Optional;
import com.squareup.otto.Bus;

import javax.inject.Inject;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

import org.parceler.Parcels;

public class ProgEventDetailActivity extends UpButtonActivity {
    public final static int MINUTES_BETWEEN_NOTIF_AND_SHOW = 15;

    @Inject
    ProgramService programService;

    @Inject
    AnalyticsService mAnalyticsService;

    @Inject
    Bus bus;

    @Inject
    TransformedImageService transformedImageService;

    @Inject
    ColorService colorService;

    @BindView(R.id.artist_detail_activity_coordinator_layout)
    CoordinatorLayout mCoordinatorLayout;

    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.artist_header_image)
    SimpleDraweeView imageView;

    @BindView(R.id.artist_header_copyright)
    TextView copyrightTextView;

    // Loaded by id, or unwrapped from the parcel extra otherwise.
    private ProgramEvent mProgramEvent;

    /**
     * Builds an explicit intent carrying only the program_event_id extra, so load() takes its
     * lookup branch; an intent carrying a parceled program_event extra instead reaches the unwrap
     * branch.
     */
    public static void start(Context context, String programEventId) {
        Intent intent = new Intent(context, ProgEventDetailActivity.class);
        intent.putExtra("program_event_id", programEventId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // load() has to run before setTitle, because getActivityTitle reads the event that load
        // sets; with no event the title falls back to an empty string.
        load();
        setTitle(getActivityTitle());

    }

    protected boolean load() {
        // Every injected field used below is null until this call.
        Application.injector().inject(this);
        // Runs before the event lookup; the collapsing toolbar gets the primary color only at the
        // end of a successful load.
        colorService.clearPrimaryColorOnActivity(this);
        final String eventId;
        // The id extra wins: when both extras are present, the parcel is ignored.
        if (getIntent().hasExtra("program_event_id")) {
            eventId = getIntent().getStringExtra("program_event_id");
            mProgramEvent = programService.getProgramEvent(eventId);
        } else {
            mProgramEvent = (ProgramEvent) Parcels.unwrap(getIntent().getParcelableExtra("program_event"));
        }

        // Catches a null result from either branch; finishing asynchronously lets onCreate return
        // normally, and the later callbacks guard against the missing event.
        if (mProgramEvent == null) {
            UIUtils.finishActivityAsync(this);
            return false;
        }

        final FragmentManager fragmentManager = getSupportFragmentManager();
        // Artist-like and speaker-like events get the artist fragment, built from the event and
        // its first artist, so such events are expected to carry at least one artist; every other
        // event gets the generic event fragment.
        if (mProgramEvent.isArtistLikeEvent() || mProgramEvent.isSpeakerLikeEvent()) {
            // The tag lookup stops a second fragment from being added when the activity is
            // recreated and the fragment manager has already restored the first one.
            if (fragmentManager.findFragmentByTag("ArtistDetailTag") == null) {
                fragmentManager.beginTransaction()
                        .add(R.id.event_detail_activity_fragment, ArtistDetailFragment.create(Optional.of(mProgramEvent), mProgramEvent.artists.get(0), true), "ArtistDetailTag")
                        .commit();
            }
        } else {
            if (fragmentManager.findFragmentByTag("EventDetailTag") == null) {
                fragmentManager.beginTransaction()
                        .add(R.id.event_detail_activity_fragment, ProgEventDetailFragment.create(mProgramEvent), "EventDetailTag")
                        .commit();
            }
        }

        // Loads the header from the event's image value with the poster transformation applied.
        UIUtils.setZoomedDraweeViewImage(getApplicationContext(), mProgramEvent.image, imageView, transformedImageService.getPosterTransformation(mProgramEvent.image), "poster");
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap prefers a bundled drawable whose name matches the image value, and
                // otherwise treats that value as a remote image.
                Integer imageResourceIfExists = UIUtils.getImageIdByNameIfExists(ProgEventDetailActivity.this, mProgramEvent.image);
                if (imageResourceIfExists != null) {
                    IntentUtils.openZoomableLocalImageViewer(ProgEventDetailActivity.this, imageResourceIfExists);
                } else {
                    IntentUtils.openZoomableRemoteImageViewer(ProgEventDetailActivity.this, mProgramEvent.image);
                }
            }
        });

        copyrightTextView.setText(Strings.getCopyrightString(mProgramEvent.copyright));

        colorService.applyPrimaryColorOnCollapsingToolbar(collapsingToolbarLayout);
        return true;
    }

    /**
     * Tracks the screen even when no event was loaded, passing a null title in that case.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // [ANALYTICS:SCREEN]
        // Program event screen, tagged with the event title.
        mAnalyticsService.trackScreen("PROGRAM_EVENT_", mProgramEvent == null ? null : mProgramEvent.title);
    }

    protected String getActivityTitle() {
        return mProgramEvent != null ? mProgramEvent.title : "";
    }

    /**
     * Unregistering here pairs with registering in onPostResume, so bus events reach this activity
     * only while it is in the foreground.
     */
    @Override
    protected void onPause() {
        bus.unregister(this);
        super.onPause();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        bus.register(this);
    }

    /**
     * menu.getItem(0) expects the favorite action to be the first item in the menu resource; the
     * icon is set from isFavorite only when an event exists.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_program_event_activity, menu);
        if (mProgramEvent != null) {
            UIUtils.setFavoriteIcon(this, menu.getItem(0), mProgramEvent.isFavorite, R.string.menu_action_unset_favorite_label, R.string.menu_action_set_favorite_label, R.drawable.ic_star_black_24dp, R.drawable.ic_star_border_black_24dp);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Flips isFavorite, saves it, refreshes the icon and posts UpdateFavoriteEvent so that bus
        // subscribers can refresh; the click counts as handled even when there is no event.
        if (R.id.program_event_activity_favorite == menuItem.getItemId()) {
            if (mProgramEvent != null) {
                mProgramEvent.isFavorite = !mProgramEvent.isFavorite;
                programService.updateProgramEvent(mProgramEvent);
                UIUtils.setFavoriteIcon(this, menuItem, mProgramEvent.isFavorite, R.string.menu_action_unset_favorite_label, R.string.menu_action_set_favorite_label, R.drawable.ic_star_black_24dp, R.drawable.ic_star_border_black_24dp);
                bus.post(new UpdateFavoriteEvent());
            }
            return true;
        }
        // Any other item falls through to the parent class's handling.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.progevent_detail_activity;
    }

}
