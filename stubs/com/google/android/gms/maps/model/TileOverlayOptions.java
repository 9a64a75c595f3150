// Stand-in for the Google Maps Android API (play-services-maps needs Google Play services, which can't be had here).
// TileOverlayOptions: the description of a tile overlay handed to GoogleMap.addTileOverlay.
package com.google.android.gms.maps.model;

public final class TileOverlayOptions {

    private TileProvider tileProvider;

    public TileOverlayOptions tileProvider(TileProvider tileProvider) {
        this.tileProvider = tileProvider;
        return this;
    }

    public TileProvider getTileProvider() {
        return tileProvider;
    }
}
