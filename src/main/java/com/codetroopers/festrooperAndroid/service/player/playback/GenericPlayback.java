package com.codetroopers.festrooperAndroid.service.player.playback;

import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.AudioAttributesCompat;
import androidx.media.AudioFocusRequestCompat;
import androidx.media.AudioManagerCompat;

import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.service.player.AbstractPlayer;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Plays tracks through an {@link AbstractPlayer} (preview player or Spotify player) and takes care
 * of what every player needs: a Wi-Fi lock while streaming, the audio focus (requested on play,
 * abandoned on pause and stop) and ducking or pausing when another app takes the focus. The
 * player's own events are forwarded to the {@link Playback.Callback}.
 */
public class GenericPlayback implements Playback, Playback.Callback, AudioManager.OnAudioFocusChangeListener {

    /**
     * Ducked volume is 20% of normal.
     */
    private static final float VOLUME_DUCK = 0.2f;
    private static final float VOLUME_NORMAL = 1.0f;

    // The audio focus states this playback can be in
    private static final int AUDIO_NO_FOCUS_NO_DUCK = 0;
    private static final int AUDIO_NO_FOCUS_CAN_DUCK = 1;
    private static final int AUDIO_FOCUSED = 2;

    @Inject
    WifiManager wifiManager;

    @Inject
    AudioManager audioManager;

    private final WifiManager.WifiLock mWifiLock;
    private final AudioFocusRequestCompat mAudioFocusRequest;
    private AbstractPlayer mPlayer;
    private Playback.Callback mCallback;
    private int mAudioFocus = AUDIO_NO_FOCUS_NO_DUCK;
    /**
     * Set when playback is asked for while the focus is (temporarily) lost, so it starts once the
     * focus comes back.
     */
    private boolean mPlayOnFocusGain;
    private String mCurrentMediaId;

    public GenericPlayback() {
        Application.injector().inject(this);
        mWifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "festrooper_player_lock");
        mWifiLock.setReferenceCounted(false);
        mAudioFocusRequest = new AudioFocusRequestCompat.Builder(AudioManagerCompat.AUDIOFOCUS_GAIN)
                .setAudioAttributes(new AudioAttributesCompat.Builder()
                        .setUsage(AudioAttributesCompat.USAGE_MEDIA)
                        .setContentType(AudioAttributesCompat.CONTENT_TYPE_MUSIC)
                        .build())
                .setOnAudioFocusChangeListener(this)
                .build();
    }

    /**
     * The player events must come back to this playback: build the player with it as its
     * {@link Playback.Callback}.
     */
    public void setPlayer(AbstractPlayer player) {
        mPlayer = player;
    }

    @Override
    public void setCallback(Playback.Callback callback) {
        mCallback = callback;
    }

    @Override
    public void play(MediaMetadataCompat track) {
        mPlayOnFocusGain = true;
        tryToGetAudioFocus();

        String mediaId = track.getDescription().getMediaId();
        boolean mediaHasChanged = mediaId == null || !mediaId.equals(mCurrentMediaId);
        if (mediaHasChanged) {
            mCurrentMediaId = mediaId;
            String source = mPlayer.extractSource(track);
            Timber.d("Playing %s from %s", mediaId, source);
            mPlayer.play(source);
        }
        // Streaming from the network: keep the Wi-Fi up while playing, also when a pause released it.
        mWifiLock.acquire();
        configurePlayerState();
    }

    @Override
    public void pause() {
        mPlayOnFocusGain = false;
        mPlayer.pause();
        // Nothing is streamed while paused, the lock is taken again on the next play
        releaseWifiLock();
        giveUpAudioFocus();
        if (mCallback != null) {
            mCallback.onPlaybackStatusChanged(getState());
        }
    }

    @Override
    public void stop() {
        mPlayOnFocusGain = false;
        giveUpAudioFocus();
        mCurrentMediaId = null;
        mPlayer.release();
        releaseWifiLock();
    }

    @PlaybackStateCompat.State
    private int getState() {
        return mPlayer.getState();
    }

    @Override
    public boolean isPlaying() {
        return mPlayOnFocusGain || mPlayer.isPlaying();
    }

    private void tryToGetAudioFocus() {
        if (mAudioFocus != AUDIO_FOCUSED) {
            int result = AudioManagerCompat.requestAudioFocus(audioManager, mAudioFocusRequest);
            Timber.d("Audio focus request result: %d", result);
            mAudioFocus = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED ? AUDIO_FOCUSED : AUDIO_NO_FOCUS_NO_DUCK;
        }
    }

    private void giveUpAudioFocus() {
        if (mAudioFocus != AUDIO_NO_FOCUS_NO_DUCK) {
            AudioManagerCompat.abandonAudioFocusRequest(audioManager, mAudioFocusRequest);
            mAudioFocus = AUDIO_NO_FOCUS_NO_DUCK;
        }
    }

    /**
     * Applies the audio focus state to the player: paused without focus, quieter while ducking,
     * and started when a play is pending.
     */
    private void configurePlayerState() {
        Timber.d("configurePlayerState. mAudioFocus=%d", mAudioFocus);
        if (mAudioFocus == AUDIO_NO_FOCUS_NO_DUCK) {
            // We don't have audio focus and can't duck, so we have to pause
            mPlayer.pause();
        } else {
            mPlayer.setVolume(mAudioFocus == AUDIO_NO_FOCUS_CAN_DUCK ? VOLUME_DUCK : VOLUME_NORMAL);
            if (mPlayOnFocusGain) {
                mPlayer.resume();
                mPlayOnFocusGain = false;
            }
        }
        if (mCallback != null) {
            mCallback.onPlaybackStatusChanged(getState());
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        Timber.d("onAudioFocusChange. focusChange=%d", focusChange);
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                mAudioFocus = AUDIO_FOCUSED;
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                mAudioFocus = AUDIO_NO_FOCUS_CAN_DUCK;
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Lost for a short time: resume by ourselves once it comes back
                mAudioFocus = AUDIO_NO_FOCUS_NO_DUCK;
                mPlayOnFocusGain = mPlayer.isPlaying();
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                // Lost for good: the user has to press play again
                mAudioFocus = AUDIO_NO_FOCUS_NO_DUCK;
                mPlayOnFocusGain = false;
                break;
            default:
                break;
        }
        if (mCurrentMediaId != null) {
            configurePlayerState();
        }
    }

    private void releaseWifiLock() {
        if (mWifiLock.isHeld()) {
            mWifiLock.release();
        }
    }

    // === Events of the player, forwarded to the callback ===

    @Override
    public void onCompletion() {
        // The track is over: the next play loads a new source
        mCurrentMediaId = null;
        releaseWifiLock();
        if (mCallback != null) {
            mCallback.onCompletion();
        }
    }

    @Override
    public void onPlaybackStatusChanged(int state) {
        if (mCallback != null) {
            mCallback.onPlaybackStatusChanged(state);
        }
    }

    @Override
    public void onError(String error) {
        mCurrentMediaId = null;
        releaseWifiLock();
        if (mCallback != null) {
            mCallback.onError(error);
        }
    }
}
