/*
 * Tests online data sync by taking HomeActivity through background-and-foreground trips with
 * ActivityController, with the backend publishing new data between trips. After each trip it
 * checks the drawer menu titles, the stored data version from PreferencesService, and the festival
 * description from the injector. homeController() takes the splash screen through to Home, and the
 * local waitFor() keeps the looper turning while sync threads run. The dev panel's force-update
 * button is tested both with the backend up and with it stopped, and the server is restarted in a
 * finally block so the backend is running again afterwards.
 */
package com.codetroopers.festrooperAndroid.sync;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.codetroopers.festrooperAndroid.AppTestCase;
import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.service.PreferencesService;
import com.codetroopers.festrooperAndroid.ui.activity.HomeActivity;
import com.codetroopers.festrooperAndroid.ui.activity.SplashActivity;
import com.codetroopers.festrooperAndroid.ui.activity.devMode.DebugModeActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Online data sync: the backend stand-in serves version 2 of the festival in the device's language, with
 * one more menu item ("News", "Nouveautés") and one more paragraph in the festival's description. Each test starts
 * with the backend serving that data under the bundled version (1), i.e. nothing newer.
 */
public class DataSyncTest extends AppTestCase {

    @Test
    public void returningToTheForegroundImportsANewerVersionAndRebuildsHomeDrawer() throws Exception {
        ActivityController<HomeActivity> controller = homeController();
        // A condition that is always false just lets all 20 rounds pass, giving the sync started
        // at launch time to finish; this waitFor never asserts.
        waitFor(() -> false, 20);
        // The bundled menu has 20 items.
        assertEquals("the launch's sync got 304: the bundled menu stays", 20, drawerTitles(controller.get()).size());
        assertEquals(1, preferences().getDataCurrentVersionId());

        // Publishes the served data for English on the backend; served is a map keyed by language.
        backend.publishVersionData("en", served.get("en"));
        // Pausing and stopping, then restarting and resuming, is the return to the foreground that
        // starts the sync.
        controller.pause().stop();
        idle(1000);
        controller.restart().resume();
        waitFor(() -> drawerTitles(controller.get()).contains("News"), 100);

        List<String> titles = drawerTitles(controller.get());
        // 21 is the 20 bundled items plus "News".
        assertEquals(21, titles.size());
        assertEquals("the festival stays in the device's language", "Home", titles.get(0));
        assertEquals(2, preferences().getDataCurrentVersionId());
        assertTrue("FestivalService drops its cached festival on UpdateDataEvent",
                Application.injector().getFestival().description.contains("New this year"));

        // The same trip again, this time with nothing newer on the backend.
        controller.pause().stop();
        idle(1000);
        controller.restart().resume();
        waitFor(() -> false, 20);
        assertEquals("an equal version (304) changes nothing", 21, drawerTitles(controller.get()).size());
        assertEquals(2, preferences().getDataCurrentVersionId());
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    public void aFrenchDeviceImportsTheFrenchBundleThenSyncsTheFrenchFestival() throws Exception {
        ActivityController<HomeActivity> controller = homeController();
        waitFor(() -> false, 20);
        assertEquals("Accueil", drawerTitles(controller.get()).get(0));

        backend.publishVersionData("fr", served.get("fr"));
        controller.pause().stop();
        idle(1000);
        controller.restart().resume();
        waitFor(() -> drawerTitles(controller.get()).contains("Nouveautés"), 100);

        assertEquals("Accueil", drawerTitles(controller.get()).get(0));
        assertTrue(Application.injector().getFestival().description.contains("Nouveau cette année"));
    }

    @Test
    public void forceSyncFromTheDevDataPanelImportsEvenTheSameVersionAndShowsItsResult() throws Exception {
        ActivityController<HomeActivity> home = homeController();
        waitFor(() -> false, 20);
        // The dev panel is built with an explicit intent from Home's context, as the app would
        // open it.
        DebugModeActivity dev = Robolectric.buildActivity(DebugModeActivity.class,
                new Intent(home.get(), DebugModeActivity.class)).setup().get();
        idle(500);
        TextView result = dev.findViewById(R.id.dev_mode_data_update_result);
        assertEquals(View.GONE, result.getVisibility());

        dev.findViewById(R.id.dev_mode_data_force_update_button).performClick();
        // The result text only becomes visible when the forced update ends, so its visibility is
        // the condition to wait on.
        waitFor(() -> result.getVisibility() == View.VISIBLE, 100);

        assertEquals("Data updated", result.getText().toString());
        assertEquals(View.GONE, dev.findViewById(R.id.dev_mode_data_api_loading).getVisibility());
        assertEquals("2019-1-1", ((TextView) dev.findViewById(R.id.dev_mode_data_api_version_value)).getText().toString());
        assertTrue("the served festival (version 1, as stored) was imported all the same",
                Application.injector().getFestival().description.contains("New this year"));
    }

    @Test
    public void forceSyncWithTheBackendUnreachableShowsTheFailureAndKeepsTheData() throws Exception {
        ActivityController<HomeActivity> home = homeController();
        waitFor(() -> false, 20);
        DebugModeActivity dev = Robolectric.buildActivity(DebugModeActivity.class,
                new Intent(home.get(), DebugModeActivity.class)).setup().get();
        idle(500);
        TextView result = dev.findViewById(R.id.dev_mode_data_update_result);

        // The finally block restarts the server on its default port even if waitFor throws.
        backend.stop();
        try {
            dev.findViewById(R.id.dev_mode_data_force_update_button).performClick();
            waitFor(() -> result.getVisibility() == View.VISIBLE, 100);
        } finally {
            backend.start(BackendServer.DEFAULT_PORT);
        }

        // The text is also the assertion message, so a failure shows what the panel displayed.
        assertTrue(result.getText().toString(), result.getText().toString().startsWith("Unable to retrieve data from the backend"));
        // After the failure the stored version stays at 1 and the description gets no new
        // paragraph.
        assertEquals(1, preferences().getDataCurrentVersionId());
        assertFalse(Application.injector().getFestival().description.contains("New this year"));
    }

    /** The app launched up to Home, the splash (which finishes itself) taken through its end as the system does. */
    private static ActivityController<HomeActivity> homeController() {
        // setup() takes the splash through create, start and resume; the loop then idles up to 100
        // × 300 ms until the splash starts its next activity.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            idle(300);
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        // The splash finishes itself once it hands over.
        assertTrue(splash.get().isFinishing());
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, next).setup();
        // The splash is destroyed after Home is set up, as the system would do.
        splash.pause().stop().destroy();
        idle(500);
        return controller;
    }

    private static PreferencesService preferences() {
        // A new PreferencesService over the app's shared preferences reads the stored data
        // version.
        return new PreferencesService(Application.injector().getSharedPreferences());
    }

    private static List<String> drawerTitles(HomeActivity home) {
        // Titles of the navigation drawer's menu items in menu order.
        Menu menu = ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(menu.getItem(i).getTitle().toString());
        }
        return titles;
    }

    /** Runs the main looper while the sync's background thread works, until the condition holds or the steps run out. */
    private static void waitFor(BooleanSupplier condition, int steps) throws InterruptedException {
        // Unlike ProgramTest.waitFor, this one does not assert when the steps run out; callers
        // check the outcome themselves.
        for (int i = 0; i < steps && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(100);
        }
    }
}
