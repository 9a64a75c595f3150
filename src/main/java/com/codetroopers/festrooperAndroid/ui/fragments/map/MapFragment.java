/*
 * Hosts a Google map in a child fragment and passes lifecycle, map and permission callbacks to a
 * presenter that does the map work. The presenter is built once in onCreate. It loads its data in
 * onViewCreated, before the map is requested, and receives the map when getMapAsync calls back.
 * Once the map is set up, the location permission check runs through the dispatcher. The
 * dispatcher then calls back into requestLocation or into one of the two denial handlers.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.ui.fragments.core.BaseFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

public class MapFragment extends BaseFragment implements MapContract.View, OnMapReadyCallback {

    private MapContract.Presenter mPresenter;

    /**
     * The title travels in the arguments bundle under "fragment_title", where the presenter's
     * constructor reads it, so a fragment made without this factory has no arguments to read.
     */
    public static MapFragment newInstance(String title) {

        MapFragment fragment = new MapFragment();
        Bundle args = new Bundle();
        args.putString("fragment_title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setTitle(String title) {
        getActivity().setTitle(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps an already built presenter rather than making a second one, which would also
        // register itself on the bus.
        if (mPresenter == null) {
            mPresenter = new MapPresenter(this, getArguments());
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before the map is requested, so the context and the loaded lists exist by the time
        // onMapReady arrives.
        mPresenter.start(getActivity());
        FragmentManager cfm = getChildFragmentManager();
        // After the fragment is recreated, the child manager may already hold the map fragment
        // under this tag, so looking it up first avoids adding a second one.
        SupportMapFragment mapFragment = (SupportMapFragment) cfm.findFragmentByTag("mapFragment");
        if (mapFragment == null) {
            mapFragment = new SupportMapFragment();
            FragmentTransaction ft = cfm.beginTransaction();
            ft.add(R.id.mapFragmentContainer, mapFragment, "mapFragment");
            ft.commit();
            // Carries out the add right away, so the new fragment is attached before getMapAsync
            // is called on it.
            cfm.executePendingTransactions();
        }
        mapFragment.getMapAsync(this);
    }

    @Override
    public int getLayout() {
        return R.layout.map_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        mPresenter.onMapReady(map);
        // Map setup runs first, so the presenter already holds the map when a granted permission
        // turns on the my-location layer.
        MapFragmentPermissionsDispatcher.requestLocationWithPermissionCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MapFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void requestLocation() {
        mPresenter.onLocationPermissionAcquired();
    }

    void showDeniedForLocation() {
        Toast.makeText(getActivity(), R.string.map_fragment_permission_location_denied, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the same denied message as showDeniedForLocation; the dispatcher picks this handler
     * when the system would show no rationale.
     */
    void showNeverAskForLocation() {
        Toast.makeText(getActivity(), R.string.map_fragment_permission_location_denied, Toast.LENGTH_SHORT).show();
    }
}
