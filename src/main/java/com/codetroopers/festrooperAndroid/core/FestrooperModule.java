/*
 * Dagger module that builds the app's object graph: time, configuration, networking, analytics and
 * domain services, made from one another and from bindings such as DatabaseService,
 * SharedPreferences and the @ForApplication Context. The TimeZone read through DatabaseService is
 * a singleton and feeds NowDateTime, the DateFormat, FestivalService and AlertService, so all of
 * them share one zone for the process. Singleton providers run once per component. Unscoped ones
 * (the DateTime, Festival, ApplicationConfig and ApplicationFeatures) run again on every
 * injection. Services that need the time receive a Provider<DateTime> so they can ask for a new
 * value whenever they need one.
 */
package com.codetroopers.festrooperAndroid.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.analytics.AnalyticsService;
import com.codetroopers.festrooperAndroid.analytics.FirebaseAnalyticsEngine;
import com.codetroopers.festrooperAndroid.db.dao.DrawerItemFilterDao;
import com.codetroopers.festrooperAndroid.db.dao.ProgramEventCalendarAddedDao;
import com.codetroopers.festrooperAndroid.db.dao.ProgramEventsDAO;
import com.codetroopers.festrooperAndroid.db.entities.ApplicationConfig;
import com.codetroopers.festrooperAndroid.db.entities.ApplicationFeatures;
import com.codetroopers.festrooperAndroid.db.entities.Festival;
import com.codetroopers.festrooperAndroid.db.service.AnonymousIdentifierService;
import com.codetroopers.festrooperAndroid.db.service.AttendService;
import com.codetroopers.festrooperAndroid.db.service.CalendarService;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;
import com.codetroopers.festrooperAndroid.db.service.DrawerItemFilterService;
import com.codetroopers.festrooperAndroid.db.service.ProgramService;
import com.codetroopers.festrooperAndroid.db.service.RateService;
import com.codetroopers.festrooperAndroid.notification.fcm.MyFirebaseMessagingService;
import com.codetroopers.festrooperAndroid.service.AlertService;
import com.codetroopers.festrooperAndroid.service.AuthenticationService;
import com.codetroopers.festrooperAndroid.service.ChapitoBackendService;
import com.codetroopers.festrooperAndroid.service.FestivalService;
import com.codetroopers.festrooperAndroid.service.PreferencesService;
import com.codetroopers.festrooperAndroid.service.RoutingService;
import com.codetroopers.festrooperAndroid.util.DateTimeFormatterService;
import com.codetroopers.festrooperAndroid.util.NowDateTime;
import com.codetroopers.festrooperAndroid.util.TimeZoneService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.otto.Bus;

import dagger.Provides;

import hirondelle.date4j.DateTime;

import java.text.DateFormat;
import java.util.TimeZone;

import javax.inject.Provider;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Dagger module providing the application's services.
 */
@dagger.Module
public class FestrooperModule {

    @Provides
    @Singleton
    protected NowDateTime provideNowDateTime(TimeZone timeZone) {
        return new NowDateTime(timeZone);
    }

    /**
     * Unscoped, so each injection or Provider.get() calls now.get() again and no earlier DateTime
     * is reused.
     */
    @Provides
    protected DateTime provideNow(NowDateTime now) {
        return now.get();
    }

    /**
     * Unscoped, so each injection asks FestivalService again instead of keeping the first Festival
     * it returned.
     */
    @Provides
    Festival provideFestival(FestivalService festivalService) {
        return festivalService.getFestival();
    }

    /**
     * Read from DatabaseService on every injection, with no caching here; a null result makes
     * injection throw rather than hand out null.
     */
    @Provides
    ApplicationConfig provideApplicationConfig(DatabaseService databaseService) {
        return databaseService.getApplicationConfig();
    }

    /**
     * Same rules as provideApplicationConfig: read again on each injection, and a null result
     * makes injection throw.
     */
    @Provides
    ApplicationFeatures provideApplicationFeaturesConfig(DatabaseService databaseService) {
        return databaseService.getApplicationFeatures();
    }

    /**
     * Takes Provider<DateTime> rather than a DateTime so this singleton can ask for the time after
     * it is built instead of fixing the value at creation.
     */
    @Provides
    @Singleton
    FestivalService provideFestivalService(DatabaseService databaseService, Provider<DateTime> now, TimeZone tz) {
        return new FestivalService(databaseService, now, tz);
    }

    /**
     * Built like FestivalService, from the same DatabaseService, time provider and shared
     * TimeZone.
     */
    @Provides
    @Singleton
    AlertService provideAlertService(DatabaseService databaseService, Provider<DateTime> now, TimeZone tz) {
        return new AlertService(databaseService, now, tz);
    }

    @Provides
    @Singleton
    Bus provideOttoBus() {
        return new Bus();
    }

    @Provides
    @Singleton
    PreferencesService providePreferenceService(SharedPreferences sharedPreferences) {
        return new PreferencesService(sharedPreferences);
    }

    @Provides
    @Singleton
    AnalyticsService provideAnalyticsUtil(FirebaseAnalyticsEngine firebaseAnalyticsEngine) {
        return new AnalyticsService(firebaseAnalyticsEngine);
    }

    /**
     * Singleton, so one OkHttpClient and one Gson serve every API call. BODY-level logging writes
     * headers and full request and response bodies to the log. The Gson date pattern expects
     * milliseconds and a numeric offset such as +0200, and setLenient lets it accept JSON that
     * strict parsing would reject.
     */
    @Provides
    @Singleton
    Retrofit provideRetrofit(@ForApplication Context context) {
        // we adapt the url form the res in case it does not end with a '/'
        String apiUrl = context.getString(R.string.api_url);
         // Retrofit's baseUrl rejects a URL whose path does not end in '/', so ".../api" becomes
         // ".../api/"; a URL already ending in '/' is left unchanged.
         if ( !apiUrl.endsWith("/") ) {
              apiUrl += "/";
         }

        // Gson with the date format used in responses
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").setLenient().create();

        // Retrofit client logging the HTTP bodies
        return new Retrofit.Builder()
                .baseUrl(apiUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(new OkHttpClient.Builder().addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)).build())
                // The callbacks touch views, toasts and the Otto bus: run them on the main thread, as Retrofit does on Android
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    /**
     * RoutingService is a singleton but ApplicationFeatures is unscoped, so the features object it
     * receives is the one read when routing was first built.
     */
    @Provides
    @Singleton
    RoutingService provideRoutingService(AuthenticationService authenticationService, ApplicationFeatures applicationFeatures){
        return new RoutingService(authenticationService,applicationFeatures);
    }

    /**
     * A plain object created with new, separate from any messaging-service instance the Android
     * system creates itself; AttendService receives this one.
     */
    @Provides
    @Singleton
    MyFirebaseMessagingService provideMyFirebaseMessagingService(){
        return new MyFirebaseMessagingService();
    }

    /**
     * Uses the same SharedPreferences binding as PreferencesService; AttendService and RateService
     * share this single instance.
     */
    @Provides
    @Singleton
    AnonymousIdentifierService provideAnonymousIdentifierService(SharedPreferences sharedPreferences){
        return new AnonymousIdentifierService(sharedPreferences);
    }

    /**
     * Built once, and it holds the same AnonymousIdentifierService singleton that RateService
     * receives.
     */
    @Provides
    @Singleton
    AttendService provideAttendService(ChapitoBackendService chapitoBackendService, AuthenticationService authenticationService,
                                       ProgramEventsDAO programEventsDAO, MyFirebaseMessagingService myFirebaseMessagingService,
                                       AnonymousIdentifierService anonymousIdentifierService){
        return new AttendService(chapitoBackendService,authenticationService,programEventsDAO,myFirebaseMessagingService,anonymousIdentifierService);
    }

    @Provides
    @Singleton
    RateService provideRateService(ChapitoBackendService chapitoBackendService,
                                   AnonymousIdentifierService anonymousIdentifierService, AuthenticationService authenticationService,
                                   ProgramEventsDAO programEventsDAO){
        return new RateService(chapitoBackendService,anonymousIdentifierService,authenticationService,programEventsDAO);
    }

    /**
     * Singleton, so the zone is read through DatabaseService once; NowDateTime, DateFormat,
     * FestivalService and AlertService all get this same TimeZone.
     */
    @Provides
    @Singleton
    protected TimeZone provideTimeZone(DatabaseService databaseService) {
        return new TimeZoneService(databaseService).getInstance();
    }

    /**
     * Built once from the shared TimeZone, so every injected DateFormat is the same object.
     */
    @Provides
    @Singleton
    DateFormat provideDateTimeFormatter(TimeZone timeZone) {
        return (new DateTimeFormatterService(timeZone)).getInstance();
    }

    @Provides
    @Singleton
    CalendarService provideCalendarService(ProgramEventsDAO programEventsDAO, ProgramEventCalendarAddedDao programEventCalendarAddedDAO, @ForApplication Context context) {
        return new CalendarService(programEventsDAO,programEventCalendarAddedDAO,context);
    }

    /**
     * Combines the drawer filter DAO with DatabaseService and ProgramService; as a singleton it
     * keeps these same instances for the process.
     */
    @Provides
    @Singleton DrawerItemFilterService provideDrawerItemFilterService(DrawerItemFilterDao drawerItemFilterDao,
                                                                      DatabaseService databaseService, ProgramService programService, @ForApplication Context context){
        return new DrawerItemFilterService(drawerItemFilterDao,databaseService,programService,context);
    }
}
