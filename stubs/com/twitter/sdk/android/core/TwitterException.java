// Stand-in for the Twitter Kit API (com.twitter.sdk.android:twitter-core; not served by any registry).
// Only the members the app calls: the error a failed request hands to Callback.failure.
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {

    public TwitterException(String detailMessage) {
        super(detailMessage);
    }

    public TwitterException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
