/*
 * Shows the single injected festival: its social links, an HTML description in a WebView, its
 * contact details and a map of its location. onCreateView fills the views and starts the MapView,
 * whose lifecycle is forwarded by hand through onResume, onPause, onDestroyView and
 * onSaveInstanceState. The map's saved state travels in a nested bundle under one key, written in
 * onSaveInstanceState and read back in onCreateView.
 */
package com.codetroopers.festrooperAndroid.ui.fragments;

import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.entities.Festival;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.ui.components.AddressView;
import com.codetroopers.festrooperAndroid.ui.components.widget.SocialLinks;
import com.codetroopers.festrooperAndroid.ui.fragments.core.BaseFragment;
import com.codetroopers.festrooperAndroid.util.Strings;
import com.codetroopers.festrooperAndroid.util.UIUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

import javax.inject.Inject;

public class FestivalFragment extends BaseFragment implements OnMapReadyCallback {
  @Inject
  Festival festival;
  @Inject
  ColorService colorService;
  @BindView(R.id.activity_links)
  SocialLinks mLinks;
  @BindView(R.id.festival_address)
  AddressView addressView;
  @BindView(R.id.activity_description)
  WebView mFestivalDetail;
  @BindView(R.id.map_view)
  MapView mapView;
  @BindView(R.id.map_layout)
  FrameLayout mapLayout;

  public FestivalFragment() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Application.injector().inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The bound view fields are used right after this call, so they must already be populated when
    // it returns.
    View view = super.onCreateView(inflater, container, savedInstanceState);

    // The map container starts hidden; onMapReady later passes it to setupMap along with the
    // festival's coordinates.
    mapLayout.setVisibility(View.GONE);
    Bundle mapViewSaveState = null;
    if (savedInstanceState != null) {
      mapViewSaveState = savedInstanceState.getBundle("mapViewSaveState");
    }
    // MapView needs onCreate before getMapAsync; on first creation the bundle is null, so there is
    // no map state to restore.
    mapView.onCreate(mapViewSaveState);
    mapView.getMapAsync(this);

    mLinks.setLinks(festival.links, colorService.getColorAccent());

    // When the description is empty, the WebView's visibility is left as the layout set it.
    if (Strings.isNotEmpty(festival.description)) {
      String descriptionStr = UIUtils.getWebviewHTMLContent(festival.description, getContext());
      // Encoding the HTML in base64 lets loadData carry characters such as '#' or '%' that a plain
      // data URL would misread. getBytes uses the platform default charset, which is UTF-8 on
      // Android and matches the declared MIME type.
      String encoded = Base64.encodeToString(descriptionStr.getBytes(), Base64.DEFAULT);
      mFestivalDetail.loadData(encoded, "text/html; charset=utf-8", "base64");
      mFestivalDetail.setVisibility(View.VISIBLE);
    }

    this.addressView.setNom(festival.contact.name);
    this.addressView.setEmail(festival.contact.mail);
    this.addressView.setTelephone(festival.contact.tel);
    this.addressView.setAddress(festival.contact.address);

    return view;
  }


  @Override
  public void onResume() {
    super.onResume();
    mapView.onResume();
  }

  @Override
  public void onPause() {
    // This mirrors onResume: the map pauses before the fragment does.
    mapView.onPause();
    super.onPause();
  }

  @Override
  public void onDestroyView() {
    // The map is destroyed along with the view, because each onCreateView run sets up a new
    // MapView.
    mapView.onDestroy();
    super.onDestroyView();
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    UIUtils.setupMap(googleMap, mapLayout, festival.getLocationCoords());
  }


  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Save the state of the map
    Bundle mapViewSaveState = new Bundle(outState);
    // The copy starts with outState's entries and MapView adds its own; the result is nested under
    // mapViewSaveState, which onCreateView passes back to mapView.onCreate.
    mapView.onSaveInstanceState(mapViewSaveState);
    outState.putBundle("mapViewSaveState", mapViewSaveState);
    super.onSaveInstanceState(outState);
  }

  @Override
  public int getLayout() {
    return R.layout.festival_fragment;
  }
}
