// Stand-in for the Twitter Kit API (com.twitter.sdk.android:twitter-core; not served by any registry).
// Only the members the app calls: the asynchronous result callback of a Twitter request.
package com.twitter.sdk.android.core;

/**
 * Receives the outcome of an asynchronous Twitter request: exactly one of {@link #success} or
 * {@link #failure} is called, on the main thread.
 */
public abstract class Callback<T> {

    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
