// Stand-in for the Google Maps Android API (play-services-maps needs Google Play services, which can't be had here).
// BitmapDescriptor: a marker image; it remembers where it came from (a bitmap, a drawable resource or the default
// marker) so a test can tell which icon a marker got.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Built by {@link BitmapDescriptorFactory}. Exactly one source is set: a bitmap, a resource id, or the default
 * marker.
 */
public final class BitmapDescriptor {

    private final Bitmap bitmap;
    private final int resourceId;
    private final boolean defaultMarker;

    BitmapDescriptor(Bitmap bitmap, int resourceId, boolean defaultMarker) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
        this.defaultMarker = defaultMarker;
    }

    /**
     * @return the bitmap given to {@link BitmapDescriptorFactory#fromBitmap}, else null
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * @return the resource id given to {@link BitmapDescriptorFactory#fromResource}, else 0
     */
    public int getResourceId() {
        return resourceId;
    }

    /**
     * @return true for {@link BitmapDescriptorFactory#defaultMarker()}
     */
    public boolean isDefaultMarker() {
        return defaultMarker;
    }

    @Override
    public String toString() {
        if (defaultMarker) {
            return "BitmapDescriptor{defaultMarker}";
        }
        if (bitmap != null) {
            return "BitmapDescriptor{bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight() + "}";
        }
        return "BitmapDescriptor{resource " + resourceId + "}";
    }
}
