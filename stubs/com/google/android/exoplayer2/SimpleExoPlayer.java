// Stand-in for ExoPlayer 2.9 (the code targets the 2.9 API; the served 2.14 differs). Audio output is
// a device, so no sound is produced and media are not decoded, but the player keeps the state real
// playback implies: prepare(MediaSource) goes to STATE_BUFFERING, then to STATE_READY on the main
// looper; the position advances with SystemClock while ready and playWhenReady; seekTo rebuffers;
// listeners hear each state change (onPlayerStateChanged) and source errors (onPlayerError with a
// TYPE_SOURCE ExoPlaybackException, after which the player is idle). The media length is unknown
// here, so STATE_ENDED is never reached.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

public class SimpleExoPlayer implements ExoPlayer {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArraySet<Player.EventListener> listeners = new CopyOnWriteArraySet<>();
    private final TrackSelector trackSelector;
    private final LoadControl loadControl;

    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    /** Position at positionSinceRealtime; while playing, the position grows from there. */
    private long positionMs;
    private long positionSinceRealtime;
    private float volume = 1f;
    private int audioStreamType = AudioManager.STREAM_MUSIC;
    private boolean released;
    /** Bumped by prepare, seekTo and release, so a pending transition of an older one is dropped. */
    private int generation;

    SimpleExoPlayer(Context context, TrackSelector trackSelector, LoadControl loadControl) {
        this.trackSelector = trackSelector;
        this.loadControl = loadControl;
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    public void setAudioStreamType(int streamType) {
        this.audioStreamType = streamType;
    }

    public int getAudioStreamType() {
        return audioStreamType;
    }

    @Override
    public void prepare(MediaSource mediaSource) {
        checkNotReleased();
        final int preparation = ++generation;
        setPosition(0);
        setPlaybackState(STATE_BUFFERING);
        try {
            mediaSource.maybeThrowSourceInfoRefreshError();
        } catch (final IOException e) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (preparation == generation && !released) {
                        fail(ExoPlaybackException.createForSource(e));
                    }
                }
            });
            return;
        }
        postReady(preparation);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (released || this.playWhenReady == playWhenReady) {
            return;
        }
        long position = getCurrentPosition();
        this.playWhenReady = playWhenReady;
        setPosition(position);
        notifyStateChanged();
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public long getCurrentPosition() {
        if (playbackState == STATE_READY && playWhenReady) {
            return positionMs + (SystemClock.elapsedRealtime() - positionSinceRealtime);
        }
        return positionMs;
    }

    /**
     * Moves to positionMs; a prepared player buffers there again before it is ready.
     */
    public void seekTo(long positionMs) {
        checkNotReleased();
        setPosition(Math.max(0, positionMs));
        if (playbackState == STATE_READY || playbackState == STATE_BUFFERING || playbackState == STATE_ENDED) {
            int seek = ++generation;
            setPlaybackState(STATE_BUFFERING);
            postReady(seek);
        }
    }

    public void setVolume(float volume) {
        this.volume = Math.max(0f, Math.min(1f, volume));
    }

    public float getVolume() {
        return volume;
    }

    /**
     * Stops for good: pending transitions are dropped and listeners hear nothing more.
     */
    public void release() {
        if (released) {
            return;
        }
        setPosition(getCurrentPosition());
        released = true;
        generation++;
        playbackState = STATE_IDLE;
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void postReady(final int expectedGeneration) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (expectedGeneration == generation && !released) {
                    setPosition(positionMs);
                    setPlaybackState(STATE_READY);
                }
            }
        });
    }

    private void fail(ExoPlaybackException error) {
        setPlaybackState(STATE_IDLE);
        for (Player.EventListener listener : listeners) {
            listener.onPlayerError(error);
        }
    }

    private void setPosition(long positionMs) {
        this.positionMs = positionMs;
        this.positionSinceRealtime = SystemClock.elapsedRealtime();
    }

    private void setPlaybackState(int state) {
        if (playbackState != state) {
            playbackState = state;
            notifyStateChanged();
        }
    }

    private void notifyStateChanged() {
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    private void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("The player has been released");
        }
    }
}
