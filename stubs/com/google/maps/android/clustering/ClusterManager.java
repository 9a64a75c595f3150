// Stand-in for android-maps-utils' clustering (com.google.maps.android:android-maps-utils builds on
// play-services-maps, which needs Google Play services and can't be had here).
// ClusterManager: keeps the items, groups those that lie close together on screen at the current zoom and has its
// renderer draw the groups as markers on the GoogleMap. Re-clusters when the map's camera goes idle (the app sets
// the manager as the map's OnCameraIdleListener) or when cluster() is called.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Items are grouped on a grid of 100 dp cells over the Web Mercator world (256 dp wide at zoom 0, doubling at
 * each zoom level); each cell's items form one cluster, placed at their mean position. Rendering is synchronous
 * (main thread).
 */
public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener,
        GoogleMap.OnMarkerClickListener {

    private static final double WORLD_SIZE_DP = 256d;
    private static final double CELL_SIZE_DP = 100d;

    private final GoogleMap map;
    private final Set<T> items = new LinkedHashSet<>();
    private DefaultClusterRenderer<T> renderer;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        this.renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    /**
     * Replaces the renderer: the old one's markers are taken off the map and the items are drawn again.
     */
    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        this.renderer.onClustersChanged(new LinkedHashSet<Cluster<T>>());
        this.renderer = renderer;
        cluster();
    }

    public DefaultClusterRenderer<T> getRenderer() {
        return renderer;
    }

    /**
     * Adds an item; it shows on the map at the next cluster() (or camera idle).
     */
    public void addItem(T item) {
        items.add(item);
    }

    public void addItems(Collection<T> newItems) {
        items.addAll(newItems);
    }

    public void clearItems() {
        items.clear();
    }

    /**
     * Stand-in getter: the items added so far.
     */
    public Collection<T> getItems() {
        return new ArrayList<>(items);
    }

    /**
     * Groups the items at the map's current zoom and redraws them.
     */
    public void cluster() {
        renderer.onClustersChanged(computeClusters(map.getCameraPosition().zoom));
    }

    @Override
    public void onCameraIdle() {
        cluster();
    }

    /**
     * No cluster or item click listener can be set on this stand-in (the app sets none), so the click is left to
     * the map's default handling.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    private Set<Cluster<T>> computeClusters(float zoom) {
        double worldSize = WORLD_SIZE_DP * Math.pow(2, zoom);
        Map<String, List<T>> cells = new LinkedHashMap<>();
        for (T item : items) {
            LatLng position = item.getPosition();
            double x = (position.longitude + 180d) / 360d * worldSize;
            double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(position.latitude))));
            double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
            String cell = (long) Math.floor(x / CELL_SIZE_DP) + ":" + (long) Math.floor(y / CELL_SIZE_DP);
            List<T> cellItems = cells.get(cell);
            if (cellItems == null) {
                cellItems = new ArrayList<>();
                cells.put(cell, cellItems);
            }
            cellItems.add(item);
        }
        Set<Cluster<T>> clusters = new LinkedHashSet<>();
        for (List<T> cellItems : cells.values()) {
            clusters.add(new GridCluster<>(cellItems));
        }
        return clusters;
    }

    private static final class GridCluster<T extends ClusterItem> implements Cluster<T> {
        private final List<T> items;
        private final LatLng position;

        GridCluster(List<T> items) {
            this.items = items;
            double lat = 0;
            double lng = 0;
            for (T item : items) {
                lat += item.getPosition().latitude;
                lng += item.getPosition().longitude;
            }
            this.position = new LatLng(lat / items.size(), lng / items.size());
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
