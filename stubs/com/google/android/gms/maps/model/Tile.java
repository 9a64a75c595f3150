// Stand-in for the Google Maps Android API (play-services-maps needs Google Play services, which can't be had here).
// Tile: one tile image (encoded bytes, e.g. PNG) returned by a TileProvider.
package com.google.android.gms.maps.model;

public final class Tile {

    public final int width;
    public final int height;
    public final byte[] data;

    public Tile(int width, int height, byte[] data) {
        this.width = width;
        this.height = height;
        this.data = data;
    }
}
