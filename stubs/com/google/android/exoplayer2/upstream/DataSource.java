// Stand-in for ExoPlayer 2.9 (the code targets the 2.9 API; the served 2.14 differs). No audio is
// produced here (audio output is a device): where media bytes come from; only the factory type is used by the app.
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
    }
}
