// Stand-in for the Twitter Kit API (com.twitter.sdk.android:tweet-ui; not served by any registry).
// One page of timeline items, as handed to Callback.success by Timeline.next.
package com.twitter.sdk.android.tweetui;

import java.util.List;

public class TimelineResult<T> {
    public final List<T> items;

    public TimelineResult(List<T> items) {
        this.items = items;
    }
}
