// Stand-in for the Twitter Kit API (com.twitter.sdk.android:tweet-ui; not served by any registry).
// The tweets of one account. The Twitter API service cannot be reached from here (no consumer key,
// no network service), so every request fails with a TwitterException, delivered asynchronously on
// the main thread as the real kit does; the app then keeps its placeholder.
package com.twitter.sdk.android.tweetui;

import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;

public class UserTimeline implements Timeline<Tweet> {
    private final String screenName;
    private final Integer maxItemsPerRequest;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    UserTimeline(String screenName, Integer maxItemsPerRequest) {
        this.screenName = screenName;
        this.maxItemsPerRequest = maxItemsPerRequest;
    }

    @Override
    public void next(Long sinceId, final Callback<TimelineResult<Tweet>> cb) {
        final TwitterException error = new TwitterException("Cannot load up to " + maxItemsPerRequest
                + " tweets of @" + screenName + ": no Twitter API service is available");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                cb.failure(error);
            }
        });
    }

    public static class Builder {
        private String screenName;
        private Integer maxItemsPerRequest = 30;

        public Builder() {
        }

        public Builder screenName(String screenName) {
            this.screenName = screenName;
            return this;
        }

        public Builder maxItemsPerRequest(Integer maxItemsPerRequest) {
            this.maxItemsPerRequest = maxItemsPerRequest;
            return this;
        }

        public UserTimeline build() {
            if (screenName == null) {
                throw new IllegalStateException("A screen name is required");
            }
            return new UserTimeline(screenName, maxItemsPerRequest);
        }
    }
}
