package com.codetroopers.festrooperAndroid.ui.activity.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.databinding.SpotifyPlayerBinding;
import com.codetroopers.festrooperAndroid.databinding.ViewPlaybackControlsBinding;
import com.codetroopers.festrooperAndroid.db.entities.ApplicationFeatures;
import com.codetroopers.festrooperAndroid.service.player.MusicService;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * A {@link BaseActionBarActivity} with the music player: when the player is enabled
 * ({@link ApplicationFeatures#enableSpotifyPlayer}), the activity binds to the {@link MusicService}
 * (available to subclasses as {@link #mMusicService} once connected) and shows, at the bottom of
 * the screen, a player bar with the song being played (image, title, artist) and its previous,
 * play/pause and next buttons. The bar is hidden while nothing is loaded.
 */
public abstract class BasePlayerActivity extends BaseActionBarActivity {

    @Inject
    ApplicationFeatures applicationFeatures;

    /**
     * Null until the service is connected, and when the player is disabled.
     */
    protected MusicService mMusicService;

    private boolean mBound;
    private ViewPlaybackControlsBinding mControlsBinding;
    private SpotifyPlayerBinding mPlayerBinding;

    private final MusicService.PlayerStateListener mPlayerStateListener = new MusicService.PlayerStateListener() {
        @Override
        public void onPlayerStateChanged(@Nullable MediaMetadataCompat track, int state) {
            updatePlayerBar(track, state);
        }
    };

    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Timber.d("MusicService connected");
            if (!(service instanceof MusicService.LocalBinder)) {
                Timber.e("Unexpected binder for MusicService: %s", service);
                return;
            }
            mMusicService = ((MusicService.LocalBinder) service).getService();
            mMusicService.addPlayerStateListener(mPlayerStateListener);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Timber.d("MusicService disconnected");
            mMusicService = null;
            updatePlayerBar(null, PlaybackStateCompat.STATE_NONE);
        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses inject their own members after this; the features are needed right now.
        Application.injector().inject(this);

        if (applicationFeatures != null && applicationFeatures.enableSpotifyPlayer) {
            setUpPlayerBar();
            // Bound for the whole life of the activity, so that mMusicService is there when the
            // subclass needs it (e.g. when coming back from the Spotify login screen)
            mBound = bindService(new Intent(this, MusicService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    protected void onDestroy() {
        if (mMusicService != null) {
            mMusicService.removePlayerStateListener(mPlayerStateListener);
            mMusicService = null;
        }
        if (mBound) {
            // The playback goes on without the activity: the service is started while playing
            unbindService(mServiceConnection);
            mBound = false;
        }
        super.onDestroy();
    }

    /**
     * Adds the player bar over the bottom of the content, hidden until a song is loaded.
     */
    private void setUpPlayerBar() {
        final ViewGroup content = findViewById(android.R.id.content);
        mControlsBinding = ViewPlaybackControlsBinding.inflate(getLayoutInflater(), content, false);
        mPlayerBinding = SpotifyPlayerBinding.inflate(getLayoutInflater(), mControlsBinding.controlsContainer, true);
        content.addView(mControlsBinding.getRoot(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mControlsBinding.controlsContainer.setVisibility(View.GONE);

        mPlayerBinding.spotifyPlayerPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMusicService != null) {
                    mMusicService.skipToPrevious();
                }
            }
        });
        mPlayerBinding.spotifyPlayerPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMusicService != null) {
                    mMusicService.togglePlayPause();
                }
            }
        });
        mPlayerBinding.spotifyPlayerNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMusicService != null) {
                    mMusicService.skipToNext();
                }
            }
        });
    }

    private void updatePlayerBar(@Nullable MediaMetadataCompat track, @PlaybackStateCompat.State int state) {
        if (mControlsBinding == null) {
            return;
        }
        final boolean playing = state == PlaybackStateCompat.STATE_PLAYING
                || state == PlaybackStateCompat.STATE_BUFFERING
                || state == PlaybackStateCompat.STATE_CONNECTING;
        final boolean loaded = track != null && (playing || state == PlaybackStateCompat.STATE_PAUSED);
        mControlsBinding.controlsContainer.setVisibility(loaded ? View.VISIBLE : View.GONE);
        if (!loaded) {
            return;
        }

        mPlayerBinding.spotifyPlayerTitle.setText(track.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
        mPlayerBinding.spotifyPlayerArtist.setText(track.getString(MediaMetadataCompat.METADATA_KEY_ARTIST));
        Bitmap icon = track.getBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON);
        if (icon == null) {
            icon = track.getBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART);
        }
        if (icon != null) {
            mPlayerBinding.spotifyPlayerImage.setImageBitmap(icon);
        } else {
            // The artwork is still loading (or there is none)
            mPlayerBinding.spotifyPlayerImage.setImageResource(R.mipmap.ic_launcher);
        }
        mPlayerBinding.spotifyPlayerPlayPause.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
