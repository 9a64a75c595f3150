// Stand-in for ExoPlayer 2.9 (the code targets the 2.9 API; the served 2.14 differs). No audio is
// produced here (audio output is a device): told about data transfers (the app passes none).
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
