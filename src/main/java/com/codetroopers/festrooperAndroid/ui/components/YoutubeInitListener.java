/*
 * Callback that YoutubePlayerBuilder calls once player setup has either succeeded or failed.
 */
package com.codetroopers.festrooperAndroid.ui.components;

public interface YoutubeInitListener {
    void initCompleted();

    void initCompletedInError();
}
