// Stand-in for the Twitter Kit API (com.twitter.sdk.android:tweet-ui; not served by any registry).
// A source of timeline pages, read by TweetTimelineListAdapter; UserTimeline is the one the app builds.
package com.twitter.sdk.android.tweetui;

import com.twitter.sdk.android.core.Callback;

public interface Timeline<T> {

    /**
     * Loads the page of items newer than sinceId (the newest page when null) and reports it to cb.
     */
    void next(Long sinceId, Callback<TimelineResult<T>> cb);
}
