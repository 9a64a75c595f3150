/*
 * Builds a DatabaseService by passing DaoModule.provideDatabaseService one handle for each DAO,
 * helper and service that the service depends on. The constructor only stores Provider references,
 * so no dependency is looked up until get() runs. get() wraps most providers in DoubleCheck.lazy,
 * so each DAO, the database helper and the notification service are fetched only when the service
 * first calls get() on the matching Lazy, and that Lazy then keeps returning the same value. The
 * Context and the PreferencesService are fetched immediately, and the DateTime provider is handed
 * over as it is, without a Lazy wrapper. The static provideDatabaseService forwards every argument
 * by position to the module and rejects a null result.
 */
package com.codetroopers.festrooperAndroid.core;

import android.content.Context;

import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.dao.DrawerItemFilterDao;
import com.codetroopers.festrooperAndroid.db.dao.ProgramEventsDAO;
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
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;
import com.codetroopers.festrooperAndroid.db.service.NotificationService;
import com.codetroopers.festrooperAndroid.service.PreferencesService;
import com.j256.ormlite.dao.Dao;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hirondelle.date4j.DateTime;

import javax.inject.Provider;

public final class DaoModule_ProvideDatabaseServiceFactory implements Factory<DatabaseService> {
  /**
   * Module instance whose provideDatabaseService builds the service; this class adds only the
   * dependency lookup and the null check.
   */
  private final DaoModule module;
  /**
   * Source of the DatabaseHelper. get() wraps it in a Lazy, so building the service does not call
   * this provider; it runs only when the service first calls get() on that Lazy.
   */
  private final Provider<DatabaseHelper> databaseHelperProvider;
  /**
   * One Provider for each ORMLite Dao, with the entity's id type as the key type: String for most,
   * and Integer for ArtistGenre, ProgramEventGenre, Alert, ZOI, ZoiCorner, SocialLink and
   * ArtistProgEvent. get() wraps every one of them in a Lazy.
   */
  private final Provider<Dao<Festival, String>> festivalDaoProvider;
  private final Provider<Dao<Artist, String>> artistDaoProvider;
  private final Provider<Dao<ArtistGenre, Integer>> artistGenreDaoProvider;
  private final Provider<Dao<ProgramEventGenre, Integer>> progEventGenreProvider;
  private final Provider<Dao<Alert, Integer>> alertDaoProvider;
  private final Provider<Dao<Program, String>> mProgramDaoProvider;
  private final Provider<Dao<Scene, String>> sceneDaoProvider;
  private final Provider<Dao<Genre, String>> genreDaoProvider;
  private final Provider<Dao<Sponsor, String>> sponsorDaoProvider;
  private final Provider<Dao<SponsorCategory, String>> sponsorCategoryDaoProvider;
  private final Provider<Dao<SpotifyPlayableSong, String>> spotifyPlayableSongDaoProvider;
  private final Provider<Dao<InfoPratique, String>> infopratiqueDaoProvider;
  private final Provider<Dao<InfoPratiqueSection, String>> infoPratiqueSectionDaoProvider;
  private final Provider<Dao<InfoPratiqueSectionButton, String>> infopratiqueSectionButtonDaoProvider;
  /**
   * Typed as ProgramEventsDAO rather than a plain ORMLite Dao, but it goes through the same Lazy
   * wrapping in get() as the other DAO providers.
   */
  private final Provider<ProgramEventsDAO> programEventDaoProvider;
  private final Provider<Dao<Notification, String>> notificationDaoProvider;
  private final Provider<Dao<MarkerIcon, String>> mMarkerIconDaoProvider;
  private final Provider<Dao<POI, String>> mPoiDaoProvider;
  private final Provider<Dao<ZOI, Integer>> mZoiDaoProvider;
  private final Provider<Dao<ZoiCorner, Integer>> mZoiCornerDaoProvider;
  private final Provider<Dao<SocialLink, Integer>> mSocialLinkDaoProvider;
  /**
   * Supplies VersionData, which is wrapped in a Lazy like the DAOs even though it is not a Dao.
   */
  private final Provider<VersionData> dataProvider;
  /**
   * Read eagerly in get(), because the module takes a plain Context. This provider therefore runs
   * on every get() call, even if the service never uses the Context.
   */
  private final Provider<Context> contextProvider;
  /**
   * Declared after contextProvider rather than next to the other DAO providers, matching the
   * position of its argument in the module method. It is wrapped lazily like the rest.
   */
  private final Provider<Dao<ArtistProgEvent, Integer>> mArtistProgEventDaoProvider;
  /**
   * The only dependency passed as a Provider rather than a Lazy. A Lazy would return its first
   * DateTime on every call. Passing the Provider lets the service call get() as often as it needs
   * and receive whatever the binding returns each time, with no caching added here.
   */
  private final Provider<DateTime> nowProvider;
  private final Provider<Dao<ApplicationConfig, String>> mApplicatonConfigDaoProvider;
  private final Provider<Dao<ApplicationFeatures, String>> applicatonFeaturesProvider;
  private final Provider<Dao<NotificationTopic, String>> mNotificationTopicDaoProvider;
  private final Provider<Dao<DrawerItem, String>> drawerItemDaoProvider;
  /**
   * Another custom DAO type, resolved through the same Lazy path as the ORMLite DAOs.
   */
  private final Provider<DrawerItemFilterDao> drawerItemFilterDaoProvider;
  private final Provider<Dao<TransformedImage, String>> mTransformedImageDaoProvider;
  private final Provider<Dao<ImageTransformation, String>> mImageTransformationDaoProvider;
  /**
   * Wrapped lazily in get(), so obtaining the DatabaseService does not by itself create a
   * NotificationService.
   */
  private final Provider<NotificationService> notificationServiceProvider;
  /**
   * Like contextProvider, this is resolved eagerly in get(). The module receives a ready
   * PreferencesService, not a Lazy.
   */
  private final Provider<PreferencesService> preferencesServiceProvider;

  /**
   * Stores each provider without calling it, so creating the factory triggers no database or
   * service work. A null provider is not rejected here; it only fails, with an exception, once
   * get() reaches it.
   */
  public DaoModule_ProvideDatabaseServiceFactory(DaoModule module, Provider<DatabaseHelper> databaseHelperProvider, Provider<Dao<Festival, String>> festivalDaoProvider, Provider<Dao<Artist, String>> artistDaoProvider, Provider<Dao<ArtistGenre, Integer>> artistGenreDaoProvider, Provider<Dao<ProgramEventGenre, Integer>> progEventGenreProvider, Provider<Dao<Alert, Integer>> alertDaoProvider, Provider<Dao<Program, String>> mProgramDaoProvider, Provider<Dao<Scene, String>> sceneDaoProvider, Provider<Dao<Genre, String>> genreDaoProvider, Provider<Dao<Sponsor, String>> sponsorDaoProvider, Provider<Dao<SponsorCategory, String>> sponsorCategoryDaoProvider, Provider<Dao<SpotifyPlayableSong, String>> spotifyPlayableSongDaoProvider, Provider<Dao<InfoPratique, String>> infopratiqueDaoProvider, Provider<Dao<InfoPratiqueSection, String>> infoPratiqueSectionDaoProvider, Provider<Dao<InfoPratiqueSectionButton, String>> infopratiqueSectionButtonDaoProvider, Provider<ProgramEventsDAO> programEventDaoProvider, Provider<Dao<Notification, String>> notificationDaoProvider, Provider<Dao<MarkerIcon, String>> mMarkerIconDaoProvider, Provider<Dao<POI, String>> mPoiDaoProvider, Provider<Dao<ZOI, Integer>> mZoiDaoProvider, Provider<Dao<ZoiCorner, Integer>> mZoiCornerDaoProvider, Provider<Dao<SocialLink, Integer>> mSocialLinkDaoProvider, Provider<VersionData> dataProvider, Provider<Context> contextProvider, Provider<Dao<ArtistProgEvent, Integer>> mArtistProgEventDaoProvider, Provider<DateTime> nowProvider, Provider<Dao<ApplicationConfig, String>> mApplicatonConfigDaoProvider, Provider<Dao<ApplicationFeatures, String>> applicatonFeaturesProvider, Provider<Dao<NotificationTopic, String>> mNotificationTopicDaoProvider, Provider<Dao<DrawerItem, String>> drawerItemDaoProvider, Provider<DrawerItemFilterDao> drawerItemFilterDaoProvider, Provider<Dao<TransformedImage, String>> mTransformedImageDaoProvider, Provider<Dao<ImageTransformation, String>> mImageTransformationDaoProvider, Provider<NotificationService> notificationServiceProvider, Provider<PreferencesService> preferencesServiceProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
    this.festivalDaoProvider = festivalDaoProvider;
    this.artistDaoProvider = artistDaoProvider;
    this.artistGenreDaoProvider = artistGenreDaoProvider;
    this.progEventGenreProvider = progEventGenreProvider;
    this.alertDaoProvider = alertDaoProvider;
    this.mProgramDaoProvider = mProgramDaoProvider;
    this.sceneDaoProvider = sceneDaoProvider;
    this.genreDaoProvider = genreDaoProvider;
    this.sponsorDaoProvider = sponsorDaoProvider;
    this.sponsorCategoryDaoProvider = sponsorCategoryDaoProvider;
    this.spotifyPlayableSongDaoProvider = spotifyPlayableSongDaoProvider;
    this.infopratiqueDaoProvider = infopratiqueDaoProvider;
    this.infoPratiqueSectionDaoProvider = infoPratiqueSectionDaoProvider;
    this.infopratiqueSectionButtonDaoProvider = infopratiqueSectionButtonDaoProvider;
    this.programEventDaoProvider = programEventDaoProvider;
    this.notificationDaoProvider = notificationDaoProvider;
    this.mMarkerIconDaoProvider = mMarkerIconDaoProvider;
    this.mPoiDaoProvider = mPoiDaoProvider;
    this.mZoiDaoProvider = mZoiDaoProvider;
    this.mZoiCornerDaoProvider = mZoiCornerDaoProvider;
    this.mSocialLinkDaoProvider = mSocialLinkDaoProvider;
    this.dataProvider = dataProvider;
    this.contextProvider = contextProvider;
    this.mArtistProgEventDaoProvider = mArtistProgEventDaoProvider;
    this.nowProvider = nowProvider;
    this.mApplicatonConfigDaoProvider = mApplicatonConfigDaoProvider;
    this.applicatonFeaturesProvider = applicatonFeaturesProvider;
    this.mNotificationTopicDaoProvider = mNotificationTopicDaoProvider;
    this.drawerItemDaoProvider = drawerItemDaoProvider;
    this.drawerItemFilterDaoProvider = drawerItemFilterDaoProvider;
    this.mTransformedImageDaoProvider = mTransformedImageDaoProvider;
    this.mImageTransformationDaoProvider = mImageTransformationDaoProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  /**
   * Each call creates fresh Lazy wrappers and calls the module method again, so caching applies
   * only inside one set of dependencies and never across calls; this class keeps no service
   * instance. Of the 35 stored providers, 32 become Lazy, contextProvider and
   * preferencesServiceProvider are called once, and nowProvider is passed unchanged.
   */
  @Override
  public DatabaseService get() {
    // The argument order follows provideDatabaseService's parameter list. The plain Context sits
    // between the VersionData Lazy and the ArtistProgEvent Lazy, and the raw DateTime provider
    // sits before the ApplicationConfig Lazy. Adding or moving a dependency means editing this
    // call, create(), the constructor, the fields and the static method together.
    return provideDatabaseService(
        module, DoubleCheck.lazy(databaseHelperProvider), DoubleCheck.lazy(festivalDaoProvider), DoubleCheck.lazy(artistDaoProvider), DoubleCheck.lazy(artistGenreDaoProvider), DoubleCheck.lazy(progEventGenreProvider), DoubleCheck.lazy(alertDaoProvider), DoubleCheck.lazy(mProgramDaoProvider), DoubleCheck.lazy(sceneDaoProvider), DoubleCheck.lazy(genreDaoProvider), DoubleCheck.lazy(sponsorDaoProvider), DoubleCheck.lazy(sponsorCategoryDaoProvider), DoubleCheck.lazy(spotifyPlayableSongDaoProvider), DoubleCheck.lazy(infopratiqueDaoProvider), DoubleCheck.lazy(infoPratiqueSectionDaoProvider), DoubleCheck.lazy(infopratiqueSectionButtonDaoProvider), DoubleCheck.lazy(programEventDaoProvider), DoubleCheck.lazy(notificationDaoProvider), DoubleCheck.lazy(mMarkerIconDaoProvider), DoubleCheck.lazy(mPoiDaoProvider), DoubleCheck.lazy(mZoiDaoProvider), DoubleCheck.lazy(mZoiCornerDaoProvider), DoubleCheck.lazy(mSocialLinkDaoProvider), DoubleCheck.lazy(dataProvider), contextProvider.get(), DoubleCheck.lazy(mArtistProgEventDaoProvider), nowProvider, DoubleCheck.lazy(mApplicatonConfigDaoProvider), DoubleCheck.lazy(applicatonFeaturesProvider), DoubleCheck.lazy(mNotificationTopicDaoProvider), DoubleCheck.lazy(drawerItemDaoProvider), DoubleCheck.lazy(drawerItemFilterDaoProvider), DoubleCheck.lazy(mTransformedImageDaoProvider), DoubleCheck.lazy(mImageTransformationDaoProvider), DoubleCheck.lazy(notificationServiceProvider), preferencesServiceProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor. It performs no checks and resolves
   * nothing; it forwards all 36 arguments in the same order.
   */
  public static DaoModule_ProvideDatabaseServiceFactory create(DaoModule module, Provider<DatabaseHelper> databaseHelperProvider, Provider<Dao<Festival, String>> festivalDaoProvider, Provider<Dao<Artist, String>> artistDaoProvider, Provider<Dao<ArtistGenre, Integer>> artistGenreDaoProvider, Provider<Dao<ProgramEventGenre, Integer>> progEventGenreProvider, Provider<Dao<Alert, Integer>> alertDaoProvider, Provider<Dao<Program, String>> mProgramDaoProvider, Provider<Dao<Scene, String>> sceneDaoProvider, Provider<Dao<Genre, String>> genreDaoProvider, Provider<Dao<Sponsor, String>> sponsorDaoProvider, Provider<Dao<SponsorCategory, String>> sponsorCategoryDaoProvider, Provider<Dao<SpotifyPlayableSong, String>> spotifyPlayableSongDaoProvider, Provider<Dao<InfoPratique, String>> infopratiqueDaoProvider, Provider<Dao<InfoPratiqueSection, String>> infoPratiqueSectionDaoProvider, Provider<Dao<InfoPratiqueSectionButton, String>> infopratiqueSectionButtonDaoProvider, Provider<ProgramEventsDAO> programEventDaoProvider, Provider<Dao<Notification, String>> notificationDaoProvider, Provider<Dao<MarkerIcon, String>> mMarkerIconDaoProvider, Provider<Dao<POI, String>> mPoiDaoProvider, Provider<Dao<ZOI, Integer>> mZoiDaoProvider, Provider<Dao<ZoiCorner, Integer>> mZoiCornerDaoProvider, Provider<Dao<SocialLink, Integer>> mSocialLinkDaoProvider, Provider<VersionData> dataProvider, Provider<Context> contextProvider, Provider<Dao<ArtistProgEvent, Integer>> mArtistProgEventDaoProvider, Provider<DateTime> nowProvider, Provider<Dao<ApplicationConfig, String>> mApplicatonConfigDaoProvider, Provider<Dao<ApplicationFeatures, String>> applicatonFeaturesProvider, Provider<Dao<NotificationTopic, String>> mNotificationTopicDaoProvider, Provider<Dao<DrawerItem, String>> drawerItemDaoProvider, Provider<DrawerItemFilterDao> drawerItemFilterDaoProvider, Provider<Dao<TransformedImage, String>> mTransformedImageDaoProvider, Provider<Dao<ImageTransformation, String>> mImageTransformationDaoProvider, Provider<NotificationService> notificationServiceProvider, Provider<PreferencesService> preferencesServiceProvider) {  
    return new DaoModule_ProvideDatabaseServiceFactory(module, databaseHelperProvider, festivalDaoProvider, artistDaoProvider, artistGenreDaoProvider, progEventGenreProvider, alertDaoProvider, mProgramDaoProvider, sceneDaoProvider, genreDaoProvider, sponsorDaoProvider, sponsorCategoryDaoProvider, spotifyPlayableSongDaoProvider, infopratiqueDaoProvider, infoPratiqueSectionDaoProvider, infopratiqueSectionButtonDaoProvider, programEventDaoProvider, notificationDaoProvider, mMarkerIconDaoProvider, mPoiDaoProvider, mZoiDaoProvider, mZoiCornerDaoProvider, mSocialLinkDaoProvider, dataProvider, contextProvider, mArtistProgEventDaoProvider, nowProvider, mApplicatonConfigDaoProvider, applicatonFeaturesProvider, mNotificationTopicDaoProvider, drawerItemDaoProvider, drawerItemFilterDaoProvider, mTransformedImageDaoProvider, mImageTransformationDaoProvider, notificationServiceProvider, preferencesServiceProvider);
  }

  /**
   * Can be called without a factory instance when the caller already holds Lazy handles, a plain
   * Context and a PreferencesService. It adds nothing but the null check around DaoModule's
   * method.
   */
  public static DatabaseService provideDatabaseService(DaoModule instance, Lazy<DatabaseHelper> databaseHelper, Lazy<Dao<Festival, String>> festivalDao, Lazy<Dao<Artist, String>> artistDao, Lazy<Dao<ArtistGenre, Integer>> artistGenreDao, Lazy<Dao<ProgramEventGenre, Integer>> progEventGenreDao, Lazy<Dao<Alert, Integer>> alertDao, Lazy<Dao<Program, String>> mProgramDao, Lazy<Dao<Scene, String>> sceneDao, Lazy<Dao<Genre, String>> genreDao, Lazy<Dao<Sponsor, String>> sponsorDao, Lazy<Dao<SponsorCategory, String>> sponsorCategoryDao, Lazy<Dao<SpotifyPlayableSong, String>> spotifyPlayableSongDao, Lazy<Dao<InfoPratique, String>> infopratiqueDao, Lazy<Dao<InfoPratiqueSection, String>> infoPratiqueSectionDao, Lazy<Dao<InfoPratiqueSectionButton, String>> infopratiqueSectionButtonDao, Lazy<ProgramEventsDAO> programEventDao, Lazy<Dao<Notification, String>> notificationDao, Lazy<Dao<MarkerIcon, String>> mMarkerIconDao, Lazy<Dao<POI, String>> mPoiDao, Lazy<Dao<ZOI, Integer>> mZoiDao, Lazy<Dao<ZoiCorner, Integer>> mZoiCornerDao, Lazy<Dao<SocialLink, Integer>> mSocialLinkDao, Lazy<VersionData> data, Context context, Lazy<Dao<ArtistProgEvent, Integer>> mArtistProgEventDao, Provider<DateTime> now, Lazy<Dao<ApplicationConfig, String>> mApplicatonConfigDao, Lazy<Dao<ApplicationFeatures, String>> applicatonFeaturesDao, Lazy<Dao<NotificationTopic, String>> mNotificationTopicDao, Lazy<Dao<DrawerItem, String>> drawerItemDao, Lazy<DrawerItemFilterDao> drawerItemFilterDao, Lazy<Dao<TransformedImage, String>> mTransformedImageDao, Lazy<Dao<ImageTransformation, String>> mImageTransformationDao, Lazy<NotificationService> notificationService, PreferencesService preferencesService) {
    // If DaoModule.provideDatabaseService returns null, checkNotNullFromProvides throws a
    // NullPointerException, so null never reaches the code that asked for the service. A non-null
    // service is returned unchanged, and any exception thrown by the module method passes straight
    // through.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDatabaseService(databaseHelper, festivalDao, artistDao, artistGenreDao, progEventGenreDao, alertDao, mProgramDao, sceneDao, genreDao, sponsorDao, sponsorCategoryDao, spotifyPlayableSongDao, infopratiqueDao, infoPratiqueSectionDao, infopratiqueSectionButtonDao, programEventDao, notificationDao, mMarkerIconDao, mPoiDao, mZoiDao, mZoiCornerDao, mSocialLinkDao, data, context, mArtistProgEventDao, now, mApplicatonConfigDao, applicatonFeaturesDao, mNotificationTopicDao, drawerItemDao, drawerItemFilterDao, mTransformedImageDao, mImageTransformationDao, notificationService, preferencesService));
  }
}
