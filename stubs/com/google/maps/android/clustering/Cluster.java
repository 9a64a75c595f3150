// Stand-in for android-maps-utils' clustering (com.google.maps.android:android-maps-utils builds on
// play-services-maps, which needs Google Play services and can't be had here).
// Cluster: a group of nearby items, as the renderer sees it.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

public interface Cluster<T extends ClusterItem> {
    LatLng getPosition();

    Collection<T> getItems();

    int getSize();
}
