/*
 * Loads the festival's Twitter timeline into a list and hides a placeholder once tweets are
 * available. onViewCreated derives the screen name from the Twitter link, requests a first page of
 * the user timeline and, on success, builds the list adapter. setUserTimeline then attaches that
 * adapter and swaps visibility. The adapter is kept in a field, so setUserTimeline runs both from
 * the callback and at the end of onViewCreated, and whichever call finds the adapter ready shows
 * it.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.social;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.entities.Festival;
import com.codetroopers.festrooperAndroid.ui.fragments.core.BaseFragment;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.tweetui.TimelineResult;
import com.twitter.sdk.android.tweetui.TweetTimelineListAdapter;
import com.twitter.sdk.android.tweetui.UserTimeline;

import javax.inject.Inject;

/**
 * Basic class for the festival's Twitter user timeline.
 */
public class SocialMediaFragmentTabTwitter extends BaseFragment {

    private TweetTimelineListAdapter userTimelineAdapter;

    @BindView(R.id.social_media_fragment_tweets_listview)
    ListView tweetsListView;
    @BindView(R.id.social_media_fragment_tweets_placeholder)
    TextView tweetsPlaceholder;


    @Inject
    Festival festival;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application.injector().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String screenName = getTwitterScreenName();
        if (screenName != null) {
            // Each request asks for at most 15 tweets.
            final UserTimeline userTimeline = new UserTimeline.Builder()
                    .screenName(screenName)
                    .maxItemsPerRequest(15)
                    .build();
            // The result of this first request is not used directly; success only signals that the
            // adapter can now be built on the same timeline.
            userTimeline.next(null, new Callback<TimelineResult<Tweet>>() {
                @Override
                public void success(Result<TimelineResult<Tweet>> result) {
                    Context context = getContext();
                    // The callback can run after the fragment is detached; with no context, no
                    // adapter is built and the screen is left as it is.
                    if (context != null) {
                        userTimelineAdapter = new TweetTimelineListAdapter.Builder(context)
                                .setTimeline(userTimeline)
                                .build();
                        setUserTimeline();
                    }
                }
                // On failure the adapter stays unset, so the list is not shown and the placeholder
                // keeps its layout visibility.
                @Override
                public void failure(TwitterException exception) {
                    // Do nothing
                }
            });
        }

        // Covers a view recreated after an earlier success: the adapter already in the field is
        // attached at once, without waiting for the new request.
        setUserTimeline();
    }

    private void setUserTimeline() {
        // The views are checked for null because the callback can arrive after they were unbound;
        // with no adapter nothing changes.
        if (userTimelineAdapter != null) {
            if (tweetsListView != null) {
                tweetsListView.setAdapter(userTimelineAdapter);
                tweetsListView.setVisibility(View.VISIBLE);
            }
            if (tweetsPlaceholder != null){
                tweetsPlaceholder.setVisibility(View.GONE);
            }
        }
    }

    private String getTwitterScreenName(){
        String rawUrl = festival.links.twitter;
        // Takes the last path segment and cuts it at the first question mark, so a final segment
        // of fest?ref=x gives fest; a trailing slash is ignored because split drops trailing empty
        // parts, and only a link made solely of slashes yields null.
        String[] splits = rawUrl.split("/");
        if (splits.length > 0){
            String userName = splits[splits.length - 1];
            if (userName.contains("?")){
                int maxIndex = userName.indexOf("?");
                userName = userName.substring(0, maxIndex);
            }
            return userName;
        } else {
            return null;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.social_media_fragment_tab_twitter;
    }
}
