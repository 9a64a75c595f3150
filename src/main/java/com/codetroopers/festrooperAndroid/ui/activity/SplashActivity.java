/*
 * Launch screen that waits until a festival can be read from the database, then passes the
 * launching intent to RoutingService and closes itself. onCreate sets the layout, injects
 * services, subscribes to messaging topics, starts a notification cleanup task and makes the first
 * read attempt. While no festival is found, the read is re-posted on a handler every 300 ms.
 * onDestroy clears the handler so that no retry runs after the activity is gone.
 */
package com.codetroopers.festrooperAndroid.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.core.CleanNotificationsAsyncTask;
import com.codetroopers.festrooperAndroid.db.entities.Festival;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;
import com.codetroopers.festrooperAndroid.notification.fcm.MyFirebaseMessagingService;
import com.codetroopers.festrooperAndroid.service.RoutingService;

import javax.inject.Inject;

import timber.log.Timber;

public class SplashActivity extends AppCompatActivity {
    @Inject
    MyFirebaseMessagingService myFirebaseMessagingService;
    @Inject
    RoutingService routingService;
    @Inject
    DatabaseService mDatabaseService;

    /**
     * Stays null until a read succeeds. A non-null value ends the retry loop.
     */
    private Festival festival = null;
    /**
     * The no-argument Handler uses the looper of the thread that creates the activity, so retries
     * run on that thread.
     */
    private final Handler retryHandler = new Handler();

    public static void start(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());

        // Must come before the calls below, which all use injected fields.
        Application.injector().inject(this);

        myFirebaseMessagingService.subscribeToRootTopic();
        myFirebaseMessagingService.subscribeToDefaultTopics();

        new CleanNotificationsAsyncTask().execute();

        tryToReadFestival();
    }

    private void tryToReadFestival() {
        try {
            // An IllegalStateException is treated as "not available yet": festival stays null and
            // another attempt is scheduled.
            festival = mDatabaseService.getFestival();
        } catch (IllegalStateException e) {
            // do nothing.
        }
        if (festival != null) {
            goToNextActivity();
        } else {
            Timber.d("Festival not yet in database, postponing treatments...");
            final SplashActivity activity = this;
            // There is no retry limit. For example, if data becomes readable at 1000 ms, the
            // attempts at 0, 300, 600 and 900 ms fail and the one at 1200 ms succeeds.
            retryHandler.postDelayed(activity::tryToReadFestival, 300);
        }
    }


    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, which stops the retry loop.
        retryHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void goToNextActivity() {
        routingService.initialRedirect(getIntent(), this);
        // Finishing right after routing means the splash is not returned to on back navigation.
        finish();
        // Zero resources turn off the closing transition animation.
        overridePendingTransition(0, 0);
    }

    protected int getLayoutResource() {
        return R.layout.splash_activity;
    }
}
