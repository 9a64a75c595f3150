package com.codetroopers.festrooperAndroid.core;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationManagerCompat;

import com.codetroopers.festrooperAndroid.analytics.FirebaseAnalyticsEngine;
import com.codetroopers.festrooperAndroid.service.ApplicationLifecycleService;
import com.squareup.otto.Bus;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Dagger bindings for the Android framework: the application context and the system services
 * obtained from it.
 */
@Module
public class AndroidModule {

    /**
     * The context is the running Application, so this module can only be used once
     * {@link Application#onCreate()} has set the instance.
     */
    @Provides
    @Singleton
    @ForApplication
    Context provideApplicationContext() {
        return Application.getInstance();
    }

    @Provides
    @Singleton
    AlarmManager provideAlarmManager(@ForApplication Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    @Provides
    @Singleton
    ApplicationLifecycleService provideApplicationLifecycleService(Bus bus) {
        return new ApplicationLifecycleService(bus);
    }

    /**
     * Not scoped: every GenericPlayback asks the context again.
     */
    @Provides
    AudioManager provideAudioManager(@ForApplication Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Not scoped. The application context is used so the WifiManager does not hold an activity.
     */
    @Provides
    WifiManager provideWifiManager(@ForApplication Context context) {
        return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    @Provides
    @Singleton
    SharedPreferences provideDefaultSharedPreferences(@ForApplication Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Provides
    @Singleton
    FirebaseAnalyticsEngine provideGAService(@ForApplication Context context) {
        return new FirebaseAnalyticsEngine(context);
    }

    @Provides
    @Singleton
    NotificationManagerCompat provideNotificationManager(@ForApplication Context context) {
        return NotificationManagerCompat.from(context);
    }
}
