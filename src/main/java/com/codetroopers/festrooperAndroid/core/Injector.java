/*
 * Declares the app's Dagger component, an object graph built from the Android, Festrooper, DAO and
 * authentication modules; bindings marked @Singleton in those modules exist once per component
 * instance. Provision methods hand out single objects, such as the event bus, the current
 * festival, services, preferences and the current time, to code that asks for them. Each inject
 * method fills the @Inject fields of an instance that already exists, which suits activities,
 * fragments, adapters, views and services created outside Dagger. Code reaches the component
 * through Application.injector(), as OnUpdateReceiver does, and must call inject before reading
 * any injected field. Every binding these types need must resolve from the four modules, or the
 * build fails.
 */
package com.codetroopers.festrooperAndroid.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.codetroopers.festrooperAndroid.core.receiver.OnUpdateReceiver;
import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.core.UpdateDataService;
import com.codetroopers.festrooperAndroid.db.dao.ProgramEventsDAO;
import com.codetroopers.festrooperAndroid.db.entities.Festival;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;
import com.codetroopers.festrooperAndroid.db.service.NotificationService;
import com.codetroopers.festrooperAndroid.notification.AlarmStartOfFestivalTask;
import com.codetroopers.festrooperAndroid.notification.AlarmTask;
import com.codetroopers.festrooperAndroid.notification.AlarmsSetter;
import com.codetroopers.festrooperAndroid.notification.BuildNotifEventAsyncTask;
import com.codetroopers.festrooperAndroid.notification.BuildNotifTextAsyncTask;
import com.codetroopers.festrooperAndroid.notification.fcm.MyFirebaseMessagingService;
import com.codetroopers.festrooperAndroid.service.player.MusicService;
import com.codetroopers.festrooperAndroid.service.player.playback.GenericPlayback;
import com.codetroopers.festrooperAndroid.ui.activity.ArtistDetailActivity;
import com.codetroopers.festrooperAndroid.ui.activity.DeepLinkActivity;
import com.codetroopers.festrooperAndroid.ui.activity.FestivalActivity;
import com.codetroopers.festrooperAndroid.ui.activity.HomeActivity;
import com.codetroopers.festrooperAndroid.ui.activity.InfoPratiqueDetailActivity;
import com.codetroopers.festrooperAndroid.ui.activity.NotificationSettingsActivity;
import com.codetroopers.festrooperAndroid.ui.activity.ProgEventDetailActivity;
import com.codetroopers.festrooperAndroid.ui.activity.ScheduleListActivity;
import com.codetroopers.festrooperAndroid.ui.activity.SplashActivity;
import com.codetroopers.festrooperAndroid.ui.activity.attendee.LoginActivity;
import com.codetroopers.festrooperAndroid.ui.activity.attendee.ProfileEditionActivity;
import com.codetroopers.festrooperAndroid.ui.activity.attendee.ProfileViewActivity;
import com.codetroopers.festrooperAndroid.ui.activity.core.BasePlayerActivity;
import com.codetroopers.festrooperAndroid.ui.activity.devMode.DebugModeActivity;
import com.codetroopers.festrooperAndroid.ui.activity.loginwall.LoginWallActivity;
import com.codetroopers.festrooperAndroid.ui.activity.splashAdvertisment.SplashAdvertisementActivity;
import com.codetroopers.festrooperAndroid.ui.adapters.ArtistAdapter;
import com.codetroopers.festrooperAndroid.ui.adapters.ExhibitorsAdapter;
import com.codetroopers.festrooperAndroid.ui.adapters.GuestsAdapter;
import com.codetroopers.festrooperAndroid.ui.adapters.HomeCard;
import com.codetroopers.festrooperAndroid.ui.adapters.NotificationTopicAdapter;
import com.codetroopers.festrooperAndroid.ui.adapters.SponsorAdapter;
import com.codetroopers.festrooperAndroid.ui.adapters.schedule.ScheduleAdapter;
import com.codetroopers.festrooperAndroid.ui.components.AddressView;
import com.codetroopers.festrooperAndroid.ui.components.ArtistDetailPlayerButtons;
import com.codetroopers.festrooperAndroid.ui.components.ArtistScheduleCard;
import com.codetroopers.festrooperAndroid.ui.components.ScheduleItem;
import com.codetroopers.festrooperAndroid.ui.fragments.AboutFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.ArtistDetailFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.ArtistGridFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.ArtistListFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.ExhibitorListFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.FestivalFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.GuestsListFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.InfoPratiqueDetailFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.InfoPratiqueListFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.NotificationListFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.ProgEventDetailFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.SponsorFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.attendee.AttendeeListFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.attendee.LoginFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.attendee.SignUpFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.devMode.DevModeDataFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.devMode.DevModeFirebaseFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.devMode.DevModeNowFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.devMode.DevModeThemeFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.gallery.GalleryDetailActivity;
import com.codetroopers.festrooperAndroid.ui.fragments.gallery.GalleryListFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.loginwall.LoginWallLoginFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.map.MapFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.map.MapPresenter;
import com.codetroopers.festrooperAndroid.ui.fragments.schedule.ScheduleTabbedMainFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.schedule.scheduleList.BaseScheduleListFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.social.SocialMediaFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.social.SocialMediaFragmentTabTwitter;
import com.codetroopers.festrooperAndroid.ui.fragments.social.SocialMediaFragmentTabWebview;
import com.squareup.otto.Bus;

import dagger.Component;

import hirondelle.date4j.DateTime;

import javax.inject.Singleton;

/**
 * Main component for Injection
 */
@Singleton
@Component(
        modules = {
                AndroidModule.class,
                FestrooperModule.class,
                DaoModule.class,
                AuthenticationModule.class
        }
)
public interface Injector {
    // The @ForApplication qualifier selects the application-wide Context binding, so a Context
    // bound without this qualifier, or under another one, is not what this method returns.
    @ForApplication
    Context applicationContext();

    // Exposes the Otto bus directly for code that is not passed to an inject method; a posted
    // event reaches only subscribers registered on that same Bus instance.
    Bus bus();

    // The Festival comes from a module binding, so this interface has no say in which festival is
    // current; check the providing module before relying on it being fixed or refreshed.
    Festival getFestival();

    DatabaseService getDatabaseService();

    SharedPreferences getSharedPreferences();

    ColorService getColorService();

    NotificationService getNotificationService();

    // The current time comes from a module binding rather than a direct clock call, so every class
    // that injects this DateTime sees whatever time the module supplies.
    DateTime now();

    // Members injection fills the @Inject fields and methods of the given object; it creates
    // nothing and returns nothing, so the caller must already hold the instance.
    void inject(Application application);

    // OnUpdateReceiver calls this in its constructor and again in onReceive.
    void inject(OnUpdateReceiver receiver);

    void inject(DatabaseHelper object);

    void inject(UpdateDataService service);

    void inject(ProgramEventsDAO service);

    void inject(AlarmStartOfFestivalTask alarmStartOfFestivalTask);

    void inject(AlarmTask alarmTask);

    void inject(AlarmsSetter alarmSetter);

    void inject(BuildNotifEventAsyncTask buildNotifEventAsyncTask);

    void inject(BuildNotifTextAsyncTask buildNotifTextAsyncTask);

    // MyFirebaseMessagingService is also the type of an @Inject field in OnUpdateReceiver, so
    // besides injecting into it the graph must be able to supply an instance of it.
    void inject(MyFirebaseMessagingService myFirebaseMessagingService);

    void inject(MusicService musicService);

    void inject(GenericPlayback genericPlayback);

    // The activities, fragments, adapters, view holders and custom views below are instantiated by
    // the framework or by layout inflation, so they get their dependencies injected in place
    // instead of being constructed by Dagger.
    void inject(ArtistDetailActivity artistDetailActivity);

    void inject(DeepLinkActivity deepLinkActivity);

    void inject(FestivalActivity festivalActivity);

    void inject(HomeActivity homeActivity);

    void inject(InfoPratiqueDetailActivity infoPratiqueDetailActivity);

    void inject(NotificationSettingsActivity notificationSettingsActivity);

    void inject(ProgEventDetailActivity progEventDetailActivity);

    void inject(ScheduleListActivity scheduleActivity);

    void inject(SplashActivity splashActivity);

    void inject(LoginActivity loginActivity);

    void inject(ProfileEditionActivity profileEditionActivity);

    void inject(ProfileViewActivity profileViewActivity);

    // Dagger injects by the declared parameter type, so a subclass passed here gets only the
    // @Inject fields of BasePlayerActivity and its supertypes; fields declared in the subclass
    // itself stay null unless it has its own inject method.
    void inject(BasePlayerActivity basePlayerActivity);

    void inject(DebugModeActivity debugModeActivity);

    void inject(LoginWallActivity loginWallActivity);

    void inject(SplashAdvertisementActivity splashAdvertisementActivity);

    void inject(ArtistAdapter artistAdapter);

    void inject(ExhibitorsAdapter exhibitorsAdapter);

    void inject(GuestsAdapter guestsAdapter);

    // Nested view holder types get their own entry, so each holder can pull its dependencies when
    // it is bound rather than through its adapter.
    void inject(HomeCard.HomeViewHolder homeCard);

    void inject(NotificationTopicAdapter notificationTopicAdapter);

    void inject(SponsorAdapter sponsorAdapter);

    void inject(ScheduleAdapter scheduleAdapter);

    void inject(AddressView addressView);

    void inject(ArtistDetailPlayerButtons artistDetailPlayerButtons);

    void inject(ArtistScheduleCard artistScheduleCard);

    void inject(ScheduleItem.ViewHolder viewHolder);

    void inject(AboutFragment aboutFragment);

    void inject(ArtistDetailFragment artistDetailFragment);

    void inject(ArtistGridFragment artistGridFragment);

    void inject(ArtistListFragment artistListFragment);

    void inject(ExhibitorListFragment exhibitorListFragment);

    void inject(FestivalFragment festivalFragment);

    void inject(GuestsListFragment guestsListFragment);

    void inject(InfoPratiqueDetailFragment fragment);

    void inject(InfoPratiqueListFragment infoPratiqueListFragment);

    void inject(NotificationListFragment notificationListFragment);

    void inject(ProgEventDetailFragment progEventDetailFragment);

    void inject(SponsorFragment sponsorFragment);

    void inject(AttendeeListFragment attendeeListFragment);

    void inject(LoginFragment loginFragment);

    void inject(SignUpFragment signUpFragment);

    void inject(DevModeDataFragment devModeDataFragment);

    void inject(DevModeFirebaseFragment devModeFirebaseFragment);

    void inject(DevModeNowFragment devModeNowFragment);

    void inject(DevModeThemeFragment devModeThemeFragment);

    // GalleryDetailActivity is an activity even though it sits in the fragments.gallery package.
    void inject(GalleryDetailActivity galleryDetailActivity);

    void inject(GalleryListFragment galleryListFragment);

    void inject(LoginWallLoginFragment loginWallLoginFragment);

    void inject(MapFragment mapFragment);

    // MapPresenter gets members injection like the framework types, so whoever holds it must call
    // this before its injected fields are read.
    void inject(MapPresenter mapPresenter);

    void inject(ScheduleTabbedMainFragment scheduleTabbedMainFragment);

    // As with BasePlayerActivity, subclasses passed here get only the fields declared on
    // BaseScheduleListFragment and its supertypes.
    void inject(BaseScheduleListFragment baseScheduleListFragment);

    void inject(SocialMediaFragment socialMediaFragment);

    void inject(SocialMediaFragmentTabTwitter socialMediaFragmentTabTwitter);

    void inject(SocialMediaFragmentTabWebview socialMediaFragmentTabWebview);
}
