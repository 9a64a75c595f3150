/*
 * Robolectric tests drive the app from HomeActivity and check the festival site map and the small
 * maps on detail screens. Most tests open the map through openMap, which picks the "Site map"
 * drawer entry, and then reach the GoogleMap through mapOf, which asks the fragment's
 * SupportMapFragment child for its map and idles the main looper so the callback runs. Assertions
 * read markers, polygons, tile overlays and the camera from that map, and read started activities
 * from the activity shadow. Work that posts back to the main looper is awaited with waitFor. The
 * small-map tests instead start a detail screen from the intent Home recorded and inspect the
 * MapView in its map_layout through assertSmallMapAt.
 */
package com.codetroopers.festrooperAndroid.map;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.codetroopers.festrooperAndroid.AppTestCase;
import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.ui.activity.ArtistDetailActivity;
import com.codetroopers.festrooperAndroid.ui.activity.FestivalActivity;
import com.codetroopers.festrooperAndroid.ui.activity.HomeActivity;
import com.codetroopers.festrooperAndroid.ui.activity.ProgEventDetailActivity;
import com.codetroopers.festrooperAndroid.ui.activity.ScheduleListActivity;
import com.codetroopers.festrooperAndroid.ui.fragments.map.MapFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;
import com.google.android.gms.maps.model.UrlTileProvider;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The festival map opened from Home's drawer, and the small maps of the festival, guest and event screens.
 */
public class MapTest extends AppTestCase {

    /**
     * Corners of the area the camera must fit on opening; the tile test also waits until the
     * camera target falls inside them before reading tile URLs.
     */
    private static final LatLng FESTIVAL_SW = new LatLng(48.887, 2.383);
    private static final LatLng FESTIVAL_NE = new LatLng(48.896, 2.3975);

    // ---------------------------------------------------------------------------------------------- jobs

    @Test
    public void mapDrawerItemShowsPlacesZonesTilesAndFitsTheFestival() throws Exception {
        HomeActivity home = startHome();
        // openMap must come first: mapOf looks for the map child inside the fragment that openMap
        // returns.
        GoogleMap map = mapOf(openMap(home));

        // Every place shows without a pan, those whose icon is bundled and the one whose icon is downloaded
        // (LoadMarkerIconsTask), whichever comes first.
        waitFor(() -> map.getMarkers().size() == 3);
        assertNotNull(markerTitled(map, "Main Stage"));
        assertNotNull(markerTitled(map, "Canal bar"));
        assertNotNull(markerTitled(map, "First aid"));
        // Integer division, so the expected size steps by whole multiples: at 240 dpi scale is 2
        // and the downloaded icon must be 32 px wide, and at 160 dpi scale is 1 and it must be 16
        // px.
        int scale = home.getResources().getDisplayMetrics().densityDpi / 120;
        assertEquals("downloaded icon scaled to its size", 16 * scale, markerTitled(map, "Canal bar").getIcon().getBitmap().getWidth());

        // The zones come back in a fixed order: the first is checked here, and the info-window
        // test clicks the same first zone as Main Stage's.
        List<Polygon> zones = map.getPolygons();
        assertEquals(2, zones.size());
        assertEquals(0x33C62828, zones.get(0).getFillColor());
        assertEquals(4, zones.get(0).getPoints().size());

        // Only the longitude is compared to the bounds' centre; the latitude only has to fall
        // inside the bounds, and the zoom only has to exceed 13.
        LatLngBounds bounds = new LatLngBounds(FESTIVAL_SW, FESTIVAL_NE);
        LatLng center = map.getCameraPosition().target;
        assertTrue("camera fitted on the festival", bounds.contains(center));
        assertEquals(bounds.getCenter().longitude, center.longitude, 1e-6);
        assertTrue(map.getCameraPosition().zoom > 13);

        assertEquals(1, map.getTileOverlays().size());
        // getTile takes x, y and zoom, and must return exactly the bytes of the PNG stored under
        // the same zoom/x/y path in the stub backend's overlay data.
        Tile tile = map.getTileOverlays().get(0).getTileProvider().getTile(16601, 11268, 15);
        assertArrayEquals(Files.readAllBytes(new File("stubs/backend/data/overlay/15/16601/11268.png").toPath()), tile.data);
    }

    @Test
    public void locationPermissionGrantedTurnsMyLocationOn() throws Exception {
        HomeActivity home = startHome();
        GoogleMap map = mapOf(openMap(home));
        // My-location stays off until the permission request is answered.
        assertFalse(map.isMyLocationEnabled());

        answerLocationRequest(home, PackageManager.PERMISSION_GRANTED);
        assertTrue(map.isMyLocationEnabled());
    }

    @Test
    public void locationPermissionDeniedTellsTheUserWithoutMyLocation() throws Exception {
        HomeActivity home = startHome();
        GoogleMap map = mapOf(openMap(home));

        answerLocationRequest(home, PackageManager.PERMISSION_DENIED);
        // A denial leaves only the toast: the latest toast text must be the denial string, and
        // my-location must stay off.
        assertEquals(home.getString(R.string.map_fragment_permission_location_denied), ShadowToast.getTextOfLatestToast());
        assertFalse(map.isMyLocationEnabled());
    }

    @Test
    public void sceneZoneInfoWindowOpensThatScenesProgramme() throws Exception {
        HomeActivity home = startHome();
        GoogleMap map = mapOf(openMap(home));

        Polygon mainStage = map.getPolygons().get(0);
        map.performPolygonClick(mainStage);
        // A polygon click shows its info window on a marker, whose title begins with the scene
        // name followed by a space and further text.
        Marker window = map.getInfoWindowMarker();
        assertNotNull("a zone click opens an info window", window);
        assertTrue(window.getTitle().startsWith("Main Stage "));

        // Clicking that window starts the programme list, and scene_id carries the zone's scene
        // id.
        map.performInfoWindowClick(window);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ScheduleListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("scene-main", next.getStringExtra("scene_id"));
    }

    @Test
    public void festivalScreenShowsASmallMapAtTheFestival() throws Exception {
        HomeActivity home = startHome();
        pick(home, "The festival");
        // Picking the drawer entry only records the intent on Home's shadow; startActivity builds
        // the recorded screen so its views can be inspected.
        FestivalActivity festival = startActivity(shadowOf(home).getNextStartedActivity());

        assertSmallMapAt(festival.findViewById(R.id.map_layout), new LatLng(48.8915, 2.3903));
    }

    @Test
    public void guestScreenShowsASmallMapAtItsEventsScene() throws Exception {
        HomeActivity home = startHome();
        // start is called with Home as the context, so the intent is recorded on Home's shadow
        // rather than launched.
        ArtistDetailActivity.start(home, "exh-2");
        ArtistDetailActivity guest = startActivity(shadowOf(home).getNextStartedActivity());

        // The expected point is where the guest's event takes place, not a point of the guest.
        assertSmallMapAt(guest.findViewById(R.id.map_layout), new LatLng(48.891, 2.3935));
    }

    @Test
    public void eventScreenShowsASmallMapAtItsScene() throws Exception {
        HomeActivity home = startHome();
        ProgEventDetailActivity.start(home, "ev-1");
        ProgEventDetailActivity event = startActivity(shadowOf(home).getNextStartedActivity());

        assertSmallMapAt(event.findViewById(R.id.map_layout), new LatLng(48.8935, 2.3905));
    }

    // ---------------------------------------------------------------------------------------------- MapPresenter rules

    @Test
    public void tilesAreServedOnlyWhileTheCameraIsInsideTheFestival() throws Exception {
        HomeActivity home = startHome();
        GoogleMap map = mapOf(openMap(home));
        // The tile URL depends on where the camera is, so the test reads it only after the camera
        // has settled inside the festival.
        waitFor(() -> new LatLngBounds(FESTIVAL_SW, FESTIVAL_NE).contains(map.getCameraPosition().target));
        UrlTileProvider tiles = (UrlTileProvider) map.getTileOverlays().get(0).getTileProvider();

        // For x 16601, y 11268 and zoom 15 the URL lists zoom, x and y in that order, followed by
        // two further path segments.
        assertEquals(new URL("http://localhost:8089/overlay/15/16601/11268/1/2019"), tiles.getTileUrl(16601, 11268, 15));

        // With the target moved far outside the bounds, the provider gives no URL, and getTile
        // answers with the shared NO_TILE instance rather than a copy.
        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(45.76, 4.83)));
        assertNull(tiles.getTileUrl(16601, 11268, 15));
        assertSame(TileProvider.NO_TILE, tiles.getTile(16601, 11268, 15));

        // Moving the target back inside the bounds serves the tile again, so the check runs on
        // every request and not once.
        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(48.8935, 2.3905)));
        assertNotNull(tiles.getTileUrl(16601, 11268, 15));
    }

    @Test
    public void markerIconsAreLookedUpByTheirFileName() throws Exception {
        HomeActivity home = startHome();
        GoogleMap map = mapOf(openMap(home));
        waitFor(() -> markerTitled(map, "Main Stage") != null);

        // A bundled icon is sized the same way: at 240 dpi the Main Stage bitmap must be 40 by 24
        // px.
        int scale = home.getResources().getDisplayMetrics().densityDpi / 120;
        Marker stage = markerTitled(map, "Main Stage");
        assertEquals("bundled drawable drawer_ad scaled to its icon's size", 20 * scale, stage.getIcon().getBitmap().getWidth());
        assertEquals(12 * scale, stage.getIcon().getBitmap().getHeight());
        // An icon file named DEFAULT gives the standard marker instead of a bitmap.
        assertTrue("DEFAULT means the standard marker", markerTitled(map, "First aid").getIcon().isDefaultMarker());
    }

    @Test
    public void onlySceneInfoWindowsOpenAProgramme() throws Exception {
        HomeActivity home = startHome();
        // Granted earlier, so the map asks nothing (the request would show as a started activity).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        GoogleMap map = mapOf(openMap(home));
        waitFor(() -> markerTitled(map, "Main Stage") != null);

        // Three clicks that must start nothing: the info window of a place that is not a scene,
        // and the window of the second zone. A null next activity proves that none was started.
        map.performInfoWindowClick(markerTitled(map, "First aid"));
        map.performPolygonClick(map.getPolygons().get(1));
        map.performInfoWindowClick(map.getInfoWindowMarker());
        assertNull("no programme for places and zones that are not scenes", shadowOf(home).getNextStartedActivity());

        // Only then is a scene's own marker window clicked, which must start the programme list
        // for that scene.
        map.performInfoWindowClick(markerTitled(map, "Main Stage"));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ScheduleListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("scene-main", next.getStringExtra("scene_id"));
    }

    // ---------------------------------------------------------------------------------------------- helpers

    private static MapFragment openMap(HomeActivity home) {
        // Checks the fragment and the title before the cast, so that a wrong screen fails with the
        // shown fragment named instead of a ClassCastException.
        pick(home, "Site map");
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        assertTrue("the map fragment is shown, not " + shown, shown instanceof MapFragment);
        assertEquals("Site map", home.getTitle().toString());
        return (MapFragment) shown;
    }

    private static GoogleMap mapOf(MapFragment fragment) {
        // Looks up the child by its "mapFragment" tag; the one-slot array lets the callback lambda
        // hand the map back. It returns null if the callback has not run within the 500 ms idle.
        SupportMapFragment child = (SupportMapFragment) fragment.getChildFragmentManager().findFragmentByTag("mapFragment");
        GoogleMap[] map = new GoogleMap[1];
        child.getMapAsync(m -> map[0] = m);
        idle(500);
        return map[0];
    }

    private static void answerLocationRequest(HomeActivity home, int result) {
        // Precondition: the map must already have asked for exactly fine location. Answering a
        // request that was never made fails here instead.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertNotNull("the map asks for the location", request);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);
        // A grant is recorded on the application shadow before the result is delivered, so
        // permission checks made while handling the result see it granted; a denial records
        // nothing.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        idle(100);
    }

    private static void assertSmallMapAt(View mapLayout, LatLng position) {
        // Uses the same callback pattern as mapOf. The small map must be visible and show exactly
        // one marker, with the camera targeting it and scrolling off.
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) mapLayout.findViewById(R.id.map_view)).getMapAsync(m -> map[0] = m);
        idle(100);
        assertEquals(View.VISIBLE, mapLayout.getVisibility());
        assertEquals(1, map[0].getMarkers().size());
        assertEquals(position, map[0].getMarkers().get(0).getPosition());
        assertEquals(position, map[0].getCameraPosition().target);
        assertFalse(map[0].getUiSettings().isScrollGesturesEnabled());
    }

    private static Marker markerTitled(GoogleMap map, String title) {
        // Linear scan that returns the first marker with that exact title, or null. Comparing
        // title.equals(...) tolerates markers that have no title.
        for (Marker marker : map.getMarkers()) {
            if (title.equals(marker.getTitle())) {
                return marker;
            }
        }
        return null;
    }

    /** Background work (LoadMarkerIconsTask downloads on its own thread) posts back to the main looper. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds of a 50 ms sleep followed by idling, so roughly 5 s of sleep plus idle
        // time, then fails with "waited too long" if the condition still does not hold.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(100);
        }
        assertTrue("waited too long", condition.getAsBoolean());
    }
}
