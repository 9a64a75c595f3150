package com.codetroopers.festrooperAndroid.core;

import android.content.Context;
import android.os.Build;

import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.core.UpdateDataService;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;
import com.codetroopers.festrooperAndroid.service.ApplicationLifecycleService;
import com.codetroopers.festrooperAndroid.service.FestivalService;
import com.codetroopers.festrooperAndroid.util.NotificationUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;
import com.squareup.otto.Bus;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The application: holds the Dagger component every other class reaches through
 * {@link #injector()}, and wires the app-wide listeners at start-up.
 */
public class Application extends android.app.Application {

    private static Application instance;
    private static Injector injector;

    @Inject
    FestivalService festivalService;
    @Inject
    DatabaseHelper databaseHelper;
    @Inject
    UpdateDataService updateDataService;
    @Inject
    Bus bus;
    @Inject
    ApplicationLifecycleService applicationLifecycleService;
    @Inject
    DatabaseService databaseService;

    /**
     * Set when the application is attached, before any provider, receiver, service or activity of
     * the app is created.
     */
    public static Injector injector() {
        return injector;
    }

    public static Application getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Content providers and manifest receivers may be created before onCreate (Robolectric
        // creates the receivers right after attaching) and inject themselves in their
        // constructors, so the component must exist from here. Building it creates no dependency.
        // AndroidModule hands this instance out as the @ForApplication context.
        instance = this;
        injector = DaggerInjector.builder()
                .androidModule(new AndroidModule())
                .festrooperModule(new FestrooperModule())
                .daoModule(new DaoModule())
                .authenticationModule(new AuthenticationModule())
                .build();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // A new Application is created for each Robolectric test in the same process: plant once.
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }

        initFresco();

        // Reads the database (opened, and filled from the bundled data, on first use).
        injector.inject(this);

        // Posts AppInForegroundEvent each time the app comes back to the foreground.
        registerActivityLifecycleCallbacks(applicationLifecycleService);
        // The data sync runs on AppInForegroundEvent, and the festival cache is dropped on
        // UpdateDataEvent; both only while registered on the bus.
        bus.register(updateDataService);
        bus.register(festivalService);

        NotificationUtils.createNotificationChannels(this);
    }

    private void initFresco() {
        if (isRobolectric()) {
            // Fresco's native libraries cannot be loaded on the JVM: keep SoLoader in test mode and
            // use the Java memory chunks and transcoder instead of the native ones.
            SoLoader.setInTestMode();
            ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                    .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                    .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                    .build();
            Fresco.initialize(this, config, null, false);
        } else {
            Fresco.initialize(this);
        }
    }

    private static boolean isRobolectric() {
        return "robolectric".equals(Build.FINGERPRINT);
    }
}
