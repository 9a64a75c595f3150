/*
 * Builds the app's database layer for Dagger injection. It gets one shared ORMLite DatabaseHelper
 * from OpenHelperManager, asks that helper for a DAO for each entity class through two private
 * helpers, and builds the services from those DAOs. DatabaseService takes nearly all of its
 * dependencies as Lazy, so asking for it opens no table until a DAO is first used. VersionData is
 * parsed once from a raw JSON resource chosen by the device's first locale. The helper,
 * VersionData and the services are @Singleton, while the DAO providers are unscoped, so Dagger
 * calls them again for each new injection.
 */
package com.codetroopers.festrooperAndroid.core;

import android.content.Context;

import androidx.core.os.ConfigurationCompat;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.db.core.DatabaseHelper;
import com.codetroopers.festrooperAndroid.db.dao.DrawerItemFilterDao;
import com.codetroopers.festrooperAndroid.db.dao.ProgramEventCalendarAddedDao;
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
import com.codetroopers.festrooperAndroid.db.entities.ProgramEvent;
import com.codetroopers.festrooperAndroid.db.entities.ProgramEventCalendarAdded;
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
import com.codetroopers.festrooperAndroid.db.entities.drawer.filter.DrawerItemFilter;
import com.codetroopers.festrooperAndroid.db.service.ArtistService;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;
import com.codetroopers.festrooperAndroid.db.service.DrawerItemService;
import com.codetroopers.festrooperAndroid.db.service.InfoPratiqueService;
import com.codetroopers.festrooperAndroid.db.service.NotificationService;
import com.codetroopers.festrooperAndroid.db.service.ProgramService;
import com.codetroopers.festrooperAndroid.db.service.SponsorService;
import com.codetroopers.festrooperAndroid.db.service.TransformedImageService;
import com.codetroopers.festrooperAndroid.service.ChapitoBackendService;
import com.codetroopers.festrooperAndroid.service.PreferencesService;
import com.codetroopers.festrooperAndroid.util.JSONUtils;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import hirondelle.date4j.DateTime;

import java.io.InputStream;
import java.sql.SQLException;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Provider;
import javax.inject.Singleton;

import timber.log.Timber;

@Module
public class DaoModule {
    @Provides
    @Singleton
    protected DatabaseHelper provideDatabaseHelper(@ForApplication Context context) {
        // OpenHelperManager hands out one helper instance per process and counts each getHelper
        // call. With @Singleton, this component makes that call only once for its whole lifetime,
        // and every DAO provider below receives the same helper.
        return OpenHelperManager.getHelper(context, DatabaseHelper.class);
    }

    /**
     * Almost every argument is wrapped in Lazy, so building DatabaseService creates neither the
     * helper, any DAO nor the parsed seed data; each one is resolved on its first get() and then
     * reused by that Lazy. dateTimeProvider is a Provider, so each get() asks the graph again
     * instead of keeping one value from construction time. The Context and PreferencesService are
     * injected eagerly.
     */
    @Provides
    @Singleton
    protected DatabaseService provideDatabaseService(Lazy<DatabaseHelper> databaseHelper, Lazy<Dao<Festival,
            String>> festivalDao, Lazy<Dao<Artist, String>> artistDao, Lazy<Dao<ArtistGenre, Integer>> artistGenreDao,
                                                  Lazy<Dao<ProgramEventGenre, Integer>> programEventGenreDao,
                                                  Lazy<Dao<Alert, Integer>> alertDao, Lazy<Dao<Program, String>>
                                                          programDao, Lazy<Dao<Scene, String>> sceneDao, Lazy<Dao<Genre, String>> genreDao,
                                                  Lazy<Dao<Sponsor, String>> sponsorDao, Lazy<Dao<SponsorCategory, String>> sponsorCategoryDao,
                                                  Lazy<Dao<SpotifyPlayableSong, String>> spotifyPlayableSongDao,
                                                  Lazy<Dao<InfoPratique, String>> infoPratiqueDao,
                                                  Lazy<Dao<InfoPratiqueSection, String>> infoPratiqueSectionDao,
                                                  Lazy<Dao<InfoPratiqueSectionButton, String>> infoPratiqueSectionButtonDao,
                                                  Lazy<ProgramEventsDAO> programEventsDao,
                                                  Lazy<Dao<Notification, String>> notificationDao,
                                                  Lazy<Dao<MarkerIcon, String>> markerIconDao,
                                                  Lazy<Dao<POI, String>> poiDao,
                                                  Lazy<Dao<ZOI, Integer>> zoiDao,
                                                  Lazy<Dao<ZoiCorner, Integer>> zoiCornerDao,
                                                  Lazy<Dao<SocialLink, Integer>> socialLinkDao,
                                                  Lazy<VersionData> versionData,
                                                  @ForApplication Context context,
                                                  Lazy<Dao<ArtistProgEvent, Integer>> artistProgEventDao,
                                                  Provider<DateTime> dateTimeProvider,
                                                  Lazy<Dao<ApplicationConfig, String>> applicationConfigDao,
                                                  Lazy<Dao<ApplicationFeatures, String>> applicationFeaturesDao,
                                                  Lazy<Dao<NotificationTopic, String>> notificationTopicDao,
                                                  Lazy<Dao<DrawerItem, String>> drawerItemDao,
                                                  Lazy<DrawerItemFilterDao> drawerItemFilterDao,
                                                  Lazy<Dao<TransformedImage, String>> transformedImageDao,
                                                  Lazy<Dao<ImageTransformation, String>> imageTransformationDao,
                                                  Lazy<NotificationService> notificationService,
                                                  PreferencesService preferencesService) {
        // Arguments are passed by position, so a new dependency must be added to the parameter
        // list above and to this call at the slot the DatabaseService constructor expects.
        // Swapping two Lazy<Dao<…, String>> arguments would still compile.
        return new DatabaseService(databaseHelper, festivalDao, artistDao, artistGenreDao, programEventGenreDao, alertDao,
                programDao, sceneDao, genreDao, sponsorDao, sponsorCategoryDao, spotifyPlayableSongDao, infoPratiqueDao,
                infoPratiqueSectionDao, infoPratiqueSectionButtonDao, programEventsDao, markerIconDao, poiDao,
                zoiDao, zoiCornerDao, socialLinkDao, versionData, context, artistProgEventDao, dateTimeProvider, applicationConfigDao,
                applicationFeaturesDao, notificationTopicDao, drawerItemDao, drawerItemFilterDao, transformedImageDao,
                imageTransformationDao, notificationService, preferencesService);
    }

    @Provides
    @Singleton
    VersionData provideData(@ForApplication Context context) {
        // get(0) is the user's highest-priority locale from the resource configuration, not the
        // JVM default locale.
        Locale currentLocale = ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0);
        // Logs only the language code, such as "fr", which is the only part of the locale the
        // branch below looks at.
        Timber.d("getRawDataFromJson() for locale %s...", currentLocale.getLanguage());
        try {
            // Only the language code is compared, so the region is ignored. For example, fr-FR and
            // fr-CA both read R.raw.data, while en-GB, de-DE or any other language falls back to
            // R.raw.en.
            if (currentLocale.getLanguage().equals("fr")) {
                InputStream openRawResource = context.getResources().openRawResource(R.raw.data);
                // JSONUtils turns the stream into a VersionData object. Because the binding is
                // @Singleton, this parse runs at most once per component.
                return JSONUtils.getJsonFromInputStream(openRawResource);
            } else {
                InputStream openRawResource = context.getResources().openRawResource(R.raw.en);
                return JSONUtils.getJsonFromInputStream(openRawResource);
            }
        } catch (Exception e) {
            // Any exception is caught here, whether the resource can't be opened or the JSON can't
            // be parsed, so the method never throws; the failure is logged.
            Timber.e(e, "Unable to parse raw.data");
            // Dagger rejects null from a provider method that isn't marked @Nullable, so a failed
            // parse shows up as an error at the first place VersionData is injected or first read
            // through Lazy.get(), rather than here.
            return null;
        }
    }

    /* DAO --- */
    @Provides
    Dao<Festival, String> provideFestivalDao(DatabaseHelper databaseHelper) {
        // Each DAO provider below is unscoped, so every injection site and every new Lazy holder
        // calls provideGenericDao again. The key type is taken only from the declared return type
        // (String for Festival, Integer for Alert). The generic cast isn't checked at runtime, so
        // a wrong key type fails only when a key is actually used.
        return provideGenericDao(Festival.class, databaseHelper);
    }

    @Provides
    Dao<Artist, String> provideArtistDao(DatabaseHelper databaseHelper) {
        return provideGenericDao(Artist.class, databaseHelper);
    }

    @Provides
    Dao<ArtistGenre, Integer> provideArtistGenreDao(DatabaseHelper databaseHelper) {
        return provideGenericDao(ArtistGenre.class, databaseHelper);
    }

    @Provides
    Dao<ProgramEventGenre, Integer> provideProgramEventGenreDao(DatabaseHelper databaseHelper) {
        return provideGenericDao(ProgramEventGenre.class, databaseHelper);
    }

    @Provides
    Dao<Alert, Integer> provideAlertDao(DatabaseHelper databaseHelper) {
        return provideGenericDao(Alert.class, databaseHelper);
    }

    @Provides
    Dao<Program, String> provideProgramDao(DatabaseHelper databaseHelper) {
        return provideGenericDao(Program.class, databaseHelper);
    }

    @Provides
    Dao<Scene, String> provideSceneDao(DatabaseHelper databaseHelper) {
        return provideGenericDao(Scene.class, databaseHelper);
    }

    @Provides
    Dao<Genre, String> provideGenreDao(DatabaseHelper databaseHelper) {
        return provideGenericDao(Genre.class, databaseHelper);
    }

    @Provides
    Dao<Sponsor, String> provideSponsorDao(DatabaseHelper databaseHelper) {
        return provideGenericDao(Sponsor.class, databaseHelper);
    }

    @Provides
    Dao<SponsorCategory, String> provideSponsorCategoryDao(DatabaseHelper databaseHelper) {
        return provideGenericDao(SponsorCategory.class, databaseHelper);
    }

    @Provides
    Dao<InfoPratique, String> provideInfoPratiqueDao(DatabaseHelper databaseHelper) {
        return provideGenericDao(InfoPratique.class, databaseHelper);
    }

    @Provides
    Dao<InfoPratiqueSection, String> provideInfoPratiqueSectionDao(DatabaseHelper databaseHelper) {
        return provideGenericDao(InfoPratiqueSection.class, databaseHelper);
    }

    @Provides
    Dao<InfoPratiqueSectionButton, String> provideInfoPratiqueSectionButtonDao(DatabaseHelper databaseHelper) {
        return provideGenericDao(InfoPratiqueSectionButton.class, databaseHelper);
    }

    @Provides
    Dao<Notification, String> provideNotificationDao(DatabaseHelper databaseHelper) {
        return provideGenericDao(Notification.class, databaseHelper);
    }

    @Provides
    Dao<SpotifyPlayableSong, String> provideSpotifyPlayableSongDao(DatabaseHelper databaseHelper) {
        return provideGenericDao(SpotifyPlayableSong.class, databaseHelper);
    }

    @Provides
    Dao<MarkerIcon, String> provideMarkerIconDao(DatabaseHelper databaseHelper) {
        return provideGenericDao(MarkerIcon.class, databaseHelper);
    }

    @Provides
    Dao<POI, String> providePoiDao(DatabaseHelper databaseHelper) {
        return provideGenericDao(POI.class, databaseHelper);
    }

    @Provides
    Dao<ZOI, Integer> provideZoiDao(DatabaseHelper databaseHelper) {
        return provideGenericDao(ZOI.class, databaseHelper);
    }

    @Provides
    Dao<ZoiCorner, Integer> provideZoiCornerDao(DatabaseHelper databaseHelper) {
        return provideGenericDao(ZoiCorner.class, databaseHelper);
    }

    @Provides
    Dao<SocialLink, Integer> provideSocialLinkDao(DatabaseHelper databaseHelper) {
        return provideGenericDao(SocialLink.class, databaseHelper);
    }

    @Provides
    Dao<ApplicationConfig, String> provideApplicationConfigDao(DatabaseHelper databaseHelper) {
        return provideGenericDao(ApplicationConfig.class, databaseHelper);
    }

    @Provides
    Dao<ApplicationFeatures, String> provideApplicationFeaturesDao(DatabaseHelper databaseHelper) {
        return provideGenericDao(ApplicationFeatures.class, databaseHelper);
    }

    @Provides
    Dao<ArtistProgEvent, Integer> provideArtistProgEvent(DatabaseHelper databaseHelper) {
        return provideGenericDao(ArtistProgEvent.class, databaseHelper);
    }

    @Provides
    ProgramEventsDAO provideProgramEventDao(DatabaseHelper databaseHelper) {
        // This goes through provideDao instead of provideGenericDao because the result must be the
        // custom ProgramEventsDAO type, not a plain Dao. If the helper returns a DAO of another
        // class, the unchecked cast fails with a ClassCastException where the DAO is assigned.
        return provideDao(ProgramEvent.class, databaseHelper);
    }

    @Provides
    Dao<NotificationTopic, String> provideNotificationTopicDao(DatabaseHelper databaseHelper) {
        return provideGenericDao(NotificationTopic.class, databaseHelper);
    }

    @Provides
    Dao<DrawerItem, String> provideDrawerItemDao(DatabaseHelper databaseHelper) {
        return provideGenericDao(DrawerItem.class, databaseHelper);
    }

    @Provides
    Dao<TransformedImage, String> provideTransformedImageDao(DatabaseHelper databaseHelper) {
        return provideGenericDao(TransformedImage.class, databaseHelper);
    }

    @Provides
    Dao<ImageTransformation, String> provideImageTransformationDao(DatabaseHelper databaseHelper) {
        return provideGenericDao(ImageTransformation.class, databaseHelper);
    }

    @Provides
    Dao<ProgramEventCalendarAdded, String> provideProgEventCalendarAddedDao(DatabaseHelper databaseHelper) {
        // The same entity is also bound below as ProgramEventCalendarAddedDao. These are two
        // different binding keys, so Dagger accepts both, and each one calls getDao for
        // ProgramEventCalendarAdded.
        return provideGenericDao(ProgramEventCalendarAdded.class, databaseHelper);
    }

    @Provides
    ProgramEventCalendarAddedDao provideProgramEventCalendarAddedDao(DatabaseHelper databaseHelper) {
        // Like provideProgramEventDao, this relies on an unchecked cast of the helper's DAO to the
        // custom type.
        return provideDao(ProgramEventCalendarAdded.class, databaseHelper);
    }

    @Provides
    DrawerItemFilterDao provideDrawerItemFilterDao(DatabaseHelper databaseHelper) {
        // DatabaseService receives this DAO through Lazy, so the cast below runs only when that
        // service first uses the filter DAO.
        return provideDao(DrawerItemFilter.class, databaseHelper);
    }

    /* Services --- */

    @Provides
    @Singleton
    SponsorService provideSponsorService(Dao<Sponsor, String> sponsorDao, Dao<SponsorCategory, String> sponsorCategoryDao) {
        // Services are @Singleton but their DAO arguments are not, so each service keeps the DAO
        // instances it received when it was first built.
        return new SponsorService(sponsorDao, sponsorCategoryDao);
    }

    @Provides
    @Singleton
    ArtistService provideArtistService(Dao<Artist, String> artistDao,
                                       Dao<ArtistGenre, Integer> artistGenreDao,
                                       Dao<Genre, String> genreDao,
                                       Dao<ArtistProgEvent, Integer> artistProgEventDao,
                                       ProgramEventsDAO programEventsDao,
                                       Dao<Scene, String> sceneDao,
                                       TimeZone timeZone) {
        // Besides the artist tables, ArtistService also gets the program-event and scene DAOs and
        // a TimeZone, so artist data can be read together with event times and scenes.
        return new ArtistService(artistDao, artistGenreDao, genreDao, artistProgEventDao, programEventsDao, sceneDao,
                timeZone);
    }

    @Provides
    @Singleton
    ProgramService provideProgramService(@ForApplication Context applicationContext,
                                         DatabaseService databaseService,
                                         ApplicationFeatures applicationFeatures,
                                         ProgramEventsDAO programEventsDao,
                                         Dao<Program, String> programDao,
                                         Dao<Artist, String> artistDao,
                                         Dao<ArtistProgEvent, Integer> artistProgEventDao,
                                         Dao<ProgramEventGenre, Integer> programEventGenreDao,
                                         Lazy<Festival> currentFestival,
                                         TimeZone timeZone) {
        // DatabaseService and ApplicationFeatures are taken eagerly, so the first request for
        // ProgramService also builds DatabaseService, though DatabaseService's own DAOs stay lazy.
        // The current Festival is Lazy, so it is resolved only when ProgramService first calls
        // get() on it.
        return new ProgramService(applicationContext, databaseService, applicationFeatures, programEventsDao, programDao,
                artistDao, artistProgEventDao, programEventGenreDao, currentFestival, timeZone);
    }

    @Provides
    @Singleton
    InfoPratiqueService provideInfoPratiqueService(Dao<InfoPratique, String> infoPratiqueDao) {
        return new InfoPratiqueService(infoPratiqueDao);
    }

    @Provides
    @Singleton
    NotificationService provideNotificationService(Dao<Notification, String> notificationDao,
                                                   Dao<NotificationTopic, String> notificationTopicDao, ChapitoBackendService chapitoBackendService) {
        // DatabaseService asks for this service through Lazy<NotificationService>, so building
        // DatabaseService doesn't also build the backend-backed notification service until it is
        // first used.
        return new NotificationService(notificationDao, notificationTopicDao, chapitoBackendService);
    }

    @Provides
    @Singleton
    DrawerItemService provideDrawerItemService(PreferencesService preferencesService,
                                                              Dao<DrawerItem, String> drawerItemDao) {
        // Drawer items come from the database, while PreferencesService supplies state kept
        // outside the database.
        return new DrawerItemService(preferencesService, drawerItemDao);
    }

    @Provides
    @Singleton
    TransformedImageService provideTransformedImageService(Dao<TransformedImage, String> transformedImageDao) {
        return new TransformedImageService(transformedImageDao);
    }

    @Provides
    @Singleton
    ColorService provideColorService(DatabaseService databaseService, @ForApplication Context context) {
        // Asking for ColorService forces DatabaseService to be built, since it is injected
        // directly rather than through Lazy.
        return new ColorService(databaseService, context);
    }

    private <T, U> Dao<T, U> provideGenericDao(Class<T> tClass, DatabaseHelper databaseHelper) {
        try {
            return databaseHelper.getDao(tClass);
        } catch (SQLException e) {
            Timber.e(e, "Error getting dao for class %s", tClass);
            // The original exception is kept as the cause, so the SQL error stays in the stack
            // trace wherever the failed injection surfaces.
            throw new RuntimeException(e);
        }
    }


    /**
     * Unlike provideGenericDao, U here is the whole DAO type, which lets callers receive
     * ProgramEventsDAO, ProgramEventCalendarAddedDao or DrawerItemFilterDao. The assignment is an
     * unchecked cast that fails at the call site if the helper's DAO is of another class.
     */
    private <T, U> U provideDao(Class<T> tClass, DatabaseHelper databaseHelper) {
        try {
            return databaseHelper.getDao(tClass);
        } catch (SQLException e) {
            Timber.e(e, "Error getting dao for class %s", tClass);
            throw new RuntimeException(e);
        }
    }
}
