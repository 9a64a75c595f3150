package com.codetroopers.festrooperAndroid;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.codetroopers.festrooperAndroid.ui.activity.HomeActivity;
import com.codetroopers.festrooperAndroid.ui.activity.SplashActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test in a freshly started app, with the backend stand-in listening. ORMLite keeps its open helper in a
 * static, which outlives Robolectric's per-test application: it is released after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected BackendServer backend;
    /** The backend's own festival data by language ("fr", "en"), newer than the bundled one. */
    protected final Map<String, JsonObject> served = new HashMap<>();

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.startShared();
        // On return to the foreground the app imports newer festival data (DataSyncTest publishes it): the
        // backend serves its festival under the bundled version, so the tests see the bundled festival throughout.
        for (String lang : new String[]{"fr", "en"}) {
            served.put(lang, backend.getVersionData(lang));
            backend.publishVersionData(lang, withVersion(served.get(lang), 1));
        }
        // ButterKnife drops a tap until the main looper has run since the previous one: a test that ended in between
        // would leave every later tap in this JVM dropped.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * The background work a test left running (the sync at the app's return to the foreground) ends before its
     * database goes: it would otherwise write into the next test's.
     */
    @After
    public void releaseDatabase() throws InterruptedException {
        CountDownLatch drained = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(drained::countDown);
        drained.await(30, TimeUnit.SECONDS);
        served.forEach(backend::publishVersionData);
        OpenHelperManager.releaseHelper();
        // Picasso keeps its instance, and the threads it reports to, in a static too: a report still on its way when
        // the test ends is cut off by Robolectric's looper reset, and its stats thread then divides by zero and dies.
        // Each test gets its own instance; the old one unregisters from the application it was made with.
        Picasso picasso = ReflectionHelpers.getStaticField(Picasso.class, "singleton");
        if (picasso != null) {
            ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
            picasso.shutdown();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static JsonObject withVersion(JsonObject versionData, int version) {
        JsonObject copy = versionData.deepCopy();
        copy.addProperty("version", version);
        return copy;
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Launches the app from its launcher activity, as a phone does, and returns the next screen's intent. */
    protected static Intent launch(Intent splashIntent) {
        Activity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            idle(300);
            next = shadowOf(splash).getNextStartedActivity();
        }
        return next;
    }

    protected static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
    }

    /** The app started from its launcher up to Home. */
    protected static HomeActivity startHome() {
        Intent next = launch(launcherIntent());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        idle(500);
        return home;
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T startActivity(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(500);
        return activity;
    }

    // ---- what a user does and sees, shared by the tests ----

    /** Picks a drawer entry as a user does: opens the drawer, taps the entry, lets the drawer close. */
    protected static void pick(HomeActivity home, String title) {
        Menu menu = ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (title.equals(String.valueOf(menu.getItem(i).getTitle()))) {
                pick(home, menu.getItem(i).getItemId());
                return;
            }
        }
        throw new AssertionError("no drawer entry " + title);
    }

    protected static void pick(HomeActivity home, int menuItemId) {
        DrawerLayout drawer = home.findViewById(R.id.drawer);
        drawer.openDrawer(GravityCompat.START, false);
        idle(300);
        Menu menu = ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu();
        assertNotNull("drawer entry " + menuItemId, menu.findItem(menuItemId));
        menu.performIdentifierAction(menuItemId, 0);
        // The tap starts the drawer's closing slide, which Robolectric does not draw: end it at once.
        drawer.closeDrawer(GravityCompat.START, false);
        idle(500);
    }

    /** Picks a drawer entry as a user does and returns the page it shows. */
    protected static Fragment openDrawerItem(HomeActivity home, String title) {
        pick(home, title);
        return home.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
    }

    /** Runs the main looper while background work (loaders, downloads) proceeds, until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(100);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static List<String> names(Cursor cursor) {
        List<String> names = new ArrayList<>();
        try {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                names.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
            }
        } finally {
            cursor.close();
        }
        return names;
    }

    protected static Intent nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("an activity is started", next);
        return next;
    }

    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
