/*
 * Builds the application's object graph and supplies dependencies to activities, fragments,
 * adapters, views, services and helpers whose fields are filled after they are created. The
 * constructor runs initialize once. It wires providers in dependency order: the application
 * context feeds the database helper, the helper feeds every DAO, and the DAOs feed the database
 * service. Most services built on that service are wrapped so each is created on first use and
 * then shared. Callers get an instance from Builder or create, then call inject on each object, or
 * use accessors such as getDatabaseService and bus. Festival, ApplicationFeatures,
 * ApplicationConfig and the current DateTime are worked out again on each request rather than
 * cached here.
 */
package com.codetroopers.festrooperAndroid.core;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.wifi.WifiManager;

import androidx.core.app.NotificationManagerCompat;

import com.codetroopers.festrooperAndroid.analytics.AnalyticsService;
import com.codetroopers.festrooperAndroid.analytics.FirebaseAnalyticsEngine;
import com.codetroopers.festrooperAndroid.core.receiver.OnUpdateReceiver;
import com.codetroopers.festrooperAndroid.core.receiver.OnUpdateReceiver_MembersInjector;
import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper_MembersInjector;
import com.codetroopers.festrooperAndroid.db.core.UpdateDataService;
import com.codetroopers.festrooperAndroid.db.dao.DrawerItemFilterDao;
import com.codetroopers.festrooperAndroid.db.dao.ProgramEventCalendarAddedDao;
import com.codetroopers.festrooperAndroid.db.dao.ProgramEventsDAO;
import com.codetroopers.festrooperAndroid.db.dao.ProgramEventsDAO_MembersInjector;
import com.codetroopers.festrooperAndroid.db.entities.Alert;
import com.codetroopers.festrooperAndroid.db.entities.ApplicationConfig;
import com.codetroopers.festrooperAndroid.db.entities.ApplicationFeatures;
import com.codetroopers.festrooperAndroid.db.entities.Artist;
import com.codetroopers.festrooperAndroid.db.entities.ArtistGenre;
import com.codetroopers.festrooperAndroid.db.entities.ArtistProgEvent;
import com.codetroopers.festrooperAndroid.db.entities.Festival;
import com.codetroopers.festrooperAndroid.db.entities.Genre;
import com.codetroopers.festrooperAndroid.db.entities.ImageTransformation;
import com.codetroopers.festrooperAndroid.db.entities.InfoPratique;
import com.codetroopers.festrooperAndroid.db.entities.InfoPratiqueSection;
import com.codetroopers.festrooperAndroid.db.entities.InfoPratiqueSectionButton;
import com.codetroopers.festrooperAndroid.db.entities.MarkerIcon;
import com.codetroopers.festrooperAndroid.db.entities.Notification;
import com.codetroopers.festrooperAndroid.db.entities.NotificationTopic;
import com.codetroopers.festrooperAndroid.db.entities.POI;
import com.codetroopers.festrooperAndroid.db.entities.Program;
import com.codetroopers.festrooperAndroid.db.entities.ProgramEventGenre;
import com.codetroopers.festrooperAndroid.db.entities.Scene;
import com.codetroopers.festrooperAndroid.db.entities.SocialLink;
import com.codetroopers.festrooperAndroid.db.entities.Sponsor;
import com.codetroopers.festrooperAndroid.db.entities.SponsorCategory;
import com.codetroopers.festrooperAndroid.db.entities.SpotifyPlayableSong;
import com.codetroopers.festrooperAndroid.db.entities.TransformedImage;
import com.codetroopers.festrooperAndroid.db.entities.VersionData;
import com.codetroopers.festrooperAndroid.db.entities.ZOI;
import com.codetroopers.festrooperAndroid.db.entities.ZoiCorner;
import com.codetroopers.festrooperAndroid.db.entities.drawer.DrawerItem;
import com.codetroopers.festrooperAndroid.db.service.AnonymousIdentifierService;
import com.codetroopers.festrooperAndroid.db.service.ArtistService;
import com.codetroopers.festrooperAndroid.db.service.AttendService;
import com.codetroopers.festrooperAndroid.db.service.CalendarService;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;
import com.codetroopers.festrooperAndroid.db.service.DrawerItemFilterService;
import com.codetroopers.festrooperAndroid.db.service.DrawerItemService;
import com.codetroopers.festrooperAndroid.db.service.InfoPratiqueService;
import com.codetroopers.festrooperAndroid.db.service.NotificationService;
import com.codetroopers.festrooperAndroid.db.service.ProgramService;
import com.codetroopers.festrooperAndroid.db.service.RateService;
import com.codetroopers.festrooperAndroid.db.service.SponsorService;
import com.codetroopers.festrooperAndroid.db.service.TransformedImageService;
import com.codetroopers.festrooperAndroid.notification.AlarmStartOfFestivalTask;
import com.codetroopers.festrooperAndroid.notification.AlarmStartOfFestivalTask_MembersInjector;
import com.codetroopers.festrooperAndroid.notification.AlarmTask;
import com.codetroopers.festrooperAndroid.notification.AlarmTask_MembersInjector;
import com.codetroopers.festrooperAndroid.notification.AlarmsSetter;
import com.codetroopers.festrooperAndroid.notification.AlarmsSetter_MembersInjector;
import com.codetroopers.festrooperAndroid.notification.BuildNotifEventAsyncTask;
import com.codetroopers.festrooperAndroid.notification.BuildNotifEventAsyncTask_MembersInjector;
import com.codetroopers.festrooperAndroid.notification.BuildNotifTextAsyncTask;
import com.codetroopers.festrooperAndroid.notification.BuildNotifTextAsyncTask_MembersInjector;
import com.codetroopers.festrooperAndroid.notification.fcm.MyFirebaseMessagingService;
import com.codetroopers.festrooperAndroid.notification.fcm.MyFirebaseMessagingService_MembersInjector;
import com.codetroopers.festrooperAndroid.service.AlertService;
import com.codetroopers.festrooperAndroid.service.ApplicationLifecycleService;
import com.codetroopers.festrooperAndroid.service.AuthenticationService;
import com.codetroopers.festrooperAndroid.service.ChapitoBackendService;
import com.codetroopers.festrooperAndroid.service.FestivalService;
import com.codetroopers.festrooperAndroid.service.PreferencesService;
import com.codetroopers.festrooperAndroid.service.RoutingService;
import com.codetroopers.festrooperAndroid.service.player.MusicService;
import com.codetroopers.festrooperAndroid.service.player.MusicService_MembersInjector;
import com.codetroopers.festrooperAndroid.service.player.playback.GenericPlayback;
import com.codetroopers.festrooperAndroid.service.player.playback.GenericPlayback_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.activity.ArtistDetailActivity;
import com.codetroopers.festrooperAndroid.ui.activity.ArtistDetailActivity_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.activity.DeepLinkActivity;
import com.codetroopers.festrooperAndroid.ui.activity.DeepLinkActivity_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.activity.FestivalActivity;
import com.codetroopers.festrooperAndroid.ui.activity.FestivalActivity_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.activity.HomeActivity;
import com.codetroopers.festrooperAndroid.ui.activity.HomeActivity_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.activity.InfoPratiqueDetailActivity;
import com.codetroopers.festrooperAndroid.ui.activity.InfoPratiqueDetailActivity_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.activity.NotificationSettingsActivity;
import com.codetroopers.festrooperAndroid.ui.activity.NotificationSettingsActivity_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.activity.ProgEventDetailActivity;
import com.codetroopers.festrooperAndroid.ui.activity.ProgEventDetailActivity_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.activity.ScheduleListActivity;
import com.codetroopers.festrooperAndroid.ui.activity.ScheduleListActivity_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.activity.SplashActivity;
import com.codetroopers.festrooperAndroid.ui.activity.SplashActivity_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.activity.attendee.LoginActivity;
import com.codetroopers.festrooperAndroid.ui.activity.attendee.LoginActivity_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.activity.attendee.ProfileEditionActivity;
import com.codetroopers.festrooperAndroid.ui.activity.attendee.ProfileEditionActivity_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.activity.attendee.ProfileViewActivity;
import com.codetroopers.festrooperAndroid.ui.activity.attendee.ProfileViewActivity_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.activity.core.BasePlayerActivity;
import com.codetroopers.festrooperAndroid.ui.activity.core.BasePlayerActivity_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.activity.devMode.DebugModeActivity;
import com.codetroopers.festrooperAndroid.ui.activity.devMode.DebugModeActivity_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.activity.loginwall.LoginWallActivity;
import com.codetroopers.festrooperAndroid.ui.activity.loginwall.LoginWallActivity_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.activity.splashAdvertisment.SplashAdvertisementActivity;
import com.codetroopers.festrooperAndroid.ui.activity.splashAdvertisment.SplashAdvertisementActivity_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.adapters.ArtistAdapter;
import com.codetroopers.festrooperAndroid.ui.adapters.ArtistAdapter_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.adapters.ExhibitorsAdapter;
import com.codetroopers.festrooperAndroid.ui.adapters.ExhibitorsAdapter_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.adapters.GuestsAdapter;
import com.codetroopers.festrooperAndroid.ui.adapters.GuestsAdapter_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.adapters.HomeCard;
import com.codetroopers.festrooperAndroid.ui.adapters.HomeCard_HomeViewHolder_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.adapters.NotificationTopicAdapter;
import com.codetroopers.festrooperAndroid.ui.adapters.NotificationTopicAdapter_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.adapters.SponsorAdapter;
import com.codetroopers.festrooperAndroid.ui.adapters.SponsorAdapter_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.adapters.schedule.ScheduleAdapter;
import com.codetroopers.festrooperAndroid.ui.adapters.schedule.ScheduleAdapter_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.components.AddressView;
import com.codetroopers.festrooperAndroid.ui.components.AddressView_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.components.ArtistDetailPlayerButtons;
import com.codetroopers.festrooperAndroid.ui.components.ArtistDetailPlayerButtons_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.components.ArtistScheduleCard;
import com.codetroopers.festrooperAndroid.ui.components.ArtistScheduleCard_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.components.ScheduleItem;
import com.codetroopers.festrooperAndroid.ui.components.ScheduleItem_ViewHolder_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.components.YoutubePlayerBuilder;
import com.codetroopers.festrooperAndroid.ui.fragments.AboutFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.AboutFragment_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.fragments.ArtistDetailFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.ArtistDetailFragment_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.fragments.ArtistGridFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.ArtistGridFragment_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.fragments.ArtistListFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.ArtistListFragment_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.fragments.ExhibitorListFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.ExhibitorListFragment_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.fragments.FestivalFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.FestivalFragment_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.fragments.GuestsListFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.InfoPratiqueDetailFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.InfoPratiqueDetailFragment_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.fragments.InfoPratiqueListFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.InfoPratiqueListFragment_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.fragments.NotificationListFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.NotificationListFragment_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.fragments.ProgEventDetailFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.ProgEventDetailFragment_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.fragments.SponsorFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.SponsorFragment_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.fragments.attendee.AttendeeListFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.attendee.AttendeeListFragment_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.fragments.attendee.LoginFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.attendee.LoginFragment_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.fragments.attendee.SignUpFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.attendee.SignUpFragment_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.fragments.core.FilterableBaseFragment_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.fragments.devMode.DevModeDataFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.devMode.DevModeDataFragment_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.fragments.devMode.DevModeFirebaseFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.devMode.DevModeFirebaseFragment_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.fragments.devMode.DevModeNowFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.devMode.DevModeNowFragment_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.fragments.devMode.DevModeThemeFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.devMode.DevModeThemeFragment_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.fragments.gallery.GalleryDetailActivity;
import com.codetroopers.festrooperAndroid.ui.fragments.gallery.GalleryDetailActivity_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.fragments.gallery.GalleryListFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.gallery.GalleryListFragment_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.fragments.loginwall.LoginWallLoginFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.loginwall.LoginWallLoginFragment_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.fragments.map.MapFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.map.MapPresenter;
import com.codetroopers.festrooperAndroid.ui.fragments.map.MapPresenter_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.fragments.schedule.ScheduleTabbedMainFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.schedule.ScheduleTabbedMainFragment_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.fragments.schedule.scheduleList.BaseScheduleListFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.schedule.scheduleList.BaseScheduleListFragment_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.fragments.social.SocialMediaFragment;
import com.codetroopers.festrooperAndroid.ui.fragments.social.SocialMediaFragmentTabTwitter;
import com.codetroopers.festrooperAndroid.ui.fragments.social.SocialMediaFragmentTabTwitter_MembersInjector;
import com.codetroopers.festrooperAndroid.ui.fragments.social.SocialMediaFragmentTabWebview;
import com.codetroopers.festrooperAndroid.ui.fragments.social.SocialMediaFragment_MembersInjector;
import com.codetroopers.festrooperAndroid.util.NowDateTime;
import com.google.firebase.auth.FirebaseAuth;
import com.j256.ormlite.dao.Dao;
import com.squareup.otto.Bus;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import hirondelle.date4j.DateTime;

import java.text.DateFormat;
import java.util.TimeZone;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Implements Injector with one provider field per binding. One DaggerInjector instance owns one
 * set of shared singletons. Two instances built separately, even from the same module objects,
 * each create their own DatabaseService, bus, preferences and so on. Code that must share state
 * therefore has to use the same injector instance.
 */
public final class DaggerInjector implements Injector {
    /**
     * Each provider field is assigned once in initialize and never reassigned. Fields wrapped with
     * DoubleCheck.provider memoize their first result, so later get() calls return that same
     * object. Fields holding a bare factory run the module method again on every get().
     */
    private Provider<AlarmManager> provideAlarmManagerProvider;
    /**
     * Like the other Dao providers below, this one is a bare factory, not a DoubleCheck wrapper.
     * Each get() asks DaoModule for the DAO again through the shared database helper. Whether that
     * returns the same DAO object each time depends on the module and helper, not on this class.
     */
    private Provider<Dao<Alert, Integer>> provideAlertDaoProvider;
    private Provider<AlertService> provideAlertServiceProvider;
    private Provider<AnalyticsService> provideAnalyticsUtilProvider;
    private Provider<AnonymousIdentifierService> provideAnonymousIdentifierServiceProvider;
    private Provider<Dao<ApplicationConfig, String>> provideApplicationConfigDaoProvider;
    /**
     * Wrapped in DoubleCheck, so AndroidModule's context method runs at most once per injector.
     * Almost every other provider in initialize takes this one as a direct or indirect input.
     */
    private Provider<Context> provideApplicationContextProvider;
    /**
     * A bare factory over the database service. Any holder that calls get() re-runs the module
     * method rather than seeing one cached ApplicationFeatures. The private applicationFeatures()
     * helper follows the same per-call pattern for injected fields.
     */
    private Provider<ApplicationFeatures> provideApplicationFeaturesConfigProvider;
    private Provider<Dao<ApplicationFeatures, String>> provideApplicationFeaturesDaoProvider;
    private Provider<ApplicationLifecycleService> provideApplicationLifecycleServiceProvider;
    private Provider<Dao<Artist, String>> provideArtistDaoProvider;
    private Provider<Dao<ArtistGenre, Integer>> provideArtistGenreDaoProvider;
    private Provider<Dao<ArtistProgEvent, Integer>> provideArtistProgEventProvider;
    private Provider<ArtistService> provideArtistServiceProvider;
    private Provider<AttendService> provideAttendServiceProvider;
    private Provider<AuthenticationService> provideAuthenticationServiceProvider;
    private Provider<CalendarService> provideCalendarServiceProvider;
    private Provider<ChapitoBackendService> provideChapitoBackendServiceProvider;
    private Provider<ColorService> provideColorServiceProvider;
    /**
     * Built once, from the application context alone, and then handed to the database service
     * factory together with the DAO providers.
     */
    private Provider<VersionData> provideDataProvider;
    /**
     * The single database helper every DAO provider draws on. Because it is memoized, all DAOs
     * obtained through this injector go through one helper instance.
     */
    private Provider<DatabaseHelper> provideDatabaseHelperProvider;
    /**
     * Starts out as an empty DelegateFactory and only gets its real target late in initialize.
     * Every provider built before that point holds this placeholder object, not the final
     * singleton.
     */
    private Provider<DatabaseService> provideDatabaseServiceProvider;
    private Provider<DateFormat> provideDateTimeFormatterProvider;
    private Provider<SharedPreferences> provideDefaultSharedPreferencesProvider;
    private Provider<Dao<DrawerItem, String>> provideDrawerItemDaoProvider;
    private Provider<DrawerItemFilterDao> provideDrawerItemFilterDaoProvider;
    private Provider<DrawerItemFilterService> provideDrawerItemFilterServiceProvider;
    private Provider<DrawerItemService> provideDrawerItemServiceProvider;
    private Provider<Dao<Festival, String>> provideFestivalDaoProvider;
    /**
     * A bare factory, so each get() passes the FestivalService singleton to the module and returns
     * whatever Festival it yields. Its only consumer here is the ProgramService factory, through
     * the festivalFactory local. getFestival() calls the module method directly instead of going
     * through this field.
     */
    private Provider<Festival> provideFestivalProvider;
    private Provider<FestivalService> provideFestivalServiceProvider;
    private Provider<FirebaseAuth> provideFirebaseAuthProvider;
    private Provider<FirebaseAnalyticsEngine> provideGAServiceProvider;
    private Provider<Dao<Genre, String>> provideGenreDaoProvider;
    private Provider<Dao<ImageTransformation, String>> provideImageTransformationDaoProvider;
    private Provider<Dao<InfoPratique, String>> provideInfoPratiqueDaoProvider;
    private Provider<Dao<InfoPratiqueSectionButton, String>> provideInfoPratiqueSectionButtonDaoProvider;
    private Provider<Dao<InfoPratiqueSection, String>> provideInfoPratiqueSectionDaoProvider;
    private Provider<InfoPratiqueService> provideInfoPratiqueServiceProvider;
    private Provider<Dao<MarkerIcon, String>> provideMarkerIconDaoProvider;
    /**
     * Memoized and built by FestrooperModule with no inputs. The object it returns is never passed
     * through injectMyFirebaseMessagingService in this class. Member injection below runs only on
     * instances handed to inject(MyFirebaseMessagingService).
     */
    private Provider<MyFirebaseMessagingService> provideMyFirebaseMessagingServiceProvider;
    private Provider<Dao<Notification, String>> provideNotificationDaoProvider;
    private Provider<NotificationManagerCompat> provideNotificationManagerProvider;
    private Provider<NotificationService> provideNotificationServiceProvider;
    private Provider<Dao<NotificationTopic, String>> provideNotificationTopicDaoProvider;
    /**
     * One shared NowDateTime per injector. Every DateTime that now() or provideNowProvider
     * produces is derived from this object, and DevModeNowFragment receives it directly.
     */
    private Provider<NowDateTime> provideNowDateTimeProvider;
    /**
     * Not memoized. Each get() derives a fresh DateTime from the shared NowDateTime, which is why
     * several inject methods pass this provider itself rather than one value.
     */
    private Provider<DateTime> provideNowProvider;
    private Provider<Bus> provideOttoBusProvider;
    private Provider<Dao<POI, String>> providePoiDaoProvider;
    private Provider<PreferencesService> providePreferenceServiceProvider;
    private Provider<Dao<Program, String>> provideProgramDaoProvider;
    private Provider<ProgramEventCalendarAddedDao> provideProgramEventCalendarAddedDaoProvider;
    private Provider<ProgramEventsDAO> provideProgramEventDaoProvider;
    private Provider<Dao<ProgramEventGenre, Integer>> provideProgramEventGenreDaoProvider;
    private Provider<ProgramService> provideProgramServiceProvider;
    private Provider<RateService> provideRateServiceProvider;
    private Provider<Retrofit> provideRetrofitProvider;
    private Provider<RoutingService> provideRoutingServiceProvider;
    private Provider<Dao<Scene, String>> provideSceneDaoProvider;
    private Provider<Dao<SocialLink, Integer>> provideSocialLinkDaoProvider;
    private Provider<Dao<SponsorCategory, String>> provideSponsorCategoryDaoProvider;
    private Provider<Dao<Sponsor, String>> provideSponsorDaoProvider;
    private Provider<SponsorService> provideSponsorServiceProvider;
    private Provider<Dao<SpotifyPlayableSong, String>> provideSpotifyPlayableSongDaoProvider;
    /**
     * Memoized, but its factory is handed the database service provider. That dependency is why
     * the database service placeholder must exist before this provider can be built.
     */
    private Provider<TimeZone> provideTimeZoneProvider;
    private Provider<Dao<TransformedImage, String>> provideTransformedImageDaoProvider;
    private Provider<TransformedImageService> provideTransformedImageServiceProvider;
    private Provider<Dao<ZoiCorner, Integer>> provideZoiCornerDaoProvider;
    private Provider<Dao<ZOI, Integer>> provideZoiDaoProvider;
    /**
     * The module fields are kept after construction because the helper methods, getFestival() and
     * now() call static module methods directly at request time. AuthenticationModule is used only
     * during initialize and is not stored.
     */
    private final FestrooperModule festrooperModule;
    private final DaoModule daoModule;
    private final AndroidModule androidModule;

    /**
     * Stores the three modules the request-time helpers need, then wires every provider. Nothing
     * is created eagerly here: memoized providers build their object on the first get(), so the
     * first inject or accessor call pays the construction cost.
     */
    private DaggerInjector(AndroidModule androidModule, FestrooperModule festrooperModule, DaoModule daoModule,
            AuthenticationModule authenticationModule) {
        this.festrooperModule = festrooperModule;
        this.daoModule = daoModule;
        this.androidModule = androidModule;
        initialize(androidModule, festrooperModule, daoModule, authenticationModule);
    }

    /**
     * Returns a Builder in which any module may be supplied. Modules left unset fall back to
     * default instances in build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Shortcut for a Builder with no modules set, so all four modules are default instances.
     */
    public static Injector create() {
        return new Builder().build();
    }

    /**
     * Builds a new UpdateDataService on every call from the shared preferences service, context
     * and database service; the result is not cached. The Application and DevModeDataFragment
     * therefore each hold their own UpdateDataService, over the same shared dependencies.
     */
    private UpdateDataService updateDataService() {
        return new UpdateDataService(providePreferenceServiceProvider.get(), provideApplicationContextProvider.get(),
                provideDatabaseServiceProvider.get());
    }

    /**
     * Calls FestrooperModule's static provide method with the shared database service each time,
     * without caching. Each injected object gets the value produced at its own injection time; two
     * activities injected at different moments may hold different ApplicationFeatures objects.
     */
    private ApplicationFeatures applicationFeatures() {
        return FestrooperModule_ProvideApplicationFeaturesConfigFactory.provideApplicationFeaturesConfig(festrooperModule,
                provideDatabaseServiceProvider.get());
    }

    /**
     * Builds the ArtistProgEvent DAO through DaoModule with the shared helper, the same module
     * method behind provideArtistProgEventProvider but called directly. It is used only to fill
     * ProgramEventsDAO.
     */
    private Dao<ArtistProgEvent, Integer> daoOfArtistProgEventAndInteger() {
        return DaoModule_ProvideArtistProgEventFactory.provideArtistProgEvent(daoModule,
                provideDatabaseHelperProvider.get());
    }

    /**
     * Same per-call pattern as applicationFeatures(): no caching, and one module call per
     * injection, using the shared database service. HomeActivity and FestivalActivity are its only
     * callers here.
     */
    private ApplicationConfig applicationConfig() {
        return FestrooperModule_ProvideApplicationConfigFactory.provideApplicationConfig(festrooperModule,
                provideDatabaseServiceProvider.get());
    }

    /**
     * A new YoutubePlayerBuilder per call, assembled from the context, default shared preferences
     * and preferences service. Each ArtistDetailFragment injection gets its own builder.
     */
    private YoutubePlayerBuilder youtubePlayerBuilder() {
        return new YoutubePlayerBuilder(provideApplicationContextProvider.get(),
                provideDefaultSharedPreferencesProvider.get(), providePreferenceServiceProvider.get());
    }

    /**
     * Gets a WifiManager from the module on each call, using the application context. It is used
     * only when injecting GenericPlayback, so nothing else in the graph holds it.
     */
    private WifiManager wifiManager() {
        return AndroidModule_ProvideWifiManagerFactory.provideWifiManager(androidModule,
                provideApplicationContextProvider.get());
    }

    /**
     * Same per-call pattern as wifiManager(), and likewise used only for GenericPlayback.
     */
    private AudioManager audioManager() {
        return AndroidModule_ProvideAudioManagerFactory.provideAudioManager(androidModule,
                provideApplicationContextProvider.get());
    }

    /**
     * Order matters throughout. Each factory captures the Provider objects it is given at create()
     * time, so a field still null when passed would stay null inside that factory. Nested
     * assignments inside argument lists store a field and pass it in one expression. For the
     * festival DAO line, the innermost expression assigns the memoized context provider, the next
     * wraps the database helper factory around it, and the outer call builds the festival DAO
     * factory over that helper.
     */
    private void initialize(AndroidModule androidModule, FestrooperModule festrooperModule, DaoModule daoModule,
            AuthenticationModule authenticationModule) {
        provideFestivalDaoProvider = DaoModule_ProvideFestivalDaoFactory.create(daoModule,
                provideDatabaseHelperProvider = DoubleCheck.provider(DaoModule_ProvideDatabaseHelperFactory.create(daoModule,
                provideApplicationContextProvider = DoubleCheck.provider(AndroidModule_ProvideApplicationContextFactory.create(androidModule)))));
        // These DAO factories are not memoized and all share the single helper provider. A get()
        // on any of them goes back to the module, which reaches the one helper instance.
        provideArtistDaoProvider = DaoModule_ProvideArtistDaoFactory.create(daoModule, provideDatabaseHelperProvider);
        provideArtistGenreDaoProvider = DaoModule_ProvideArtistGenreDaoFactory.create(daoModule,
                provideDatabaseHelperProvider);
        provideProgramEventGenreDaoProvider = DaoModule_ProvideProgramEventGenreDaoFactory.create(daoModule,
                provideDatabaseHelperProvider);
        provideAlertDaoProvider = DaoModule_ProvideAlertDaoFactory.create(daoModule, provideDatabaseHelperProvider);
        provideProgramDaoProvider = DaoModule_ProvideProgramDaoFactory.create(daoModule, provideDatabaseHelperProvider);
        provideSceneDaoProvider = DaoModule_ProvideSceneDaoFactory.create(daoModule, provideDatabaseHelperProvider);
        provideGenreDaoProvider = DaoModule_ProvideGenreDaoFactory.create(daoModule, provideDatabaseHelperProvider);
        provideSponsorDaoProvider = DaoModule_ProvideSponsorDaoFactory.create(daoModule, provideDatabaseHelperProvider);
        provideSponsorCategoryDaoProvider = DaoModule_ProvideSponsorCategoryDaoFactory.create(daoModule,
                provideDatabaseHelperProvider);
        provideSpotifyPlayableSongDaoProvider = DaoModule_ProvideSpotifyPlayableSongDaoFactory.create(daoModule,
                provideDatabaseHelperProvider);
        provideInfoPratiqueDaoProvider = DaoModule_ProvideInfoPratiqueDaoFactory.create(daoModule,
                provideDatabaseHelperProvider);
        provideInfoPratiqueSectionDaoProvider = DaoModule_ProvideInfoPratiqueSectionDaoFactory.create(daoModule,
                provideDatabaseHelperProvider);
        provideInfoPratiqueSectionButtonDaoProvider = DaoModule_ProvideInfoPratiqueSectionButtonDaoFactory.create(daoModule,
                provideDatabaseHelperProvider);
        provideProgramEventDaoProvider = DaoModule_ProvideProgramEventDaoFactory.create(daoModule,
                provideDatabaseHelperProvider);
        provideNotificationDaoProvider = DaoModule_ProvideNotificationDaoFactory.create(daoModule,
                provideDatabaseHelperProvider);
        provideMarkerIconDaoProvider = DaoModule_ProvideMarkerIconDaoFactory.create(daoModule,
                provideDatabaseHelperProvider);
        providePoiDaoProvider = DaoModule_ProvidePoiDaoFactory.create(daoModule, provideDatabaseHelperProvider);
        provideZoiDaoProvider = DaoModule_ProvideZoiDaoFactory.create(daoModule, provideDatabaseHelperProvider);
        provideZoiCornerDaoProvider = DaoModule_ProvideZoiCornerDaoFactory.create(daoModule,
                provideDatabaseHelperProvider);
        provideSocialLinkDaoProvider = DaoModule_ProvideSocialLinkDaoFactory.create(daoModule,
                provideDatabaseHelperProvider);
        // Memoized. Its only input is the application context, so it can be built before the
        // database service placeholder is filled.
        provideDataProvider = DoubleCheck.provider(DaoModule_ProvideDataFactory.create(daoModule,
                provideApplicationContextProvider));
        // Another bare DAO factory. The private daoOfArtistProgEventAndInteger() helper calls the
        // same module method directly, for the ProgramEventsDAO injection only.
        provideArtistProgEventProvider = DaoModule_ProvideArtistProgEventFactory.create(daoModule,
                provideDatabaseHelperProvider);
        // The database service depends on the time zone chain, so it is wired through a delegate set further down
        provideNowProvider = FestrooperModule_ProvideNowFactory.create(festrooperModule,
                provideNowDateTimeProvider = DoubleCheck.provider(FestrooperModule_ProvideNowDateTimeFactory.create(festrooperModule,
                provideTimeZoneProvider = DoubleCheck.provider(FestrooperModule_ProvideTimeZoneFactory.create(festrooperModule,
                provideDatabaseServiceProvider = new DelegateFactory<>())))));
        // The remaining DAO factories built from here on are all inputs to the database service,
        // so they must be assigned before setDelegate below captures them.
        provideApplicationConfigDaoProvider = DaoModule_ProvideApplicationConfigDaoFactory.create(daoModule,
                provideDatabaseHelperProvider);
        provideApplicationFeaturesDaoProvider = DaoModule_ProvideApplicationFeaturesDaoFactory.create(daoModule,
                provideDatabaseHelperProvider);
        provideNotificationTopicDaoProvider = DaoModule_ProvideNotificationTopicDaoFactory.create(daoModule,
                provideDatabaseHelperProvider);
        provideDrawerItemDaoProvider = DaoModule_ProvideDrawerItemDaoFactory.create(daoModule,
                provideDatabaseHelperProvider);
        provideDrawerItemFilterDaoProvider = DaoModule_ProvideDrawerItemFilterDaoFactory.create(daoModule,
                provideDatabaseHelperProvider);
        provideTransformedImageDaoProvider = DaoModule_ProvideTransformedImageDaoFactory.create(daoModule,
                provideDatabaseHelperProvider);
        provideImageTransformationDaoProvider = DaoModule_ProvideImageTransformationDaoFactory.create(daoModule,
                provideDatabaseHelperProvider);
        // Builds two memoized providers in one expression. Retrofit is configured from the
        // application context, and ChapitoBackendService is built from that Retrofit provider. The
        // local copy of the backend provider is only a shorter name for the same object stored in
        // the field.
        Provider<ChapitoBackendService> chapitoBackendService = provideChapitoBackendServiceProvider = DoubleCheck.provider(AuthenticationModule_ProvideChapitoBackendServiceFactory.create(authenticationModule,
                provideRetrofitProvider = DoubleCheck.provider(FestrooperModule_ProvideRetrofitFactory.create(festrooperModule,
                provideApplicationContextProvider))));
        // The notification service depends on the notification and topic DAOs plus the backend
        // service. All three must already exist, which is why it comes after the backend line and
        // before the database service that consumes it.
        provideNotificationServiceProvider = DoubleCheck.provider(DaoModule_ProvideNotificationServiceFactory.create(daoModule,
                provideNotificationDaoProvider, provideNotificationTopicDaoProvider, chapitoBackendService));
        // The local is assigned in the same statement as the field and then passed to the database
        // service factory. It holds exactly the provider stored in
        // providePreferenceServiceProvider.
        Provider<PreferencesService> preferencesService;
        // The preferences service wraps the default SharedPreferences provider, also memoized, so
        // both resolve to one object each per injector. The anonymous identifier, drawer item and
        // YouTube builder code later reuse the same SharedPreferences provider.
        providePreferenceServiceProvider = preferencesService = DoubleCheck.provider(FestrooperModule_ProvidePreferenceServiceFactory.create(festrooperModule,
                provideDefaultSharedPreferencesProvider = DoubleCheck.provider(AndroidModule_ProvideDefaultSharedPreferencesFactory.create(androidModule,
                provideApplicationContextProvider))));
        // Fills the placeholder created inside the time-zone chain. From here on, every provider
        // that captured provideDatabaseServiceProvider reaches this memoized database service
        // factory. The delegate must be set before anything calls get() on that placeholder, so no
        // get() may run while initialize is still executing. Every provider the factory takes,
        // DAOs, context, now, preferences and notification service, has to be assigned above this
        // statement.
        DelegateFactory.setDelegate(provideDatabaseServiceProvider,
                DoubleCheck.provider(DaoModule_ProvideDatabaseServiceFactory.create(daoModule,
                provideDatabaseHelperProvider, provideFestivalDaoProvider, provideArtistDaoProvider,
                provideArtistGenreDaoProvider, provideProgramEventGenreDaoProvider, provideAlertDaoProvider,
                provideProgramDaoProvider, provideSceneDaoProvider, provideGenreDaoProvider, provideSponsorDaoProvider,
                provideSponsorCategoryDaoProvider, provideSpotifyPlayableSongDaoProvider,
                provideInfoPratiqueDaoProvider, provideInfoPratiqueSectionDaoProvider,
                provideInfoPratiqueSectionButtonDaoProvider, provideProgramEventDaoProvider,
                provideNotificationDaoProvider, provideMarkerIconDaoProvider, providePoiDaoProvider,
                provideZoiDaoProvider, provideZoiCornerDaoProvider, provideSocialLinkDaoProvider, provideDataProvider,
                provideApplicationContextProvider, provideArtistProgEventProvider, provideNowProvider,
                provideApplicationConfigDaoProvider, provideApplicationFeaturesDaoProvider,
                provideNotificationTopicDaoProvider, provideDrawerItemDaoProvider, provideDrawerItemFilterDaoProvider,
                provideTransformedImageDaoProvider, provideImageTransformationDaoProvider,
                provideNotificationServiceProvider, preferencesService)));
        // FestivalService is built from the database service, the unscoped now provider and the
        // time zone. Because it receives the provider and not a single DateTime, it can ask for
        // the current time each time it needs it.
        provideFestivalServiceProvider = DoubleCheck.provider(FestrooperModule_ProvideFestivalServiceFactory.create(festrooperModule,
                provideDatabaseServiceProvider, provideNowProvider, provideTimeZoneProvider));
        // The application lifecycle service and the Otto bus are both memoized, and the bus field
        // is assigned inside the argument. The later bus() accessor and every injectBus call share
        // this one Bus.
        provideApplicationLifecycleServiceProvider = DoubleCheck.provider(AndroidModule_ProvideApplicationLifecycleServiceFactory.create(androidModule,
                provideOttoBusProvider = DoubleCheck.provider(FestrooperModule_ProvideOttoBusFactory.create(festrooperModule))));
        // A single AlarmManager per injector, shared by AlarmStartOfFestivalTask and AlarmTask
        // through their inject methods.
        provideAlarmManagerProvider = DoubleCheck.provider(AndroidModule_ProvideAlarmManagerFactory.create(androidModule,
                provideApplicationContextProvider));
        // AlertService takes the same three inputs as FestivalService: database service, now
        // provider and time zone. It is injected into AlarmsSetter and ArtistScheduleCard.
        provideAlertServiceProvider = DoubleCheck.provider(FestrooperModule_ProvideAlertServiceFactory.create(festrooperModule,
                provideDatabaseServiceProvider, provideNowProvider, provideTimeZoneProvider));
        provideAnonymousIdentifierServiceProvider = DoubleCheck.provider(FestrooperModule_ProvideAnonymousIdentifierServiceFactory.create(festrooperModule,
                provideDefaultSharedPreferencesProvider));
        // In one statement this builds the memoized FirebaseAuth from the context, then the
        // memoized AuthenticationService from FirebaseAuth, the bus and the backend service. The
        // local is passed to RateService and holds the same provider as the field.
        Provider<AuthenticationService> authenticationService = provideAuthenticationServiceProvider = DoubleCheck.provider(AuthenticationModule_ProvideAuthenticationServiceFactory.create(authenticationModule,
                provideFirebaseAuthProvider = DoubleCheck.provider(AuthenticationModule_ProvideFirebaseAuthFactory.create(authenticationModule,
                provideApplicationContextProvider)), provideOttoBusProvider, provideChapitoBackendServiceProvider));
        provideRateServiceProvider = DoubleCheck.provider(FestrooperModule_ProvideRateServiceFactory.create(festrooperModule,
                provideChapitoBackendServiceProvider, provideAnonymousIdentifierServiceProvider, authenticationService,
                provideProgramEventDaoProvider));
        // Built with no inputs, so its position in initialize only matters for the providers that
        // take it. AttendService below takes it through the local.
        Provider<MyFirebaseMessagingService> firebaseMessagingService = provideMyFirebaseMessagingServiceProvider = DoubleCheck.provider(FestrooperModule_ProvideMyFirebaseMessagingServiceFactory.create(festrooperModule));
        provideAttendServiceProvider = DoubleCheck.provider(FestrooperModule_ProvideAttendServiceFactory.create(festrooperModule,
                provideChapitoBackendServiceProvider, provideAuthenticationServiceProvider,
                provideProgramEventDaoProvider, firebaseMessagingService, provideAnonymousIdentifierServiceProvider));
        // create() returns the concrete factory type, but the assignment expression has the
        // field's Provider type. The cast recovers the factory type so it can be passed to
        // CalendarService below. The DAO factory stays unmemoized; CalendarService itself is
        // memoized, so it is built once.
        DaoModule_ProvideProgramEventCalendarAddedDaoFactory calendarAddedDaoFactory = (DaoModule_ProvideProgramEventCalendarAddedDaoFactory) (provideProgramEventCalendarAddedDaoProvider = DaoModule_ProvideProgramEventCalendarAddedDaoFactory.create(daoModule,
                provideDatabaseHelperProvider));
        // CalendarService is built from the program event DAO, the calendar-added DAO and the
        // context. It is used by ArtistScheduleCard.
        provideCalendarServiceProvider = DoubleCheck.provider(FestrooperModule_ProvideCalendarServiceFactory.create(festrooperModule,
                provideProgramEventDaoProvider, calendarAddedDaoFactory, provideApplicationContextProvider));
        // A single DateFormat configured from the time zone provider, shared by every holder:
        // ArtistScheduleCard, BuildNotifEventAsyncTask, ArtistGridFragment and ScheduleItem view
        // holders.
        provideDateTimeFormatterProvider = DoubleCheck.provider(FestrooperModule_ProvideDateTimeFormatterFactory.create(festrooperModule,
                provideTimeZoneProvider));
        // ColorService reads the database service and context. It is the most widely injected
        // dependency here, and every holder receives the same instance.
        provideColorServiceProvider = DoubleCheck.provider(DaoModule_ProvideColorServiceFactory.create(daoModule,
                provideDatabaseServiceProvider, provideApplicationContextProvider));
        // Two memoized providers built together. The analytics engine comes from the context, and
        // the AnalyticsService wraps that engine. Every injectMAnalyticsService or
        // injectAnalyticsService call shares the resulting object.
        provideAnalyticsUtilProvider = DoubleCheck.provider(FestrooperModule_ProvideAnalyticsUtilFactory.create(festrooperModule,
                provideGAServiceProvider = DoubleCheck.provider(AndroidModule_ProvideGAServiceFactory.create(androidModule,
                provideApplicationContextProvider))));
        // Unmemoized, as its field notes say. ProgramService and RoutingService receive this
        // provider, so each of them sees a new module result whenever it calls get().
        provideApplicationFeaturesConfigProvider = FestrooperModule_ProvideApplicationFeaturesConfigFactory.create(festrooperModule,
                provideDatabaseServiceProvider);
        FestrooperModule_ProvideFestivalFactory festivalFactory = (FestrooperModule_ProvideFestivalFactory) (provideFestivalProvider = FestrooperModule_ProvideFestivalFactory.create(festrooperModule,
                provideFestivalServiceProvider));
        // ProgramService has the widest input list after the database service. It takes context,
        // database service, features provider, program, artist and link DAOs, the festival factory
        // and the time zone, so it must sit after all of them. DrawerItemFilterService below
        // depends on it in turn.
        provideProgramServiceProvider = DoubleCheck.provider(DaoModule_ProvideProgramServiceFactory.create(daoModule,
                provideApplicationContextProvider, provideDatabaseServiceProvider,
                provideApplicationFeaturesConfigProvider, provideProgramEventDaoProvider, provideProgramDaoProvider,
                provideArtistDaoProvider, provideArtistProgEventProvider, provideProgramEventGenreDaoProvider, festivalFactory,
                provideTimeZoneProvider));
        // A single NotificationManagerCompat built from the context, shared by the two
        // notification-building async tasks.
        provideNotificationManagerProvider = DoubleCheck.provider(AndroidModule_ProvideNotificationManagerFactory.create(androidModule,
                provideApplicationContextProvider));
        // ArtistService is built from the artist, genre, link, program event and scene DAOs plus
        // the time zone. It does not receive the database service, so it does not pass through the
        // delegate.
        provideArtistServiceProvider = DoubleCheck.provider(DaoModule_ProvideArtistServiceFactory.create(daoModule,
                provideArtistDaoProvider, provideArtistGenreDaoProvider, provideGenreDaoProvider,
                provideArtistProgEventProvider, provideProgramEventDaoProvider, provideSceneDaoProvider,
                provideTimeZoneProvider));
        // The transformed image service depends only on its DAO. It is the one dependency shared
        // by all image adapters and view holders here.
        provideTransformedImageServiceProvider = DoubleCheck.provider(DaoModule_ProvideTransformedImageServiceFactory.create(daoModule,
                provideTransformedImageDaoProvider));
        // RoutingService receives the authentication service and the unmemoized features provider.
        // Any get() it makes on that provider re-runs the module method against the database
        // service.
        provideRoutingServiceProvider = DoubleCheck.provider(FestrooperModule_ProvideRoutingServiceFactory.create(festrooperModule,
                provideAuthenticationServiceProvider, provideApplicationFeaturesConfigProvider));
        // DrawerItemService pairs the preferences service with the drawer item DAO. HomeActivity
        // and DeepLinkActivity are its only holders.
        provideDrawerItemServiceProvider = DoubleCheck.provider(DaoModule_ProvideDrawerItemServiceFactory.create(daoModule,
                providePreferenceServiceProvider, provideDrawerItemDaoProvider));
        provideDrawerItemFilterServiceProvider = DoubleCheck.provider(FestrooperModule_ProvideDrawerItemFilterServiceFactory.create(festrooperModule,
                provideDrawerItemFilterDaoProvider, provideDatabaseServiceProvider, provideProgramServiceProvider,
                provideApplicationContextProvider));
        // The last two services depend only on their DAOs. Moving them earlier would not change
        // behavior, as long as those DAO fields are already assigned.
        provideInfoPratiqueServiceProvider = DoubleCheck.provider(DaoModule_ProvideInfoPratiqueServiceFactory.create(daoModule,
                provideInfoPratiqueDaoProvider));
        provideSponsorServiceProvider = DoubleCheck.provider(DaoModule_ProvideSponsorServiceFactory.create(daoModule,
                provideSponsorDaoProvider, provideSponsorCategoryDaoProvider));
    }

    /**
     * Returns the memoized application context, creating it on the first call from any path.
     */
    @Override
    public Context applicationContext() {
        return provideApplicationContextProvider.get();
    }

    /**
     * Each public inject overload delegates to a private injectX method. That method sets fields
     * one at a time and returns the same instance, which the public overload ignores. An object
     * injected twice simply has its fields overwritten with the same singletons and freshly
     * computed per-call values.
     */
    @Override
    public void inject(Application application) {
        injectApplication(application);
    }

    /**
     * DatabaseHelper is both produced by this injector and injected by it. The helper built by
     * provideDatabaseHelperProvider is not passed through this method by any code shown here; only
     * an instance handed to inject(DatabaseHelper) receives the database service, context and
     * preferences.
     */
    @Override
    public void inject(DatabaseHelper helper) {
        injectDatabaseHelper(helper);
    }

    @Override
    public void inject(AlarmStartOfFestivalTask task) {
        injectAlarmStartOfFestivalTask(task);
    }

    @Override
    public void inject(AlarmsSetter setter) {
        injectAlarmsSetter(setter);
    }

    @Override
    public void inject(AlarmTask task) {
        injectAlarmTask(task);
    }

    @Override
    public void inject(ArtistScheduleCard card) {
        injectArtistScheduleCard(card);
    }

    /**
     * As with DatabaseHelper, injection here applies to the service instance the platform hands
     * in. The object from provideMyFirebaseMessagingServiceProvider is only injected if it is
     * itself passed to this method.
     */
    @Override
    public void inject(MyFirebaseMessagingService service) {
        injectMyFirebaseMessagingService(service);
    }

    @Override
    public void inject(ProgramEventsDAO dao) {
        injectProgramEventsDAO(dao);
    }

    @Override
    public void inject(BuildNotifEventAsyncTask task) {
        injectBuildNotifEventAsyncTask(task);
    }

    @Override
    public void inject(BuildNotifTextAsyncTask task) {
        injectBuildNotifTextAsyncTask(task);
    }

    @Override
    public void inject(MusicService service) {
        injectMusicService(service);
    }

    /**
     * Returns the single Otto Bus shared by every object that had injectBus applied. Posting
     * through this accessor reaches all of those holders' registered subscribers.
     */
    @Override
    public Bus bus() {
        return provideOttoBusProvider.get();
    }

    /**
     * Not cached. Each call passes the memoized FestivalService to FestrooperModule's static
     * method and returns whatever Festival that yields. Every inject method that sets a Festival
     * field calls this separately, at its own injection time.
     */
    @Override
    public Festival getFestival() {
        return FestrooperModule_ProvideFestivalFactory.provideFestival(festrooperModule,
                provideFestivalServiceProvider.get());
    }

    /**
     * Goes through the delegate created in initialize, so by the time any caller can reach this
     * accessor the real memoized database service is behind it.
     */
    @Override
    public DatabaseService getDatabaseService() {
        return provideDatabaseServiceProvider.get();
    }

    @Override
    public NotificationService getNotificationService() {
        return provideNotificationServiceProvider.get();
    }

    @Override
    public SharedPreferences getSharedPreferences() {
        return provideDefaultSharedPreferencesProvider.get();
    }

    /**
     * Computes a fresh DateTime from the shared NowDateTime on every call, the same derivation
     * provideNowProvider.get() performs, but without going through that field.
     */
    @Override
    public DateTime now() {
        return FestrooperModule_ProvideNowFactory.provideNow(festrooperModule, provideNowDateTimeProvider.get());
    }

    @Override
    public ColorService getColorService() {
        return provideColorServiceProvider.get();
    }

    @Override
    public void inject(ArtistDetailActivity activity) {
        injectArtistDetailActivity(activity);
    }

    @Override
    public void inject(InfoPratiqueDetailActivity activity) {
        injectInfoPratiqueDetailActivity(activity);
    }

    @Override
    public void inject(ScheduleListActivity activity) {
        injectScheduleListActivity(activity);
    }

    @Override
    public void inject(HomeActivity activity) {
        injectHomeActivity(activity);
    }

    @Override
    public void inject(SplashActivity activity) {
        injectSplashActivity(activity);
    }

    @Override
    public void inject(FestivalActivity activity) {
        injectFestivalActivity(activity);
    }

    @Override
    public void inject(NotificationSettingsActivity activity) {
        injectNotificationSettingsActivity(activity);
    }

    @Override
    public void inject(LoginActivity activity) {
        injectLoginActivity(activity);
    }

    @Override
    public void inject(LoginWallActivity activity) {
        injectLoginWallActivity(activity);
    }

    @Override
    public void inject(ProfileViewActivity activity) {
        injectProfileViewActivity(activity);
    }

    @Override
    public void inject(ProgEventDetailActivity activity) {
        injectProgEventDetailActivity(activity);
    }

    @Override
    public void inject(SplashAdvertisementActivity activity) {
        injectSplashAdvertisementActivity(activity);
    }

    @Override
    public void inject(ProfileEditionActivity activity) {
        injectProfileEditionActivity(activity);
    }

    @Override
    public void inject(ArtistDetailFragment fragment) {
        injectArtistDetailFragment(fragment);
    }

    @Override
    public void inject(ArtistGridFragment fragment) {
        injectArtistGridFragment(fragment);
    }

    @Override
    public void inject(ArtistListFragment fragment) {
        injectArtistListFragment(fragment);
    }

    @Override
    public void inject(FestivalFragment fragment) {
        injectFestivalFragment(fragment);
    }

    @Override
    public void inject(InfoPratiqueDetailFragment fragment) {
        injectInfoPratiqueDetailFragment(fragment);
    }

    @Override
    public void inject(InfoPratiqueListFragment fragment) {
        injectInfoPratiqueListFragment(fragment);
    }

    @Override
    public void inject(SponsorFragment fragment) {
        injectSponsorFragment(fragment);
    }

    @Override
    public void inject(ScheduleTabbedMainFragment fragment) {
        injectScheduleTabbedMainFragment(fragment);
    }

    @Override
    public void inject(NotificationListFragment fragment) {
        injectNotificationListFragment(fragment);
    }

    @Override
    public void inject(SocialMediaFragment fragment) {
        injectSocialMediaFragment(fragment);
    }

    @Override
    public void inject(SocialMediaFragmentTabTwitter twitter) {
        injectSocialMediaFragmentTabTwitter(twitter);
    }

    @Override
    public void inject(ArtistDetailPlayerButtons buttons) {
        injectArtistDetailPlayerButtons(buttons);
    }

    @Override
    public void inject(MapPresenter presenter) {
        injectMapPresenter(presenter);
    }

    @Override
    public void inject(GenericPlayback playback) {
        injectGenericPlayback(playback);
    }

    @Override
    public void inject(AboutFragment fragment) {
        injectAboutFragment(fragment);
    }

    @Override
    public void inject(ProgEventDetailFragment fragment) {
        injectProgEventDetailFragment(fragment);
    }

    @Override
    public void inject(LoginFragment fragment) {
        injectLoginFragment(fragment);
    }

    @Override
    public void inject(SignUpFragment fragment) {
        injectSignUpFragment(fragment);
    }

    @Override
    public void inject(AttendeeListFragment fragment) {
        injectAttendeeListFragment(fragment);
    }

    @Override
    public void inject(BaseScheduleListFragment fragment) {
        injectBaseScheduleListFragment(fragment);
    }

    @Override
    public void inject(LoginWallLoginFragment fragment) {
        injectLoginWallLoginFragment(fragment);
    }

    @Override
    public void inject(DevModeNowFragment fragment) {
        injectDevModeNowFragment(fragment);
    }

    @Override
    public void inject(DevModeThemeFragment fragment) {
        injectDevModeThemeFragment(fragment);
    }

    @Override
    public void inject(DevModeFirebaseFragment fragment) {
        injectDevModeFirebaseFragment(fragment);
    }

    @Override
    public void inject(NotificationTopicAdapter adapter) {
        injectNotificationTopicAdapter(adapter);
    }

    @Override
    public void inject(ScheduleAdapter adapter) {
        injectScheduleAdapter(adapter);
    }

    @Override
    public void inject(GuestsAdapter adapter) {
        injectGuestsAdapter(adapter);
    }

    @Override
    public void inject(ArtistAdapter adapter) {
        injectArtistAdapter(adapter);
    }

    @Override
    public void inject(SponsorAdapter adapter) {
        injectSponsorAdapter(adapter);
    }

    @Override
    public void inject(HomeCard.HomeViewHolder holder) {
        injectHomeViewHolder(holder);
    }

    @Override
    public void inject(ScheduleItem.ViewHolder holder) {
        injectViewHolder(holder);
    }

    @Override
    public void inject(DeepLinkActivity activity) {
        injectDeepLinkActivity(activity);
    }

    @Override
    public void inject(ExhibitorListFragment fragment) {
        injectExhibitorListFragment(fragment);
    }

    @Override
    public void inject(ExhibitorsAdapter adapter) {
        injectExhibitorsAdapter(adapter);
    }

    @Override
    public void inject(GalleryListFragment fragment) {
        injectGalleryListFragment(fragment);
    }

    @Override
    public void inject(GalleryDetailActivity activity) {
        injectGalleryDetailActivity(activity);
    }

    @Override
    public void inject(AddressView view) {
        injectAddressView(view);
    }

    @Override
    public void inject(BasePlayerActivity activity) {
        injectBasePlayerActivity(activity);
    }

    @Override
    public void inject(DebugModeActivity activity) {
        injectDebugModeActivity(activity);
    }

    @Override
    public void inject(DevModeDataFragment fragment) {
        injectDevModeDataFragment(fragment);
    }

    /**
     * The Application receives the memoized festival service, helper, bus, lifecycle service and
     * database service, plus its own new UpdateDataService. The first get() on any of these
     * singletons creates it, and later injections share the same object.
     */
    private Application injectApplication(Application application) {
        Application_MembersInjector.injectFestivalService(application, provideFestivalServiceProvider.get());
        Application_MembersInjector.injectDatabaseHelper(application, provideDatabaseHelperProvider.get());
        Application_MembersInjector.injectUpdateDataService(application, updateDataService());
        Application_MembersInjector.injectBus(application, provideOttoBusProvider.get());
        Application_MembersInjector.injectApplicationLifecycleService(application,
                provideApplicationLifecycleServiceProvider.get());
        Application_MembersInjector.injectDatabaseService(application, provideDatabaseServiceProvider.get());
        return application;
    }

    /**
     * Fills a DatabaseHelper instance with the database service, context and preferences service.
     * The database service and preferences are singletons, so the helper shares them with every
     * other holder.
     */
    private DatabaseHelper injectDatabaseHelper(DatabaseHelper helper) {
        DatabaseHelper_MembersInjector.injectDatabaseService(helper, provideDatabaseServiceProvider.get());
        DatabaseHelper_MembersInjector.injectApplicationContext(helper, provideApplicationContextProvider.get());
        DatabaseHelper_MembersInjector.injectPreferencesService(helper, providePreferenceServiceProvider.get());
        return helper;
    }

    /**
     * The task receives provideNowProvider itself, not one DateTime, so it can read the current
     * time when it runs rather than when it was injected. ApplicationFeatures, in contrast, is
     * computed once here and stays fixed for this task.
     */
    private AlarmStartOfFestivalTask injectAlarmStartOfFestivalTask(AlarmStartOfFestivalTask task) {
        AlarmStartOfFestivalTask_MembersInjector.injectContext(task, provideApplicationContextProvider.get());
        AlarmStartOfFestivalTask_MembersInjector.injectAlarmManager(task, provideAlarmManagerProvider.get());
        AlarmStartOfFestivalTask_MembersInjector.injectFestivalService(task, provideFestivalServiceProvider.get());
        AlarmStartOfFestivalTask_MembersInjector.injectNowProvider(task, provideNowProvider);
        AlarmStartOfFestivalTask_MembersInjector.injectTimeZone(task, provideTimeZoneProvider.get());
        AlarmStartOfFestivalTask_MembersInjector.injectApplicationFeatures(task, applicationFeatures());
        return task;
    }

    /**
     * AlarmsSetter receives the memoized AlertService, the context and one ApplicationFeatures
     * computed at this moment.
     */
    private AlarmsSetter injectAlarmsSetter(AlarmsSetter setter) {
        AlarmsSetter_MembersInjector.injectAlertService(setter, provideAlertServiceProvider.get());
        AlarmsSetter_MembersInjector.injectApplicationFeatures(setter, applicationFeatures());
        AlarmsSetter_MembersInjector.injectMContext(setter, provideApplicationContextProvider.get());
        return setter;
    }

    /**
     * A smaller subset than AlarmStartOfFestivalTask: context, the shared AlarmManager and the
     * time zone, with no festival or features.
     */
    private AlarmTask injectAlarmTask(AlarmTask task) {
        AlarmTask_MembersInjector.injectContext(task, provideApplicationContextProvider.get());
        AlarmTask_MembersInjector.injectAlarmManager(task, provideAlarmManagerProvider.get());
        AlarmTask_MembersInjector.injectTimeZone(task, provideTimeZoneProvider.get());
        return task;
    }

    /**
     * The card collects ten dependencies. Rate, attend and calendar services are all memoized and
     * shared across cards. The Festival from getFestival() and the now provider are re-evaluated
     * per card, so two cards injected at different times may hold different Festival objects.
     */
    private ArtistScheduleCard injectArtistScheduleCard(ArtistScheduleCard card) {
        ArtistScheduleCard_MembersInjector.injectRateService(card, provideRateServiceProvider.get());
        ArtistScheduleCard_MembersInjector.injectAttendService(card, provideAttendServiceProvider.get());
        ArtistScheduleCard_MembersInjector.injectCalendarService(card, provideCalendarServiceProvider.get());
        ArtistScheduleCard_MembersInjector.injectDateFormatter(card, provideDateTimeFormatterProvider.get());
        ArtistScheduleCard_MembersInjector.injectTimeZone(card, provideTimeZoneProvider.get());
        ArtistScheduleCard_MembersInjector.injectColorService(card, provideColorServiceProvider.get());
        ArtistScheduleCard_MembersInjector.injectNowProvider(card, provideNowProvider);
        ArtistScheduleCard_MembersInjector.injectDatabaseService(card, provideDatabaseServiceProvider.get());
        ArtistScheduleCard_MembersInjector.injectAlertService(card, provideAlertServiceProvider.get());
        ArtistScheduleCard_MembersInjector.injectFestival(card, getFestival());
        return card;
    }

    /**
     * The service's seven fields come from singletons except ApplicationFeatures, which is
     * computed anew for each service instance injected.
     */
    private MyFirebaseMessagingService injectMyFirebaseMessagingService(MyFirebaseMessagingService service) {
        MyFirebaseMessagingService_MembersInjector.injectMPreferencesService(service,
                providePreferenceServiceProvider.get());
        MyFirebaseMessagingService_MembersInjector.injectMDatabaseService(service, provideDatabaseServiceProvider.get());
        MyFirebaseMessagingService_MembersInjector.injectNotificationService(service,
                provideNotificationServiceProvider.get());
        MyFirebaseMessagingService_MembersInjector.injectMAuthenticationService(service,
                provideAuthenticationServiceProvider.get());
        MyFirebaseMessagingService_MembersInjector.injectBus(service, provideOttoBusProvider.get());
        MyFirebaseMessagingService_MembersInjector.injectAnalyticsService(service, provideAnalyticsUtilProvider.get());
        MyFirebaseMessagingService_MembersInjector.injectApplicationFeatures(service, applicationFeatures());
        return service;
    }

    /**
     * Only the ArtistProgEvent DAO is injected, obtained through a direct module call rather than
     * the provider field.
     */
    private ProgramEventsDAO injectProgramEventsDAO(ProgramEventsDAO dao) {
        ProgramEventsDAO_MembersInjector.injectArtistProgEventsDao(dao, daoOfArtistProgEventAndInteger());
        return dao;
    }

    /**
     * Both notification tasks share one NotificationManagerCompat and one ColorService. Only the
     * event variant also needs ProgramService and the shared DateFormat.
     */
    private BuildNotifEventAsyncTask injectBuildNotifEventAsyncTask(BuildNotifEventAsyncTask task) {
        BuildNotifEventAsyncTask_MembersInjector.injectProgramService(task, provideProgramServiceProvider.get());
        BuildNotifEventAsyncTask_MembersInjector.injectNotificationManager(task,
                provideNotificationManagerProvider.get());
        BuildNotifEventAsyncTask_MembersInjector.injectDateFormatter(task, provideDateTimeFormatterProvider.get());
        BuildNotifEventAsyncTask_MembersInjector.injectColorService(task, provideColorServiceProvider.get());
        return task;
    }

    private BuildNotifTextAsyncTask injectBuildNotifTextAsyncTask(BuildNotifTextAsyncTask task) {
        BuildNotifTextAsyncTask_MembersInjector.injectNotificationManager(task,
                provideNotificationManagerProvider.get());
        BuildNotifTextAsyncTask_MembersInjector.injectColorService(task, provideColorServiceProvider.get());
        return task;
    }

    /**
     * MusicService needs only the database service and bus. It is the same Bus the player button
     * views and activities use.
     */
    private MusicService injectMusicService(MusicService service) {
        MusicService_MembersInjector.injectDatabaseService(service, provideDatabaseServiceProvider.get());
        MusicService_MembersInjector.injectBus(service, provideOttoBusProvider.get());
        return service;
    }

    /**
     * Like most activities here, base-class fields go first through BasePlayerActivity's injector
     * with a freshly computed ApplicationFeatures, then the subclass's own fields. Reordering
     * these calls would not change the values each field receives, only the order in which they
     * are set.
     */
    private ArtistDetailActivity injectArtistDetailActivity(ArtistDetailActivity activity) {
        BasePlayerActivity_MembersInjector.injectApplicationFeatures(activity, applicationFeatures());
        ArtistDetailActivity_MembersInjector.injectArtistService(activity, provideArtistServiceProvider.get());
        ArtistDetailActivity_MembersInjector.injectSharedPreferences(activity,
                provideDefaultSharedPreferencesProvider.get());
        ArtistDetailActivity_MembersInjector.injectMAnalyticsService(activity, provideAnalyticsUtilProvider.get());
        ArtistDetailActivity_MembersInjector.injectTransformedImageService(activity,
                provideTransformedImageServiceProvider.get());
        ArtistDetailActivity_MembersInjector.injectColorService(activity, provideColorServiceProvider.get());
        return activity;
    }

    /**
     * Only the base-class features field and ColorService are filled. The detail content itself
     * must come from elsewhere.
     */
    private InfoPratiqueDetailActivity injectInfoPratiqueDetailActivity(InfoPratiqueDetailActivity activity) {
        BasePlayerActivity_MembersInjector.injectApplicationFeatures(activity, applicationFeatures());
        InfoPratiqueDetailActivity_MembersInjector.injectColorService(activity, provideColorServiceProvider.get());
        return activity;
    }

    private ScheduleListActivity injectScheduleListActivity(ScheduleListActivity activity) {
        BasePlayerActivity_MembersInjector.injectApplicationFeatures(activity, applicationFeatures());
        ScheduleListActivity_MembersInjector.injectMAnalyticsService(activity, provideAnalyticsUtilProvider.get());
        ScheduleListActivity_MembersInjector.injectColorService(activity, provideColorServiceProvider.get());
        return activity;
    }

    /**
     * HomeActivity is the broadest activity injection. ApplicationFeatures reaches it twice: once
     * through BasePlayerActivity's injector and once through its own. Each call to
     * applicationFeatures() runs the module method again, so the two fields can refer to different
     * objects built from the same database service.
     */
    private HomeActivity injectHomeActivity(HomeActivity activity) {
        BasePlayerActivity_MembersInjector.injectApplicationFeatures(activity, applicationFeatures());
        HomeActivity_MembersInjector.injectBus(activity, provideOttoBusProvider.get());
        HomeActivity_MembersInjector.injectMDatabaseService(activity, provideDatabaseServiceProvider.get());
        HomeActivity_MembersInjector.injectFestivalService(activity, provideFestivalServiceProvider.get());
        HomeActivity_MembersInjector.injectAppContext(activity, provideApplicationContextProvider.get());
        HomeActivity_MembersInjector.injectMAnalyticsService(activity, provideAnalyticsUtilProvider.get());
        HomeActivity_MembersInjector.injectRoutingService(activity, provideRoutingServiceProvider.get());
        HomeActivity_MembersInjector.injectDrawerItemService(activity, provideDrawerItemServiceProvider.get());
        HomeActivity_MembersInjector.injectColorService(activity, provideColorServiceProvider.get());
        HomeActivity_MembersInjector.injectApplicationConfig(activity, applicationConfig());
        HomeActivity_MembersInjector.injectApplicationFeatures(activity, applicationFeatures());
        return activity;
    }

    /**
     * SplashActivity has no BasePlayerActivity injection and gets the memoized Firebase messaging
     * object from the provider. That object is not passed through injectMyFirebaseMessagingService
     * here.
     */
    private SplashActivity injectSplashActivity(SplashActivity activity) {
        SplashActivity_MembersInjector.injectMDatabaseService(activity, provideDatabaseServiceProvider.get());
        SplashActivity_MembersInjector.injectRoutingService(activity, provideRoutingServiceProvider.get());
        SplashActivity_MembersInjector.injectMyFirebaseMessagingService(activity,
                provideMyFirebaseMessagingServiceProvider.get());
        return activity;
    }

    /**
     * Festival and ApplicationConfig are both computed at this injection. The festival service
     * field shares the same FestivalService that getFestival() used to produce the Festival.
     */
    private FestivalActivity injectFestivalActivity(FestivalActivity activity) {
        BasePlayerActivity_MembersInjector.injectApplicationFeatures(activity, applicationFeatures());
        FestivalActivity_MembersInjector.injectFestival(activity, getFestival());
        FestivalActivity_MembersInjector.injectApplicationConfig(activity, applicationConfig());
        FestivalActivity_MembersInjector.injectMAnalyticsService(activity, provideAnalyticsUtilProvider.get());
        FestivalActivity_MembersInjector.injectFestivalService(activity, provideFestivalServiceProvider.get());
        FestivalActivity_MembersInjector.injectColorService(activity, provideColorServiceProvider.get());
        return activity;
    }

    /**
     * Notification and preferences services are the two singletons the settings screen holds. Any
     * change it makes through them is visible to the other holders of those same instances.
     */
    private NotificationSettingsActivity injectNotificationSettingsActivity(NotificationSettingsActivity activity) {
        BasePlayerActivity_MembersInjector.injectApplicationFeatures(activity, applicationFeatures());
        NotificationSettingsActivity_MembersInjector.injectNotificationService(activity,
                provideNotificationServiceProvider.get());
        NotificationSettingsActivity_MembersInjector.injectPreferencesService(activity,
                providePreferenceServiceProvider.get());
        NotificationSettingsActivity_MembersInjector.injectColorService(activity, provideColorServiceProvider.get());
        return activity;
    }

    /**
     * Login and profile screens get only the bus and color service, except ProfileViewActivity,
     * which also receives AuthenticationService. Authentication events can reach them only through
     * the shared bus.
     */
    private LoginActivity injectLoginActivity(LoginActivity activity) {
        LoginActivity_MembersInjector.injectBus(activity, provideOttoBusProvider.get());
        LoginActivity_MembersInjector.injectColorService(activity, provideColorServiceProvider.get());
        return activity;
    }

    private LoginWallActivity injectLoginWallActivity(LoginWallActivity activity) {
        LoginWallActivity_MembersInjector.injectBus(activity, provideOttoBusProvider.get());
        LoginWallActivity_MembersInjector.injectRoutingService(activity, provideRoutingServiceProvider.get());
        LoginWallActivity_MembersInjector.injectColorService(activity, provideColorServiceProvider.get());
        return activity;
    }

    private ProfileViewActivity injectProfileViewActivity(ProfileViewActivity activity) {
        ProfileViewActivity_MembersInjector.injectAuthenticationService(activity,
                provideAuthenticationServiceProvider.get());
        ProfileViewActivity_MembersInjector.injectBus(activity, provideOttoBusProvider.get());
        ProfileViewActivity_MembersInjector.injectColorService(activity, provideColorServiceProvider.get());
        return activity;
    }

    /**
     * ProgEventDetailActivity follows the base-then-subclass order of the other player activities.
     * It also shares the memoized TransformedImageService with the image adapters.
     */
    private ProgEventDetailActivity injectProgEventDetailActivity(ProgEventDetailActivity activity) {
        BasePlayerActivity_MembersInjector.injectApplicationFeatures(activity, applicationFeatures());
        ProgEventDetailActivity_MembersInjector.injectProgramService(activity, provideProgramServiceProvider.get());
        ProgEventDetailActivity_MembersInjector.injectMAnalyticsService(activity, provideAnalyticsUtilProvider.get());
        ProgEventDetailActivity_MembersInjector.injectBus(activity, provideOttoBusProvider.get());
        ProgEventDetailActivity_MembersInjector.injectTransformedImageService(activity,
                provideTransformedImageServiceProvider.get());
        ProgEventDetailActivity_MembersInjector.injectColorService(activity, provideColorServiceProvider.get());
        return activity;
    }

    /**
     * This activity is not a BasePlayerActivity in terms of injection: it receives only analytics
     * and the database service.
     */
    private SplashAdvertisementActivity injectSplashAdvertisementActivity(SplashAdvertisementActivity activity) {
        SplashAdvertisementActivity_MembersInjector.injectAnalyticsService(activity, provideAnalyticsUtilProvider.get());
        SplashAdvertisementActivity_MembersInjector.injectDatabaseService(activity,
                provideDatabaseServiceProvider.get());
        return activity;
    }

    private ProfileEditionActivity injectProfileEditionActivity(ProfileEditionActivity activity) {
        ProfileEditionActivity_MembersInjector.injectBus(activity, provideOttoBusProvider.get());
        ProfileEditionActivity_MembersInjector.injectColorService(activity, provideColorServiceProvider.get());
        return activity;
    }

    /**
     * The fragment receives the now provider for on-demand time, a fixed Festival and time zone,
     * and a new YoutubePlayerBuilder built for this fragment alone.
     */
    private ArtistDetailFragment injectArtistDetailFragment(ArtistDetailFragment fragment) {
        ArtistDetailFragment_MembersInjector.injectBus(fragment, provideOttoBusProvider.get());
        ArtistDetailFragment_MembersInjector.injectDatabaseService(fragment, provideDatabaseServiceProvider.get());
        ArtistDetailFragment_MembersInjector.injectArtistService(fragment, provideArtistServiceProvider.get());
        ArtistDetailFragment_MembersInjector.injectYoutubePlayerBuilder(fragment, youtubePlayerBuilder());
        ArtistDetailFragment_MembersInjector.injectNowProvider(fragment, provideNowProvider);
        ArtistDetailFragment_MembersInjector.injectColorService(fragment, provideColorServiceProvider.get());
        ArtistDetailFragment_MembersInjector.injectFestival(fragment, getFestival());
        ArtistDetailFragment_MembersInjector.injectTimeZone(fragment, provideTimeZoneProvider.get());
        return fragment;
    }

    /**
     * ArtistGridFragment holds both the provider for DateTime and the shared DateFormat. Formatted
     * times use the one time zone that also configured the formatter.
     */
    private ArtistGridFragment injectArtistGridFragment(ArtistGridFragment fragment) {
        ArtistGridFragment_MembersInjector.injectFestivalService(fragment, provideFestivalServiceProvider.get());
        ArtistGridFragment_MembersInjector.injectDatabaseService(fragment, provideDatabaseServiceProvider.get());
        ArtistGridFragment_MembersInjector.injectProgramService(fragment, provideProgramServiceProvider.get());
        ArtistGridFragment_MembersInjector.injectArtistService(fragment, provideArtistServiceProvider.get());
        ArtistGridFragment_MembersInjector.injectNowProvider(fragment, provideNowProvider);
        ArtistGridFragment_MembersInjector.injectMAnalyticsService(fragment, provideAnalyticsUtilProvider.get());
        ArtistGridFragment_MembersInjector.injectAuthenticationService(fragment,
                provideAuthenticationServiceProvider.get());
        ArtistGridFragment_MembersInjector.injectBus(fragment, provideOttoBusProvider.get());
        ArtistGridFragment_MembersInjector.injectDateFormatter(fragment, provideDateTimeFormatterProvider.get());
        ArtistGridFragment_MembersInjector.injectApplicationFeatures(fragment, applicationFeatures());
        return fragment;
    }

    /**
     * FilterableBaseFragment's injector runs first, then ArtistListFragment's own. ColorService is
     * set through both, and the two fields receive the same memoized instance.
     */
    private ArtistListFragment injectArtistListFragment(ArtistListFragment fragment) {
        FilterableBaseFragment_MembersInjector.injectDrawerItemFilterService(fragment,
                provideDrawerItemFilterServiceProvider.get());
        FilterableBaseFragment_MembersInjector.injectColorService(fragment, provideColorServiceProvider.get());
        ArtistListFragment_MembersInjector.injectBus(fragment, provideOttoBusProvider.get());
        ArtistListFragment_MembersInjector.injectMDatabaseService(fragment, provideDatabaseServiceProvider.get());
        ArtistListFragment_MembersInjector.injectArtistService(fragment, provideArtistServiceProvider.get());
        ArtistListFragment_MembersInjector.injectMAnalyticsService(fragment, provideAnalyticsUtilProvider.get());
        ArtistListFragment_MembersInjector.injectPreferencesService(fragment, providePreferenceServiceProvider.get());
        ArtistListFragment_MembersInjector.injectColorService(fragment, provideColorServiceProvider.get());
        return fragment;
    }

    /**
     * The Festival is fixed at injection. Reinjecting after the festival service's data changes is
     * the only way, within this class, for the fragment to get a newly computed one.
     */
    private FestivalFragment injectFestivalFragment(FestivalFragment fragment) {
        FestivalFragment_MembersInjector.injectFestival(fragment, getFestival());
        FestivalFragment_MembersInjector.injectColorService(fragment, provideColorServiceProvider.get());
        return fragment;
    }

    /**
     * Both info-pratique fragments share one InfoPratiqueService, built only from the InfoPratique
     * DAO.
     */
    private InfoPratiqueDetailFragment injectInfoPratiqueDetailFragment(InfoPratiqueDetailFragment fragment) {
        InfoPratiqueDetailFragment_MembersInjector.injectInfoPratiqueService(fragment,
                provideInfoPratiqueServiceProvider.get());
        InfoPratiqueDetailFragment_MembersInjector.injectMAnalyticsService(fragment, provideAnalyticsUtilProvider.get());
        InfoPratiqueDetailFragment_MembersInjector.injectColorService(fragment, provideColorServiceProvider.get());
        return fragment;
    }

    private InfoPratiqueListFragment injectInfoPratiqueListFragment(InfoPratiqueListFragment fragment) {
        InfoPratiqueListFragment_MembersInjector.injectMAnalyticsService(fragment, provideAnalyticsUtilProvider.get());
        InfoPratiqueListFragment_MembersInjector.injectInfoPratiqueService(fragment,
                provideInfoPratiqueServiceProvider.get());
        InfoPratiqueListFragment_MembersInjector.injectColorService(fragment, provideColorServiceProvider.get());
        return fragment;
    }

    /**
     * SponsorService is memoized over the sponsor and sponsor-category DAOs, so every
     * SponsorFragment reads through the same service.
     */
    private SponsorFragment injectSponsorFragment(SponsorFragment fragment) {
        SponsorFragment_MembersInjector.injectMAnalyticsService(fragment, provideAnalyticsUtilProvider.get());
        SponsorFragment_MembersInjector.injectSponsorService(fragment, provideSponsorServiceProvider.get());
        SponsorFragment_MembersInjector.injectColorService(fragment, provideColorServiceProvider.get());
        return fragment;
    }

    /**
     * Same base-then-subclass order as ArtistListFragment, including the duplicate ColorService
     * assignment to the same instance. ApplicationFeatures is computed once for the subclass field
     * only; FilterableBaseFragment's injector does not receive it.
     */
    private ScheduleTabbedMainFragment injectScheduleTabbedMainFragment(ScheduleTabbedMainFragment fragment) {
        FilterableBaseFragment_MembersInjector.injectDrawerItemFilterService(fragment,
                provideDrawerItemFilterServiceProvider.get());
        FilterableBaseFragment_MembersInjector.injectColorService(fragment, provideColorServiceProvider.get());
        ScheduleTabbedMainFragment_MembersInjector.injectDatabaseService(fragment, provideDatabaseServiceProvider.get());
        ScheduleTabbedMainFragment_MembersInjector.injectProgramService(fragment, provideProgramServiceProvider.get());
        ScheduleTabbedMainFragment_MembersInjector.injectMAnalyticsService(fragment, provideAnalyticsUtilProvider.get());
        ScheduleTabbedMainFragment_MembersInjector.injectColorService(fragment, provideColorServiceProvider.get());
        ScheduleTabbedMainFragment_MembersInjector.injectBus(fragment, provideOttoBusProvider.get());
        ScheduleTabbedMainFragment_MembersInjector.injectApplicationFeatures(fragment, applicationFeatures());
        return fragment;
    }

    /**
     * The notification list shares the NotificationService singleton with the settings activity
     * and the Firebase messaging service.
     */
    private NotificationListFragment injectNotificationListFragment(NotificationListFragment fragment) {
        NotificationListFragment_MembersInjector.injectNotificationService(fragment,
                provideNotificationServiceProvider.get());
        NotificationListFragment_MembersInjector.injectMAnalyticsService(fragment, provideAnalyticsUtilProvider.get());
        NotificationListFragment_MembersInjector.injectPreferencesService(fragment,
                providePreferenceServiceProvider.get());
        NotificationListFragment_MembersInjector.injectColorService(fragment, provideColorServiceProvider.get());
        return fragment;
    }

    /**
     * Both social fragments get a Festival computed at their own injection; only the parent also
     * receives analytics and color services.
     */
    private SocialMediaFragment injectSocialMediaFragment(SocialMediaFragment fragment) {
        SocialMediaFragment_MembersInjector.injectFestival(fragment, getFestival());
        SocialMediaFragment_MembersInjector.injectMAnalyticsService(fragment, provideAnalyticsUtilProvider.get());
        SocialMediaFragment_MembersInjector.injectColorService(fragment, provideColorServiceProvider.get());
        return fragment;
    }

    private SocialMediaFragmentTabTwitter injectSocialMediaFragmentTabTwitter(SocialMediaFragmentTabTwitter twitter) {
        SocialMediaFragmentTabTwitter_MembersInjector.injectFestival(twitter, getFestival());
        return twitter;
    }

    /**
     * The player buttons share the bus with MusicService and receive an ApplicationFeatures
     * computed for this view.
     */
    private ArtistDetailPlayerButtons injectArtistDetailPlayerButtons(ArtistDetailPlayerButtons buttons) {
        ArtistDetailPlayerButtons_MembersInjector.injectBus(buttons, provideOttoBusProvider.get());
        ArtistDetailPlayerButtons_MembersInjector.injectSharedPreferences(buttons,
                provideDefaultSharedPreferencesProvider.get());
        ArtistDetailPlayerButtons_MembersInjector.injectColorService(buttons, provideColorServiceProvider.get());
        ArtistDetailPlayerButtons_MembersInjector.injectApplicationFeatures(buttons, applicationFeatures());
        return buttons;
    }

    /**
     * MapPresenter gets a fixed Festival and the shared database service, not the map fragment;
     * MapFragment's inject is a no-op.
     */
    private MapPresenter injectMapPresenter(MapPresenter presenter) {
        MapPresenter_MembersInjector.injectDatabaseService(presenter, provideDatabaseServiceProvider.get());
        MapPresenter_MembersInjector.injectFestival(presenter, getFestival());
        MapPresenter_MembersInjector.injectMAnalyticsService(presenter, provideAnalyticsUtilProvider.get());
        return presenter;
    }

    /**
     * The only consumer of the per-call WifiManager and AudioManager helpers. Each playback object
     * receives system service handles looked up through the context at its injection.
     */
    private GenericPlayback injectGenericPlayback(GenericPlayback playback) {
        GenericPlayback_MembersInjector.injectWifiManager(playback, wifiManager());
        GenericPlayback_MembersInjector.injectAudioManager(playback, audioManager());
        return playback;
    }

    private AboutFragment injectAboutFragment(AboutFragment fragment) {
        AboutFragment_MembersInjector.injectMAnalyticsService(fragment, provideAnalyticsUtilProvider.get());
        AboutFragment_MembersInjector.injectPreferencesService(fragment, providePreferenceServiceProvider.get());
        AboutFragment_MembersInjector.injectColorService(fragment, provideColorServiceProvider.get());
        AboutFragment_MembersInjector.injectFestival(fragment, getFestival());
        return fragment;
    }

    /**
     * Receives the now provider rather than a DateTime, so time-dependent state can be re-read
     * while the fragment lives.
     */
    private ProgEventDetailFragment injectProgEventDetailFragment(ProgEventDetailFragment fragment) {
        ProgEventDetailFragment_MembersInjector.injectBus(fragment, provideOttoBusProvider.get());
        ProgEventDetailFragment_MembersInjector.injectNowProvider(fragment, provideNowProvider);
        ProgEventDetailFragment_MembersInjector.injectDatabaseService(fragment, provideDatabaseServiceProvider.get());
        ProgEventDetailFragment_MembersInjector.injectArtistService(fragment, provideArtistServiceProvider.get());
        ProgEventDetailFragment_MembersInjector.injectColorService(fragment, provideColorServiceProvider.get());
        return fragment;
    }

    /**
     * LoginFragment and LoginWallLoginFragment share one AuthenticationService with the activities
     * and the Firebase service. Sign-in performed through any of them is reflected in that single
     * object.
     */
    private LoginFragment injectLoginFragment(LoginFragment fragment) {
        LoginFragment_MembersInjector.injectAuthenticationService(fragment, provideAuthenticationServiceProvider.get());
        LoginFragment_MembersInjector.injectRoutingService(fragment, provideRoutingServiceProvider.get());
        LoginFragment_MembersInjector.injectBus(fragment, provideOttoBusProvider.get());
        LoginFragment_MembersInjector.injectColorService(fragment, provideColorServiceProvider.get());
        return fragment;
    }

    private SignUpFragment injectSignUpFragment(SignUpFragment fragment) {
        SignUpFragment_MembersInjector.injectAuthenticationService(fragment, provideAuthenticationServiceProvider.get());
        SignUpFragment_MembersInjector.injectColorService(fragment, provideColorServiceProvider.get());
        return fragment;
    }

    private AttendeeListFragment injectAttendeeListFragment(AttendeeListFragment fragment) {
        AttendeeListFragment_MembersInjector.injectBus(fragment, provideOttoBusProvider.get());
        AttendeeListFragment_MembersInjector.injectAuthenticationService(fragment,
                provideAuthenticationServiceProvider.get());
        AttendeeListFragment_MembersInjector.injectMAnalyticsService(fragment, provideAnalyticsUtilProvider.get());
        AttendeeListFragment_MembersInjector.injectColorService(fragment, provideColorServiceProvider.get());
        return fragment;
    }

    /**
     * BaseScheduleListFragment does not pass through FilterableBaseFragment's injector. Its
     * Festival is computed per fragment.
     */
    private BaseScheduleListFragment injectBaseScheduleListFragment(BaseScheduleListFragment fragment) {
        BaseScheduleListFragment_MembersInjector.injectProgramService(fragment, provideProgramServiceProvider.get());
        BaseScheduleListFragment_MembersInjector.injectFestival(fragment, getFestival());
        BaseScheduleListFragment_MembersInjector.injectColorService(fragment, provideColorServiceProvider.get());
        return fragment;
    }

    private LoginWallLoginFragment injectLoginWallLoginFragment(LoginWallLoginFragment fragment) {
        LoginWallLoginFragment_MembersInjector.injectAuthenticationService(fragment,
                provideAuthenticationServiceProvider.get());
        LoginWallLoginFragment_MembersInjector.injectPreferencesService(fragment,
                providePreferenceServiceProvider.get());
        LoginWallLoginFragment_MembersInjector.injectColorService(fragment, provideColorServiceProvider.get());
        return fragment;
    }

    /**
     * DevModeNowFragment holds the same NowDateTime object that now() and provideNowProvider
     * derive each DateTime from. It is the only fragment given that object rather than a provider
     * or a DateTime.
     */
    private DevModeNowFragment injectDevModeNowFragment(DevModeNowFragment fragment) {
        DevModeNowFragment_MembersInjector.injectFestival(fragment, getFestival());
        DevModeNowFragment_MembersInjector.injectDatabaseService(fragment, provideDatabaseServiceProvider.get());
        DevModeNowFragment_MembersInjector.injectNowDateTime(fragment, provideNowDateTimeProvider.get());
        DevModeNowFragment_MembersInjector.injectColorService(fragment, provideColorServiceProvider.get());
        return fragment;
    }

    private DevModeThemeFragment injectDevModeThemeFragment(DevModeThemeFragment fragment) {
        DevModeThemeFragment_MembersInjector.injectDatabaseService(fragment, provideDatabaseServiceProvider.get());
        DevModeThemeFragment_MembersInjector.injectColorService(fragment, provideColorServiceProvider.get());
        return fragment;
    }

    /**
     * The fragment gets the memoized Firebase messaging object from the provider, the same one
     * SplashActivity, NotificationTopicAdapter and OnUpdateReceiver receive.
     */
    private DevModeFirebaseFragment injectDevModeFirebaseFragment(DevModeFirebaseFragment fragment) {
        DevModeFirebaseFragment_MembersInjector.injectPreferencesService(fragment,
                providePreferenceServiceProvider.get());
        DevModeFirebaseFragment_MembersInjector.injectMyFirebaseMessagingService(fragment,
                provideMyFirebaseMessagingServiceProvider.get());
        DevModeFirebaseFragment_MembersInjector.injectColorService(fragment, provideColorServiceProvider.get());
        return fragment;
    }

    private NotificationTopicAdapter injectNotificationTopicAdapter(NotificationTopicAdapter adapter) {
        NotificationTopicAdapter_MembersInjector.injectMyFirebaseMessagingService(adapter,
                provideMyFirebaseMessagingServiceProvider.get());
        return adapter;
    }

    /**
     * ScheduleAdapter shares ProgramService and the time zone with the schedule fragments.
     */
    private ScheduleAdapter injectScheduleAdapter(ScheduleAdapter adapter) {
        ScheduleAdapter_MembersInjector.injectProgramService(adapter, provideProgramServiceProvider.get());
        ScheduleAdapter_MembersInjector.injectTimeZone(adapter, provideTimeZoneProvider.get());
        ScheduleAdapter_MembersInjector.injectColorService(adapter, provideColorServiceProvider.get());
        return adapter;
    }

    /**
     * The guests, artist and sponsor adapters each get only the shared TransformedImageService.
     */
    private GuestsAdapter injectGuestsAdapter(GuestsAdapter adapter) {
        GuestsAdapter_MembersInjector.injectTransformedImageService(adapter,
                provideTransformedImageServiceProvider.get());
        return adapter;
    }

    private ArtistAdapter injectArtistAdapter(ArtistAdapter adapter) {
        ArtistAdapter_MembersInjector.injectTransformedImageService(adapter,
                provideTransformedImageServiceProvider.get());
        return adapter;
    }

    private SponsorAdapter injectSponsorAdapter(SponsorAdapter adapter) {
        SponsorAdapter_MembersInjector.injectTransformedImageService(adapter,
                provideTransformedImageServiceProvider.get());
        return adapter;
    }

    /**
     * Each home view holder computes its own Festival through getFestival() when injected, so many
     * holders means many module calls.
     */
    private HomeCard.HomeViewHolder injectHomeViewHolder(HomeCard.HomeViewHolder holder) {
        HomeCard_HomeViewHolder_MembersInjector.injectTransformedImageService(holder,
                provideTransformedImageServiceProvider.get());
        HomeCard_HomeViewHolder_MembersInjector.injectTimeZone(holder, provideTimeZoneProvider.get());
        HomeCard_HomeViewHolder_MembersInjector.injectFestival(holder, getFestival());
        return holder;
    }

    /**
     * The schedule item holder shares the DateFormat with the other schedule-related classes.
     */
    private ScheduleItem.ViewHolder injectViewHolder(ScheduleItem.ViewHolder holder) {
        ScheduleItem_ViewHolder_MembersInjector.injectTransformedImageService(holder,
                provideTransformedImageServiceProvider.get());
        ScheduleItem_ViewHolder_MembersInjector.injectDateFormatter(holder, provideDateTimeFormatterProvider.get());
        ScheduleItem_ViewHolder_MembersInjector.injectProgramService(holder, provideProgramServiceProvider.get());
        return holder;
    }

    /**
     * DeepLinkActivity holds ProgramService and DrawerItemService, both memoized, and nothing from
     * BasePlayerActivity.
     */
    private DeepLinkActivity injectDeepLinkActivity(DeepLinkActivity activity) {
        DeepLinkActivity_MembersInjector.injectProgramService(activity, provideProgramServiceProvider.get());
        DeepLinkActivity_MembersInjector.injectDrawerItemService(activity, provideDrawerItemServiceProvider.get());
        return activity;
    }

    /**
     * Same duplicate ColorService assignment as the other FilterableBaseFragment subclasses. Both
     * fields point at the one memoized instance.
     */
    private ExhibitorListFragment injectExhibitorListFragment(ExhibitorListFragment fragment) {
        FilterableBaseFragment_MembersInjector.injectDrawerItemFilterService(fragment,
                provideDrawerItemFilterServiceProvider.get());
        FilterableBaseFragment_MembersInjector.injectColorService(fragment, provideColorServiceProvider.get());
        ExhibitorListFragment_MembersInjector.injectArtistService(fragment, provideArtistServiceProvider.get());
        ExhibitorListFragment_MembersInjector.injectColorService(fragment, provideColorServiceProvider.get());
        return fragment;
    }

    /**
     * The exhibitors adapter adds ArtistService and ColorService on top of the image service the
     * other adapters receive.
     */
    private ExhibitorsAdapter injectExhibitorsAdapter(ExhibitorsAdapter adapter) {
        ExhibitorsAdapter_MembersInjector.injectTransformedImageService(adapter,
                provideTransformedImageServiceProvider.get());
        ExhibitorsAdapter_MembersInjector.injectArtistService(adapter, provideArtistServiceProvider.get());
        ExhibitorsAdapter_MembersInjector.injectColorService(adapter, provideColorServiceProvider.get());
        return adapter;
    }

    private GalleryListFragment injectGalleryListFragment(GalleryListFragment fragment) {
        GalleryListFragment_MembersInjector.injectDatabaseService(fragment, provideDatabaseServiceProvider.get());
        GalleryListFragment_MembersInjector.injectColorService(fragment, provideColorServiceProvider.get());
        return fragment;
    }

    /**
     * GalleryDetailActivity takes the BasePlayerActivity route like the other player activities,
     * with a freshly computed ApplicationFeatures.
     */
    private GalleryDetailActivity injectGalleryDetailActivity(GalleryDetailActivity activity) {
        BasePlayerActivity_MembersInjector.injectApplicationFeatures(activity, applicationFeatures());
        GalleryDetailActivity_MembersInjector.injectColorService(activity, provideColorServiceProvider.get());
        return activity;
    }

    private AddressView injectAddressView(AddressView view) {
        AddressView_MembersInjector.injectColorService(view, provideColorServiceProvider.get());
        return view;
    }

    /**
     * Used when the object is injected as the base type. Only the features field is set, so
     * subclass fields stay untouched through this overload.
     */
    private BasePlayerActivity injectBasePlayerActivity(BasePlayerActivity activity) {
        BasePlayerActivity_MembersInjector.injectApplicationFeatures(activity, applicationFeatures());
        return activity;
    }

    private DebugModeActivity injectDebugModeActivity(DebugModeActivity activity) {
        DebugModeActivity_MembersInjector.injectColorService(activity, provideColorServiceProvider.get());
        return activity;
    }

    /**
     * DevModeDataFragment is the second holder of a freshly built UpdateDataService, separate from
     * the Application's, though both wrap the same preferences and database services.
     */
    private DevModeDataFragment injectDevModeDataFragment(DevModeDataFragment fragment) {
        DevModeDataFragment_MembersInjector.injectColorService(fragment, provideColorServiceProvider.get());
        DevModeDataFragment_MembersInjector.injectPreferencesService(fragment, providePreferenceServiceProvider.get());
        DevModeDataFragment_MembersInjector.injectUpdateDataService(fragment, updateDataService());
        return fragment;
    }

    /**
     * Unlike the other overloads, this injects inline without a private helper. The receiver gets
     * the memoized Firebase messaging object.
     */
    @Override
    public void inject(OnUpdateReceiver receiver) {
        OnUpdateReceiver_MembersInjector.injectMyFirebaseMessagingService(receiver, provideMyFirebaseMessagingServiceProvider.get());
    }

    // The following types have no injected members

    @Override
    public void inject(UpdateDataService service) {}

    @Override
    public void inject(GuestsListFragment fragment) {}

    @Override
    public void inject(MapFragment fragment) {}

    @Override
    public void inject(SocialMediaFragmentTabWebview webview) {}

    /**
     * Collects optional module instances before building an injector. Setting a module twice keeps
     * the last one passed.
     */
    public static final class Builder {
        private AndroidModule androidModule;
        private AuthenticationModule authenticationModule;
        private DaoModule daoModule;
        private FestrooperModule festrooperModule;

        private Builder() {}

        public Builder androidModule(AndroidModule module) {
            // checkNotNull throws NullPointerException on a null module. Passing null therefore
            // fails immediately instead of falling back to the default in build().
            androidModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder festrooperModule(FestrooperModule module) {
            festrooperModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder daoModule(DaoModule module) {
            daoModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder authenticationModule(AuthenticationModule module) {
            authenticationModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Creates a default instance for every module left unset, then constructs the injector.
         * Calling build() twice on the same Builder reuses the same module objects, but yields two
         * injectors with separate singletons.
         */
        public Injector build() {
            if (androidModule == null) {
                androidModule = new AndroidModule();
            }
            if (festrooperModule == null) {
                festrooperModule = new FestrooperModule();
            }
            if (daoModule == null) {
                daoModule = new DaoModule();
            }
            if (authenticationModule == null) {
                authenticationModule = new AuthenticationModule();
            }
            return new DaggerInjector(androidModule, festrooperModule, daoModule, authenticationModule);
        }
    }
}
