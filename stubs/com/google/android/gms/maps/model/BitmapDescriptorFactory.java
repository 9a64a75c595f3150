// Stand-in for the Google Maps Android API (play-services-maps needs Google Play services, which can't be had here).
// BitmapDescriptorFactory: builds marker images from a bitmap, a drawable resource or the default marker.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
        throw new AssertionError("no instances");
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        if (image == null) {
            throw new NullPointerException("image must not be null");
        }
        return new BitmapDescriptor(image, 0, false);
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(null, resourceId, false);
    }

    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor(null, 0, true);
    }
}
