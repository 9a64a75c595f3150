package com.codetroopers.festrooperAndroid.service;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import com.codetroopers.festrooperAndroid.ui.events.AppInForegroundEvent;
import com.squareup.otto.Bus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Singleton;

/**
 * Posts AppInForegroundEvent when the app moves from no resumed activity to at least one. It
 * starts as PAUSED so that the first resume posts the event.
 */
@Singleton
public class ApplicationLifecycleService implements Application.ActivityLifecycleCallbacks {
    // use a counter ratherr than lifecycle events as during orientation changes, the order of the lifecycle
    // events is weird : resume first then pause.
    private int count = 0;
    private final Bus bus;
    private int currentState = PAUSED;
    static final int RESUMED = 0;
    static final int PAUSED = 1;

    public ApplicationLifecycleService(Bus bus) {
        this.bus = bus;
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface ResState {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        // count is resumes minus pauses, so it stays positive while any activity is resumed.
        count++;

        //this allows us to double check what is the final state EXTREMELY QUICKLY.
        //We won't enter forground/background for fast arrival/degress between activities (screen rotation,
        // deep links etc... )  If we are actually in foreground, we will notify.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This runs 500 ms later on the looper of the thread that created the Handler. A
                // pause quickly followed by a resume, as in a rotation, leaves count above 0 and
                // the state RESUMED, so nothing is posted.
                if (count > 0) {
                    if (currentState != RESUMED) {
                        currentState = RESUMED;
                        bus.post(new AppInForegroundEvent());
                    }
                }
            }
        }, 500);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityPaused(Activity activity) {
        count--;

        //this allows us to double check what is the final state EXTREMELY QUICKLY.
        //We won't enter forground/background for fast arrival/degress between activities (screen rotation,
        // deep links etc... )
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Going to the background only resets the state, without posting an event. That
                // arms the next foreground event.
                if (count == 0) {
                    if (currentState != PAUSED) {
                        currentState = PAUSED;
                    }
                }
            }
        }, 500);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
