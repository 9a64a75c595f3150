/*
 * Plays tracks through an ExoPlayer SimpleExoPlayer that is created on the first play, reused for
 * later sources and dropped by release. play only prepares a source; playback is driven by
 * playWhenReady through resume and pause. getState maps ExoPlayer states to PlaybackStateCompat
 * values, using mExoPlayerNullIsStopped to tell a player never created (NONE) from one released
 * (STOPPED). The inner listener forwards ExoPlayer state changes, completion and errors to the
 * Playback.Callback.
 */
package com.codetroopers.festrooperAndroid.service.player;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.codetroopers.festrooperAndroid.service.player.playback.Playback;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import timber.log.Timber;

/**
 * Simple Playback that plays audio with ExoPLayer.
 * - Does not play automatically after the URL is set.
 * - Does not give back audio focus to other apps (so, if you had other apps running that play
 * audio with audio focus, they won't automatically stop).
 */
public class FreePlayer extends AbstractPlayer {

    /**
     * The ducked level is one fifth of full volume.
     */
    public static final float VOLUME_DUCK = 0.2f;
    public static final float VOLUME_NORMAL = 1.0f;
    private final ExoPlayerEventListener mEventListener = new ExoPlayerEventListener();
    private final Context mContext;
    private SimpleExoPlayer mExoPlayer;
    /**
     * Becomes true on the first release and is never reset. It matters only while mExoPlayer is
     * null, making getState report STOPPED instead of NONE.
     */
    private boolean mExoPlayerNullIsStopped = false;
    /**
     * May be null; every use in the event listener checks for this first.
     */
    private Playback.Callback mCallback;

    /**
     * Create a new FreePlayer
     *
     * @param context used to create the player and its data source
     * @param callback to call the methods to inform playback events
     */
    public FreePlayer(Context context, Playback.Callback callback) {
        super();
        this.mContext = context;
        mCallback = callback;
    }

    @Override
    public boolean isPlaying() {
        // This reports the play intent, not audio output, so it is also true while buffering.
        return mExoPlayer != null && mExoPlayer.getPlayWhenReady();
    }

    @Override
    public long getPositionMs() {
        return mExoPlayer != null ? mExoPlayer.getCurrentPosition() : 0;
    }

    @Override
    public String extractSource(MediaMetadataCompat track) {
        // Only spaces are encoded: "a b.mp3" becomes "a%20b.mp3" and other characters pass
        // through. A missing metadata value returns null.
        String url = track.getString(MusicProviderSource.CUSTOM_METADATA_TRACK_PREVIEW_SOURCE);
        if (url != null) {//TODO: find a more elegant way to solve the %20 issue
            String preparedUrl = url.replaceAll(" ", "%20");
            return preparedUrl;
        }
        return url;
    }

    @Override
    public void play(String source) {
        // The player and its listener are created once; later calls reuse them and prepare
        // replaces the previous source.
        if (mExoPlayer == null) {
            // Create the player on first use
            DefaultLoadControl loadControl = new DefaultLoadControl();
            mExoPlayer = ExoPlayerFactory.newSimpleInstance(mContext, new DefaultTrackSelector(), loadControl);
            mExoPlayer.addListener(mEventListener);
        }

        // Set the stream type to music (so that volume ducking works as expected, for
        // better or worse:
        mExoPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // The user agent sent with requests is built from the context and the "uamp" string.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(mContext,
                Util.getUserAgent(mContext, "uamp"), null);

        // Produces Extractor instances for parsing the media data.
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

        // This is the MediaSource representing the media to be played.
        ExtractorMediaSource mediaSource = new ExtractorMediaSource(
                Uri.parse(source),
                dataSourceFactory,
                extractorsFactory, null, null);

        // prepare loads the source but does not start it. playWhenReady carries over between
        // calls, so after resume a newly prepared track plays as soon as it is ready.
        mExoPlayer.prepare(mediaSource);
    }

    @Override
    public void pause() {
        if (mExoPlayer != null) {
            // pause, seekToPosition and resume do nothing when no player exists.
            mExoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public void seekToPosition(int position) {
        if (mExoPlayer != null) {
            // ExoPlayer seekTo takes milliseconds; the int argument is widened to long.
            mExoPlayer.seekTo(position);
        }
    }

    @Override
    public void resume() {
        if (mExoPlayer != null) {
            mExoPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    @PlaybackStateCompat.State
    public int getState() {
        // Before any player exists this returns NONE; after release it returns STOPPED.
        if (mExoPlayer == null) {
            return mExoPlayerNullIsStopped ?
                    PlaybackStateCompat.STATE_STOPPED : PlaybackStateCompat.STATE_NONE;
        }
        switch (mExoPlayer.getPlaybackState()) {
            case ExoPlayer.STATE_READY:
                // READY depends on intent: PLAYING when playWhenReady is set, PAUSED otherwise.
                // IDLE and ENDED are both reported as PAUSED.
                return mExoPlayer.getPlayWhenReady() ?
                        PlaybackStateCompat.STATE_PLAYING :
                        PlaybackStateCompat.STATE_PAUSED;
            case ExoPlayer.STATE_BUFFERING:
                return PlaybackStateCompat.STATE_BUFFERING;
            case ExoPlayer.STATE_IDLE:
                return PlaybackStateCompat.STATE_PAUSED;
            case ExoPlayer.STATE_ENDED:
                return PlaybackStateCompat.STATE_PAUSED;
            default:
                return PlaybackStateCompat.STATE_NONE;
        }
    }

    @Override
    public void setVolume(float volume) {
        mExoPlayer.setVolume(volume);
    }

    @Override
    public void release() {
        if (mExoPlayer != null) {
            // After the release, the listener is detached and the reference cleared, so the next
            // play builds a fresh player.
            mExoPlayer.release();
            mExoPlayer.removeListener(mEventListener);
            mExoPlayerNullIsStopped = true;
            mExoPlayer = null;
        }
    }

    @Override
    public boolean isConnected() {
        // The player is local, so it reports itself connected regardless of player state.
        return true;
    }

    private final class ExoPlayerEventListener implements Player.EventListener {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // For READY, BUFFERING and IDLE, the callback gets the mapped value from getState, not
            // the raw ExoPlayer state. ENDED calls onCompletion instead.
            switch (playbackState) {
                case ExoPlayer.STATE_READY:
                case ExoPlayer.STATE_BUFFERING:
                case ExoPlayer.STATE_IDLE:
                    if (mCallback != null) {
                        mCallback.onPlaybackStatusChanged(getState());
                    }
                    break;
                case ExoPlayer.STATE_ENDED:
                    if (mCallback != null) {
                        mCallback.onCompletion();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            String what;
            // The message is taken from the exception that matches the error type; an unknown type
            // falls back to the error's own string form.
            switch (error.type) {
                case ExoPlaybackException.TYPE_SOURCE:
                    what = error.getSourceException().getMessage();
                    break;
                case ExoPlaybackException.TYPE_RENDERER:
                    what = error.getRendererException().getMessage();
                    break;
                case ExoPlaybackException.TYPE_UNEXPECTED:
                    what = error.getUnexpectedException().getMessage();
                    break;
                default:
                    what = "Unknown: " + error;
            }

            Timber.e("ExoPlayer error: what=[%s]", what);
            if (mCallback != null) {
                // The callback receives the message with an "ExoPlayer error " prefix.
                mCallback.onError("ExoPlayer error " + what);
            }
        }
    }
}
