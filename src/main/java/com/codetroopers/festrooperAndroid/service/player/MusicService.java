package com.codetroopers.festrooperAndroid.service.player;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.ServiceCompat;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.entities.Artist;
import com.codetroopers.festrooperAndroid.db.entities.SpotifyPlayableSong;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;
import com.codetroopers.festrooperAndroid.service.player.playback.GenericPlayback;
import com.codetroopers.festrooperAndroid.service.player.playback.Playback;
import com.codetroopers.festrooperAndroid.ui.activity.ArtistDetailActivity;
import com.codetroopers.festrooperAndroid.ui.events.BitmapLoadedEvent;
import com.codetroopers.festrooperAndroid.util.UIUtils;
import com.j256.ormlite.stmt.SelectArg;
import com.spotify.sdk.android.player.Error;
import com.spotify.sdk.android.player.Player;
import com.spotify.sdk.android.player.PlayerEvent;
import com.spotify.sdk.android.player.SpotifyPlayer;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Plays the songs of an artist, one after the other, in the order of its spotifyPlayableSongs.
 * With a Spotify player set ({@link #setPlayer(SpotifyPlayer, Artist)}, the user logged in to
 * Spotify), the full tracks are played through it; otherwise the 30-second previews are streamed
 * by a {@link FreePlayer}. Songs the current player cannot play (no URI, no preview) are skipped.
 * While a song is loaded, a media notification on the "PLAYER" channel shows it with the artist's
 * image and previous / play-pause / next buttons.
 * <p>
 * Activities bind to it (see {@link LocalBinder}) and follow the playback through a
 * {@link PlayerStateListener}.
 */
public class MusicService extends Service implements Playback.Callback {

    private static final String ACTION_PLAY_PAUSE = "com.codetroopers.festrooperAndroid.player.PLAY_PAUSE";
    private static final String ACTION_PREVIOUS = "com.codetroopers.festrooperAndroid.player.PREVIOUS";
    private static final String ACTION_NEXT = "com.codetroopers.festrooperAndroid.player.NEXT";
    private static final String ACTION_STOP = "com.codetroopers.festrooperAndroid.player.STOP";
    private static final String NOTIFICATION_CHANNEL = "PLAYER";
    private static final int NOTIFICATION_ID = 412;

    @Inject
    DatabaseService databaseService;

    @Inject
    Bus bus;

    private final IBinder mBinder = new LocalBinder();
    private final List<PlayerStateListener> mListeners = new CopyOnWriteArrayList<>();
    private final List<MediaMetadataCompat> mQueue = new ArrayList<>();
    private int mCurrentIndex;
    private Artist mArtist;
    private GenericPlayback mPlayback;
    private SpotifyPlayer mSpotifyPlayer;
    /**
     * The state shown to the listeners and in the notification. An error or the end of the list
     * is kept here after the playback is released.
     */
    @PlaybackStateCompat.State
    private int mState = PlaybackStateCompat.STATE_NONE;
    private boolean mInForeground;
    private ArtFetchListener mPendingArtListener;

    /**
     * Told on the main thread whenever the current song or the playback state changes.
     */
    public interface PlayerStateListener {
        /**
         * @param track the current song (title, artist, artwork once loaded), null when nothing
         *              is loaded
         * @param state one of the {@link PlaybackStateCompat} STATE_* values
         */
        void onPlayerStateChanged(@Nullable MediaMetadataCompat track, @PlaybackStateCompat.State int state);
    }

    public class LocalBinder extends Binder {
        public MusicService getService() {
            return MusicService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Application.injector().inject(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Started by the service itself when playback begins, and by the notification buttons
        final String action = intent != null ? intent.getAction() : null;
        if (ACTION_PLAY_PAUSE.equals(action)) {
            togglePlayPause();
        } else if (ACTION_PREVIOUS.equals(action)) {
            skipToPrevious();
        } else if (ACTION_NEXT.equals(action)) {
            skipToNext();
        } else if (ACTION_STOP.equals(action)) {
            stopPlayback(PlaybackStateCompat.STATE_STOPPED);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        Timber.d("MusicService destroyed");
        releasePlayback();
        cancelArtFetch();
        mListeners.clear();
        NotificationManagerCompat.from(this).cancel(NOTIFICATION_ID);
        super.onDestroy();
    }

    // === API for the activities ===

    public void addPlayerStateListener(PlayerStateListener listener) {
        mListeners.add(listener);
        listener.onPlayerStateChanged(getCurrentTrack(), mState);
    }

    public void removePlayerStateListener(PlayerStateListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Plays the artist's songs from the first one, with the Spotify player when one is set, as
     * previews otherwise.
     */
    public void play(Artist artist) {
        Timber.d("play(%s)", artist != null ? artist.name : null);
        releasePlayback();
        loadQueue(artist);
        if (mQueue.isEmpty()) {
            Timber.w("No playable song for artist %s", artist != null ? artist.name : null);
            updateState(PlaybackStateCompat.STATE_NONE);
            return;
        }
        mCurrentIndex = 0;
        playCurrentTrack();
    }

    /**
     * From now on the songs are played through this (logged-in) Spotify player. Anything played
     * before is stopped; the artist's songs are loaded and start on the next {@link #play(Artist)}.
     */
    public void setPlayer(SpotifyPlayer spotifyPlayer, Artist artist) {
        Timber.d("setPlayer(%s)", artist != null ? artist.name : null);
        releasePlayback();
        mSpotifyPlayer = spotifyPlayer;
        loadQueue(artist);
        mCurrentIndex = 0;
        updateState(PlaybackStateCompat.STATE_NONE);
    }

    /**
     * Stops the playback, forgets the songs and the Spotify player (back to previews).
     */
    public void resetPlaybackManager() {
        Timber.d("resetPlaybackManager()");
        releasePlayback();
        mSpotifyPlayer = null;
        mQueue.clear();
        mCurrentIndex = 0;
        mArtist = null;
        cancelArtFetch();
        updateState(PlaybackStateCompat.STATE_NONE);
    }

    public void togglePlayPause() {
        if (mQueue.isEmpty()) {
            return;
        }
        if (mPlayback != null && mPlayback.isPlaying()) {
            mPlayback.pause();
        } else {
            playCurrentTrack();
        }
    }

    /**
     * Goes to the next song; after the last one, the playback stops.
     */
    public void skipToNext() {
        if (mQueue.isEmpty()) {
            return;
        }
        if (mCurrentIndex + 1 < mQueue.size()) {
            mCurrentIndex++;
            playCurrentTrack();
        } else {
            stopPlayback(PlaybackStateCompat.STATE_STOPPED);
        }
    }

    /**
     * Goes to the previous song; on the first one, restarts it.
     */
    public void skipToPrevious() {
        if (mQueue.isEmpty()) {
            return;
        }
        mCurrentIndex = Math.max(0, mCurrentIndex - 1);
        // Released so the song is loaded again and starts from its beginning
        releasePlayback();
        playCurrentTrack();
    }

    @Nullable
    public MediaMetadataCompat getCurrentTrack() {
        return mCurrentIndex < mQueue.size() ? mQueue.get(mCurrentIndex) : null;
    }

    // === Queue ===

    private void loadQueue(Artist artist) {
        mArtist = artist;
        mQueue.clear();
        if (artist == null) {
            return;
        }
        final String artUrl = getArtUrl(artist);
        for (SpotifyPlayableSong song : getSongs(artist)) {
            // The Spotify player needs the track URI, the preview player the preview URL
            final String source = mSpotifyPlayer != null ? song.uri : song.previewUrl;
            if (TextUtils.isEmpty(source)) {
                Timber.d("Skipping song %s: nothing to play", song.name);
                continue;
            }
            mQueue.add(new MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, song.id)
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, song.name)
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist.name)
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, song.uri)
                    .putString(MusicProviderSource.CUSTOM_METADATA_TRACK_PREVIEW_SOURCE, song.previewUrl)
                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, artUrl)
                    .build());
        }
    }

    /**
     * The songs the artist comes with; when it comes without them, the ones stored for it.
     */
    private Collection<SpotifyPlayableSong> getSongs(Artist artist) {
        if (artist.spotifyPlayableSongs != null) {
            return artist.spotifyPlayableSongs;
        }
        try {
            return databaseService.mSpotifyPlayableSongDao.get().queryBuilder()
                    .where().eq("artist_id", new SelectArg(artist.id))
                    .query();
        } catch (SQLException e) {
            Timber.e(e, "Unable to load the songs of artist %s", artist.id);
            return new ArrayList<>();
        }
    }

    /**
     * The artist's image is the artwork of its songs: a bundled drawable when there is one with
     * that name, else the image file of the backend.
     */
    @Nullable
    private String getArtUrl(Artist artist) {
        if (TextUtils.isEmpty(artist.image)) {
            return null;
        }
        final Integer drawableId = UIUtils.getImageIdByNameIfExists(this, artist.image);
        if (drawableId != null) {
            return "android.resource://" + getPackageName() + "/" + drawableId;
        }
        final String apiUrl = getString(R.string.api_url);
        return (apiUrl.endsWith("/") ? apiUrl : apiUrl + "/") + "files/" + UIUtils.clearImgName(artist.image);
    }

    // === Playback ===

    private void playCurrentTrack() {
        final MediaMetadataCompat track = getCurrentTrack();
        if (track == null) {
            return;
        }
        if (mPlayback == null) {
            mPlayback = new GenericPlayback();
            mPlayback.setPlayer(mSpotifyPlayer != null
                    ? new SpotifyTrackPlayer(mSpotifyPlayer, mPlayback)
                    : new FreePlayer(this, mPlayback));
            mPlayback.setCallback(this);
        }
        try {
            // Keeps the service alive while playing, even once no activity is bound any more
            startService(new Intent(this, MusicService.class));
        } catch (IllegalStateException e) {
            // Not allowed from the background: the service stays alive as long as it is bound
            Timber.w(e, "Unable to start the music service");
        }
        mPlayback.play(track);
        fetchArt(track);
    }

    private void releasePlayback() {
        if (mPlayback != null) {
            mPlayback.setCallback(null);
            mPlayback.stop();
            mPlayback = null;
        }
    }

    /**
     * @param state STATE_STOPPED (end of the list, or stopped by the user) or STATE_ERROR
     */
    private void stopPlayback(@PlaybackStateCompat.State int state) {
        releasePlayback();
        mCurrentIndex = 0;
        updateState(state);
    }

    @Override
    public void onCompletion() {
        Timber.d("Song %d of %d completed", mCurrentIndex + 1, mQueue.size());
        skipToNext();
    }

    @Override
    public void onPlaybackStatusChanged(int state) {
        updateState(state);
    }

    @Override
    public void onError(String error) {
        Timber.e("Player error: %s", error);
        stopPlayback(PlaybackStateCompat.STATE_ERROR);
    }

    private void updateState(@PlaybackStateCompat.State int state) {
        mState = state;
        final MediaMetadataCompat track = getCurrentTrack();
        for (PlayerStateListener listener : mListeners) {
            listener.onPlayerStateChanged(track, state);
        }
        updateNotification(track, state);
    }

    // === Notification ===

    private void updateNotification(MediaMetadataCompat track, @PlaybackStateCompat.State int state) {
        final boolean playing = state == PlaybackStateCompat.STATE_PLAYING
                || state == PlaybackStateCompat.STATE_BUFFERING
                || state == PlaybackStateCompat.STATE_CONNECTING;
        if (track == null || !(playing || state == PlaybackStateCompat.STATE_PAUSED)) {
            // Nothing loaded any more
            if (mInForeground) {
                ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE);
                mInForeground = false;
            }
            NotificationManagerCompat.from(this).cancel(NOTIFICATION_ID);
            stopSelf();
            return;
        }
        final Notification notification = buildNotification(track, playing);
        if (playing) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
                } else {
                    startForeground(NOTIFICATION_ID, notification);
                }
                mInForeground = true;
            } catch (IllegalStateException e) {
                // Android 12+ refuses it from the background (e.g. resuming when the audio focus
                // comes back): the notification is still shown
                Timber.w(e, "Unable to put the music service in the foreground");
                NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, notification);
            }
        } else {
            // Paused: the notification stays, and can be swiped away (which stops the player)
            if (mInForeground) {
                ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_DETACH);
                mInForeground = false;
            }
            NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, notification);
        }
    }

    private Notification buildNotification(MediaMetadataCompat track, boolean playing) {
        final String artUrl = track.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI);
        final Bitmap art = artUrl != null ? AlbumArtCache.getInstance().getBigImage(artUrl) : null;

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL)
                .setSmallIcon(playing ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause)
                .setContentTitle(track.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
                .setContentText(track.getString(MediaMetadataCompat.METADATA_KEY_ARTIST))
                .setLargeIcon(art)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOnlyAlertOnce(true)
                .setShowWhen(false)
                .setOngoing(playing)
                .setDeleteIntent(getActionIntent(ACTION_STOP))
                .addAction(android.R.drawable.ic_media_previous, getString(R.string.player_previous), getActionIntent(ACTION_PREVIOUS))
                .addAction(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play,
                        getString(playing ? R.string.player_pause : R.string.player_play), getActionIntent(ACTION_PLAY_PAUSE))
                .addAction(android.R.drawable.ic_media_next, getString(R.string.player_next), getActionIntent(ACTION_NEXT))
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                        .setShowActionsInCompactView(0, 1, 2));
        if (mArtist != null && mArtist.id != null) {
            // Back to the page of the artist being played
            final Intent artistIntent = new Intent(this, ArtistDetailActivity.class).putExtra("artist_id", mArtist.id);
            builder.setContentIntent(PendingIntent.getActivity(this, 0, artistIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        return builder.build();
    }

    private PendingIntent getActionIntent(String action) {
        final Intent intent = new Intent(this, MusicService.class).setAction(action);
        return PendingIntent.getService(this, action.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE);
    }

    // === Artwork ===

    private void fetchArt(MediaMetadataCompat track) {
        final String artUrl = track.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI);
        if (artUrl == null || track.getBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON) != null) {
            return;
        }
        // The cache runs one download per URL: asking again only adds a listener
        cancelArtFetch();
        final ArtFetchListener listener = new ArtFetchListener(artUrl);
        mPendingArtListener = listener;
        AlbumArtCache.getInstance().fetch(artUrl, listener);
    }

    private void cancelArtFetch() {
        if (mPendingArtListener != null) {
            if (mPendingArtListener.registered) {
                bus.unregister(mPendingArtListener);
            }
            mPendingArtListener = null;
        }
    }

    /**
     * Puts the artwork in every song of the queue that uses it, then refreshes the listeners and
     * the notification.
     */
    private void onArtFetched(String artUrl, Bitmap bitmap, Bitmap icon) {
        for (int i = 0; i < mQueue.size(); i++) {
            final MediaMetadataCompat track = mQueue.get(i);
            if (artUrl.equals(track.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI))) {
                mQueue.set(i, new MediaMetadataCompat.Builder(track)
                        .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, bitmap)
                        .putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, icon)
                        .build());
            }
        }
        updateState(mState);
    }

    /**
     * The album art cache answers at once when it has the images, else through the bus, where it
     * posts the result of every download: only the one of this URL is taken.
     */
    private class ArtFetchListener extends AlbumArtCache.FetchListener {
        final String artUrl;
        boolean registered = true;

        ArtFetchListener(String artUrl) {
            this.artUrl = artUrl;
        }

        @Override
        public void onFetched(String url, Bitmap bitmap, Bitmap icon) {
            registered = false;
            if (mPendingArtListener == this) {
                mPendingArtListener = null;
                onArtFetched(url, bitmap, icon);
            }
        }

        @Override
        void onError(String url, Exception e) {
            registered = false;
            super.onError(url, e);
            if (mPendingArtListener == this) {
                mPendingArtListener = null;
            }
        }

        @Override
        @Subscribe
        public void onBitmapLoaded(BitmapLoadedEvent bitmapLoadedEvent) {
            if (artUrl.equals(bitmapLoadedEvent.getUrl())) {
                // Unregisters this listener from the bus
                super.onBitmapLoaded(bitmapLoadedEvent);
            }
        }
    }

    // === Spotify ===

    /**
     * Plays the songs' Spotify URIs through the user's Spotify player, one track at a time.
     * Loading a song only remembers its URI: it starts on resume, once GenericPlayback has the
     * audio focus.
     */
    private static class SpotifyTrackPlayer extends AbstractPlayer implements Player.NotificationCallback, Player.OperationCallback {
        private final SpotifyPlayer mPlayer;
        private final Playback.Callback mCallback;
        private String mPendingUri;
        private boolean mLoaded;
        /**
         * The Spotify player has no volume: instead of ducking, it pauses until the volume is back.
         */
        private boolean mPausedForDuck;
        @PlaybackStateCompat.State
        private int mState = PlaybackStateCompat.STATE_NONE;

        SpotifyTrackPlayer(SpotifyPlayer player, Playback.Callback callback) {
            super();
            mPlayer = player;
            mCallback = callback;
            mPlayer.addNotificationCallback(this);
        }

        @Override
        public boolean isPlaying() {
            return mLoaded && mPlayer.getPlaybackState().isPlaying;
        }

        @Override
        public long getPositionMs() {
            return mLoaded ? mPlayer.getPlaybackState().positionMs : 0;
        }

        @Override
        public String extractSource(MediaMetadataCompat track) {
            return track.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI);
        }

        @Override
        public void play(String source) {
            mPendingUri = source;
            setState(PlaybackStateCompat.STATE_CONNECTING);
        }

        @Override
        public void pause() {
            mPausedForDuck = false;
            if (mLoaded) {
                mPlayer.pause(this);
            } else if (mPendingUri != null) {
                setState(PlaybackStateCompat.STATE_PAUSED);
            }
        }

        @Override
        public void seekToPosition(int position) {
            if (mLoaded) {
                mPlayer.seekToPosition(this, position);
            }
        }

        @Override
        public void resume() {
            mPausedForDuck = false;
            if (mPendingUri != null) {
                mPlayer.playUri(this, mPendingUri, 0, 0);
                mPendingUri = null;
                mLoaded = true;
            } else if (mLoaded) {
                mPlayer.resume(this);
            }
        }

        @Override
        public int getState() {
            return mState;
        }

        @Override
        public void setVolume(float volume) {
            if (volume < FreePlayer.VOLUME_NORMAL) {
                if (isPlaying()) {
                    mPlayer.pause(this);
                    mPausedForDuck = true;
                }
            } else if (mPausedForDuck) {
                mPausedForDuck = false;
                mPlayer.resume(this);
            }
        }

        @Override
        public void release() {
            mPlayer.removeNotificationCallback(this);
            if (mLoaded) {
                // The player itself belongs to the activity that logged in
                mPlayer.pause(null);
            }
            mLoaded = false;
            mPendingUri = null;
            mState = PlaybackStateCompat.STATE_STOPPED;
        }

        @Override
        public boolean isConnected() {
            return mPlayer.isLoggedIn();
        }

        private void setState(@PlaybackStateCompat.State int state) {
            mState = state;
            mCallback.onPlaybackStatusChanged(state);
        }

        @Override
        public void onPlaybackEvent(PlayerEvent playerEvent) {
            Timber.d("Spotify playback event %s", playerEvent);
            if (playerEvent == PlayerEvent.kSpPlaybackNotifyPlay) {
                setState(PlaybackStateCompat.STATE_PLAYING);
            } else if (playerEvent == PlayerEvent.kSpPlaybackNotifyPause) {
                setState(PlaybackStateCompat.STATE_PAUSED);
            }
        }

        @Override
        public void onPlaybackError(Error error) {
            mState = PlaybackStateCompat.STATE_ERROR;
            mCallback.onError("Spotify error " + error);
        }

        @Override
        public void onSuccess() {
            Timber.d("Spotify command done");
        }

        @Override
        public void onError(Error error) {
            // Also reported to onPlaybackError, which handles it
            Timber.w("Spotify command failed: %s", error);
        }
    }
}
