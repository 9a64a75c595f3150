/*
 * Exercises the debug screen and the behaviour it controls: the clock, the theme, the data version
 * and analytics. It drives HomeActivity and DebugModeActivity through Robolectric
 * ActivityControllers rather than single started activities. Each test enables the debug menu in
 * preferences first and resets the static default night mode afterwards, so neither carries into
 * other tests. selectDebugItem picks the drawer item and returns Home's for-result request.
 * startDevMode builds the dev screen from that request while Home stops, and backToHome walks the
 * lifecycle back. Checks then read Home's cards, the panels' text views, stored preferences and
 * the config table.
 */
package com.codetroopers.festrooperAndroid.devmode;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NavUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.codetroopers.festrooperAndroid.AppTestCase;
import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.entities.ApplicationConfig;
import com.codetroopers.festrooperAndroid.db.entities.drawer.DrawerItemType;
import com.codetroopers.festrooperAndroid.service.PreferencesService;
import com.codetroopers.festrooperAndroid.ui.activity.HomeActivity;
import com.codetroopers.festrooperAndroid.ui.activity.devMode.DebugModeActivity;
import com.codetroopers.festrooperAndroid.ui.fragments.devMode.DevModeDataFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.devMode.DevModeFirebaseFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.devMode.DevModeNowFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.devMode.DevModeThemeFragment;
import com.codetroopers.festrooperAndroid.util.TimeZoneService;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import hirondelle.date4j.DateTime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Dev mode: the debug screen reached from Home's DEBUG drawer item once the debug menu is enabled,
 * its Firebase, fake clock, theme and data panels, analytics, and the festival clock and time zone rules. The
 * backend stand-in serves its festival under the bundled version (nothing newer) so that the launch's sync leaves the
 * bundled data alone; its own data is restored afterwards.
 */
public class DevModeTest extends AppTestCase {

    @Before
    public void enableDebugMenu() {
        // The debug menu is turned on before each test, since the DEBUG drawer item is reached
        // only once it is on.
        preferences().setDebugMenuEnabled(true);
    }

    @After
    public void restore() {
        // The night mode is static in AppCompatDelegate, so the theme test's choice would
        // otherwise outlive its test.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void debugDrawerItemOpensTheDevScreenWithItsFourPanelsAndUpReturnsHome() throws Exception {
        ActivityController<HomeActivity> home = homeController();

        ShadowActivity.IntentForResult request = selectDebugItem(home.get());
        // Home starts the dev screen for a result under DEV_MODE_REQUEST_CODE; the theme flow
        // below depends on that result coming back.
        assertEquals(DebugModeActivity.DEV_MODE_REQUEST_CODE, request.requestCode);
        ActivityController<DebugModeActivity> devScreen = startDevMode(home, request);
        DebugModeActivity dev = devScreen.get();

        assertEquals("Mode développeur", dev.getTitle().toString());
        assertTrue(dev.getSupportFragmentManager().findFragmentById(R.id.dev_mode_firebase_fragment) instanceof DevModeFirebaseFragment);
        assertTrue(dev.getSupportFragmentManager().findFragmentById(R.id.dev_mode_now_fragment) instanceof DevModeNowFragment);
        assertTrue(dev.getSupportFragmentManager().findFragmentById(R.id.dev_mode_theme_fragment) instanceof DevModeThemeFragment);
        assertTrue(dev.getSupportFragmentManager().findFragmentById(R.id.dev_mode_data_fragment) instanceof DevModeDataFragment);

        // Up is reported as handled. NavUtils reads the parent from the activity's manifest entry,
        // which must name HomeActivity.
        assertTrue(dev.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertEquals("Up leads to Home", HomeActivity.class.getName(), NavUtils.getParentActivityName(dev));

        // After a recreate the fragment manager must still hold exactly four fragments, one per
        // panel id, not a second copy of each.
        devScreen.recreate();
        assertEquals("a recreated dev screen keeps one panel in each place",
                4, devScreen.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void firebasePanelShowsTheDeviceTokenAndItsRememberedSwitchSubscribesTheDevTopics() throws Exception {
        ActivityController<HomeActivity> home = homeController();
        ActivityController<DebugModeActivity> dev = startDevMode(home, selectDebugItem(home.get()));

        TextView token = dev.get().findViewById(R.id.dev_mode_device_token);
        // The token shown is the instance id's token result as Firebase reports it.
        assertEquals(FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken(), token.getText().toString());
        SwitchCompat devTopics = dev.get().findViewById(R.id.dev_mode_firebase_subscribe_topics_dev);
        assertFalse(devTopics.isChecked());

        // Turning the switch on subscribes a copy of the edition topic and of each subscribed
        // default topic, each with _dev appended. The unsubscribed prog topic gets no copy.
        devTopics.performClick();
        idle(100);
        Set<String> topics = FirebaseMessaging.getInstance().getSubscribedTopics();
        assertTrue(topics.toString(), topics.contains("lumieres2027_en_dev"));
        assertTrue("the dev copy of the subscribed default topic", topics.contains("lumieres2027_en_topic-general_dev"));
        assertFalse(topics.contains("lumieres2027_en_topic-prog_dev"));

        backToHome(home, dev);
        // A fresh dev screen reads the switch state back from preferences.
        ActivityController<DebugModeActivity> again = startDevMode(home, selectDebugItem(home.get()));
        SwitchCompat remembered = again.get().findViewById(R.id.dev_mode_firebase_subscribe_topics_dev);
        assertTrue("the switch shows the stored choice", remembered.isChecked());

        remembered.performClick();
        idle(100);
        // Turning it off removes every _dev topic and clears the stored flag.
        for (String topic : FirebaseMessaging.getInstance().getSubscribedTopics()) {
            assertFalse(topic, topic.endsWith("_dev"));
        }
        assertFalse(preferences().getIsSubscribedToFirebaseDevTopics());
    }

    @Test
    public void fakeClockMovesHomeCardsBeforeDuringAndAfterTheFestivalAndResets() throws Exception {
        ActivityController<HomeActivity> home = homeController();
        // Under the real clock the festival is still ahead, so Home's first card is the countdown.
        assertEquals("before the festival Home counts down", "countdown", homeCards(home.get()).get(0));

        ActivityController<DebugModeActivity> dev = startDevMode(home, selectDebugItem(home.get()));
        assertEquals("2027-07-09 14:00:00 (Friday)", text(dev.get(), R.id.dev_mode_dates_infos_start));
        // The During button sets the fake clock one day after the start, at the same hour.
        dev.get().findViewById(R.id.dev_mode_btn_during).performClick();
        assertEquals("2027-07-10 14:00:00 (Saturday)", text(dev.get(), R.id.dev_mode_date_now));
        backToHome(home, dev);
        List<String> during = homeCards(home.get());
        // During the festival the first card is the next-up message, followed by an event card.
        assertEquals("À suivre", during.get(0));
        assertEquals("Théo Lambert", during.get(1));
        // The injector's now() follows the fake clock, not the system clock.
        assertEquals(DateTime.forDateOnly(2027, 7, 10).plus(0, 0, 0, 14, 0, 0, 0, DateTime.DayOverflow.Spillover),
                Application.injector().now());

        dev = startDevMode(home, selectDebugItem(home.get()));
        // Before sets the clock one day ahead of the start. After sets it past the end, where Home
        // shows neither a countdown nor next events.
        dev.get().findViewById(R.id.dev_mode_btn_before).performClick();
        assertEquals("2027-07-08 14:00:00 (Thursday)", text(dev.get(), R.id.dev_mode_date_now));
        dev.get().findViewById(R.id.dev_mode_btn_after).performClick();
        assertEquals("2027-07-12 23:00:00 (Monday)", text(dev.get(), R.id.dev_mode_date_now));
        backToHome(home, dev);
        List<String> after = homeCards(home.get());
        assertFalse("after the festival: no countdown and no next events", after.contains("countdown") || after.contains("À suivre"));

        dev = startDevMode(home, selectDebugItem(home.get()));
        // Reset goes back to the real date in the Paris zone, so Home counts down again.
        dev.get().findViewById(R.id.dev_mode_btn_reset).performClick();
        assertTrue(text(dev.get(), R.id.dev_mode_date_now).startsWith(DateTime.today(TimeZone.getTimeZone("Europe/Paris")).format("YYYY-MM-DD")));
        backToHome(home, dev);
        assertEquals("countdown", homeCards(home.get()).get(0));
    }

    @Test
    public void themePanelSwitchesNightModeAndHomeRecreatesOnReturn() throws Exception {
        // AppCompat's static list of live activities outlives Robolectric's per-test app: the activities earlier tests
        // left (nothing destroys them) would be recreated by the night mode switch, into this test's app.
        ReflectionHelpers.<Collection<?>>getStaticField(AppCompatDelegate.class, "sActivityDelegates").clear();
        ActivityController<HomeActivity> home = homeController();

        HomeActivity before = home.get();
        // The dark button finishes the dev screen with RESULT_OK. Home, on getting it, is
        // recreated as a new instance in night mode.
        chooseTheme(home, R.id.dev_mode_btn_dark_mode);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertNotSame(before, home.get());
        assertTrue(isNight(home.get()));

        chooseTheme(home, R.id.dev_mode_btn_light_mode);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertFalse(isNight(home.get()));

        before = home.get();
        // Reset takes the mode from the config's colorTheme.
        chooseTheme(home, R.id.dev_mode_btn_reset_mode);
        assertEquals("the config's colorTheme is light", AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertNotSame("onActivityResult(100, OK) recreates Home even when the mode stays", before, home.get());
    }

    @Test
    public void dataPanelShowsEditionApiAndDataVersionAndFollowsAForcedSync() throws Exception {
        ActivityController<HomeActivity> home = homeController();
        ActivityController<DebugModeActivity> dev = startDevMode(home, selectDebugItem(home.get()));
        // The last part of the shown API version follows the data version: 1 as bundled, 3 after
        // the sync below.
        assertEquals("2019-1-1", text(dev.get(), R.id.dev_mode_data_api_version_value));

        // The English data is published again under version 3, so the forced sync finds newer
        // data.
        backend.publishVersionData("en", withVersion(served.get("en"), 3));
        dev.get().findViewById(R.id.dev_mode_data_force_update_button).performClick();
        TextView result = dev.get().findViewById(R.id.dev_mode_data_update_result);
        // Up to 100 sleep-and-idle rounds for the sync to report; the text is asserted afterwards
        // either way.
        waitFor(() -> result.getVisibility() == View.VISIBLE, 100);

        assertEquals("Data updated", result.getText().toString());
        assertEquals("2019-1-3", text(dev.get(), R.id.dev_mode_data_api_version_value));
    }

    @Test
    public void screensAndEventsReachFirebaseAnalytics() throws Exception {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
        // Events logged by earlier tests are skipped by reading only from this index on.
        int start = analytics.getLoggedEvents().size();
        HomeActivity home = homeController().get();
        NavigationView nav = home.findViewById(R.id.navigation_view);

        // The drawer is opened, an entry picked and the drawer closed, in that order. The
        // assertion below requires the ABOUT view to come after MENU:CLOSE.
        home.onDrawerOpened(nav);
        home.onNavigationItemSelected(findItem(home, "About"));
        home.onDrawerClosed(nav);
        idle(500);

        List<String> logged = new ArrayList<>();
        for (FirebaseAnalytics.LoggedEvent event : analytics.getLoggedEvents().subList(start, analytics.getLoggedEvents().size())) {
            Bundle params = event.getParams();
            // Screen views carry screen_name and menu events carry action. Each event is flattened
            // to name:value so their order can be compared with indexOf.
            logged.add(event.getName() + ":" + (params.containsKey("screen_name") ? params.getString("screen_name") : params.getString("action")));
        }
        int home_ = logged.indexOf("screen_view:HOME");
        assertTrue(logged.toString(), home_ >= 0);
        int open = logged.indexOf("MENU:OPEN");
        int close = logged.indexOf("MENU:CLOSE");
        int about = logged.indexOf("screen_view:ABOUT");
        assertTrue(logged.toString(), home_ < open && open < close && close < about);
    }

    @Test
    public void festivalClockAndTimeZoneComeFromTheConfigWithParisAsFallback() throws Exception {
        homeController();
        TimeZone paris = TimeZone.getTimeZone("Europe/Paris");
        // Read in Paris milliseconds, now() is within a minute of the system clock, which holds
        // when now() uses the config's Paris zone.
        long lag = Math.abs(Application.injector().now().getMilliseconds(paris) - System.currentTimeMillis());
        assertTrue("now is read in the config's zone (Europe/Paris): " + lag + " ms", lag < 60_000);

        DatabaseHelper helper = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DatabaseHelper.class);
        try {
            Dao<ApplicationConfig, String> configs = helper.getDao(ApplicationConfig.class);
            ApplicationConfig config = configs.queryForAll().get(0);
            config.timezone = "America/Montreal";
            configs.update(config);
            // A new TimeZoneService is built each time so the config row is read again.
            assertEquals("America/Montreal", new TimeZoneService(Application.injector().getDatabaseService()).getInstance().getID());

            config.timezone = null;
            configs.update(config);
            // A null zone and a missing config row both fall back to Europe/Paris.
            assertEquals("Europe/Paris", new TimeZoneService(Application.injector().getDatabaseService()).getInstance().getID());

            configs.delete(config);
            assertEquals("Europe/Paris", new TimeZoneService(Application.injector().getDatabaseService()).getInstance().getID());
        } finally {
            OpenHelperManager.releaseHelper();
        }
    }

    /**
     * Runs the result handoff that the platform would: the theme button finishes the dev screen
     * with RESULT_OK, the dev screen is destroyed, and only then does Home receive the result and
     * restart.
     */
    private void chooseTheme(ActivityController<HomeActivity> home, int button) throws Exception {
        ShadowActivity.IntentForResult request = selectDebugItem(home.get());
        ActivityController<DebugModeActivity> dev = startDevMode(home, request);
        DebugModeActivity panel = dev.get();
        panel.findViewById(button).performClick();
        assertTrue(panel.isFinishing());
        int resultCode = shadowOf(panel).getResultCode();
        assertEquals(Activity.RESULT_OK, resultCode);
        idle(100);
        dev.pause().stop().destroy();
        // The result is delivered for the request's Intent, so Home sees the request code it asked
        // with.
        shadowOf(home.get()).receiveResult(request.intent, resultCode, null);
        home.restart().resume();
        idle(500);
    }

    private static boolean isNight(Activity activity) {
        // Only the night bits of uiMode are compared, so other flags in that field do not matter.
        return (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    private static PreferencesService preferences() {
        return new PreferencesService(Application.injector().getSharedPreferences());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The app launched from its launcher up to Home. */
    private static ActivityController<HomeActivity> homeController() {
        // setup() takes Home through create, start and resume; idle(500) then lets the launch work
        // run.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, launch(launcherIntent())).setup();
        idle(500);
        return controller;
    }

    private static android.view.MenuItem findItem(HomeActivity home, String title) {
        android.view.Menu menu = ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu();
        // Scans the drawer menu by visible title and fails the test if no item matches.
        for (int i = 0; i < menu.size(); i++) {
            if (title.equals(menu.getItem(i).getTitle().toString())) {
                return menu.getItem(i);
            }
        }
        throw new AssertionError("no drawer item " + title);
    }

    /** Picks the DEBUG drawer item (shown last, as "Debug") and returns the activity Home starts for a result. */
    private static ShadowActivity.IntentForResult selectDebugItem(HomeActivity home) {
        NavigationView nav = home.findViewById(R.id.navigation_view);
        android.view.MenuItem debug = nav.getMenu().findItem(DrawerItemType.DEBUG.getMenuItemId());
        assertEquals("Debug", debug.getTitle().toString());
        // Earlier starts are cleared so the for-result request read below is the one this pick
        // made.
        shadowOf(home).clearNextStartedActivities();
        home.onNavigationItemSelected(debug);
        // The close callback is sent as well, as the drawer would send it after a pick.
        home.onDrawerClosed(nav);
        idle(100);
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertNotNull("Home started nothing", request);
        assertEquals(DebugModeActivity.class.getName(), request.intent.getComponent().getClassName());
        return request;
    }

    /** Starts the dev screen Home asked for, Home going to the background behind it. */
    private static ActivityController<DebugModeActivity> startDevMode(ActivityController<HomeActivity> home,
                                                                      ShadowActivity.IntentForResult request) {
        // Home pauses, the dev screen is built and resumed, and only then does Home stop, matching
        // the platform's order when one activity opens over another.
        home.pause();
        ActivityController<DebugModeActivity> dev = Robolectric.buildActivity(DebugModeActivity.class, request.intent).setup();
        home.stop();
        idle(500);
        return dev;
    }

    private static void backToHome(ActivityController<HomeActivity> home, ActivityController<DebugModeActivity> dev)
            throws InterruptedException {
        dev.get().onBackPressed();
        dev.pause();
        home.restart().resume();
        dev.stop().destroy();
        // The condition is never true, so this just runs ten sleep-and-idle rounds to let Home's
        // resume work finish.
        waitFor(() -> false, 10);
    }

    /** What Home's first cards show: a message card's text, "countdown", or a guest or event card's name. */
    private static List<String> homeCards(HomeActivity home) throws InterruptedException {
        RecyclerView grid = home.findViewById(R.id.artist_grid);
        // Cards are read only once the grid has children, and only the attached children are read.
        waitFor(() -> grid.getChildCount() > 0, 100);
        List<String> cards = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View card = grid.getChildAt(i);
            TextView message = card.findViewById(R.id.home_message_text);
            TextView name = card.findViewById(R.id.home_artist_name);
            // A card is classed by the views it contains, checking the countdown first, then a
            // message, then a name; a card with none of them is skipped.
            if (card.findViewById(R.id.countdown_day_text) != null) {
                cards.add("countdown");
            } else if (message != null) {
                cards.add(message.getText().toString());
            } else if (name != null) {
                cards.add(name.getText().toString());
            }
        }
        return cards;
    }

    /** Runs the main looper while background work (loaders, sync) proceeds, until the condition holds or the steps run out. */
    private static void waitFor(BooleanSupplier condition, int steps) throws InterruptedException {
        // Each round sleeps 50 ms so background threads can progress, then idles the main looper.
        // The loop ends quietly when the steps run out, so callers assert afterwards.
        for (int i = 0; i < steps && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(100);
        }
    }
}
