/*
 * Shows an optional full-screen advertisement image before opening the home screen. onCreate first
 * injects its services, then reads the application config from the database service. If the
 * feature flag is on and an image is configured, the binding is inflated, the image is loaded with
 * a fallback drawable, a delayed finish is scheduled for the configured number of seconds and the
 * screen is tracked. Otherwise window animations are turned off and the activity finishes at once.
 * Both paths end in finishMyself, which closes this activity without a transition and starts the
 * home activity.
 */
package com.codetroopers.festrooperAndroid.ui.activity.splashAdvertisment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.analytics.AnalyticsService;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.databinding.SplashAdvertismentActivityBinding;
import com.codetroopers.festrooperAndroid.db.entities.ApplicationConfig;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;
import com.codetroopers.festrooperAndroid.ui.activity.HomeActivity;
import com.codetroopers.festrooperAndroid.ui.activity.core.ImmersiveAppCompatActivity;
import com.codetroopers.festrooperAndroid.util.Strings;
import com.codetroopers.festrooperAndroid.util.UIUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SplashAdvertisementActivity extends ImmersiveAppCompatActivity {

    @Inject AnalyticsService analyticsService;
    @Inject DatabaseService  databaseService;

    private SplashAdvertismentActivityBinding binding;

    public static void start(final Context context) {
        final Intent intent = new Intent(context, SplashAdvertisementActivity.class);
        // setFlags replaces any existing flags, so the only flag set on this intent is the one
        // that suppresses the launch animation.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the database and analytics services are used below; until
        // then both fields are null.
        Application.injector().inject(this);

        // The config may be null; mustDisplaySplashAdvertisement handles that case.
        final ApplicationConfig applicationConfig = databaseService.getApplicationConfig();

        //Are we trying to showing the ad?
        if (mustDisplaySplashAdvertisement(applicationConfig)) {
            //Let's setup binding and set the image on view
            binding = SplashAdvertismentActivityBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            // R.drawable.splash_image is passed as the fallback when the configured image cannot
            // be shown.
            UIUtils.setZoomedDraweeViewImage(this, applicationConfig.splashAdImage, binding.splashAdvertisement, R.drawable.splash_image);

            //Finishing and calling Home after the configurable duration
            final SplashAdvertisementActivity activity = this;
            // The duration is in seconds, so a splashDuration of 3 schedules finishMyself after
            // 3000 ms on this thread's looper.
            new Handler().postDelayed(activity::finishMyself, TimeUnit.SECONDS.toMillis(applicationConfig.splashDuration));
            analyticsService.trackScreen("SPLASH_AD");
        } else {
            //No ad to display we call Home immediately
            getWindow().setWindowAnimations(0);
            finishMyself();
        }
    }

    /**
     * All four checks must pass; for example, a config with the flag on but an empty splashAdImage
     * returns false and skips the ad.
     */
    private boolean mustDisplaySplashAdvertisement(final ApplicationConfig applicationConfig) {
        return applicationConfig != null && applicationConfig.features != null
                && applicationConfig.features.displaySplashAdvertisement
                && Strings.isNotEmpty(applicationConfig.splashAdImage);
    }

    private void finishMyself() {
        finish();
        // Called right after finish so that closing this activity plays no exit transition.
        overridePendingTransition(0, 0);
        // Home is started from this activity's context after finish has been requested, which
        // still works while the activity is finishing.
        HomeActivity.start(this);
    }
}
