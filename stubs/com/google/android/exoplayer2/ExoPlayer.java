// Stand-in for ExoPlayer 2.9 (the code targets the 2.9 API; the served 2.14 differs). No audio is
// produced here (audio output is a device): a player that can be prepared with a MediaSource (see SimpleExoPlayer).
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

public interface ExoPlayer extends Player {

    void prepare(MediaSource mediaSource);
}
