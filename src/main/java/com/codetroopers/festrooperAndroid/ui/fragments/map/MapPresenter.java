/*
 * Draws the festival map: clustered point markers with icons, clickable coloured zone polygons,
 * and a URL tile overlay limited to the festival bounds. start loads points, zones and marker
 * icons from the database and keeps the activity as context. onMapReady then wires the listeners
 * and builds the markers, polygons and overlay from those lists. Icons whose local resource is the
 * poster drawable are downloaded in the background, and the bus event that returns them rebuilds
 * clustering for those points. Camera moves record the current center, which the tile provider
 * checks before it builds a URL, and info-window clicks on "SCENE" entities open their schedule.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.map;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.analytics.AnalyticsService;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.entities.Festival;
import com.codetroopers.festrooperAndroid.db.entities.MarkerIcon;
import com.codetroopers.festrooperAndroid.db.entities.POI;
import com.codetroopers.festrooperAndroid.db.entities.ZOI;
import com.codetroopers.festrooperAndroid.db.entities.ZoiCorner;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;
import com.codetroopers.festrooperAndroid.ui.activity.ScheduleListActivity;
import com.codetroopers.festrooperAndroid.ui.events.BitmapMarkerLoadedEvent;
import com.codetroopers.festrooperAndroid.util.UIUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.UrlTileProvider;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.squareup.otto.Subscribe;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class MapPresenter implements MapContract.Presenter, GoogleMap.OnPolygonClickListener, GoogleMap.OnCameraMoveListener, GoogleMap.OnInfoWindowClickListener {
    /**
     * Margin in pixels kept between the festival bounds and the map edges when the camera is
     * fitted.
     */
    private static final int PADDING_IN_PX = 100;
    private final MapContract.View mView;
    @Inject
    DatabaseService databaseService;
    @Inject
    Festival festival;
    @Inject
    AnalyticsService mAnalyticsService;
    private Context context;
    private GoogleMap mMap;
    private List<ZOI> zois;
    private List<POI> pois;
    private List<MarkerIcon> markerIcons;
    private final String title;
    /**
     * Stays null until the first camera move is recorded, and until then every tile request
     * returns no tile.
     */
    private LatLng currentCameraCenter;

    /**
     * args must not be null, because the title is read from it; newInstance always supplies a
     * bundle.
     */
    MapPresenter(MapContract.View view, Bundle args) {
        mView = view;
        Application.injector().inject(this);
        // Registration lets addLoadedMarker receive the bitmaps that LoadMarkerIconsTask loads in
        // the background.
        Application.injector().bus().register(this);
        title = args.getString("fragment_title");
    }

    @Override
    public void onResume() {
        mView.setTitle(title);
        mAnalyticsService.trackScreen("MAP");
    }

    /**
     * Must run before onMapReady, because addOverlay, getPOIs and setUpClustering all use the
     * context and the lists stored here.
     */
    @Override
    public void start(Activity context) {
        this.context = context;
        try {
            pois = databaseService.getPOIs();
            zois = databaseService.getZOIs();
            markerIcons = databaseService.getMarkerIcons();
        } catch (SQLException e) {
            Timber.e(e, "Error retrieving POIs/MarkerIcons/ZOIs from database");
            // Only pois is reset on failure: zois and markerIcons keep whatever was loaded before
            // the query that failed, and a null pois gives an empty marker map.
            pois = null;
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // With no festival, no bounds exist, so the camera is never fitted and checkTileExists
        // rejects every tile.
        final LatLngBounds festivalBounds = festival != null ? new LatLngBounds(festival.southWestBound, festival.northEastBound) : null;
        mMap = googleMap;
        mMap.setOnPolygonClickListener(this);
        mMap.setOnCameraMoveListener(this);
        mMap.setOnInfoWindowClickListener(this);
        mMap.setInfoWindowAdapter(new TagInfoWindow());
        if (festivalBounds != null) {
            // newLatLngBounds with padding needs the map to be laid out, so the fit waits for the
            // loaded callback.
            mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(festivalBounds, PADDING_IN_PX));
                    // Called directly to record the fitted center right away, so tile requests can
                    // pass the bounds check.
                    onCameraMove();
                }
            });
        }
        // Clustering first gets the markers that have local or default icons; markers with
        // downloaded icons follow through addLoadedMarker.
        setUpClustering(getPOIs());
        addZois();
        addOverlay(festivalBounds);
    }

    private void addZois() {
        if (zois == null) {
            return;
        }
        for (ZOI zoi : zois) {
            // Adding an alpha byte in front of the six-digit RGB gives a faint fill and an opaque
            // stroke. For example, "#12ab34" gives 0x3312ab34 and 0xff12ab34; the second is too
            // large for an int, so the cast wraps it to the negative int with the same ARGB bits.
            String color = zoi.color.replaceFirst("#", "");
            PolygonOptions options = new PolygonOptions()
                    .fillColor((int) Long.parseLong("33" + color, 16))
                    .strokeColor((int) Long.parseLong("ff" + color, 16))
                    .clickable(true);
            for (ZoiCorner zoiCorner : zoi.getZoiCorners()) {
                options.add(new LatLng(zoiCorner.lat, zoiCorner.lng));

            }
            Polygon polygon = mMap.addPolygon(options);
            // The z-index puts zones above lower layers, and the tag lets clicks and the info
            // window find the zone's entity and label.
            polygon.setZIndex(100);
            polygon.setTag(new PolygonTag(zoi.entityType, zoi.entityId, zoi.label));
        }
    }

    private void addOverlay(final LatLngBounds bounds) {
        final int versionApi = context.getResources().getInteger(R.integer.version_api);
        final int versionEdition = context.getResources().getInteger(R.integer.version_edition);
        // Tiles are 256 by 256 pixels, and a null URL leaves that tile empty.
        UrlTileProvider tileProvider = new UrlTileProvider(256, 256) {
            @Override
            public URL getTileUrl(int x, int y, int zoom) {
                if (!checkTileExists(bounds, currentCameraCenter)) {
                    Timber.d("Camera center not in festival bounds : ignoring tile...");
                    return null;
                }
                // For zoom 15, x 16000 and y 11000, this gives api_url followed by
                // "/overlay/15/16000/11000/" and then the two version integers.
                String url = String.format(context.getString(R.string.api_url) + "/overlay/%d/%d/%d/%d/%d", zoom, x, y, versionApi, versionEdition);

                try {
                    return new URL(url);
                } catch (MalformedURLException e) {
                }
                return null;
            }
        };

        mMap.addTileOverlay(new TileOverlayOptions()
                .tileProvider(tileProvider));
    }

    /**
     * Builds the icon for each point: a local scaled bitmap, the default marker, or a deferred
     * download. Points whose pic is null or empty are left out, so they get no marker at all.
     */
    private Map<POI, BitmapDescriptor> getPOIs() {

        Map<POI, BitmapDescriptor> finalPOIs = new HashMap<>();
        Map<POI, MarkerIcon> idToMarkerIcons = new HashMap<>();
        if (pois != null) {
            for (POI poi : pois) {
                if (poi.pic != null && !poi.pic.isEmpty()) {
                    try {
                        // "DEFAULT", or a pic that matches no MarkerIcon file, jumps to the catch,
                        // which gives the default marker.
                        if (poi.pic.equals("DEFAULT")) {
                            throw new Exception();
                        }
                        MarkerIcon currentIconfile = null;
                        for (MarkerIcon markerIcon : markerIcons) {
                            if (markerIcon.file.equals(poi.pic)) {
                                currentIconfile = markerIcon;
                                break;
                            }
                        }
                        if (currentIconfile != null) {
                            int iconId = UIUtils.getImageIdByName(context, currentIconfile.file);
                            Bitmap b = BitmapFactory.decodeResource(context.getResources(), iconId);
                            // A resource that resolves to the poster drawable means the icon has
                            // to be downloaded, so the point is held back from this map and sent
                            // to the loader.
                            if (iconId == R.drawable.poster) {
                                idToMarkerIcons.put(poi, currentIconfile);
                            } else {
                                finalPOIs.put(poi, BitmapDescriptorFactory.fromBitmap(scaleBitmap(b, currentIconfile)));
                            }
                        } else {
                            throw new Exception();
                        }
                    } catch (Exception e) {
                        finalPOIs.put(poi, BitmapDescriptorFactory.defaultMarker());
                    }
                }
            }

            if (!idToMarkerIcons.isEmpty()) {
                new LoadMarkerIconsTask(context.getString(R.string.api_url), idToMarkerIcons).execute();
            }
        }
        return finalPOIs;
    }

    @Subscribe
    public void addLoadedMarker(BitmapMarkerLoadedEvent event) {
        Map<POI, BitmapDescriptor> finalPOIs = new HashMap<>();
        Map<MarkerIcon, Bitmap> bitmapToPois = event.getLoadedBitmap();
        for (POI poi : pois) {
            for (MarkerIcon markerIcon : bitmapToPois.keySet()) {
                if (markerIcon.file.equals(poi.pic)) {
                    finalPOIs.put(poi, BitmapDescriptorFactory.fromBitmap(scaleBitmap(bitmapToPois.get(markerIcon), markerIcon)));
                }
            }
        }
        // Builds a second cluster manager that holds only these points; per setUpClustering, it
        // takes over the map's idle and click listeners.
        setUpClustering(finalPOIs);
    }

    private Bitmap scaleBitmap(Bitmap b, MarkerIcon icon) {
        // Integer division scales by whole steps of 120 dpi. For example, 480 dpi gives a scale of
        // 4, so a 20 by 30 icon becomes 80 by 120 pixels.
        int scale = context.getResources().getDisplayMetrics().densityDpi / 120;
        return Bitmap.createScaledBitmap(b, icon.iconWidth * scale, icon.iconHeight * scale, true);
    }

    /**
     * Each call builds a new cluster manager and takes over the map's idle and marker-click
     * listeners, so only the latest manager re-clusters on camera idle; each clusters its items at once.
     */
    private void setUpClustering(final Map<POI, BitmapDescriptor> pois) {
        // Initialize the manager with the context and the map.
        ClusterManager<POI> clusterManager = new ClusterManager<POI>(context, mMap);
        // Point the map's listeners at the listeners implemented by the cluster
        // manager.
        mMap.setOnCameraIdleListener(clusterManager);
        // The cluster manager decides whether a marker tap opens a cluster or a single item.
        mMap.setOnMarkerClickListener(clusterManager);

        DefaultClusterRenderer<POI> renderer = new DefaultClusterRenderer<POI>(context, mMap, clusterManager) {
            @Override
            protected void onClusterItemRendered(POI clusterItem, Marker marker) {
                super.onClusterItemRendered(clusterItem, marker);
                // Tagging the marker with its point lets the info window adapter title it and lets
                // info-window clicks find its entity.
                marker.setTag(clusterItem);
            }

            @Override
            protected void onBeforeClusterItemRendered(POI poi, MarkerOptions markerOptions) {
                // Every item comes from this map's key set, so each rendered point finds its icon
                // here.
                markerOptions.icon(pois.get(poi));
                super.onBeforeClusterItemRendered(poi, markerOptions);
            }
        };
        // Fewer than 25 nearby points are drawn as single markers rather than as a cluster.
        renderer.setMinClusterSize(25);
        clusterManager.setRenderer(renderer);
        // Add cluster items (markers) to the cluster manager.
        clusterManager.addItems(pois.keySet());
        clusterManager.cluster();
    }

    @Override
    public void onLocationPermissionAcquired() {
        // Permission can be granted before onMapReady has run, and in that case the my-location
        // layer is not turned on.
        if (mMap != null) {
            mMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public void onPolygonClick(Polygon polygon) {
        PolygonTag tag = (PolygonTag) polygon.getTag();
        LatLng centerOfMass = centerOfMass(polygon);
        // Polygons have no info window of their own, so an invisible one-pixel marker at the
        // zone's centroid hosts the zone's info window.
        Marker marker = mMap.addMarker(new MarkerOptions()
                .position(centerOfMass)
                .alpha(0f)
                .icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))));
        // The copied tag makes the adapter title this marker with the zone label and lets a click
        // open the zone's schedule.
        marker.setTag(tag);
        marker.showInfoWindow();
    }

    @Override
    public void onCameraMove() {
        currentCameraCenter = mMap.getCameraPosition().target;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Any tag that implements EntityContainer, such as PolygonTag, is handled here; tags of
        // type "SCENE" open the schedule for that entity id.
        if (marker.getTag() instanceof EntityContainer) {
            EntityContainer tag = (EntityContainer) marker.getTag();
            if ("SCENE".equals(tag.getEntityType())) {
                ScheduleListActivity.start(context, tag.getEntityId());
            }
        }
    }

    /**
     * Both methods return null, so the map draws its default window, which shows the title set in
     * getInfoContents.
     */
    private class TagInfoWindow implements GoogleMap.InfoWindowAdapter {

        @Override
        public View getInfoContents(Marker marker) {
            Object tag = marker.getTag();
            if (tag instanceof PolygonTag) {
                // For "SCENE" entities, a space and one extra code point are added to the label.
                String toAdd = " " + new String(Character.toChars(0x1F5D3));
                PolygonTag polygonTag = (PolygonTag) tag;
                marker.setTitle(polygonTag.label + ("SCENE".equals(polygonTag.entityType) ? toAdd : ""));
            } else if (tag instanceof POI) {
                POI poi = (POI) tag;
                String toAdd = " " + new String(Character.toChars(0x1F5D3));
                marker.setTitle(poi.label + ("SCENE".equals(poi.entityType) ? toAdd : ""));
            }
            return null;
        }

        @Override
        public View getInfoWindow(Marker marker) {
            return null;
        }
    }

    public interface EntityContainer {
        String getEntityType();

        String getEntityId();
    }

    /**
     * Computes signed area of a polygon
     *
     * @param polygon
     * @return signed area of polygon
     */
    private double area(Polygon polygon) {
        // Uses the shoelace sum with latitude as x and longitude as y, treating the degrees as
        // flat coordinates.
        List<LatLng> polygonPoints = polygon.getPoints();
        double area = 0;
        int n = polygonPoints.size();
        for (int i = 0; i < n; i++) {
            // The modulo pairs the last vertex with the first and closes the ring. For the
            // triangle (0,0),(0,2),(2,0), the terms are 0, -4 and 0, which gives a signed area of
            // -2.
            area += polygonPoints.get(i).latitude * polygonPoints.get((i + 1) % n).longitude - polygonPoints.get((i + 1) % n).latitude * polygonPoints.get(i).longitude;
        }
        return area / 2d;
    }

    /**
     * Computes center of mass of a polygon
     *
     * @param polygon
     * @return center of mass of polygon
     */
    private LatLng centerOfMass(Polygon polygon) {
        // The standard polygon centroid divides by the signed area, so vertex order does not
        // matter. For the triangle (0,0),(0,2),(2,0), the sums are -8 and -8 and the area is -2,
        // which gives (2/3, 2/3).
        List<LatLng> polygonPoints = polygon.getPoints();
        double area = area(polygon);
        int n = polygonPoints.size();
        double latitude = 0;
        double longitude = 0;
        for (int i = 0; i < n; i++) {
            double factor = polygonPoints.get(i).latitude * polygonPoints.get((i + 1) % n).longitude - polygonPoints.get((i + 1) % n).latitude * polygonPoints.get(i).longitude;
            latitude += (polygonPoints.get(i).latitude + polygonPoints.get((i + 1) % n).latitude) * factor;
            longitude += (polygonPoints.get(i).longitude + polygonPoints.get((i + 1) % n).longitude) * factor;
        }
        double factor = 1d / (6d * area);
        return new LatLng(latitude * factor, longitude * factor);
    }

    /**
     * Holds a zone's entity type, id and label as the polygon tag, and its copy on the info-window
     * marker.
     */
    private class PolygonTag implements EntityContainer {
        String entityType;
        String entityId;
        String label;

        public PolygonTag(String entityType, String entityId, String label) {
            this.entityType = entityType;
            this.entityId = entityId;
            this.label = label;
        }

        @Override
        public String getEntityType() {
            return entityType;
        }

        @Override
        public String getEntityId() {
            return entityId;
        }
    }

    private boolean checkTileExists(LatLngBounds festivalBounds, LatLng cameraCenter) {
        boolean checkOk = false;
        // Returns false when the camera center or the bounds are still null, and also when the
        // check throws.
        if (cameraCenter != null && festivalBounds != null) {
            try {
                checkOk = festivalBounds.contains(cameraCenter);

            } catch (Exception e) {
                Timber.e(e, "Error while checking if tile exists");
            }

        }
        return checkOk;
    }

}
