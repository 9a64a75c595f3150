/*
 * Supplies DatabaseService instances through Dagger's Factory interface. The factory only holds
 * Providers, and nothing is resolved until get() runs. Each get() wraps most providers in
 * DoubleCheck.lazy and passes them to newInstance, together with an eagerly fetched Context and
 * PreferencesService and the unwrapped DateTime provider. newInstance then hands everything by
 * position to the DatabaseService constructor. Argument order is what ties the constructor,
 * create(), get(), newInstance() and the DatabaseService constructor together, so adding or moving
 * a dependency means editing all five lists in step.
 */
package com.codetroopers.festrooperAndroid.db.service;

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
import com.codetroopers.festrooperAndroid.service.PreferencesService;
import com.j256.ormlite.dao.Dao;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import hirondelle.date4j.DateTime;

import javax.inject.Provider;

public final class DatabaseService_Factory implements Factory<DatabaseService> {
  /**
   * Each field holds a Provider rather than the dependency itself, so building the factory opens
   * no database and creates no DAO. The first real lookup happens inside get(), or later when the
   * service first uses a Lazy.
   */
  private final Provider<DatabaseHelper> databaseHelperProvider;
  /**
   * The second type argument of each OrmLite Dao is the entity's id type. Festival, Artist,
   * Program and most others are looked up by String ids, while ArtistGenre, ProgramEventGenre,
   * Alert, ZOI, ZoiCorner, SocialLink and ArtistProgEvent use Integer ids.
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
   * ProgramEventsDAO is a dedicated DAO type rather than a plain Dao<T, ID>, but get() still wraps
   * it lazily like the rest.
   */
  private final Provider<ProgramEventsDAO> programEventDaoProvider;
  private final Provider<Dao<MarkerIcon, String>> mMarkerIconDaoProvider;
  private final Provider<Dao<POI, String>> mPoiDaoProvider;
  private final Provider<Dao<ZOI, Integer>> mZoiDaoProvider;
  private final Provider<Dao<ZoiCorner, Integer>> mZoiCornerDaoProvider;
  private final Provider<Dao<SocialLink, Integer>> mSocialLinkDaoProvider;
  /**
   * VersionData is treated like the DAOs, so the service only obtains it the first time it reads
   * it.
   */
  private final Provider<VersionData> dataProvider;
  /**
   * Context is fetched eagerly: get() calls contextProvider.get() directly, so each new service
   * receives the object itself and not a Lazy handle.
   */
  private final Provider<Context> contextProvider;
  /**
   * The ArtistProgEvent DAO is keyed by Integer and, like the others, reaches the service as a
   * Lazy.
   */
  private final Provider<Dao<ArtistProgEvent, Integer>> mArtistProgEventDaoProvider;
  /**
   * This stays a plain Provider all the way to DatabaseService. With no DoubleCheck cache around
   * it, the service calls this provider each time it asks for a DateTime, so it can get a new
   * value per call instead of one fixed at first use.
   */
  private final Provider<DateTime> nowProvider;
  private final Provider<Dao<ApplicationConfig, String>> mApplicatonConfigDaoProvider;
  private final Provider<Dao<ApplicationFeatures, String>> applicatonFeaturesProvider;
  private final Provider<Dao<NotificationTopic, String>> mNotificationTopicDaoProvider;
  /**
   * The key type is String, matching the String id field that DrawerItem declares with id = true.
   */
  private final Provider<Dao<DrawerItem, String>> drawerItemDaoProvider;
  /**
   * DrawerItemFilterDao is a dedicated DAO type, wrapped lazily like the generic ones.
   */
  private final Provider<DrawerItemFilterDao> drawerItemFilterDaoProvider;
  private final Provider<Dao<TransformedImage, String>> mTransformedImageDaoProvider;
  private final Provider<Dao<ImageTransformation, String>> mImageTransformationDaoProvider;
  /**
   * NotificationService is obtained only when the service first needs it, through its Lazy
   * wrapper.
   */
  private final Provider<NotificationService> notificationServiceProvider;
  /**
   * PreferencesService, like Context, is resolved eagerly in get(), so the service holds the
   * object from construction on.
   */
  private final Provider<PreferencesService> preferencesServiceProvider;

  /**
   * The constructor only stores the providers and calls none of them. A provider that fails or is
   * costly to build therefore affects only later get() calls, not the creation of the factory.
   */
  public DatabaseService_Factory(
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<Dao<Festival, String>> festivalDaoProvider,
      Provider<Dao<Artist, String>> artistDaoProvider,
      Provider<Dao<ArtistGenre, Integer>> artistGenreDaoProvider,
      Provider<Dao<ProgramEventGenre, Integer>> progEventGenreProvider,
      Provider<Dao<Alert, Integer>> alertDaoProvider,
      Provider<Dao<Program, String>> mProgramDaoProvider,
      Provider<Dao<Scene, String>> sceneDaoProvider,
      Provider<Dao<Genre, String>> genreDaoProvider,
      Provider<Dao<Sponsor, String>> sponsorDaoProvider,
      Provider<Dao<SponsorCategory, String>> sponsorCategoryDaoProvider,
      Provider<Dao<SpotifyPlayableSong, String>> spotifyPlayableSongDaoProvider,
      Provider<Dao<InfoPratique, String>> infopratiqueDaoProvider,
      Provider<Dao<InfoPratiqueSection, String>> infoPratiqueSectionDaoProvider,
      Provider<Dao<InfoPratiqueSectionButton, String>> infopratiqueSectionButtonDaoProvider,
      Provider<ProgramEventsDAO> programEventDaoProvider,
      Provider<Dao<MarkerIcon, String>> mMarkerIconDaoProvider,
      Provider<Dao<POI, String>> mPoiDaoProvider,
      Provider<Dao<ZOI, Integer>> mZoiDaoProvider,
      Provider<Dao<ZoiCorner, Integer>> mZoiCornerDaoProvider,
      Provider<Dao<SocialLink, Integer>> mSocialLinkDaoProvider,
      Provider<VersionData> dataProvider,
      Provider<Context> contextProvider,
      Provider<Dao<ArtistProgEvent, Integer>> mArtistProgEventDaoProvider,
      Provider<DateTime> nowProvider,
      Provider<Dao<ApplicationConfig, String>> mApplicatonConfigDaoProvider,
      Provider<Dao<ApplicationFeatures, String>> applicatonFeaturesProvider,
      Provider<Dao<NotificationTopic, String>> mNotificationTopicDaoProvider,
      Provider<Dao<DrawerItem, String>> drawerItemDaoProvider,
      Provider<DrawerItemFilterDao> drawerItemFilterDaoProvider,
      Provider<Dao<TransformedImage, String>> mTransformedImageDaoProvider,
      Provider<Dao<ImageTransformation, String>> mImageTransformationDaoProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<PreferencesService> preferencesServiceProvider) {
    // Each assignment matches one parameter one to one. Because every field is final, leaving one
    // unassigned would fail to compile.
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
    // This is the last of the 34 assignments, one per field declared above.
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  /**
   * Builds a new DatabaseService on every call, and the factory keeps no reference to it.
   * DoubleCheck.lazy wraps each provider in a Lazy that calls the provider on its first get() and
   * returns that cached object afterwards. New wrappers are made on each call, so two services
   * from the same factory do not share these caches.
   */
  @Override
  public DatabaseService get() {
    // For one service, the first use of its Festival DAO calls festivalDaoProvider.get() once and
    // caches the result, and a second use returns the cached DAO without calling the provider.
    // contextProvider.get() and preferencesServiceProvider.get() run here, before the service
    // exists, so a failure in either stops get() before any DatabaseService is built. nowProvider
    // is the only provider passed through without a cache.
    return newInstance(
        DoubleCheck.lazy(databaseHelperProvider),
        DoubleCheck.lazy(festivalDaoProvider),
        DoubleCheck.lazy(artistDaoProvider),
        DoubleCheck.lazy(artistGenreDaoProvider),
        DoubleCheck.lazy(progEventGenreProvider),
        DoubleCheck.lazy(alertDaoProvider),
        DoubleCheck.lazy(mProgramDaoProvider),
        DoubleCheck.lazy(sceneDaoProvider),
        DoubleCheck.lazy(genreDaoProvider),
        DoubleCheck.lazy(sponsorDaoProvider),
        DoubleCheck.lazy(sponsorCategoryDaoProvider),
        DoubleCheck.lazy(spotifyPlayableSongDaoProvider),
        DoubleCheck.lazy(infopratiqueDaoProvider),
        DoubleCheck.lazy(infoPratiqueSectionDaoProvider),
        DoubleCheck.lazy(infopratiqueSectionButtonDaoProvider),
        DoubleCheck.lazy(programEventDaoProvider),
        DoubleCheck.lazy(mMarkerIconDaoProvider),
        DoubleCheck.lazy(mPoiDaoProvider),
        DoubleCheck.lazy(mZoiDaoProvider),
        DoubleCheck.lazy(mZoiCornerDaoProvider),
        DoubleCheck.lazy(mSocialLinkDaoProvider),
        DoubleCheck.lazy(dataProvider),
        contextProvider.get(),
        DoubleCheck.lazy(mArtistProgEventDaoProvider),
        nowProvider,
        DoubleCheck.lazy(mApplicatonConfigDaoProvider),
        DoubleCheck.lazy(applicatonFeaturesProvider),
        DoubleCheck.lazy(mNotificationTopicDaoProvider),
        DoubleCheck.lazy(drawerItemDaoProvider),
        DoubleCheck.lazy(drawerItemFilterDaoProvider),
        DoubleCheck.lazy(mTransformedImageDaoProvider),
        DoubleCheck.lazy(mImageTransformationDaoProvider),
        DoubleCheck.lazy(notificationServiceProvider),
        preferencesServiceProvider.get());
  }

  /**
   * A static entry point that only forwards to the constructor. It takes the same 34 providers in
   * the same order and resolves none of them.
   */
  public static DatabaseService_Factory create(
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<Dao<Festival, String>> festivalDaoProvider,
      Provider<Dao<Artist, String>> artistDaoProvider,
      Provider<Dao<ArtistGenre, Integer>> artistGenreDaoProvider,
      Provider<Dao<ProgramEventGenre, Integer>> progEventGenreProvider,
      Provider<Dao<Alert, Integer>> alertDaoProvider,
      Provider<Dao<Program, String>> mProgramDaoProvider,
      Provider<Dao<Scene, String>> sceneDaoProvider,
      Provider<Dao<Genre, String>> genreDaoProvider,
      Provider<Dao<Sponsor, String>> sponsorDaoProvider,
      Provider<Dao<SponsorCategory, String>> sponsorCategoryDaoProvider,
      Provider<Dao<SpotifyPlayableSong, String>> spotifyPlayableSongDaoProvider,
      Provider<Dao<InfoPratique, String>> infopratiqueDaoProvider,
      Provider<Dao<InfoPratiqueSection, String>> infoPratiqueSectionDaoProvider,
      Provider<Dao<InfoPratiqueSectionButton, String>> infopratiqueSectionButtonDaoProvider,
      Provider<ProgramEventsDAO> programEventDaoProvider,
      Provider<Dao<MarkerIcon, String>> mMarkerIconDaoProvider,
      Provider<Dao<POI, String>> mPoiDaoProvider,
      Provider<Dao<ZOI, Integer>> mZoiDaoProvider,
      Provider<Dao<ZoiCorner, Integer>> mZoiCornerDaoProvider,
      Provider<Dao<SocialLink, Integer>> mSocialLinkDaoProvider,
      Provider<VersionData> dataProvider,
      Provider<Context> contextProvider,
      Provider<Dao<ArtistProgEvent, Integer>> mArtistProgEventDaoProvider,
      Provider<DateTime> nowProvider,
      Provider<Dao<ApplicationConfig, String>> mApplicatonConfigDaoProvider,
      Provider<Dao<ApplicationFeatures, String>> applicatonFeaturesProvider,
      Provider<Dao<NotificationTopic, String>> mNotificationTopicDaoProvider,
      Provider<Dao<DrawerItem, String>> drawerItemDaoProvider,
      Provider<DrawerItemFilterDao> drawerItemFilterDaoProvider,
      Provider<Dao<TransformedImage, String>> mTransformedImageDaoProvider,
      Provider<Dao<ImageTransformation, String>> mImageTransformationDaoProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<PreferencesService> preferencesServiceProvider) {
    // The providers are passed through in declaration order; none is called or checked here.
    return new DatabaseService_Factory(
        databaseHelperProvider,
        festivalDaoProvider,
        artistDaoProvider,
        artistGenreDaoProvider,
        progEventGenreProvider,
        alertDaoProvider,
        mProgramDaoProvider,
        sceneDaoProvider,
        genreDaoProvider,
        sponsorDaoProvider,
        sponsorCategoryDaoProvider,
        spotifyPlayableSongDaoProvider,
        infopratiqueDaoProvider,
        infoPratiqueSectionDaoProvider,
        infopratiqueSectionButtonDaoProvider,
        programEventDaoProvider,
        mMarkerIconDaoProvider,
        mPoiDaoProvider,
        mZoiDaoProvider,
        mZoiCornerDaoProvider,
        mSocialLinkDaoProvider,
        dataProvider,
        contextProvider,
        mArtistProgEventDaoProvider,
        nowProvider,
        mApplicatonConfigDaoProvider,
        applicatonFeaturesProvider,
        mNotificationTopicDaoProvider,
        drawerItemDaoProvider,
        drawerItemFilterDaoProvider,
        mTransformedImageDaoProvider,
        mImageTransformationDaoProvider,
        notificationServiceProvider,
        preferencesServiceProvider);
  }

  /**
   * Takes dependencies already in their final shape: Lazy handles, a resolved Context and
   * PreferencesService, and the DateTime Provider. A caller that already holds suitable Lazy
   * values can build a DatabaseService this way without going through get() and its DoubleCheck
   * wrapping.
   */
  public static DatabaseService newInstance(
      Lazy<DatabaseHelper> databaseHelperProvider,
      Lazy<Dao<Festival, String>> festivalDaoProvider,
      Lazy<Dao<Artist, String>> artistDaoProvider,
      Lazy<Dao<ArtistGenre, Integer>> artistGenreDaoProvider,
      Lazy<Dao<ProgramEventGenre, Integer>> progEventGenreProvider,
      Lazy<Dao<Alert, Integer>> alertDaoProvider,
      Lazy<Dao<Program, String>> mProgramDaoProvider,
      Lazy<Dao<Scene, String>> sceneDaoProvider,
      Lazy<Dao<Genre, String>> genreDaoProvider,
      Lazy<Dao<Sponsor, String>> sponsorDaoProvider,
      Lazy<Dao<SponsorCategory, String>> sponsorCategoryDaoProvider,
      Lazy<Dao<SpotifyPlayableSong, String>> spotifyPlayableSongDaoProvider,
      Lazy<Dao<InfoPratique, String>> infopratiqueDaoProvider,
      Lazy<Dao<InfoPratiqueSection, String>> infoPratiqueSectionDaoProvider,
      Lazy<Dao<InfoPratiqueSectionButton, String>> infopratiqueSectionButtonDaoProvider,
      Lazy<ProgramEventsDAO> programEventDaoProvider,
      Lazy<Dao<MarkerIcon, String>> mMarkerIconDaoProvider,
      Lazy<Dao<POI, String>> mPoiDaoProvider,
      Lazy<Dao<ZOI, Integer>> mZoiDaoProvider,
      Lazy<Dao<ZoiCorner, Integer>> mZoiCornerDaoProvider,
      Lazy<Dao<SocialLink, Integer>> mSocialLinkDaoProvider,
      Lazy<VersionData> dataProvider,
      Context context,
      Lazy<Dao<ArtistProgEvent, Integer>> mArtistProgEventDaoProvider,
      Provider<DateTime> nowProvider,
      Lazy<Dao<ApplicationConfig, String>> mApplicatonConfigDaoProvider,
      Lazy<Dao<ApplicationFeatures, String>> applicatonFeaturesProvider,
      Lazy<Dao<NotificationTopic, String>> mNotificationTopicDaoProvider,
      Lazy<Dao<DrawerItem, String>> drawerItemDaoProvider,
      Lazy<DrawerItemFilterDao> drawerItemFilterDaoProvider,
      Lazy<Dao<TransformedImage, String>> mTransformedImageDaoProvider,
      Lazy<Dao<ImageTransformation, String>> mImageTransformationDaoProvider,
      Lazy<NotificationService> notificationServiceProvider,
      PreferencesService preferencesService) {
    // Arguments reach the DatabaseService constructor by position, and each Lazy is handed over
    // unresolved. Any DAO the service never touches is therefore never created.
    return new DatabaseService(
        databaseHelperProvider,
        festivalDaoProvider,
        artistDaoProvider,
        artistGenreDaoProvider,
        progEventGenreProvider,
        alertDaoProvider,
        mProgramDaoProvider,
        sceneDaoProvider,
        genreDaoProvider,
        sponsorDaoProvider,
        sponsorCategoryDaoProvider,
        spotifyPlayableSongDaoProvider,
        infopratiqueDaoProvider,
        infoPratiqueSectionDaoProvider,
        infopratiqueSectionButtonDaoProvider,
        programEventDaoProvider,
        mMarkerIconDaoProvider,
        mPoiDaoProvider,
        mZoiDaoProvider,
        mZoiCornerDaoProvider,
        mSocialLinkDaoProvider,
        dataProvider,
        context,
        mArtistProgEventDaoProvider,
        nowProvider,
        mApplicatonConfigDaoProvider,
        applicatonFeaturesProvider,
        mNotificationTopicDaoProvider,
        drawerItemDaoProvider,
        drawerItemFilterDaoProvider,
        mTransformedImageDaoProvider,
        mImageTransformationDaoProvider,
        notificationServiceProvider,
        preferencesService);
  }
}
