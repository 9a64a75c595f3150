package com.codetroopers.festrooperAndroid;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import com.codetroopers.festrooperAndroid.ui.activity.HomeActivity;
import com.codetroopers.festrooperAndroid.ui.activity.SplashActivity;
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
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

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
        // On return to the foreground the app imports newer festival data (job 46, DataSyncTest publishes it): the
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
}
