// Stand-in for the Google Maps Android API (play-services-maps needs Google Play services, which can't be had here).
// PolygonOptions: the fluent description of a polygon handed to GoogleMap.addPolygon.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PolygonOptions {

    private final List<LatLng> points = new ArrayList<>();
    private int fillColor = 0x00000000;
    private int strokeColor = 0xFF000000;
    private boolean clickable;

    /**
     * Appends a vertex to the outline.
     */
    public PolygonOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    /**
     * ARGB fill colour (transparent by default).
     */
    public PolygonOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    /**
     * ARGB outline colour (opaque black by default).
     */
    public PolygonOptions strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    /**
     * Only clickable polygons reach GoogleMap.OnPolygonClickListener.
     */
    public PolygonOptions clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public List<LatLng> getPoints() {
        return Collections.unmodifiableList(points);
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
}
