// Stand-in for the Google Maps Android API (play-services-maps needs Google Play services, which can't be had here).
// LatLngBounds: a latitude/longitude rectangle with value semantics (contains, getCenter), as MapPresenter uses it
// for the festival area and CameraUpdateFactory.newLatLngBounds fits the camera to it.
package com.google.android.gms.maps.model;

/**
 * A rectangle from its south-west to its north-east corner. When the south-west longitude is greater than the
 * north-east one the rectangle crosses the 180th meridian.
 */
public final class LatLngBounds {

    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        if (southwest == null || northeast == null) {
            throw new NullPointerException("southwest and northeast must not be null");
        }
        if (northeast.latitude < southwest.latitude) {
            throw new IllegalArgumentException("southern latitude exceeds northern latitude ("
                    + southwest.latitude + " > " + northeast.latitude + ")");
        }
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public boolean contains(LatLng point) {
        return southwest.latitude <= point.latitude && point.latitude <= northeast.latitude
                && containsLongitude(point.longitude);
    }

    private boolean containsLongitude(double lng) {
        if (southwest.longitude <= northeast.longitude) {
            return southwest.longitude <= lng && lng <= northeast.longitude;
        }
        return southwest.longitude <= lng || lng <= northeast.longitude;
    }

    /**
     * Midpoint of the latitudes and of the longitudes (going east from the south-west corner).
     */
    public LatLng getCenter() {
        double lat = (southwest.latitude + northeast.latitude) / 2d;
        double lngSpan = longitudeSpan();
        return new LatLng(lat, southwest.longitude + lngSpan / 2d);
    }

    /**
     * Degrees of longitude covered, going east from the south-west corner to the north-east one.
     */
    double longitudeSpan() {
        double span = northeast.longitude - southwest.longitude;
        return span >= 0 ? span : span + 360d;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LatLngBounds)) return false;
        LatLngBounds other = (LatLngBounds) o;
        return southwest.equals(other.southwest) && northeast.equals(other.northeast);
    }

    @Override
    public int hashCode() {
        return 31 * southwest.hashCode() + northeast.hashCode();
    }

    @Override
    public String toString() {
        return "LatLngBounds{southwest=" + southwest + ", northeast=" + northeast + "}";
    }
}
