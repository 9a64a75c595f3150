// Stand-in for the Google Maps Android API (play-services-maps needs Google Play services, which can't be had here).
// MapView: a real FrameLayout (inflatable from XML) that hands out its GoogleMap through getMapAsync and keeps the
// map's camera across onSaveInstanceState/onCreate. It draws no map.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public class MapView extends FrameLayout {

    private static final String STATE_KEY = "com.google.android.gms.maps.MapView.state";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private GoogleMap map;
    private CameraPosition restoredCamera;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Restores the camera saved by {@link #onSaveInstanceState} (null on a first creation).
     */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        Bundle state = savedInstanceState.getBundle(STATE_KEY);
        if (state != null && state.containsKey("lat")) {
            restoredCamera = new CameraPosition(
                    new LatLng(state.getDouble("lat"), state.getDouble("lng")),
                    state.getFloat("zoom"), state.getFloat("tilt"), state.getFloat("bearing"));
            if (map != null) {
                map.restoreCameraPosition(restoredCamera);
            }
        }
    }

    /**
     * Nothing to start: this stand-in draws no map.
     */
    public void onResume() {
    }

    /**
     * Nothing to stop: this stand-in draws no map.
     */
    public void onPause() {
    }

    /**
     * Nothing to release: this stand-in draws no map.
     */
    public void onDestroy() {
    }

    /**
     * Saves the map's camera into {@code outState}.
     */
    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map != null ? map.getCameraPosition() : restoredCamera;
        if (camera == null) {
            return;
        }
        Bundle state = new Bundle();
        state.putDouble("lat", camera.target.latitude);
        state.putDouble("lng", camera.target.longitude);
        state.putFloat("zoom", camera.zoom);
        state.putFloat("tilt", camera.tilt);
        state.putFloat("bearing", camera.bearing);
        outState.putBundle(STATE_KEY, state);
    }

    /**
     * Hands this view's map (always the same one) to the callback, from the main looper. Main thread only.
     */
    public void getMapAsync(final OnMapReadyCallback callback) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("getMapAsync() must be called on the main thread");
        }
        if (map == null) {
            map = new GoogleMap(this);
            if (restoredCamera != null) {
                map.restoreCameraPosition(restoredCamera);
            }
        }
        final GoogleMap readyMap = map;
        mainHandler.post(() -> callback.onMapReady(readyMap));
    }
}
