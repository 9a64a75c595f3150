// Stand-in for the Google Maps Android API (play-services-maps needs Google Play services, which can't be had here).
// CameraUpdateFactory: camera moves (to a point, to a point and zoom, or fitting a LatLngBounds in the map view)
// computed with the Web Mercator projection of 256 dp tiles.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;
    private static final double TILE_SIZE_DP = 256d;

    private CameraUpdateFactory() {
        throw new AssertionError("no instances");
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate((current, w, h, density) ->
                new CameraPosition(latLng, current.zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate((current, w, h, density) ->
                new CameraPosition(latLng, clampZoom(zoom), current.tilt, current.bearing));
    }

    /**
     * Centres the bounds and takes the largest zoom at which they fit in the map view minus {@code padding} pixels
     * on each side. Like the real map, it needs the map view to have been laid out (wait for
     * GoogleMap.OnMapLoadedCallback): with a zero size it throws IllegalStateException.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((current, w, h, density) -> {
            if (w <= 0 || h <= 0) {
                throw new IllegalStateException("newLatLngBounds(LatLngBounds, int): the map view has no size yet; "
                        + "wait until the map is laid out (OnMapLoadedCallback)");
            }
            int availableW = w - 2 * padding;
            int availableH = h - 2 * padding;
            if (availableW <= 0 || availableH <= 0) {
                throw new IllegalStateException("newLatLngBounds(LatLngBounds, int): the map view is too small "
                        + "for a padding of " + padding + "px");
            }
            double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
            if (lngSpan < 0) {
                lngSpan += 360d;
            }
            double northY = mercatorY(bounds.northeast.latitude);
            double southY = mercatorY(bounds.southwest.latitude);
            double xFraction = lngSpan / 360d;
            double yFraction = southY - northY;
            double tilePx = TILE_SIZE_DP * density;
            double zoom = MAX_ZOOM;
            if (xFraction > 0) {
                zoom = Math.min(zoom, log2(availableW / (tilePx * xFraction)));
            }
            if (yFraction > 0) {
                zoom = Math.min(zoom, log2(availableH / (tilePx * yFraction)));
            }
            LatLng center = new LatLng(latitudeOfMercatorY((northY + southY) / 2d),
                    bounds.southwest.longitude + lngSpan / 2d);
            return new CameraPosition(center, clampZoom((float) zoom), current.tilt, current.bearing);
        });
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    /**
     * Web Mercator y of a latitude, from 0 (north edge of the world) to 1 (south edge).
     */
    static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        sin = Math.max(-0.9999, Math.min(0.9999, sin));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double latitudeOfMercatorY(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
