// Stand-in for the YouTube Android Player API (not served by any registry; the YouTube app that plays
// the video cannot run here). The player a YouTubePlayerSupportFragment hands to its listener: it
// keeps the cued video id and the fullscreen state (both readable, e.g. by tests), reports fullscreen
// changes to its listener and refreshes the fragment's view; once the fragment is destroyed it is
// released and, like the real player, throws IllegalStateException on use.
package com.google.android.youtube.player;

public class LocalYouTubePlayer implements YouTubePlayer {

    /**
     * Told when the cued video changes, so the hosting fragment can show it.
     */
    interface StateListener {
        void onVideoCued(String videoId);
    }

    private final StateListener stateListener;
    private OnFullscreenListener onFullscreenListener;
    private String cuedVideoId;
    private boolean fullscreen;
    private boolean released;

    LocalYouTubePlayer(StateListener stateListener, String cuedVideoId, boolean fullscreen) {
        this.stateListener = stateListener;
        this.cuedVideoId = cuedVideoId;
        this.fullscreen = fullscreen;
    }

    @Override
    public void setOnFullscreenListener(OnFullscreenListener listener) {
        checkNotReleased();
        this.onFullscreenListener = listener;
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        checkNotReleased();
        if (this.fullscreen != fullscreen) {
            this.fullscreen = fullscreen;
            if (onFullscreenListener != null) {
                onFullscreenListener.onFullscreen(fullscreen);
            }
        }
    }

    @Override
    public void cueVideo(String videoId) {
        checkNotReleased();
        this.cuedVideoId = videoId;
        stateListener.onVideoCued(videoId);
    }

    public String getCuedVideoId() {
        return cuedVideoId;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public boolean isReleased() {
        return released;
    }

    void release() {
        released = true;
        onFullscreenListener = null;
    }

    private void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("This YouTubePlayer has been released");
        }
    }
}
