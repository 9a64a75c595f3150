// Stand-in for ExoPlayer 2.9 (the code targets the 2.9 API; the served 2.14 differs). No audio is
// produced here (audio output is a device): builds the container parsers (MP3, MP4, ...).
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
