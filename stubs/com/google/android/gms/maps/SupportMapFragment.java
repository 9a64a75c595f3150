// Stand-in for the Google Maps Android API (play-services-maps needs Google Play services, which can't be had here).
// SupportMapFragment: an androidx Fragment whose view is a MapView; getMapAsync hands out that view's GoogleMap
// (waiting for the view when it does not exist yet).
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private final List<OnMapReadyCallback> waitingCallbacks = new ArrayList<>();
    private MapView mapView;

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = new MapView(requireContext());
        mapView.onCreate(savedInstanceState);
        for (OnMapReadyCallback callback : waitingCallbacks) {
            mapView.getMapAsync(callback);
        }
        waitingCallbacks.clear();
        return mapView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mapView = null;
    }

    /**
     * Hands the map to the callback from the main looper, once this fragment's view exists. Main thread only.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (mapView != null) {
            mapView.getMapAsync(callback);
        } else {
            waitingCallbacks.add(callback);
        }
    }
}
