package com.codetroopers.festrooperAndroid.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindString;
import butterknife.BindView;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.analytics.AnalyticsService;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.entities.Artist;
import com.codetroopers.festrooperAndroid.db.entities.ProgramEvent;
import com.codetroopers.festrooperAndroid.db.service.ArtistService;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.db.service.TransformedImageService;
import com.codetroopers.festrooperAndroid.ui.activity.core.UpButtonActivity;
import com.codetroopers.festrooperAndroid.ui.events.PlayerEvent;
import com.codetroopers.festrooperAndroid.ui.fragments.ArtistDetailFragment;
import com.codetroopers.festrooperAndroid.util.IntentUtils;
import com.codetroopers.festrooperAndroid.util.Strings;
import com.codetroopers.festrooperAndroid.util.UIUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fernandocejas.arrow.optional.Optional;
import com.spotify.sdk.android.authentication.AuthenticationClient;
import com.spotify.sdk.android.authentication.AuthenticationRequest;
import com.spotify.sdk.android.authentication.AuthenticationResponse;
import com.spotify.sdk.android.player.Config;
import com.spotify.sdk.android.player.ConnectionStateCallback;
import com.spotify.sdk.android.player.Error;
import com.spotify.sdk.android.player.Spotify;
import com.spotify.sdk.android.player.SpotifyPlayer;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

import timber.log.Timber;

public class ArtistDetailActivity extends UpButtonActivity implements SpotifyPlayer.InitializationObserver, ConnectionStateCallback  {

    /**
     * Request code given to the Spotify login activity; onActivityResult ignores results that
     * carry any other code.
     */
    private static final int REQUEST_CODE = 1337;

    @Inject TransformedImageService transformedImageService;
    @Inject ColorService colorService;
    @Inject ArtistService artistService;
    @Inject SharedPreferences sharedPreferences;
    @Inject AnalyticsService mAnalyticsService;

    //<editor-fold desc="activity injection">
    @BindString(R.string.spotify_redirectURI)
    String spotifyRedirectUri;
    @BindString(R.string.spotify_clientId)
    String spotifyClientId;
    //</editor-fold>

    //<editor-fold desc="View injection">
    @BindView(R.id.artist_header_image)  SimpleDraweeView imageView;
    @BindView(R.id.artist_header_copyright)  TextView copyrightTextView;
    @BindView(R.id.artist_detail_activity_coordinator_layout) CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.toolbar_layout) CollapsingToolbarLayout collapsingToolbarLayout;
    //</editor-fold>

    private Artist mArtist;

    /**
     * The id travels as the "artist_id" extra, which load() reads back, so the two keys must stay
     * identical.
     */
    public static void start(Context context, String artistId) {
        Intent intent = new Intent(context, ArtistDetailActivity.class);
        intent.putExtra("artist_id", artistId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // load() must run before setTitle because the title comes from mArtist; when no artist is
        // found the title is the empty string while the screen finishes.
        load();
        setTitle(getActivityTitle());
    }

    protected void load() {
        // Injection happens here, so every @Inject field is still null before load() runs.
        Application.injector().inject(this);
        colorService.clearPrimaryColorOnActivity(this);

        final String artistId = getIntent().getStringExtra("artist_id");

        Optional<ProgramEvent> program = Optional.absent();
        if (artistId != null) {
            program = getProgramEvent(artistId);
        }
        // A null id skips both lookups: the program stays absent and mArtist becomes null, which
        // leads to the finish branch below.
        mArtist = (artistId != null) ? artistService.getArtistById(artistId) : null;

        if (mArtist == null) {
            Timber.w("Artist not found (id=%s)", artistId);
            // Callbacks such as onResume and the options menu still check mArtist for null,
            // because they can run after this branch.
            UIUtils.finishActivityAsync(this);
        } else {

            //Setup the fragment
            final FragmentManager fragmentManager = this.getSupportFragmentManager();
            Fragment fragment;

            // Looking up the tag first keeps a single fragment: after recreation the
            // FragmentManager restores the earlier one, and adding another would put two copies in
            // the container.
            if ((fragment = fragmentManager.findFragmentByTag("ArtistDetailTag")) == null) {
                fragment = ArtistDetailFragment.create(program, mArtist, false);
                fragmentManager.beginTransaction().add(R.id.artist_detail_activity_fragment, fragment, "ArtistDetailTag").commit();
            }

            UIUtils.setZoomedDraweeViewImage(getApplicationContext(), mArtist.image, imageView, transformedImageService.getPosterTransformation(mArtist.image), "poster");

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // A non-null id means the image name matches a bundled drawable, which the
                    // local viewer shows; otherwise the name is handed to the remote viewer.
                    Integer drawableId = UIUtils.getImageIdByNameIfExists(ArtistDetailActivity.this, mArtist.image);
                    if (drawableId != null) {
                        IntentUtils.openZoomableLocalImageViewer(ArtistDetailActivity.this, drawableId);
                    } else {
                        IntentUtils.openZoomableRemoteImageViewer(ArtistDetailActivity.this, mArtist.image);
                    }
                }
            });

            copyrightTextView.setText(Strings.getCopyrightString(mArtist.copyright));
            colorService.applyPrimaryColorOnCollapsingToolbar(collapsingToolbarLayout);
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // Tracked under "ARTIST_" with the artist name, or with null when no artist was found.
        mAnalyticsService.trackScreen("ARTIST_", mArtist == null ? null : mArtist.name);
    }

    private Optional<ProgramEvent> getProgramEvent(String id) {
        return Optional.fromNullable(artistService.getProgramEventOfArtist(id));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.artist_detail_activity;
    }

    private String getActivityTitle() {
        return mArtist != null ? mArtist.name : "";
    }

    /**
     * OTTO bus
     */

    @Override
    protected void onPause() {
        // Unregistering here pairs with the register in onPostResume, so PlayerEvents reach this
        // activity only while it is in the foreground.
        bus.unregister(this);
        super.onPause();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        bus.register(this);
    }

    // Check that we successfully connect to service
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Check if result comes from the correct activity
        if (requestCode == REQUEST_CODE) {
            // Turns the login activity's result code and intent into a typed response; only TOKEN,
            // ERROR and EMPTY are handled, and any other type falls to the default and is ignored.
            AuthenticationResponse response = AuthenticationClient.getResponse(resultCode, intent);
            switch (response.getType()) {
                // Response was successful and contains auth token
                case TOKEN:
                    Timber.d("Spotify response type TOKEN");
                    // Handle successful response
                    onSpotifyAuthenticated(response);
                    break;

                // Auth flow returned an error
                case ERROR:
                    Timber.d("Spotify response type ERROR");
                    // Handle error response
                    Timber.e("Can't login to Spotify : %s", response.getError());
                    onSpotifyConnectError();
                    break;

                // Auth user not accepting and sharing
                case EMPTY:
                    Timber.d("Spotify response type EMPTY");
                    // Unlike ERROR, which stops after the toast, EMPTY still calls
                    // mMusicService.play for the artist after showing it.
                    onSpotifyConnectError();
                    if (mArtist != null) {
                        mMusicService.play(mArtist);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    private void onSpotifyAuthenticated(AuthenticationResponse response) {
        Config playerConfig = new Config(this, response.getAccessToken(), spotifyClientId);
        // The same reference passed here as the player owner is the one given to
        // Spotify.destroyPlayer in onSpotifyLoginError; the activity also receives onInitialized
        // or onError.
        Spotify.getPlayer(playerConfig, this, this);
    }


    @Override
    public void onInitialized(SpotifyPlayer spotifyPlayer) {
        Timber.d("••• Spotify init");
        if (mArtist != null) {
            // The player goes to mMusicService only when an artist is loaded, but the connection
            // callback is added regardless, so the login callbacks below still arrive.
            mMusicService.setPlayer(spotifyPlayer, mArtist);
        }
        // Add a connection state observer
        spotifyPlayer.addConnectionStateCallback(this);
    }

    @Override
    public void onError(Throwable throwable) {
        Timber.e(throwable, "Could not initialize player ");
        onSpotifyConnectError();
    }

    /**
     * Storing false marks the account as working; subscribePlayerEvent reads false the same as an
     * absent key, so the next login request does not force the dialog.
     */
    @Override
    public void onLoggedIn() {
        Timber.d("•• Spotify onLoggedIn");
        if (mArtist != null) {
            // Posting LOAD goes through the bus to subscribePlayerEvent, which plays the artist
            // only while this activity is registered.
            bus.post(new PlayerEvent(mArtist, PlayerEvent.Event.LOAD));
        }

        // User has sucessfully login to Spotify and play is possible, then he agreed with account
        sharedPreferences.edit()
                .putBoolean("SPOTIFY_ACCOUNT_IN_ERROR", false)
                .apply();
    }

    /**
     * Drops NO_SPOTIFY_ACCOUNT so that flag does not survive a logout.
     */
    @Override
    public void onLoggedOut() {
        Timber.d("•• Spotify onLoggedOut");
        // User has not yet agreed for sharing account we reset this
        sharedPreferences.edit()
                .remove("NO_SPOTIFY_ACCOUNT")
                .apply();
    }

    @Override
    public void onLoginFailed(Error error) {
        Timber.e("Spotify connect error %s", error);
        String message = "Erreur lors de la connexion au service Spotify.";
        int duration = Toast.LENGTH_SHORT;
        // Only the needs-premium error gets the long toast with the premium message; every other
        // error keeps the generic short one.
        if(error != null && error == Error.kSpErrorNeedsPremium) {
            duration = Toast.LENGTH_LONG;
            message = "Un compte Spotify premium est nécessaire pour profiter de l'écoute complète des chansons.";
        }
        onSpotifyConnectError(message, duration);
        // Both login failure callbacks also tear down the player and set SPOTIFY_ACCOUNT_IN_ERROR,
        // whereas onError and the ERROR result only show the toast.
        onSpotifyLoginError();
    }

    @Override
    public void onTemporaryError() {
        Timber.e("Spotify connect error");
        onSpotifyConnectError();
        onSpotifyLoginError();
    }

    @Override
    public void onConnectionMessage(String message) {
        Timber.d("Spotify connect : %s", message);
    }

    /**
     * LOAD plays the event's artist and LOGIN starts Spotify authentication; any other event type
     * is ignored.
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void subscribePlayerEvent(final PlayerEvent event) {
        if (PlayerEvent.Event.LOAD.equals(event.getEvent())) {
            mMusicService.play(event.getArtist());
        } else if (PlayerEvent.Event.LOGIN.equals(event.getEvent())) {
            // On case of previous spotify error, we ask user to report past error
            boolean keepMessage = sharedPreferences.getBoolean("SPOTIFY_ACCOUNT_IN_ERROR", false);
            // The error flag is consumed: it is read once and then removed, so the dialog is
            // forced only on the first login request after a failure.
            sharedPreferences.edit()
                    .remove("SPOTIFY_ACCOUNT_IN_ERROR")
                    .apply();
            // Asks for a token with the user-read-private and streaming scopes; showDialog is true
            // only when the previous attempt had set the error flag.
            AuthenticationRequest request = new AuthenticationRequest.Builder(spotifyClientId,
                    AuthenticationResponse.Type.TOKEN,
                    spotifyRedirectUri)
                    .setShowDialog(keepMessage)
                    .setScopes(new String[] { "user-read-private", "streaming" })
                    .build();
            // The result comes back in onActivityResult under REQUEST_CODE.
            AuthenticationClient.openLoginActivity(this, REQUEST_CODE, request);
        }
    }

    private void onSpotifyLoginError() {
        // Destroys the player tied to this activity and resets playback, then records the failure
        // for the next LOGIN request.
        Spotify.destroyPlayer(this);
        mMusicService.resetPlaybackManager();
        // User has sucessfully sign in Spotify but an error occured
        // during playback
        sharedPreferences.edit()
                .putBoolean("SPOTIFY_ACCOUNT_IN_ERROR", true)
                .apply();
    }

    private void onSpotifyConnectError() {
        String message = "Erreur lors de la connexion au service Spotify.";
        int duration = Toast.LENGTH_SHORT;

        onSpotifyConnectError(message, duration);
    }

    /**
     * Every connect error path ends here: it removes NO_SPOTIFY_ACCOUNT and shows a toast with the
     * message and duration chosen by the caller.
     */
    private void onSpotifyConnectError(String message, int duration) {
        // We don't know wether it's a missing account or
        // an erro during signin, so we reset the flag
        sharedPreferences.edit()
                .remove("NO_SPOTIFY_ACCOUNT")
                .apply();
        Toast.makeText(this, message, duration).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_artist_detail_activity, menu);
        // Treats the menu's first item as the favourite action; its icon starts filled only when
        // an artist is loaded and marked favourite.
        final MenuItem menuItem = menu.getItem(0);
        UIUtils.setFavoriteIcon(this, menuItem, mArtist != null && mArtist.isFavorite, R.string.menu_action_unset_favorite_label, R.string.menu_action_set_favorite_label, R.drawable.ic_favorite_24dp, R.drawable.ic_favorite_border_24dp);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (R.id.artist_detail_activity_favorite == item.getItemId()) {
            if (mArtist != null) {
                // The toggle is made in memory and then saved through artistService.updateArtist;
                // with no artist nothing changes and the icon below shows not-favourite.
                mArtist.isFavorite = !mArtist.isFavorite;
                artistService.updateArtist(mArtist);
            }

            UIUtils.setFavoriteIcon(this, item, mArtist != null && mArtist.isFavorite, R.string.menu_action_unset_favorite_label, R.string.menu_action_set_favorite_label, R.drawable.ic_favorite_24dp, R.drawable.ic_favorite_border_24dp);

            return true;
        } else  {
            // Any other item goes to the parent class.
            return super.onOptionsItemSelected(item);
        }
    }
}
