// Stand-in for android-maps-utils' clustering (com.google.maps.android:android-maps-utils builds on
// play-services-maps, which needs Google Play services and can't be had here).
// ClusterItem: an item a ClusterManager places on the map (POI implements it).
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
