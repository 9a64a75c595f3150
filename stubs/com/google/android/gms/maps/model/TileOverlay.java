// Stand-in for the Google Maps Android API (play-services-maps needs Google Play services, which can't be had here).
// TileOverlay: a tile layer placed on the stand-in GoogleMap; it keeps its TileProvider so the tiles (and, for a
// UrlTileProvider, their URLs) can be asked for.
package com.google.android.gms.maps.model;

/**
 * Created by the map (GoogleMap.addTileOverlay) from a {@link TileOverlayOptions}.
 */
public final class TileOverlay {

    private final TileProvider tileProvider;

    public TileOverlay(TileOverlayOptions options) {
        if (options.getTileProvider() == null) {
            throw new IllegalArgumentException("a tile overlay needs a TileProvider");
        }
        this.tileProvider = options.getTileProvider();
    }

    /**
     * Stand-in accessor: the provider the overlay draws its tiles from.
     */
    public TileProvider getTileProvider() {
        return tileProvider;
    }
}
