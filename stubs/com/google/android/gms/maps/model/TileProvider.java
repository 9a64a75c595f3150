// Stand-in for the Google Maps Android API (play-services-maps needs Google Play services, which can't be had here).
// TileProvider: the source of a tile overlay's images.
package com.google.android.gms.maps.model;

public interface TileProvider {

    /**
     * Returned when there is no tile at that place (as opposed to null: the tile could not be had for now).
     */
    Tile NO_TILE = new Tile(-1, -1, null);

    Tile getTile(int x, int y, int zoom);
}
