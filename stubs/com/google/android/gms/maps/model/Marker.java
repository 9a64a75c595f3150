// Stand-in for the Google Maps Android API (play-services-maps needs Google Play services, which can't be had here).
// Marker: a marker placed on the stand-in GoogleMap; it keeps its options, tag and info-window state.
package com.google.android.gms.maps.model;

/**
 * Created by the map (GoogleMap.addMarker). Info-window display and removal go through the map that owns the
 * marker, which is what {@link Owner} stands for.
 */
public final class Marker {

    /**
     * The map side of a marker (implemented by the stand-in GoogleMap, which lives in another package).
     */
    public interface Owner {
        void showInfoWindow(Marker marker);

        void hideInfoWindow(Marker marker);

        boolean isInfoWindowShown(Marker marker);

        void remove(Marker marker);
    }

    private final Owner owner;
    private final LatLng position;
    private final String snippet;
    private final BitmapDescriptor icon;
    private final float alpha;
    private String title;
    private Object tag;

    public Marker(Owner owner, MarkerOptions options) {
        this.owner = owner;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.icon = options.getIcon() != null ? options.getIcon() : BitmapDescriptorFactory.defaultMarker();
        this.alpha = options.getAlpha();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getAlpha() {
        return alpha;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Opens this marker's info window (closing any other one); the map asks its InfoWindowAdapter for the window.
     */
    public void showInfoWindow() {
        owner.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        owner.hideInfoWindow(this);
    }

    public boolean isInfoWindowShown() {
        return owner.isInfoWindowShown(this);
    }

    /**
     * Takes the marker off its map.
     */
    public void remove() {
        owner.remove(this);
    }

    @Override
    public String toString() {
        return "Marker{position=" + position + ", title=" + title + ", tag=" + tag + "}";
    }
}
