// Stand-in for the Twitter Kit API (com.twitter.sdk.android:tweet-ui; not served by any registry).
// A ListAdapter over the tweets its timeline returns: it loads the newest page when built and
// shows each tweet's text in a simple list row.
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Loads the newest timeline page only once, at construction; success replaces the list and
 * refreshes it, failure only logs, and rows use tweet ids as stable ids.
 */
public class TweetTimelineListAdapter extends BaseAdapter {
    private final Context context;
    private final List<Tweet> tweets = new ArrayList<>();

    TweetTimelineListAdapter(Context context, Timeline<Tweet> timeline) {
        this.context = context;
        timeline.next(null, new Callback<TimelineResult<Tweet>>() {
            @Override
            public void success(Result<TimelineResult<Tweet>> result) {
                tweets.clear();
                if (result.data != null && result.data.items != null) {
                    tweets.addAll(result.data.items);
                }
                notifyDataSetChanged();
            }

            @Override
            public void failure(TwitterException exception) {
                Timber.w(exception, "Timeline load failed");
            }
        });
    }

    @Override
    public int getCount() {
        return tweets.size();
    }

    @Override
    public Tweet getItem(int position) {
        return tweets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return tweets.get(position).id;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            // These are plain two-line platform rows with the text and date, unlike Twitter Kit,
            // which draws each tweet in its own tweet view.
            row = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        Tweet tweet = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(tweet.text);
        ((TextView) row.findViewById(android.R.id.text2)).setText(tweet.createdAt);
        return row;
    }

    public static class Builder {
        private final Context context;
        private Timeline<Tweet> timeline;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTimeline(Timeline<Tweet> timeline) {
            this.timeline = timeline;
            return this;
        }

        public TweetTimelineListAdapter build() {
            if (timeline == null) {
                throw new IllegalArgumentException("Timeline must not be null");
            }
            return new TweetTimelineListAdapter(context, timeline);
        }
    }
}
