/*
 * Pairs a map view that can only set its title with a presenter driven by lifecycle, map-ready and
 * permission callbacks.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.map;

import android.app.Activity;

import com.google.android.gms.maps.GoogleMap;

public class MapContract {
    public interface View {

        void setTitle(String title);
    }

    public interface Presenter {

        void onMapReady(GoogleMap mMap);

        void onResume();

        void start(Activity context);

        void onLocationPermissionAcquired();
    }
}
