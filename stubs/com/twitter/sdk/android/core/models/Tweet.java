// Stand-in for the Twitter Kit API (com.twitter.sdk.android:twitter-core; not served by any registry).
// The tweet model: only the fields TweetTimelineListAdapter shows (id, creation date, text).
package com.twitter.sdk.android.core.models;

public class Tweet {
    public final long id;
    public final String createdAt;
    public final String text;

    public Tweet(long id, String createdAt, String text) {
        this.id = id;
        this.createdAt = createdAt;
        this.text = text;
    }
}
