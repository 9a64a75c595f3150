// Stand-in for the Google Maps Android API (play-services-maps needs Google Play services, which can't be had here).
// GoogleMap: keeps what the app puts on the map (markers, polygons, tile overlays, camera, listeners, flags) and
// calls the app's listeners back as the real map would; it draws nothing. Plain getters (getMarkers, getPolygons,
// getTileOverlays, isMyLocationEnabled…) and perform*Click methods let a test see the map and click on it.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map behind a {@link MapView} (or a {@link SupportMapFragment}), handed out by getMapAsync. Must be used on
 * the main thread. The camera listeners follow the real order: moveCamera/animateCamera call the
 * OnCameraMoveListener at once and the OnCameraIdleListener from the main looper once the moves stop.
 */
public final class GoogleMap {

    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        /**
         * @return true when the click is consumed; false lets the map do its default (centre on the marker and
         * open its info window)
         */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnPolygonClickListener {
        void onPolygonClick(Polygon polygon);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    /**
     * Supplies the view of a marker's info window: getInfoWindow for the whole window, else getInfoContents for
     * its contents inside the default frame; null from both means the default window (title and snippet).
     */
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final View host;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<TileOverlay> tileOverlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Marker.Owner markerOwner = new MarkerOwner();

    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0d, 0d), 0f, 0f, 0f);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;

    private OnCameraMoveListener onCameraMoveListener;
    private OnCameraIdleListener onCameraIdleListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnPolygonClickListener onPolygonClickListener;
    private OnMapClickListener onMapClickListener;
    private InfoWindowAdapter infoWindowAdapter;

    private OnMapLoadedCallback onMapLoadedCallback;
    private ViewTreeObserver.OnGlobalLayoutListener waitForLayout;
    private boolean idlePending;

    private Marker infoWindowMarker;
    private View infoWindowView;

    /**
     * @param host the view showing the map; its size is the map's size (newLatLngBounds, OnMapLoadedCallback)
     */
    GoogleMap(View host) {
        this.host = host;
    }

    // ----------------------------------------------------------------------------------------------------------
    // Content

    public Marker addMarker(MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("a marker needs a position");
        }
        Marker marker = new Marker(markerOwner, options);
        markers.add(marker);
        return marker;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        polygons.add(polygon);
        return polygon;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(options);
        tileOverlays.add(overlay);
        return overlay;
    }

    /**
     * Stand-in getter: the markers on the map, in the order they were added (removed ones left out).
     */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    /**
     * Stand-in getter: the polygons on the map, in the order they were added.
     */
    public List<Polygon> getPolygons() {
        return new ArrayList<>(polygons);
    }

    /**
     * Stand-in getter: the tile overlays on the map, in the order they were added.
     */
    public List<TileOverlay> getTileOverlays() {
        return new ArrayList<>(tileOverlays);
    }

    // ----------------------------------------------------------------------------------------------------------
    // Camera

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        float density = host != null ? host.getResources().getDisplayMetrics().density : 1f;
        int width = host != null ? host.getWidth() : 0;
        int height = host != null ? host.getHeight() : 0;
        cameraPosition = update.apply(cameraPosition, width, height, density);
        if (onCameraMoveListener != null) {
            onCameraMoveListener.onCameraMove();
        }
        scheduleCameraIdle();
    }

    /**
     * The stand-in does not animate: the camera goes straight to its new position, as with moveCamera.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /**
     * Sets the camera from saved state (MapView.onCreate) without calling the camera listeners.
     */
    void restoreCameraPosition(CameraPosition position) {
        cameraPosition = position;
    }

    private void scheduleCameraIdle() {
        if (idlePending) {
            return;
        }
        idlePending = true;
        mainHandler.post(() -> {
            idlePending = false;
            if (onCameraIdleListener != null) {
                onCameraIdleListener.onCameraIdle();
            }
        });
    }

    // ----------------------------------------------------------------------------------------------------------
    // Settings

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * The real map asks for the location permission here; the stand-in only keeps the flag.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    // ----------------------------------------------------------------------------------------------------------
    // Listeners

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        onCameraMoveListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public void setOnPolygonClickListener(OnPolygonClickListener listener) {
        onPolygonClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /**
     * The callback runs once, from the main looper, when the map view has a size (at once if it already has one).
     * A later call replaces a callback that has not run yet.
     */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        stopWaitingForLayout();
        onMapLoadedCallback = callback;
        if (callback == null) {
            return;
        }
        if (host == null || hasSize()) {
            postMapLoaded();
        } else {
            final ViewTreeObserver observer = host.getViewTreeObserver();
            waitForLayout = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (hasSize()) {
                        stopWaitingForLayout();
                        postMapLoaded();
                    }
                }
            };
            observer.addOnGlobalLayoutListener(waitForLayout);
        }
    }

    private boolean hasSize() {
        return host.getWidth() > 0 && host.getHeight() > 0;
    }

    private void stopWaitingForLayout() {
        if (waitForLayout != null) {
            host.getViewTreeObserver().removeOnGlobalLayoutListener(waitForLayout);
            waitForLayout = null;
        }
    }

    private void postMapLoaded() {
        mainHandler.post(() -> {
            OnMapLoadedCallback callback = onMapLoadedCallback;
            onMapLoadedCallback = null;
            if (callback != null) {
                callback.onMapLoaded();
            }
        });
    }

    // ----------------------------------------------------------------------------------------------------------
    // Simulated user actions (stand-in only, for tests)

    /**
     * Clicks a marker: the OnMarkerClickListener first; unless it consumes the click, the camera centres on the
     * marker and its info window opens.
     *
     * @return whether the listener consumed the click
     */
    public boolean performMarkerClick(Marker marker) {
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) {
            return true;
        }
        animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        marker.showInfoWindow();
        return false;
    }

    /**
     * Clicks a marker's info window: calls the OnInfoWindowClickListener, if any.
     */
    public void performInfoWindowClick(Marker marker) {
        if (onInfoWindowClickListener != null) {
            onInfoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    /**
     * Clicks a polygon: calls the OnPolygonClickListener when the polygon is clickable.
     */
    public void performPolygonClick(Polygon polygon) {
        if (polygon.isClickable() && onPolygonClickListener != null) {
            onPolygonClickListener.onPolygonClick(polygon);
        }
    }

    /**
     * Clicks the map itself: closes the open info window and calls the OnMapClickListener, if any.
     */
    public void performMapClick(LatLng point) {
        if (infoWindowMarker != null) {
            infoWindowMarker.hideInfoWindow();
        }
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(point);
        }
    }

    /**
     * Stand-in getter: the marker whose info window is open, or null.
     */
    public Marker getInfoWindowMarker() {
        return infoWindowMarker;
    }

    /**
     * Stand-in getter: the view the InfoWindowAdapter gave for the open info window (null when there is none or
     * the default window is used).
     */
    public View getInfoWindowView() {
        return infoWindowView;
    }

    private class MarkerOwner implements Marker.Owner {
        @Override
        public void showInfoWindow(Marker marker) {
            if (!markers.contains(marker)) {
                return;
            }
            infoWindowMarker = marker;
            infoWindowView = null;
            if (infoWindowAdapter != null) {
                View window = infoWindowAdapter.getInfoWindow(marker);
                infoWindowView = window != null ? window : infoWindowAdapter.getInfoContents(marker);
            }
        }

        @Override
        public void hideInfoWindow(Marker marker) {
            if (infoWindowMarker == marker) {
                infoWindowMarker = null;
                infoWindowView = null;
            }
        }

        @Override
        public boolean isInfoWindowShown(Marker marker) {
            return infoWindowMarker == marker;
        }

        @Override
        public void remove(Marker marker) {
            hideInfoWindow(marker);
            markers.remove(marker);
        }
    }
}
