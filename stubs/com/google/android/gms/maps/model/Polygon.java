// Stand-in for the Google Maps Android API (play-services-maps needs Google Play services, which can't be had here).
// Polygon: a polygon placed on the stand-in GoogleMap; it keeps its outline, colours, z-index and tag.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Created by the map (GoogleMap.addPolygon) from a {@link PolygonOptions}.
 */
public final class Polygon {

    private final List<LatLng> points;
    private final int fillColor;
    private final int strokeColor;
    private final boolean clickable;
    private float zIndex;
    private Object tag;

    public Polygon(PolygonOptions options) {
        this.points = new ArrayList<>(options.getPoints());
        this.fillColor = options.getFillColor();
        this.strokeColor = options.getStrokeColor();
        this.clickable = options.isClickable();
    }

    /**
     * @return a copy of the outline's vertices, in the order they were added
     */
    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public boolean isClickable() {
        return clickable;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return "Polygon{points=" + points + ", tag=" + tag + "}";
    }
}
