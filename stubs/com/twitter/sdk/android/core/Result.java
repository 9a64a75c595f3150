// Stand-in for the Twitter Kit API (com.twitter.sdk.android:twitter-core; not served by any registry).
// Only the members the app calls: the value a successful request hands to Callback.success.
package com.twitter.sdk.android.core;

/**
 * The payload of a successful request.
 */
public class Result<T> {
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
