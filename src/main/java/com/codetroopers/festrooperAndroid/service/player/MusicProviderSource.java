package com.codetroopers.festrooperAndroid.service.player;

/**
 * Keys of the track metadata (MediaMetadataCompat) built by MusicService from an artist's songs.
 */
public interface MusicProviderSource {

    /**
     * URL of the track's 30-second preview, played by {@link FreePlayer}.
     */
    String CUSTOM_METADATA_TRACK_PREVIEW_SOURCE = "__PREVIEW_SOURCE__";
}
