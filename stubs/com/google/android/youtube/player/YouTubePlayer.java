// Stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi.jar; not served by any registry).
// Only the members the app calls. The real player is drawn by the YouTube app, which cannot run here;
// see LocalYouTubePlayer for the implementation handed out by YouTubePlayerSupportFragment.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    void setOnFullscreenListener(OnFullscreenListener listener);

    void setFullscreen(boolean fullscreen);

    void cueVideo(String videoId);

    /**
     * Something that can be initialized into a player: YouTubePlayerSupportFragment.
     */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult error);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean fullscreen);
    }
}
