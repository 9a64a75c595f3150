/*
 * Rebuilds the local ORMLite database from a VersionData payload and serves the read queries the
 * app makes against it. updateData and the public clearDatabaseAndInsertNewData overload both lead
 * into the private clearDatabaseAndInsertNewData. It runs when the data version stored in
 * PreferencesService is 0, when it is older than the payload, or when the check is skipped. It
 * then drops, recreates and refills the tables group by group, each group in its own transaction.
 * User state such as favourites, attendance and notification subscriptions is read before a drop
 * and copied onto the new rows. After every group has been attempted, the payload version is
 * written to preferences, so later checks treat the data as current. The other methods read
 * festival, config, alerts, map items, genres and scenes through lazily resolved DAOs, and
 * calculatedNowDay uses the configured time zone to map a moment to a festival day that starts at
 * 06:00.
 */
package com.codetroopers.festrooperAndroid.db.service;

import android.content.Context;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.core.Constants;
import com.codetroopers.festrooperAndroid.core.ForApplication;
import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.dao.DrawerItemFilterDao;
import com.codetroopers.festrooperAndroid.db.dao.ProgramEventsDAO;
import com.codetroopers.festrooperAndroid.db.entities.Alert;
import com.codetroopers.festrooperAndroid.db.entities.ApplicationConfig;
import com.codetroopers.festrooperAndroid.db.entities.ApplicationFeatures;
import com.codetroopers.festrooperAndroid.db.entities.Artist;
import com.codetroopers.festrooperAndroid.db.entities.ArtistGenre;
import com.codetroopers.festrooperAndroid.db.entities.ArtistProgEvent;
import com.codetroopers.festrooperAndroid.db.entities.Data;
import com.codetroopers.festrooperAndroid.db.entities.DataCounts;
import com.codetroopers.festrooperAndroid.db.entities.Festival;
import com.codetroopers.festrooperAndroid.db.entities.Genre;
import com.codetroopers.festrooperAndroid.db.entities.GuestType;
import com.codetroopers.festrooperAndroid.db.entities.ImageTransformation;
import com.codetroopers.festrooperAndroid.db.entities.InfoPratique;
import com.codetroopers.festrooperAndroid.db.entities.InfoPratiqueSection;
import com.codetroopers.festrooperAndroid.db.entities.InfoPratiqueSectionButton;
import com.codetroopers.festrooperAndroid.db.entities.MarkerIcon;
import com.codetroopers.festrooperAndroid.db.entities.NotificationTopic;
import com.codetroopers.festrooperAndroid.db.entities.POI;
import com.codetroopers.festrooperAndroid.db.entities.Program;
import com.codetroopers.festrooperAndroid.db.entities.ProgramEvent;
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
import com.codetroopers.festrooperAndroid.db.entities.drawer.DrawerItemType;
import com.codetroopers.festrooperAndroid.db.entities.drawer.filter.DrawerItemFilter;
import com.codetroopers.festrooperAndroid.dto.GalleryItemDTO;
import com.codetroopers.festrooperAndroid.dto.MenuItemDTO;
import com.codetroopers.festrooperAndroid.dto.menu.MenuConfigDTO;
import com.codetroopers.festrooperAndroid.dto.menu.MenuFilterConfigDTO;
import com.codetroopers.festrooperAndroid.service.PreferencesService;
import com.codetroopers.festrooperAndroid.util.GalleryItemUtilsKt;
import com.codetroopers.festrooperAndroid.util.Strings;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.request.ImageRequest;
import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import dagger.Lazy;

import hirondelle.date4j.DateTime;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Injected as a single instance. Each DAO is wrapped in Dagger's Lazy, so a table's DAO is only
 * built when a method first calls get() on it.
 */
@Singleton
public class DatabaseService implements Serializable {

    /**
     * Only used to obtain the ConnectionSource that updateData passes to the transactional
     * rebuild.
     */
    private final Lazy<DatabaseHelper> databaseHelper;
    private final Lazy<Dao<Festival, String>> mFestivalDao;
    private final Lazy<Dao<Artist, String>> mArtistDao;
    private final Lazy<Dao<ArtistGenre, Integer>> mArtistGenreDao;
    private final Lazy<Dao<ProgramEventGenre, Integer>> mProgramEventGenreDao;
    private final Lazy<Dao<Alert, Integer>> mAlertDao;
    private final Lazy<Dao<Program, String>> mProgramDao;
    private final Lazy<Dao<Scene, String>> mSceneDao;
    private final Lazy<Dao<Genre, String>> mGenreDao;
    private final Lazy<Dao<Sponsor, String>> mSponsorDao;
    private final Lazy<Dao<SponsorCategory, String>> mSponsorCategoryDao;
    /**
     * Public, unlike the other DAO fields. Within this class it is only used to recreate the song
     * table and bulk-insert each artist's songs.
     */
    public final Lazy<Dao<SpotifyPlayableSong, String>> mSpotifyPlayableSongDao;
    private final Lazy<Dao<InfoPratique, String>> mInfopratiqueDao;
    private final Lazy<Dao<InfoPratiqueSection, String>> mInfopratiqueSectionDao;
    private final Lazy<Dao<InfoPratiqueSectionButton, String>> mInfopratiqueSectionButtonDao;
    private final Lazy<ProgramEventsDAO> mProgramEventDao;
    private final Lazy<Dao<MarkerIcon, String>> mMarkerIconDao;
    private final Lazy<Dao<POI, String>> mPoiDao;
    private final Lazy<Dao<ZOI, Integer>> mZoiDao;
    private final Lazy<Dao<ZoiCorner, Integer>> mZoiCornerDao;
    private final Lazy<Dao<SocialLink, Integer>> mSocialLinkDao;
    private final Lazy<Dao<ArtistProgEvent, Integer>> mArtistProgEventDao;
    private final Context context;
    /**
     * A Provider rather than a Lazy, so getCalculatedNowDay asks it for the current time on every
     * call instead of holding one value.
     */
    private final Provider<DateTime> nowProvider;
    /**
     * Source of the VersionData used as the already-known payload in updateData, and as the
     * payload for the forced rebuild and for appDataUpToDateWithBundle.
     */
    private final Lazy<VersionData> dataProvider;
    private final Lazy<Dao<ApplicationConfig, String>> mApplicatonConfigDao;
    /**
     * Only used to drop and recreate the features table during a rebuild; no features are inserted
     * through it here.
     */
    private final Lazy<Dao<ApplicationFeatures, String>> mApplicatonFeaturesDao;
    private final Lazy<Dao<NotificationTopic, String>> mNotificationTopicDao;
    private final Lazy<Dao<DrawerItem, String>> drawerItemDao;
    private final Lazy<Dao<TransformedImage, String>> mTransformedImageDao;
    private final Lazy<Dao<ImageTransformation, String>> mImageTransformationDao;
    private final Lazy<DrawerItemFilterDao> menuFilterDao;
    /**
     * Used only during the rebuild, to recover the previous notification topics before their table
     * is dropped.
     */
    private final Lazy<NotificationService> notificationService;
    /**
     * Holds the current data version id, where 0 means no data yet, which gates every rebuild; it
     * also stores the major guest type.
     */
    private final PreferencesService preferencesService;

    /**
     * Only stores the injected collaborators. No Lazy is resolved here, so no DAO is built and no
     * database work happens at construction.
     */
    @Inject
    public DatabaseService(
            Lazy<DatabaseHelper> databaseHelper,
            Lazy<Dao<Festival, String>> festivalDao,
            Lazy<Dao<Artist, String>> artistDao,
            Lazy<Dao<ArtistGenre, Integer>> artistGenreDao,
            Lazy<Dao<ProgramEventGenre, Integer>> programEventGenreDao,
            Lazy<Dao<Alert, Integer>> alertDao,
            Lazy<Dao<Program, String>> programDao,
            Lazy<Dao<Scene, String>> sceneDao,
            Lazy<Dao<Genre, String>> genreDao,
            Lazy<Dao<Sponsor, String>> sponsorDao,
            Lazy<Dao<SponsorCategory, String>> sponsorCategoryDao,
            Lazy<Dao<SpotifyPlayableSong, String>> spotifyPlayableSongDao,
            Lazy<Dao<InfoPratique, String>> infopratiqueDao,
            Lazy<Dao<InfoPratiqueSection, String>> infopratiqueSectionDao,
            Lazy<Dao<InfoPratiqueSectionButton, String>> infopratiqueSectionButtonDao,
            Lazy<ProgramEventsDAO> programEventDao,
            Lazy<Dao<MarkerIcon, String>> markerIconDao,
            Lazy<Dao<POI, String>> poiDao,
            Lazy<Dao<ZOI, Integer>> zoiDao,
            Lazy<Dao<ZoiCorner, Integer>> zoiCornerDao,
            Lazy<Dao<SocialLink, Integer>> socialLinkDao, Lazy<VersionData> dataProvider,
            @ForApplication Context context,
            Lazy<Dao<ArtistProgEvent, Integer>> artistProgEventDao, Provider<DateTime> nowProvider,
            Lazy<Dao<ApplicationConfig, String>> applicationConfigDao, Lazy<Dao<ApplicationFeatures, String>> applicationFeaturesDao, Lazy<Dao<NotificationTopic, String>> notificationTopicDao,
            Lazy<Dao<DrawerItem, String>> drawerItemDao, Lazy<DrawerItemFilterDao> menuFilterDao,
            Lazy<Dao<TransformedImage, String>> transformedImageDao, Lazy<Dao<ImageTransformation, String>> imageTransformationDao, Lazy<NotificationService> notificationService, PreferencesService preferencesService) {
        this.databaseHelper = databaseHelper;
        this.mFestivalDao = festivalDao;
        this.mArtistDao = artistDao;
        this.mArtistGenreDao = artistGenreDao;
        this.mProgramEventGenreDao = programEventGenreDao;
        this.mAlertDao = alertDao;
        this.mProgramDao = programDao;
        this.mSceneDao = sceneDao;
        this.mGenreDao = genreDao;
        this.mSponsorDao = sponsorDao;
        mSponsorCategoryDao = sponsorCategoryDao;
        this.mSpotifyPlayableSongDao = spotifyPlayableSongDao;
        this.mInfopratiqueDao = infopratiqueDao;
        this.mInfopratiqueSectionDao = infopratiqueSectionDao;
        this.mInfopratiqueSectionButtonDao = infopratiqueSectionButtonDao;
        this.mProgramEventDao = programEventDao;
        this.mMarkerIconDao = markerIconDao;
        this.mPoiDao = poiDao;
        this.mZoiDao = zoiDao;
        this.mZoiCornerDao = zoiCornerDao;
        this.mSocialLinkDao = socialLinkDao;
        this.context = context;
        this.nowProvider = nowProvider;
        this.dataProvider = dataProvider;
        this.mApplicatonConfigDao = applicationConfigDao;
        this.mApplicatonFeaturesDao = applicationFeaturesDao;
        this.mNotificationTopicDao = notificationTopicDao;

        this.drawerItemDao = drawerItemDao;
        this.mTransformedImageDao = transformedImageDao;
        this.mImageTransformationDao = imageTransformationDao;
        this.menuFilterDao = menuFilterDao;
        this.notificationService = notificationService;
        this.preferencesService = preferencesService;
        this.mArtistProgEventDao = artistProgEventDao;

    }

    /**
     * Removes old data, saves the new one and prefetches its images that are not already known.
     *
     */
    public boolean updateData(VersionData data, Boolean ignoreVersionCheck) {
        // A null payload skips everything, including the image prefetch, and returns false.
        if (data != null) {
            Timber.d("UPDATE VERSION DATA - Update data");

            // Runs before images are queued, so the tables are rebuilt, or left alone when already
            // current, first. Its result is what the method returns, while the prefetch below runs
            // either way. ignoreVersionCheck is unboxed in the callee, so it must not be null.
            boolean processedData = clearDatabaseAndInsertNewData(databaseHelper.get().getConnectionSource(), data, ignoreVersionCheck);
            // The provider's VersionData is treated as the set of images that were already
            // fetched.
            VersionData oldData = dataProvider.get();

            //Remove already prefetched images
            if (oldData.imgUrls != null) {
                // Set difference applied to the payload's own list, which is changed in place.
                // Example: with new URLs [a, b, c] and old [a, b], only c is left to fetch.
                data.imgUrls.removeAll(oldData.imgUrls);
                Timber.d("UPDATE VERSION DATA - remove all existing imgUrls from the new versionData");
            } else {
                Timber.d("UPDATE VERSION DATA - imgUrls is null or doesn't exist in the bundle");
            }
            for (String imgUrl : data.imgUrls) {
                // URLs in the payload are relative; the api_url string resource is prepended to
                // each one before fetching.
                imgUrl = context.getString(R.string.api_url) + imgUrl;
                Timber.d("UPDATE VERSION DATA - Fetch image %s", imgUrl);
                // Taken from the Fresco singleton, so Fresco must have been initialised before
                // updateData runs.
                ImagePipeline imagePipeline = Fresco.getImagePipeline();
                // Fresco downloads into its disk cache asynchronously, with this service passed as
                // the caller context. No result is awaited, so the method can return before the
                // images arrive.
                imagePipeline.prefetchToDiskCache(ImageRequest.fromUri(imgUrl), this);
            }
            return processedData;
        }
        return false;
    }

    /**
     * Insert Data into the DB.
     *
     */
    public void clearDatabaseAndInsertNewData(ConnectionSource connectionSource) {
        Timber.d("UPDATE VERSION DATA - Insert raw data");
        VersionData data = dataProvider.get();
        // When the provider yields no data, the stored version is not reset and the database is
        // left as it is.
        if (data != null) {
            //Force version to 0 so that the data update will be done
            preferencesService.setDataCurrentVersion(0);

            clearDatabaseAndInsertNewData(connectionSource, data, false);
        }
    }

    /**
     * True only when provider data exists, the stored version is non-zero and the stored version
     * is at least the payload's version.
     */
    public boolean appDataUpToDateWithBundle() {
        VersionData data = dataProvider.get();
        return data != null && appDataUpToDateWithVersionData(data);
    }

    /**
     * Wraps ORMLite's transaction so callers need not handle a checked exception: the callable's
     * work commits as a unit or is rolled back. An SQLException is logged and turned into a null
     * result. Callers in this class ignore that result, so a failed group does not stop the groups
     * after it.
     */
    public <T> T callInTransaction(ConnectionSource connectionSource, final Callable<T> callable) {
        T result = null;
        try {
            result = TransactionManager.callInTransaction(connectionSource, callable);
        } catch (SQLException e) {
            Timber.e(e, "Error in transaction");
        }
        return result;
    }

    /**
     * Example: a stored 12 with payload version 12 or 11 is up to date, while payload 13 is not. A
     * stored 0 is never up to date, whatever the payload version.
     */
    private boolean appDataUpToDateWithVersionData(VersionData data) {
        int dataVersionFromPreferences = preferencesService.getDataCurrentVersionId();
        return dataVersionFromPreferences != 0
                &&  // Newly installed application
                (data.version <= dataVersionFromPreferences); // Test if bundle is up-to-date
    }

    /**
     * Returns true when the rebuild ran and false when the stored version already covers the
     * payload. Each table group below replaces its tables completely, or on SQLException is rolled
     * back and logged while the following groups still run.
     */
    private boolean clearDatabaseAndInsertNewData(ConnectionSource connectionSource, VersionData data, Boolean ignoreVersionCheck) {
        if (ignoreVersionCheck || !appDataUpToDateWithVersionData(data)) {

            // Every group reads from this one Data object, so all tables are filled from the same
            // payload.
            Data content = data.data;

            callInTransaction(connectionSource, () -> {
                //recreate SocialLink table
                TableUtils.dropTable(mSocialLinkDao.get(), true);
                TableUtils.createTable(mSocialLinkDao.get());

                return null;
            });

            callInTransaction(connectionSource, () -> {
                //recreate festival table
                TableUtils.dropTable(mFestivalDao.get(), true);
                TableUtils.createTable(mFestivalDao.get());
                // A single festival row. getFestival later reads the first row and throws if there
                // is none.
                mFestivalDao.get().createIfNotExists(content.festival);
                Timber.d("Festival inserted");

                return null;
            });

            callInTransaction(connectionSource, () -> {
                TableUtils.dropTable(mApplicatonConfigDao.get(), true);
                TableUtils.createTable(mApplicatonConfigDao.get());
                TableUtils.dropTable(mApplicatonFeaturesDao.get(), true);
                TableUtils.createTable(mApplicatonFeaturesDao.get());
                // Only the config row is written explicitly; getApplicationFeatures later reads
                // features through this config object.
                mApplicatonConfigDao.get().createOrUpdate(content.applicationConfig);
                return null;
            });

            //Populate sponsor tables
            callInTransaction(connectionSource, () -> {
                //recreate sponsors category table
                TableUtils.dropTable(mSponsorCategoryDao.get(), true);
                // Categories and sponsors are rebuilt in one transaction, so a failure leaves both
                // tables as they were.
                TableUtils.createTable(mSponsorCategoryDao.get());

                for (SponsorCategory sponsorCategory : content.sponsorCategories) {
                    // createIfNotExists skips an entity whose id is already stored, so a repeated
                    // id in the payload keeps its first occurrence. The logged count, read back
                    // from the table, can therefore be lower than the list size.
                    mSponsorCategoryDao.get().createIfNotExists(sponsorCategory);
                }
                long count = mSponsorCategoryDao.get().countOf();
                Timber.d("%d sponsor categories inserted", count);

                //recreate sponsors table
                TableUtils.dropTable(mSponsorDao.get(), true);
                TableUtils.createTable(mSponsorDao.get());

                for (Sponsor sponsor : content.sponsors) {
                    mSponsorDao.get().createIfNotExists(sponsor);
                }
                count = mSponsorDao.get().countOf();
                Timber.d("%d sponsors inserted", count);
                return null;
            });

            callInTransaction(connectionSource, () -> {
                //Populate info pratique tables
                //recreate infopratiqueDao table
                TableUtils.dropTable(mInfopratiqueDao.get(), true);
                TableUtils.createTable(mInfopratiqueDao.get());
                //recreate infopratiqueSectionDao table
                TableUtils.dropTable(mInfopratiqueSectionDao.get(), true);
                TableUtils.createTable(mInfopratiqueSectionDao.get());
                //recreate infopratiqueSectionButton table
                TableUtils.dropTable(mInfopratiqueSectionButtonDao.get(), true);
                TableUtils.createTable(mInfopratiqueSectionButtonDao.get());

                for (InfoPratique infoPratique : content.infoPratiques) {
                    // An entry without sections is skipped completely, including its own row, so
                    // only entries with at least one section are stored.
                    if (infoPratique.sections != null && infoPratique.sections.size() > 0) {
                        mInfopratiqueDao.get().createIfNotExists(infoPratique);

                        for (InfoPratiqueSection sec : infoPratique.sections) {
                            // Back-references are set before each insert so that a section row
                            // carries its parent entry's key; buttons get the same treatment
                            // below.
                            sec.infoPratique = infoPratique;
                            mInfopratiqueSectionDao.get().createIfNotExists(sec);

                            if (sec.buttons != null && sec.buttons.size() > 0) {

                                for (InfoPratiqueSectionButton btn : sec.buttons) {
                                    btn.infoPratiqueSection = sec;
                                    mInfopratiqueSectionButtonDao.get().createIfNotExists(btn);
                                }
                            }
                        }
                    }
                }


                // Counts come from the tables, so they exclude the skipped entries without
                // sections and any repeated ids.
                long count = mInfopratiqueDao.get().countOf();
                Timber.d("%d infoPratique inserted", count);

                count = mInfopratiqueSectionDao.get().countOf();
                Timber.d("%d infoPratiqueSection inserted", count);

                count = mInfopratiqueSectionButtonDao.get().countOf();
                Timber.d("%d infoPratiqueSectionButtons inserted", count);

                return null;
            });

            callInTransaction(connectionSource, () -> {
                //recreate genres table
                TableUtils.dropTable(mGenreDao.get(), true);
                TableUtils.createTable(mGenreDao.get());

                for (Genre genre : content.genres) {
                    mGenreDao.get().createIfNotExists(genre);
                }
                long count = mGenreDao.get().countOf();
                Timber.d("%d genres inserted", count);

                //recreate program table
                TableUtils.dropTable(mProgramDao.get(), true);
                TableUtils.createTable(mProgramDao.get());

                for (Program program : content.programs) {
                    // This one program name is replaced before storage, and every other name is
                    // kept as sent. program.name must be non-null here.
                    if (program.name.equals("Programme principal")) {
                        program.name = "Programme";
                    }
                    mProgramDao.get().createIfNotExists(program);
                }
                count = mProgramDao.get().countOf();
                Timber.d("%d programs inserted", count);

                //recreate scene table
                TableUtils.dropTable(mSceneDao.get(), true);
                TableUtils.createTable(mSceneDao.get());

                for (Scene scene : content.scenes) {
                    mSceneDao.get().createIfNotExists(scene);
                }
                count = mSceneDao.get().countOf();
                Timber.d("%d scenes inserted", count);

                // Order matters here: events resolve their artists by id, so artists must be
                // inserted first. Both helpers throw into this transaction, so their failures roll
                // back the whole group.
                handleArtistUpdate(content);
                handleProgramEventUpdate(content);

                return null;
            });

            callInTransaction(connectionSource, () -> {
                //recreate markerIcons table
                TableUtils.dropTable(mMarkerIconDao.get(), true);
                TableUtils.createTable(mMarkerIconDao.get());
                for (MarkerIcon poi : content.markerIcons) {
                    mMarkerIconDao.get().createIfNotExists(poi);
                }
                long markerIconCount = mMarkerIconDao.get().countOf();
                Timber.d("%d MarkerIcons inserted", markerIconCount);

                //recreate pois table
                TableUtils.dropTable(mPoiDao.get(), true);
                TableUtils.createTable(mPoiDao.get());
                for (POI poi : content.poiList) {
                    mPoiDao.get().createIfNotExists(poi);
                }
                long poiCount = mPoiDao.get().countOf();
                Timber.d("%d POIs inserted", poiCount);

                //recreate ZOI table
                TableUtils.dropTable(mZoiDao.get(), true);
                // Both zone tables are dropped before either is created. The corners are then
                // rebuilt from the returned zone, so each corner row points at the stored zone.
                TableUtils.dropTable(mZoiCornerDao.get(), true);
                TableUtils.createTable(mZoiDao.get());
                TableUtils.createTable(mZoiCornerDao.get());
                for (ZOI zoi : content.zoiList) {
                    // createIfNotExists returns the row already stored when the id repeats, so the
                    // corners of a duplicate zone attach to the first zone with that id.
                    ZOI insertedZoi = mZoiDao.get().createIfNotExists(zoi);
                    for (ZoiCorner zoiCorner : zoi.getZoneCorners()) {
                        // A fresh corner copies only lat and lng and takes insertedZoi as its
                        // zone, instead of inserting the payload's corner object as it is.
                        ZoiCorner force = new ZoiCorner(insertedZoi, zoiCorner.lat, zoiCorner.lng);
                        mZoiCornerDao.get().createIfNotExists(force);
                    }
                }
                long zoICount = mZoiDao.get().countOf();
                long zoiCornerCount = mZoiCornerDao.get().countOf();
                Timber.d("%d ZOIs and %d ZoiCorners sqlitebrowser", zoICount, zoiCornerCount);

                return null;
            });

            // Runs outside any transaction, since it only writes a preference. It is skipped when
            // the payload has no counts.
            if (data.dataCounts != null) {
                handleMajorGuestType(data.dataCounts);
            }

            callInTransaction(connectionSource, () -> {
                // Keyed by topic id; below, the map is only used for lookups.
                Map<String, NotificationTopic> oldNotificationTopics = new LinkedHashMap<>();

                //Keep old topics in mind and what the user did with them
                try {
                    // Read before the table is dropped. If the read fails, the topics are still
                    // recreated, but only with the values from the payload.
                    for (NotificationTopic oldTopic : notificationService.get().getNotDeletedNotificationTopics()) {
                        oldNotificationTopics.put(oldTopic.getId(), oldTopic);
                    }
                } catch (Exception e) {
                    Timber.e(e, "Unable to gather old notification topics");
                }

                //recreate
                TableUtils.dropTable(mNotificationTopicDao.get(), true);
                TableUtils.createTable(mNotificationTopicDao.get());

                for (NotificationTopic topic : data.data.notificationTopics) {
                    NotificationTopic oldValue = oldNotificationTopics.get(topic.getId());

                    //Restore last status
                    if (oldValue != null) {
                        topic.setSubscribed(oldValue.isSubscribed());
                        topic.setModifiedByUser(oldValue.getModifiedByUser());
                    }

                    mNotificationTopicDao.get().createIfNotExists(topic);
                }
                long topicCount = mNotificationTopicDao.get().countOf();
                Timber.d("%d NotificationTopics inserted", topicCount);
                return null;
            });

            callInTransaction(connectionSource, () -> {
                List<DrawerItem> drawerItemList = new ArrayList<>();
                // Each menu DTO becomes a DrawerItem whose type the constructor works out. Items
                // of unknown type come out as OTHER and are left out.
                for (MenuItemDTO menuItemDTO : data.data.menu) {
                    DrawerItem item = new DrawerItem(menuItemDTO);
                    if (item.type == DrawerItemType.OTHER) {
                        Timber.e("[Menu] unknown menu item type=[%s]. Item not added", menuItemDTO.type);
                    } else if (item.type == DrawerItemType.GALLERY) {
                        // The gallery payload is turned into JSON and parsed back into items so
                        // they can be counted. Example: a payload holding exactly one item turns
                        // the entry into GALLERY_ITEM, with that item's JSON as target. Zero or
                        // several items keep GALLERY, with the whole payload as target.
                        item.target = new Gson().toJson(menuItemDTO.payload);
                        final ArrayList<GalleryItemDTO> galleryItemDTOS = GalleryItemUtilsKt.loadGalleryItemsFromJson(item.target);
                        if (galleryItemDTOS.size() == 1) {
                            item.type = DrawerItemType.GALLERY_ITEM;
                            item.target = new Gson().toJson(galleryItemDTOS.get(0));
                            drawerItemList.add(item);
                        } else {
                            drawerItemList.add(item);
                        }
                    } else {
                        drawerItemList.add(item);
                    }
                }
                // The table is only dropped when there is a list to replace it. A menu that is
                // empty, or made only of unknown types, leaves the previous menu in place.
                if (drawerItemList.size() != 0) {
                    TableUtils.dropTable(drawerItemDao.get(), true);
                    TableUtils.createTable(drawerItemDao.get());
                    drawerItemDao.get().create(drawerItemList);
                } else {
                    Timber.e("[Menu] Not updating menu with an empty list!!");
                }
                return null;
            });
            callInTransaction(connectionSource, () -> {
                TableUtils.dropTable(mTransformedImageDao.get(), true);
                TableUtils.createTable(mTransformedImageDao.get());
                TableUtils.dropTable(mImageTransformationDao.get(), true);
                TableUtils.createTable(mImageTransformationDao.get());
                // An image's three transformations are inserted before the image row that
                // references them. Because createIfNotExists is used, a transformation shared by
                // several images is stored once.
                for (TransformedImage transformedImage : data.data.transformedImages) {
                    mImageTransformationDao.get().createIfNotExists(transformedImage.square);
                    mImageTransformationDao.get().createIfNotExists(transformedImage.poster);
                    mImageTransformationDao.get().createIfNotExists(transformedImage.banner);
                    mTransformedImageDao.get().createIfNotExists(transformedImage);
                }
                Timber.d("%d TransformedImages inserted", mTransformedImageDao.get().countOf());
                Timber.d("%d ImageTransformations inserted", mImageTransformationDao.get().countOf());
                return null;
            });

            callInTransaction(connectionSource, () -> {
                // Unlike the drawer menu above, filters are recreated unconditionally, so a
                // payload with no menu entries leaves the filter table empty.
                TableUtils.dropTable(menuFilterDao.get(), true);
                TableUtils.createTable(menuFilterDao.get());
                // Filters are flattened: a menu id with N filters yields N rows tagged with that
                // id. create is used instead of createIfNotExists, so each filter gets its own
                // row.
                for (Map.Entry<String, MenuConfigDTO> menuConfigDTOEntry : data.data.menuSpecifics.entrySet()) {
                    String menuID = menuConfigDTOEntry.getKey();
                    for (MenuFilterConfigDTO menuFilterConfigDTO : menuConfigDTOEntry.getValue().getFilters()) {
                        DrawerItemFilter menuFilter = new DrawerItemFilter(menuID, menuFilterConfigDTO.getType(), menuFilterConfigDTO.getAllowedValues());
                        menuFilterDao.get().create(menuFilter);
                    }
                }
                Timber.d("%d menu filter inserted", menuFilterDao.get().countOf());
                return null;
            });

            Timber.d("UPDATE VERSION DATA - Data current version changed from %s to %s", preferencesService.getDataCurrentVersionId(), data.version);
            // Written after all groups, even if a group's transaction failed, because
            // callInTransaction only logs failures. This write is what makes later version checks
            // treat the payload as current.
            preferencesService.setDataCurrentVersion(data.version);
            return true;
        }
        return false;
    }

    /**
     * Called inside the caller's transaction and throws SQLException back to it, so a failure here
     * rolls back the whole genre, program, scene, artist and event group.
     */
    private void handleArtistUpdate(Data content) throws SQLException {
        //backup favorites
        Map<String, Boolean> artistIDFavoriteMap = getAllArtistsFavorites();

        //recreate artists table
        TableUtils.dropTable(mArtistDao.get(), true);
        TableUtils.createTable(mArtistDao.get());

        //recreate artistGenres table
        TableUtils.dropTable(mArtistGenreDao.get(), true);
        TableUtils.createTable(mArtistGenreDao.get());

        //recreate programEventGenre table
        TableUtils.dropTable(mProgramEventGenreDao.get(), true);
        // The event-genre link table is also recreated here, before handleProgramEventUpdate
        // rebuilds the events that fill it.
        TableUtils.createTable(mProgramEventGenreDao.get());

        //recreate spotifyPlayableSong table
        TableUtils.dropTable(mSpotifyPlayableSongDao.get(), true);
        TableUtils.createTable(mSpotifyPlayableSongDao.get());

        for (Artist artist : content.groups) {
            Timber.d("insert artist %s", artist.id);

            // Favourite state is looked up by artist id, so it only survives for artists whose id
            // is unchanged; a missing or null entry means false.
            Boolean isFavorite = artistIDFavoriteMap.get(artist.id);
            //restore favorites values

            artist.name = artist.name.trim();
            artist.isFavorite = isFavorite != null && isFavorite;
            artist.nameNormalized = Strings.normalize(artist.name);
            artist.descriptionNormalized = Strings.normalize(artist.description);
            if (artist.location != null && !artist.location.isEmpty()) {
                // Several locations are joined with a $$ separator into one searchable string, for
                // example [A, B] becomes A$$B, which is then normalised. Without locations, both
                // fields stay as received.
                artist.locationsJoined = Strings.join("$$", artist.location);
                artist.locationsNormalized = Strings.normalize(artist.locationsJoined);
            }

            Artist out = mArtistDao.get().createIfNotExists(artist);
            if (artist.genres != null && artist.genres.size() > 0) {
                for (String genreId : artist.genres) {
                    if (genreId != null) {
                        // The genre rows already exist, because genres are inserted earlier in the
                        // same transaction.
                        Genre genre = mGenreDao.get().queryForId(genreId);
                        ArtistGenre artistGenre = new ArtistGenre(out, genre);
                        mArtistGenreDao.get().create(artistGenre);
                    }
                }
            }
            if (artist.spotifyPlayableSongs != null && artist.spotifyPlayableSongs.size() > 0) {
                for (SpotifyPlayableSong s : artist.spotifyPlayableSongs) {
                    // Each song points back to its artist before the bulk insert, so the rows
                    // carry the artist's key.
                    s.artist = artist;
                }

                mSpotifyPlayableSongDao.get().create(artist.spotifyPlayableSongs);
            }
        }
        long count = mArtistDao.get().countOf();
        Timber.d("%d artists inserted", count);

    }

    /**
     * Like handleArtistUpdate, runs inside the caller's transaction and lets an SQLException roll
     * the group back.
     */
    private void handleProgramEventUpdate(Data content) throws SQLException {
        // The two maps come from two separate full reads of the event table, both taken before the
        // table is dropped below.
        Map<String, Boolean> programEventIdFavoriteMap = getAllProgramEventsFavorites();
        Map<String, Boolean> programEventIdIsAttendingMap = getAllProgramEventsAttending();

        //recreate program event table
        TableUtils.dropTable(mProgramEventDao.get(), true);
        TableUtils.createTable(mProgramEventDao.get());

        //recreate artist / program event relation table
        TableUtils.dropTable(mArtistProgEventDao.get(), true);
        TableUtils.createTable(mArtistProgEventDao.get());

        for (ProgramEvent progEvent : content.events) {
            Boolean isFavorite = programEventIdFavoriteMap.get(progEvent.id);
            //restore favorites values
            progEvent.isFavorite = isFavorite != null && isFavorite;

            // isFavorite is reused to hold the attending flag, with the same rule that null means
            // false.
            isFavorite = programEventIdIsAttendingMap.get(progEvent.id);
            progEvent.isAttending = isFavorite != null && isFavorite;

            // Scenes and programs are resolved by id from tables filled earlier in the
            // transaction; getById yields null when the lookup fails.
            progEvent.scene = getById(progEvent.sceneId, mSceneDao);
            progEvent.program = getById(progEvent.programId, mProgramDao);

            // For each referenced artist id, the artist is added to the in-memory event and a join
            // row is written, before the event row itself is stored. musicGroupsIds and artists
            // must be non-null here.
            for (String groupId : progEvent.musicGroupsIds) {
                Artist artist = getById(groupId, mArtistDao);
                progEvent.artists.add(artist);
                mArtistProgEventDao.get().createIfNotExists(new ArtistProgEvent(artist, progEvent));
            }

            // The returned entity is used as the event side of the genre links below.
            ProgramEvent out = mProgramEventDao.get().createIfNotExists(progEvent);
            if (progEvent.genres != null && progEvent.genres.size() > 0) {
                for (String genreId : progEvent.genres) {
                    if (genreId != null) {
                        Genre genre = mGenreDao.get().queryForId(genreId);
                        ProgramEventGenre progEventGenre = new ProgramEventGenre(out, genre);
                        mProgramEventGenreDao.get().create(progEventGenre);
                    }
                }
            }
        }

        long programEventscount = mProgramEventDao.get().countOf();
        Timber.d("%d ProgramEvent inserted", programEventscount);

    }

    /**
     * Maps each artist id to its stored favourite flag. An SQLException yields an empty map, which
     * the rebuild treats as having no favourites.
     */
    private Map<String, Boolean> getAllArtistsFavorites() {
        Map<String, Boolean> artistIdToFavoriteMap = new HashMap<>();
        try {
            for (Artist artist : mArtistDao.get().queryForAll()) {
                artistIdToFavoriteMap.put(artist.id, artist.isFavorite);
            }
        } catch (SQLException e) {
            Timber.e("Can't get artists from DB");
        }
        return artistIdToFavoriteMap;
    }

    /**
     * Maps each event id to its stored favourite flag, and returns an empty map on SQLException.
     */
    private Map<String, Boolean> getAllProgramEventsFavorites() {
        Map<String, Boolean> programEventIdToFavoriteMap = new HashMap<>();
        try {
            for (ProgramEvent programEvent : mProgramEventDao.get().queryForAll()) {
                programEventIdToFavoriteMap.put(programEvent.id, programEvent.isFavorite);
            }
        } catch (SQLException e) {
            Timber.e("Can't get program events from DB");
        }
        return programEventIdToFavoriteMap;
    }

    /**
     * Maps each event id to its stored attending flag, and returns an empty map on SQLException.
     */
    private Map<String, Boolean> getAllProgramEventsAttending() {
        Map<String, Boolean> programEventIdToAttendingMap = new HashMap<>();
        try {
            for (ProgramEvent programEvent : mProgramEventDao.get().queryForAll()) {
                programEventIdToAttendingMap.put(programEvent.id, programEvent.isAttending);
            }
        } catch (SQLException e) {
            Timber.e("Can't get program events from DB");
        }
        return programEventIdToAttendingMap;
    }

    /**
     * Takes the first row of the festival table. A query error is logged and then reported, like
     * an empty table, as IllegalStateException, so callers get either a festival or an exception,
     * never null.
     */
    public Festival getFestival() {
        Timber.d("Reading Festival entity from db...");
        Festival festival = null;
        try {
            QueryBuilder<Festival, String> qb = mFestivalDao.get().queryBuilder();
            festival = qb.queryForFirst();
        } catch (SQLException e) {
            Timber.e(e, "Error while retrieving Festival");
        }
        if (festival == null) {
            throw new IllegalStateException("Festival not found");
        } else {
            return festival;
        }
    }

    /**
     * Returns null when the table is empty or the query fails; the time zone and features getters
     * fall back to defaults in that case.
     */
    public ApplicationConfig getApplicationConfig() {
        Timber.d("Reading Application config from db...");
        ApplicationConfig applicationConfig = null;
        try {
            QueryBuilder<ApplicationConfig, String> qb = mApplicatonConfigDao.get().queryBuilder();
            applicationConfig = qb.queryForFirst();
        } catch (SQLException e) {
            Timber.e(e, "Unable to get application config");
        }
        return applicationConfig;
    }

    /**
     * Always inserts a new row, even if the event already has an alert;
     * isAlertForProgramEventIdExist lets callers check first.
     */
    public void createAlert(ProgramEvent event, int time) throws SQLException {
        mAlertDao.get().create(new Alert(event, time));
    }

    /**
     * Removes every alert whose programEvent_id column matches the event id, so one call clears
     * all of that event's alerts.
     */
    public void deleteAlert(ProgramEvent event) throws SQLException {
        DeleteBuilder<Alert, Integer> deleteBuilder = mAlertDao.get().deleteBuilder();
        deleteBuilder.where().eq("programEvent_id", event.id);

        int alertsDeleted = deleteBuilder.delete();
        Timber.d("%d Alert(s) deleted", alertsDeleted);
    }

    /**
     * These list getters pass SQLException on to the caller, unlike the genre and scene queries
     * further down, which log it.
     */
    public List<Alert> getAlerts() throws SQLException {
        return mAlertDao.get().queryForAll();
    }

    public List<POI> getPOIs() throws SQLException {
        return mPoiDao.get().queryForAll();
    }

    public List<ZOI> getZOIs() throws SQLException {
        return mZoiDao.get().queryForAll();
    }

    public List<MarkerIcon> getMarkerIcons() throws SQLException {
        return mMarkerIconDao.get().queryForAll();
    }

    /**
     * Generic lookup by id that logs any exception and returns null. Callers also get null for an
     * id that has no row.
     */
    private <T, U> T getById(U id, Lazy<Dao<T, U>> dao) {
        try {
            return dao.get().queryForId(id);
        } catch (Exception e) {
            Timber.e(e, "Unable to query on %s", dao.toString());
        }
        return null;
    }

    /**
     * Reads the current time from nowProvider and maps it to the festival day through
     * calculatedNowDay.
     */
    public DateTime getCalculatedNowDay() {
        return calculatedNowDay(nowProvider.get());
    }

    /**
     * Counts the matching alert rows instead of loading them; a query error is logged and reported
     * as false.
     */
    public boolean isAlertForProgramEventIdExist(String programEventId) {
        try {
            QueryBuilder<Alert, Integer> queryBuilder = mAlertDao.get().queryBuilder();
            queryBuilder.where().eq("programEvent_id", programEventId);
            long count = queryBuilder.countOf();
            return count > 0;
        } catch (Exception e) {
            Timber.e(e, "Unable to query programEvent alerts");
        }
        return false;
    }

    /**
     * Returns an empty list on error, so callers can iterate without a null check.
     */
    public List<Genre> getGenres() {
        try {
            return mGenreDao.get().queryForAll();
        } catch (SQLException e) {
            Timber.e(e, "Unable to query genres");
        }
        return new ArrayList<>();
    }


    /**
     * The result is sorted by name, ascending, and any error gives an empty list.
     */
    public List<Genre> getGenresByIds(List<String> genreIds) {
        try {
            QueryBuilder<Genre, String> queryBuilder = mGenreDao.get().queryBuilder();
            queryBuilder.orderBy("name", true);
            return queryBuilder
                    .where()
                    .in("id", genreIds)
                    .query();
        } catch (Exception e) {
            Timber.e(e, "Unable to query genres");
        }

        return new ArrayList<>();
    }

    /**
     * Two-step filter. The subquery selects genre_id from artist-genre rows whose artist_id is in
     * guestIds, and the outer query keeps the genres with those ids. A genre shared by several
     * guests appears once, because the rows come from the genre table. No ordering is applied.
     */
    public List<Genre> getGenresByGuestIds(List<String> guestIds) {
        try {
            QueryBuilder<ArtistGenre, Integer> subQuery = mArtistGenreDao.get().queryBuilder();
            subQuery.selectColumns("genre_id").where()
                    .in("artist_id", guestIds);

            return getGenresWithIdFilter(subQuery);

        } catch (Exception e) {
            Timber.e(e, "Unable to find genre for guestIds");
        }

        return new ArrayList<>();
    }

    /**
     * Same pattern as getGenresByGuestIds, using the event-genre link table and a single event id.
     */
    public List<Genre> getGenresByProgramEventId(String programEventId) {
        try {
            QueryBuilder<ProgramEventGenre, Integer> subQuery = mProgramEventGenreDao.get().queryBuilder();
            subQuery.selectColumns("genre_id");
            subQuery.where().eq("program_event_id", programEventId);

            return getGenresWithIdFilter(subQuery);
        } catch (SQLException e) {
            Timber.e(e, "Unable to find genre of program event");
        }

        return new ArrayList<>();
    }

    /**
     * Builds WHERE id IN (subquery) on the genre table, so the subquery must select exactly one
     * column holding genre ids.
     */
    private List<Genre> getGenresWithIdFilter(QueryBuilder<?, ?> subQuery) throws SQLException {
        QueryBuilder<Genre, String> queryBuilder = mGenreDao.get().queryBuilder();
        return queryBuilder.where().in("id", subQuery).query();
    }


    /**
     * Treats festival days as running from 06:00 to 06:00, so a moment before 06:00 counts as the
     * previous day. The time zone is read from the stored config on every call.
     */
    DateTime calculatedNowDay(DateTime now) {
        DateTime day = now.truncate(DateTime.Unit.DAY);
        Integer zero = 0;
        // The same date at 06:00. Example: for now at 03:00 on day D, this is 06:00 on D.
        DateTime calculatedDay = day.plus(zero, zero, zero, 6, zero, zero, zero, DateTime.DayOverflow.Spillover);
        TimeZone timeZone = getAppConfigTimeZone();
        // Compared as instants in the configured zone. A moment of exactly 06:00 skips the
        // adjustment and stays on the same day.
        if (now.getMilliseconds(timeZone) != calculatedDay.getMilliseconds(timeZone)) {
            // Example: 03:00 on day D is not after 06:00, so the day becomes D-1, while 10:00 on D
            // is after it and stays D.
            if (!now.gt(calculatedDay)) {
                calculatedDay = calculatedDay.minusDays(1);
            }
        }
        // Rebuilt from year, month and day with a zero time and then truncated, so the result
        // carries no time part.
        return new DateTime(calculatedDay.getYear(), calculatedDay.getMonth(), calculatedDay.getDay(), zero, zero, zero, zero)
                .truncate(DateTime.Unit.DAY);
    }

    /**
     * Falls back to the Europe/Paris constant when there is no config row or the row has no
     * timezone. A non-null id that TimeZone does not know becomes GMT, as TimeZone.getTimeZone
     * does.
     */
    public TimeZone getAppConfigTimeZone() {
        ApplicationConfig applicationConfig = getApplicationConfig();

        if (applicationConfig == null) {
            return Constants.TimeZone.EUROPE_PARIS;
        }

        if (applicationConfig.timezone == null) {
            return Constants.TimeZone.EUROPE_PARIS;
        }

        return TimeZone.getTimeZone(applicationConfig.timezone);
    }

    /**
     * Sorted by name, ascending. On error it returns null rather than an empty list, so callers
     * must check.
     */
    public List<Scene> getAllScenes() {
        QueryBuilder<Scene, String> queryBuilder = null;
        try {
            queryBuilder = mSceneDao.get().queryBuilder();
            queryBuilder.orderBy("name", true);
            return queryBuilder.query();
        } catch (SQLException e) {
            Timber.e(e, "Error retrieving scenes");
        }
        return null;
    }

    /**
     * Same name ordering and null-on-error rule as getAllScenes, limited to the given ids.
     */
    public List<Scene> getScenesByIds(List<String> sceneIds) {
        QueryBuilder<Scene, String> queryBuilder = null;
        try {
            queryBuilder = mSceneDao.get().queryBuilder();
            queryBuilder.orderBy("name", true);
            return queryBuilder
                    .where()
                    .in("id", sceneIds)
                    .query();
        } catch (Exception e) {
            Timber.e(e, "Error retrieving scenes");
        }
        return null;
    }

    /**
     * Features come from the stored config; when there is no config, a new default
     * ApplicationFeatures is returned.
     */
    public ApplicationFeatures getApplicationFeatures() {
        ApplicationConfig applicationConfig = getApplicationConfig();
        return applicationConfig != null
                ? applicationConfig.features
                : new ApplicationFeatures();

    }

    /**
     * Stores the guest type with the largest count in preferences. Example: counts {X: 3, Y: 7}
     * store Y. A null or empty map leaves the stored value unchanged.
     */
    private void handleMajorGuestType(DataCounts dataCounts) {
        Map<GuestType, Integer> typeCounts = dataCounts.getTypeCounts();
        if (typeCounts == null || typeCounts.isEmpty()) {
            return;
        }
        Map.Entry<GuestType, Integer> maxEntry = Collections.max(typeCounts.entrySet(), (o1, o2) ->
                o1.getValue().compareTo(o2.getValue()));

        GuestType majorGuestType = maxEntry.getKey();

        preferencesService.setMajorGuestType(majorGuestType);
    }

}
