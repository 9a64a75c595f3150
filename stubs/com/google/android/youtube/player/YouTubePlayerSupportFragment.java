// Stand-in for the YouTube Android Player API (not served by any registry). The real fragment hosts a
// player drawn by the YouTube app, which cannot run here. This one is an androidx Fragment that, once
// created, hands its listener a LocalYouTubePlayer (onInitializationSuccess); its view is a TextView
// saying which video is cued. The player state is saved with the fragment, and a restored player is
// reported with wasRestored = true. A missing developer key fails with DEVELOPER_KEY_INVALID.
package com.google.android.youtube.player;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {
    private static final String STATE_VIDEO_ID = "youtube.player.cued_video_id";
    private static final String STATE_FULLSCREEN = "youtube.player.fullscreen";

    private String developerKey;
    private YouTubePlayer.OnInitializedListener onInitializedListener;
    private LocalYouTubePlayer player;
    private boolean created;
    private boolean restored;
    private TextView videoView;

    public static YouTubePlayerSupportFragment newInstance() {
        return new YouTubePlayerSupportFragment();
    }

    /**
     * Stores the key and listener; the listener is called once the fragment is created (at once if
     * it already is).
     */
    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        this.developerKey = developerKey;
        this.onInitializedListener = listener;
        if (created) {
            deliverInitialization();
        }
    }

    /**
     * The player handed to the listener, or null before initialization.
     */
    public LocalYouTubePlayer getPlayer() {
        return player;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        created = true;
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_VIDEO_ID)) {
            player = newPlayer(savedInstanceState.getString(STATE_VIDEO_ID),
                    savedInstanceState.getBoolean(STATE_FULLSCREEN));
            restored = true;
        }
        if (onInitializedListener != null) {
            deliverInitialization();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        videoView = new TextView(inflater.getContext());
        videoView.setGravity(Gravity.CENTER);
        showCuedVideo();
        return videoView;
    }

    @Override
    public void onDestroyView() {
        videoView = null;
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (player != null && !player.isReleased()) {
            outState.putString(STATE_VIDEO_ID, player.getCuedVideoId());
            outState.putBoolean(STATE_FULLSCREEN, player.isFullscreen());
        }
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
        }
        created = false;
        super.onDestroy();
    }

    private void deliverInitialization() {
        YouTubePlayer.OnInitializedListener listener = onInitializedListener;
        if (TextUtils.isEmpty(developerKey)) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
            return;
        }
        if (player == null || player.isReleased()) {
            player = newPlayer(null, false);
        }
        boolean wasRestored = restored;
        restored = false;
        listener.onInitializationSuccess(this, player, wasRestored);
    }

    private LocalYouTubePlayer newPlayer(String videoId, boolean fullscreen) {
        return new LocalYouTubePlayer(new LocalYouTubePlayer.StateListener() {
            @Override
            public void onVideoCued(String videoId) {
                showCuedVideo();
            }
        }, videoId, fullscreen);
    }

    private void showCuedVideo() {
        if (videoView != null) {
            String videoId = player != null ? player.getCuedVideoId() : null;
            videoView.setText(videoId != null ? "YouTube video cued: " + videoId : "No YouTube video cued");
        }
    }
}
