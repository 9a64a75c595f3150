// Stand-in for the Google Maps Android API (play-services-maps needs Google Play services, which can't be had here).
// OnMapReadyCallback: receives the GoogleMap from MapView/SupportMapFragment.getMapAsync.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
