// Stand-in for ExoPlayer 2.9 (the code targets the 2.9 API; the served 2.14 differs). No audio is
// produced here (audio output is a device): the media a player is prepared with.
package com.google.android.exoplayer2.source;

import java.io.IOException;

public interface MediaSource {

    /**
     * Checks that the source can be loaded, as the player does when it is prepared.
     *
     * @throws IOException when it cannot
     */
    void maybeThrowSourceInfoRefreshError() throws IOException;
}
