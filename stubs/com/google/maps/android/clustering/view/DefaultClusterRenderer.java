// Stand-in for android-maps-utils' clustering (com.google.maps.android:android-maps-utils builds on
// play-services-maps, which needs Google Play services and can't be had here).
// DefaultClusterRenderer: draws a ClusterManager's clusters as markers on the GoogleMap: a group of at least
// getMinClusterSize() items as one marker titled with its size, otherwise one marker per item (filled in by
// onBeforeClusterItemRendered, reported by onClusterItemRendered).
package com.google.maps.android.clustering.view;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DefaultClusterRenderer<T extends ClusterItem> {

    private static final String TAG = "DefaultClusterRenderer";

    private final GoogleMap map;
    private final Map<T, Marker> itemMarkers = new LinkedHashMap<>();
    private final List<Marker> clusterMarkers = new ArrayList<>();
    private int minClusterSize = 4;

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
    }

    public void setMinClusterSize(int minClusterSize) {
        this.minClusterSize = minClusterSize;
    }

    public int getMinClusterSize() {
        return minClusterSize;
    }

    /**
     * Draws the clusters in place of the markers drawn last time. Called by the ClusterManager.
     */
    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        for (Marker marker : itemMarkers.values()) {
            marker.remove();
        }
        for (Marker marker : clusterMarkers) {
            marker.remove();
        }
        itemMarkers.clear();
        clusterMarkers.clear();
        for (Cluster<T> cluster : clusters) {
            if (shouldRenderAsCluster(cluster)) {
                clusterMarkers.add(map.addMarker(new MarkerOptions()
                        .position(cluster.getPosition())
                        .title(String.valueOf(cluster.getSize()))
                        .icon(BitmapDescriptorFactory.defaultMarker())));
            } else {
                for (T item : cluster.getItems()) {
                    MarkerOptions markerOptions = new MarkerOptions().position(item.getPosition());
                    onBeforeClusterItemRendered(item, markerOptions);
                    Marker marker = map.addMarker(markerOptions);
                    itemMarkers.put(item, marker);
                    onClusterItemRendered(item, marker);
                }
            }
        }
    }

    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return cluster.getSize() >= minClusterSize;
    }

    /**
     * Fills in the marker of a single item: its title and snippet.
     */
    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
        if (item.getTitle() != null) {
            markerOptions.title(item.getTitle());
        }
        if (item.getSnippet() != null) {
            markerOptions.snippet(item.getSnippet());
        }
    }

    /**
     * Called once an item's marker is on the map.
     */
    protected void onClusterItemRendered(T clusterItem, Marker marker) {
        Log.v(TAG, "item rendered at " + marker.getPosition());
    }

    /**
     * @return the marker currently drawn for that item, or null (not drawn, or drawn inside a cluster)
     */
    public Marker getMarker(T item) {
        return itemMarkers.get(item);
    }

    /**
     * @return the item a marker stands for, or null (a cluster marker or another marker)
     */
    public T getClusterItem(Marker marker) {
        for (Map.Entry<T, Marker> entry : itemMarkers.entrySet()) {
            if (entry.getValue() == marker) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Stand-in getter: the markers drawn for clusters (groups of at least getMinClusterSize() items).
     */
    public List<Marker> getClusterMarkers() {
        return new ArrayList<>(clusterMarkers);
    }
}
