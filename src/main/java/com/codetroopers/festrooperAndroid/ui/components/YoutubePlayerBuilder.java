/*
 * Embeds a YouTube player in a fragment. initVideo creates a player fragment, adds it to the
 * parent's child fragment manager, and starts initialization with the API key from resources. The
 * inner listener then stores the player and cues the video id taken from the URL. It reports
 * success or failure through YoutubeInitListener. setFullscreen works only after a successful
 * initialization, because the player is stored only then.
 */
package com.codetroopers.festrooperAndroid.ui.components;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.core.ForApplication;
import com.codetroopers.festrooperAndroid.service.PreferencesService;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class YoutubePlayerBuilder {
    private final Context applicationContext;
    private final SharedPreferences sharedPreferences;
    /**
     * Kept from the last initVideo call; the failure handler uses its activity to show the error
     * dialog.
     */
    private Fragment parentFragment;
    /**
     * Replaced on each initVideo call, so setFullscreen always targets the most recently started
     * player.
     */
    private MyYoutubeInitializedListener youtubeInitializedListener;
    private PreferencesService mPreferencesService;

    /**
     * Request code passed with the recoverable-error dialog.
     */
    public static final int YOUTUBE_DIALOG_REQUEST = 1;

    @Inject
    public YoutubePlayerBuilder(@ForApplication Context context, SharedPreferences sharedPreferences, PreferencesService mPreferencesService) {
        this.applicationContext = context;
        this.sharedPreferences = sharedPreferences;
        this.mPreferencesService = mPreferencesService;
    }

    /**
     * Does nothing when the URL is null or empty, so no listener is created and youtubeInit is
     * never called.
     */
    public void initVideo(int resId,
                          String videoUrl,
                          Fragment parentFragment,
                          YouTubePlayer.OnFullscreenListener onFullscreenListener, YoutubeInitListener youtubeInit) {
        this.parentFragment = parentFragment;
        if (videoUrl != null && !videoUrl.isEmpty()) {
            YouTubePlayerSupportFragment youTubePlayerFragment = YouTubePlayerSupportFragment.newInstance();
            youtubeInitializedListener = new MyYoutubeInitializedListener(videoUrl, onFullscreenListener, youTubePlayerFragment, youtubeInit);
            youTubePlayerFragment.initialize(applicationContext.getResources().getString(R.string.youtube_api_key), youtubeInitializedListener);
            // commitAllowingStateLoss lets the add go through even after the parent's state has
            // been saved.
            this.parentFragment.getChildFragmentManager().beginTransaction().add(resId, youTubePlayerFragment).commitAllowingStateLoss();
        }
    }


    /**
     * Ignored until a player has finished initializing, because player is null before that.
     */
    public void setFullscreen(boolean fullscreen) {
        if (youtubeInitializedListener != null && youtubeInitializedListener.player != null) {
            youtubeInitializedListener.player.setFullscreen(fullscreen);
        }

    }

    /**
     * Inner class so it can use the builder's context, preferences service and parent fragment.
     */
    class MyYoutubeInitializedListener implements YouTubePlayer.OnInitializedListener {
        private final String youtubeVideoKey;
        private YouTubePlayer player;
        private final YouTubePlayer.OnFullscreenListener onFullscreenListener;
        private YoutubeInitListener youtubeInit;
        private YouTubePlayerSupportFragment youTubePlayerFragment;

        public MyYoutubeInitializedListener(String youtubeVideoKey, YouTubePlayer.OnFullscreenListener onFullscreenListener, YouTubePlayerSupportFragment youTubePlayerFragment, YoutubeInitListener youtubeInit) {
            // Stores the extracted id, not the URL it was given.
            this.youtubeVideoKey = extractYTId(youtubeVideoKey);
            this.onFullscreenListener = onFullscreenListener;
            this.youTubePlayerFragment = youTubePlayerFragment;
            this.youtubeInit = youtubeInit;

        }

        @Override
        public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {

            this.player = youTubePlayer;
            youTubePlayer.setOnFullscreenListener(onFullscreenListener);
            // initCompleted runs before the video is cued, and it runs again if initialization is
            // retried below.
            youtubeInit.initCompleted();
            // A restored player keeps its own state, so the video is cued only on a fresh
            // initialization.
            if (!wasRestored) {
                try {
                    youTubePlayer.cueVideo(youtubeVideoKey);
                } catch (IllegalStateException ex) {
                    // If cueing fails with IllegalStateException, the same fragment is initialized
                    // again with this listener, so the success path runs once more.
                    youTubePlayerFragment.initialize(applicationContext.getResources().getString(R.string.youtube_api_key), this);
                }
            }
        }

        @Override
        public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
            if (errorReason.isUserRecoverableError()) {
                // The recoverable-error dialog appears at most once, as tracked by the preference.
                // Later failures of this kind show nothing.
                if (!mPreferencesService.isAlreadyShownYoutubeRequest()){
                    errorReason.getErrorDialog(parentFragment.getActivity(), YOUTUBE_DIALOG_REQUEST).show();
                    mPreferencesService.setYoutubeRequestShown(true);
                }
            } else {
                // Non-recoverable errors show a long toast built from the error_player string and
                // the result's text.
                String errorMessage = String.format(applicationContext.getResources().getString(R.string.error_player), errorReason.toString());
                Toast.makeText(applicationContext, errorMessage, Toast.LENGTH_LONG).show();
            }
            // Called in every failure case, including when nothing was shown.
            youtubeInit.initCompletedInError();
        }

        // Captures the video id from the usual YouTube URL forms
        final Pattern youtubeYID = Pattern.compile(".*(?:youtu.be\\/|v\\/|u\\/\\w\\/|embed\\/|watch\\?v=)([^#\\&\\?]*).*");

        private String extractYTId(String ytUrl) {
            Matcher matcher = youtubeYID.matcher(ytUrl);
            if (matcher.matches()) {
                return matcher.group(1);
            }
            // Input that does not match, such as a bare id "abc123", is returned unchanged and
            // used as the id.
            return ytUrl;
        }
    }
}
