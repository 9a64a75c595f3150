/*
 * Exercises the guest detail screen's music playback under Robolectric. Each test opens a guest
 * from Home, most tap read and answer the account dialog, and they then check the player bar's
 * title, artist and play/pause icon, the answers stored in SharedPreferences, and, after a Spotify
 * sign-in, the Spotify player held in a static field. A fresh MusicService is created before each
 * test and registered as the binder that bindService returns, and every opened detail screen is
 * recorded so the Spotify player it owns can be destroyed afterwards. Helpers read private state
 * by reflection and drive the sign-in screen by clicking its form's children.
 */
package com.codetroopers.festrooperAndroid.player;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.codetroopers.festrooperAndroid.AppTestCase;
import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.entities.SpotifyPlayableSong;
import com.codetroopers.festrooperAndroid.service.player.MusicService;
import com.codetroopers.festrooperAndroid.ui.activity.ArtistDetailActivity;
import com.codetroopers.festrooperAndroid.ui.activity.HomeActivity;
import com.j256.ormlite.dao.Dao;
import com.spotify.sdk.android.authentication.LoginActivity;
import com.spotify.sdk.android.player.Error;
import com.spotify.sdk.android.player.Spotify;
import com.spotify.sdk.android.player.SpotifyPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The songs of a guest played from its detail screen, with the player bar. The bundled festival enables
 * the player, and its guest art-1 has two songs (song-1 "Rivière", song-2 "Nuit claire"), both with a preview.
 * <p>
 * The detail screen binds to MusicService, which Robolectric does not create for a binding: each test creates it
 * and hands its binder to the bindings, as the system does. The backend serves no newer festival during these
 * tests (as DataSyncTest does), so the sync at launch leaves the bundled data as it is.
 */
public class PlayerTest extends AppTestCase {

    private static final String SONG_1 = "Rivière";
    private static final String SONG_2 = "Nuit claire";
    /**
     * These track URIs are compared with the Spotify player's context URI to check which song it
     * is playing.
     */
    private static final String SONG_1_URI = "spotify:track:4RiviereA1b2C3d4E5f6G7";
    private static final String SONG_2_URI = "spotify:track:5NuitClaireH8i9J0k1L2";

    private final List<Activity> detailScreens = new ArrayList<>();
    /**
     * A new service is created for each test; wifiLockHeld reads its private playback state.
     */
    private MusicService musicService;

    @Before
    public void serveMusicService() {
        // create() runs the service's onCreate. Its onBind(null) binder is then registered so that
        // any bindService call for MusicService receives this instance.
        musicService = Robolectric.buildService(MusicService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MusicService.class), musicService.onBind(null));
    }

    /** The Spotify stand-in keeps one player for the JVM: it goes with the screens that owned it. */
    @After
    public void destroySpotifyPlayer() {
        for (Activity screen : detailScreens) {
            // destroyPlayer is called once per recorded screen; without it, the static player
            // would carry over into the next test.
            Spotify.destroyPlayer(screen);
        }
    }

    /** From Home, opens the detail of a guest as its cards do. */
    private ArtistDetailActivity openGuest(String artistId) throws Exception {
        HomeActivity home = startHome();
        // start only records the launch on Home, so the next started intent is taken from Home's
        // shadow and built into a real activity.
        ArtistDetailActivity.start(home, artistId);
        ArtistDetailActivity detail = startActivity(shadowOf(home).getNextStartedActivity());
        detailScreens.add(detail);
        return detail;
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Half a second of idling lets the work posted by the click, such as playback changes and
        // bar updates, run before the caller checks anything.
        idle(500);
    }

    /** Taps read, and answers the "Spotify account?" dialog with the given button. */
    private static void readAndAnswer(Activity detail, int button) {
        tap(detail, R.id.artist_detail_button_read);
        // The latest dialog is the one the read tap just showed, because the test opened no other
        // dialog before it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the first tap asks about a Spotify account", dialog);
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(button).performClick();
        idle(500);
    }

    private static boolean barShown(Activity detail) {
        return detail.findViewById(R.id.controls_container).getVisibility() == View.VISIBLE;
    }

    private static String barTitle(Activity detail) {
        return ((TextView) detail.findViewById(R.id.spotify_player_title)).getText().toString();
    }

    /** The play/pause button shows "pause" while a song plays. */
    private static boolean barPlaying(Activity detail) {
        ImageView playPause = detail.findViewById(R.id.spotify_player_play_pause);
        // Playing is read from the icon: the bar shows the system pause drawable only while a song
        // plays.
        return shadowOf(playPause.getDrawable()).getCreatedFromResId() == android.R.drawable.ic_media_pause;
    }

    /** Whether the service's playback holds its Wi-Fi lock. */
    private boolean wifiLockHeld() {
        // Reads the private fields mPlayback and then mWifiLock by name, so renaming either field
        // breaks this helper.
        WifiManager.WifiLock lock = ReflectionHelpers.getField(ReflectionHelpers.getField(musicService, "mPlayback"), "mWifiLock");
        return lock.isHeld();
    }

    private static SharedPreferences preferences() {
        return Application.injector().getSharedPreferences();
    }

    /** The one player the Spotify stand-in hands out (the SDK keeps it to itself). */
    private static SpotifyPlayer spotifyPlayer() {
        // The static field is null until a player has been made, which the cancelled sign-in test
        // relies on.
        return ReflectionHelpers.getStaticField(Spotify.class, "player");
    }

    /** Follows the detail screen to the Spotify stand-in's login and back; a null token cancels it. */
    private static void signInToSpotify(Activity detail, String token) {
        // The detail screen starts sign-in for a result; Robolectric records that request instead
        // of opening the screen.
        ShadowActivity.IntentForResult request = shadowOf(detail).getNextStartedActivityForResult();
        assertNotNull("LOGIN opens Spotify's sign-in", request);
        assertEquals(LoginActivity.class.getName(), request.intent.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, request.intent).setup().get();
        // The form is the first child of the login's content view. Its child 2 is the token field,
        // child 3 submits the token, and child 4 cancels.
        LinearLayout form = (LinearLayout) ((android.view.ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
        if (token != null) {
            ((EditText) form.getChildAt(2)).setText(token);
            form.getChildAt(3).performClick();
        } else {
            form.getChildAt(4).performClick();
        }
        assertTrue(login.isFinishing());
        // Hands the login's result code and intent back to the detail screen, as the system would
        // when the sign-in closes.
        shadowOf(detail).receiveResult(request.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        // The longer idle lets the player that the result sets up get going before the caller
        // checks it.
        idle(1000);
    }

    @Test
    public void aGuestsSongsPlayInThePlayerBarWhoseButtonsActOnThem() throws Exception {
        ArtistDetailActivity detail = openGuest("art-1");
        assertFalse("nothing plays yet", barShown(detail));

        readAndAnswer(detail, DialogInterface.BUTTON_NEGATIVE);
        assertTrue("the answer is remembered", preferences().getBoolean("NO_SPOTIFY_ACCOUNT", false));
        assertTrue(barShown(detail));
        assertEquals(SONG_1, barTitle(detail));
        assertEquals("Les Ondes Vives", ((TextView) detail.findViewById(R.id.spotify_player_artist)).getText().toString());
        assertTrue(barPlaying(detail));

        tap(detail, R.id.spotify_player_next);
        assertEquals(SONG_2, barTitle(detail));
        assertTrue(barPlaying(detail));

        tap(detail, R.id.spotify_player_previous);
        assertEquals(SONG_1, barTitle(detail));
        assertTrue(barPlaying(detail));

        tap(detail, R.id.spotify_player_play_pause);
        assertTrue("paused, the bar stays", barShown(detail));
        assertFalse(barPlaying(detail));
        // Pausing must release the Wi-Fi lock, and resuming must take it again, so the lock is
        // held only while sound plays.
        assertFalse("paused, the Wi-Fi lock is released", wifiLockHeld());
        tap(detail, R.id.spotify_player_play_pause);
        assertTrue(barPlaying(detail));
        assertTrue("playing the same song again takes the Wi-Fi lock again", wifiLockHeld());
    }

    @Test
    public void signedInToSpotifyTheSpotifyPlayerPlaysTheSongs() throws Exception {
        ArtistDetailActivity detail = openGuest("art-1");
        readAndAnswer(detail, DialogInterface.BUTTON_POSITIVE);
        // The default is true, so false here proves the positive answer was stored as false.
        assertFalse(preferences().getBoolean("NO_SPOTIFY_ACCOUNT", true));

        signInToSpotify(detail, "spotify-token-1");
        SpotifyPlayer player = spotifyPlayer();
        assertTrue(player.isLoggedIn());
        // The player is given the first song's URI, which shows it started from the head of the
        // list.
        assertEquals(SONG_1_URI, player.getContextUri());
        assertTrue(player.getPlaybackState().isPlaying);
        assertEquals(SONG_1, barTitle(detail));
        assertTrue(barPlaying(detail));

        tap(detail, R.id.spotify_player_next);
        // Next moves the Spotify player to the second song's URI as well as changing the bar
        // title.
        assertEquals(SONG_2_URI, player.getContextUri());
        assertEquals(SONG_2, barTitle(detail));

        tap(detail, R.id.spotify_player_play_pause);
        assertFalse(player.getPlaybackState().isPlaying);
        assertFalse(barPlaying(detail));
    }

    @Test
    public void previousRestartsTheFirstSongAndNextAfterTheLastStopsUntilReadIsTappedAgain() throws Exception {
        // Storing the answer beforehand means the read tap must not show the account dialog.
        preferences().edit().putBoolean("NO_SPOTIFY_ACCOUNT", true).apply();
        ArtistDetailActivity detail = openGuest("art-1");

        tap(detail, R.id.artist_detail_button_read);
        assertNull("the stored answer is used without asking", ShadowDialog.getLatestDialog());
        assertEquals(SONG_1, barTitle(detail));
        tap(detail, R.id.spotify_player_previous);
        assertEquals("previous on the first song restarts it", SONG_1, barTitle(detail));
        assertTrue(barPlaying(detail));

        tap(detail, R.id.spotify_player_next);
        assertEquals(SONG_2, barTitle(detail));
        // Next on the second and last song stops playback, and the bar is hidden.
        tap(detail, R.id.spotify_player_next);
        assertFalse("after the last song, playback stops and the bar goes", barShown(detail));

        // A new read tap builds the playback again from the first song.
        tap(detail, R.id.artist_detail_button_read);
        assertTrue(barShown(detail));
        assertEquals("read starts over from the first song", SONG_1, barTitle(detail));
        assertTrue(barPlaying(detail));
    }

    @Test
    public void previewsSkipASongWithoutPreviewUrl() throws Exception {
        // song-1's preview URL is cleared in the database before the screen opens, so the preview
        // list built at read time holds only song-2.
        Dao<SpotifyPlayableSong, String> songs = Application.injector().getDatabaseService().mSpotifyPlayableSongDao.get();
        SpotifyPlayableSong first = songs.queryForId("song-1");
        first.previewUrl = null;
        songs.update(first);
        preferences().edit().putBoolean("NO_SPOTIFY_ACCOUNT", true).apply();
        ArtistDetailActivity detail = openGuest("art-1");

        tap(detail, R.id.artist_detail_button_read);
        assertEquals(SONG_2, barTitle(detail));
        assertTrue(barPlaying(detail));
        // With a single song, previous stays on it and next after it stops, just as on the last of
        // several songs.
        tap(detail, R.id.spotify_player_previous);
        assertEquals("the song without preview is not in the list", SONG_2, barTitle(detail));
        tap(detail, R.id.spotify_player_next);
        assertFalse(barShown(detail));
    }

    @Test
    public void cancellingTheSpotifySignInPlaysThePreviewsAndAsksAgainNextTime() throws Exception {
        ArtistDetailActivity detail = openGuest("art-1");
        readAndAnswer(detail, DialogInterface.BUTTON_POSITIVE);

        // A null token clicks cancel on the sign-in form.
        signInToSpotify(detail, null);
        assertEquals("Erreur lors de la connexion au service Spotify.", ShadowToast.getTextOfLatestToast());
        // The answer is left unstored, so the next read tap asks again.
        assertFalse(preferences().contains("NO_SPOTIFY_ACCOUNT"));
        assertNull("no Spotify player was made", spotifyPlayer());
        assertEquals(SONG_1, barTitle(detail));
        assertTrue(barPlaying(detail));
    }

    @Test
    public void aPremiumErrorDropsTheSpotifyPlayerAndTheNextReadFallsBackToPreviews() throws Exception {
        ArtistDetailActivity detail = openGuest("art-1");
        readAndAnswer(detail, DialogInterface.BUTTON_POSITIVE);
        signInToSpotify(detail, "spotify-token-2");
        SpotifyPlayer player = spotifyPlayer();
        assertTrue(player.getPlaybackState().isPlaying);

        // The Spotify service refuses a free account: the SDK reports it to the connection callback.
        detail.onLoginFailed(Error.kSpErrorNeedsPremium);
        idle(500);
        assertEquals("Un compte Spotify premium est nécessaire pour profiter de l'écoute complète des chansons.",
                ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        assertTrue("the Spotify player is destroyed", player.isShutdown());
        assertFalse("the playback is reset", barShown(detail));
        // The account is flagged as in error, and the no-account answer stays unset, so the next
        // read shows the dialog again.
        assertTrue(preferences().getBoolean("SPOTIFY_ACCOUNT_IN_ERROR", false));
        assertFalse(preferences().contains("NO_SPOTIFY_ACCOUNT"));

        // Choosing no account this time falls back to the previews, starting from the first song.
        readAndAnswer(detail, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(SONG_1, barTitle(detail));
        assertTrue("the previews play", barPlaying(detail));
    }

    @Test
    public void aGuestWithoutSongsHasNoReadButton() throws Exception {
        // art-2 has no songs, so the whole player button block is gone and nothing can start the
        // bar.
        ArtistDetailActivity detail = openGuest("art-2");
        assertEquals(View.GONE, detail.findViewById(R.id.artist_detail_player_buttons).getVisibility());
        assertFalse(barShown(detail));
    }
}
