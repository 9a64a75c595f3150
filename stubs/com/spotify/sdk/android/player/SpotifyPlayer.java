// Stand-in for the Spotify Android player library (spotify-player; not served by any registry).
// The real player streams from the Spotify service, which cannot be reached here, and no audio is
// produced. This player keeps the playback state the commands imply (context URI, track index,
// playing flag, position advancing with SystemClock while playing) and reports everything through
// its callbacks on the main thread: login succeeds whenever an access token is given.
package com.spotify.sdk.android.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Simulates a player without audio or network: each command checks, in order, for shutdown, login
 * and (except playUri) a loaded context; it then updates the context URI, track index and a
 * position anchored to SystemClock.elapsedRealtime. Each outcome is posted to the main thread,
 * where the command's own callback hears first and the notification callbacks hear each event
 * after it, so callers never get a result inside the call itself.
 */
public class SpotifyPlayer implements Player {

    /**
     * Told once the player built by Spotify.getPlayer is ready, or why it could not be built.
     */
    public interface InitializationObserver {
        void onInitialized(SpotifyPlayer spotifyPlayer);

        void onError(Throwable error);
    }

    private final Config config;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<ConnectionStateCallback> connectionStateCallbacks = new CopyOnWriteArrayList<>();
    private final List<NotificationCallback> notificationCallbacks = new CopyOnWriteArrayList<>();

    private boolean loggedIn;
    private boolean shutdown;
    private String contextUri;
    private int trackIndex;
    private boolean playing;
    /** Position at positionSinceRealtime; while playing, the position grows from there. */
    private long positionMs;
    private long positionSinceRealtime;

    SpotifyPlayer(Config config) {
        this.config = config;
    }

    public void addConnectionStateCallback(ConnectionStateCallback callback) {
        if (callback != null && !connectionStateCallbacks.contains(callback)) {
            connectionStateCallbacks.add(callback);
        }
    }

    public void removeConnectionStateCallback(ConnectionStateCallback callback) {
        connectionStateCallbacks.remove(callback);
    }

    @Override
    public void addNotificationCallback(NotificationCallback callback) {
        if (callback != null && !notificationCallbacks.contains(callback)) {
            notificationCallbacks.add(callback);
        }
    }

    @Override
    public void removeNotificationCallback(NotificationCallback callback) {
        notificationCallbacks.remove(callback);
    }

    /**
     * Logs in with the access token; the outcome goes to the connection state callbacks
     * (onLoggedIn, or onLoginFailed(kSpErrorLoginBadCredentials) without a token).
     *
     * @return false when the player is shut down and nothing was attempted
     */
    public boolean login(String oauthToken) {
        if (shutdown) {
            return false;
        }
        if (TextUtils.isEmpty(oauthToken)) {
            loggedIn = false;
            notifyConnection(new ConnectionNotification() {
                @Override
                public void notify(ConnectionStateCallback callback) {
                    callback.onLoginFailed(Error.kSpErrorLoginBadCredentials);
                }
            });
        } else {
            // Any non-empty token logs in here, unlike the Spotify service, which checks the token
            // and can refuse it, for example with kSpErrorNeedsPremium for a non-Premium account;
            // this stub never reports that error.
            loggedIn = true;
            notifyConnection(new ConnectionNotification() {
                @Override
                public void notify(ConnectionStateCallback callback) {
                    callback.onLoggedIn();
                }
            });
        }
        return true;
    }

    public boolean isLoggedIn() {
        return loggedIn && !shutdown;
    }

    public boolean isShutdown() {
        return shutdown;
    }

    @Override
    public void playUri(OperationCallback callback, String uri, int index, int positionMs) {
        Error error = checkCanPlay();
        if (error == null && (TextUtils.isEmpty(uri) || index < 0 || positionMs < 0)) {
            error = Error.kSpErrorInvalidArgument;
        }
        if (error != null) {
            reportError(callback, error);
            return;
        }
        boolean contextChanged = !uri.equals(contextUri);
        contextUri = uri;
        trackIndex = index;
        moveTo(positionMs, true);
        List<PlayerEvent> events = new ArrayList<>();
        if (contextChanged) {
            events.add(PlayerEvent.kSpPlaybackNotifyContextChanged);
        }
        events.add(PlayerEvent.kSpPlaybackNotifyTrackChanged);
        events.add(PlayerEvent.kSpPlaybackNotifyPlay);
        reportSuccess(callback, events);
    }

    @Override
    public void pause(OperationCallback callback) {
        Error error = checkLoaded();
        if (error != null) {
            reportError(callback, error);
            return;
        }
        boolean wasPlaying = playing;
        moveTo(getPositionMs(), false);
        List<PlayerEvent> events = new ArrayList<>();
        if (wasPlaying) {
            events.add(PlayerEvent.kSpPlaybackNotifyPause);
        }
        reportSuccess(callback, events);
    }

    @Override
    public void resume(OperationCallback callback) {
        Error error = checkLoaded();
        if (error != null) {
            reportError(callback, error);
            return;
        }
        boolean wasPlaying = playing;
        moveTo(getPositionMs(), true);
        List<PlayerEvent> events = new ArrayList<>();
        if (!wasPlaying) {
            events.add(PlayerEvent.kSpPlaybackNotifyPlay);
        }
        reportSuccess(callback, events);
    }

    @Override
    public void skipToNext(OperationCallback callback) {
        Error error = checkLoaded();
        if (error != null) {
            reportError(callback, error);
            return;
        }
        trackIndex++;
        moveTo(0, playing);
        List<PlayerEvent> events = new ArrayList<>();
        events.add(PlayerEvent.kSpPlaybackNotifyNext);
        events.add(PlayerEvent.kSpPlaybackNotifyTrackChanged);
        reportSuccess(callback, events);
    }

    /**
     * Goes back one track; on the first track of the context, restarts it.
     */
    @Override
    public void skipToPrevious(OperationCallback callback) {
        Error error = checkLoaded();
        if (error != null) {
            reportError(callback, error);
            return;
        }
        trackIndex = Math.max(0, trackIndex - 1);
        moveTo(0, playing);
        List<PlayerEvent> events = new ArrayList<>();
        events.add(PlayerEvent.kSpPlaybackNotifyPrev);
        events.add(PlayerEvent.kSpPlaybackNotifyTrackChanged);
        reportSuccess(callback, events);
    }

    @Override
    public void seekToPosition(OperationCallback callback, int positionMs) {
        Error error = checkLoaded();
        if (error == null && positionMs < 0) {
            error = Error.kSpErrorInvalidArgument;
        }
        if (error != null) {
            reportError(callback, error);
            return;
        }
        moveTo(positionMs, playing);
        reportSuccess(callback, new ArrayList<PlayerEvent>());
    }

    @Override
    public PlaybackState getPlaybackState() {
        return new PlaybackState(playing, getPositionMs());
    }

    /**
     * The context URI last given to playUri, or null (the stand-in's view of the SDK's metadata).
     */
    public String getContextUri() {
        return contextUri;
    }

    /**
     * The index of the current track within the context.
     */
    public int getTrackIndex() {
        return trackIndex;
    }

    /**
     * Called by Spotify.destroyPlayer once its last owner is gone: playback stops, a logged-in player
     * reports onLoggedOut, and every later command fails with kSpErrorUninitialized.
     */
    void shutdown() {
        if (shutdown) {
            return;
        }
        moveTo(getPositionMs(), false);
        if (loggedIn) {
            loggedIn = false;
            notifyConnection(new ConnectionNotification() {
                @Override
                public void notify(ConnectionStateCallback callback) {
                    callback.onLoggedOut();
                }
            });
        }
        shutdown = true;
    }

    String getClientId() {
        return config.clientId;
    }

    private long getPositionMs() {
        if (!playing) {
            return positionMs;
        }
        return positionMs + (SystemClock.elapsedRealtime() - positionSinceRealtime);
    }

    private void moveTo(long positionMs, boolean playing) {
        this.positionMs = positionMs;
        // No track length is known, so while playing the position keeps growing past where a track
        // would end and the track index never advances by itself, unlike the real player, which
        // moves on when a track finishes.
        this.positionSinceRealtime = SystemClock.elapsedRealtime();
        this.playing = playing;
    }

    private Error checkCanPlay() {
        if (shutdown) {
            return Error.kSpErrorUninitialized;
        }
        if (!loggedIn) {
            return Error.kSpErrorGeneralLoginError;
        }
        return null;
    }

    private Error checkLoaded() {
        Error error = checkCanPlay();
        if (error == null && contextUri == null) {
            error = Error.kSpErrorGeneralPlaybackError;
        }
        return error;
    }

    private void reportSuccess(final OperationCallback callback, final List<PlayerEvent> events) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
                for (PlayerEvent event : events) {
                    for (NotificationCallback notificationCallback : notificationCallbacks) {
                        notificationCallback.onPlaybackEvent(event);
                    }
                }
            }
        });
    }

    private void reportError(final OperationCallback callback, final Error error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(error);
                }
                for (NotificationCallback notificationCallback : notificationCallbacks) {
                    notificationCallback.onPlaybackError(error);
                }
            }
        });
    }

    private interface ConnectionNotification {
        void notify(ConnectionStateCallback callback);
    }

    private void notifyConnection(final ConnectionNotification notification) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (ConnectionStateCallback callback : connectionStateCallbacks) {
                    notification.notify(callback);
                }
            }
        });
    }
}
