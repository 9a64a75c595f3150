/*
 * Fills the five @Inject fields of ProgEventDetailFragment from the providers held by this
 * injector. create and the constructor only store the providers; nothing is resolved until
 * injectMembers runs, which calls get() on four of them and hands nowProvider itself to the
 * fragment so the time is looked up later, at each use. The static inject methods each assign one
 * field directly, which works because the fragment's fields are package-private and this class is
 * in the same package.
 */
package com.codetroopers.festrooperAndroid.ui.fragments;

import com.codetroopers.festrooperAndroid.db.service.ArtistService;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import hirondelle.date4j.DateTime;

import javax.inject.Provider;

public final class ProgEventDetailFragment_MembersInjector implements MembersInjector<ProgEventDetailFragment> {
    /**
     * One provider per injected field; each is read on every injectMembers call, so whether two
     * fragments share an instance depends on that provider's scope.
     */
    private final Provider<Bus> busProvider;

    private final Provider<DateTime> nowProvider;

    private final Provider<DatabaseService> databaseServiceProvider;

    private final Provider<ArtistService> artistServiceProvider;

    private final Provider<ColorService> colorServiceProvider;

    public ProgEventDetailFragment_MembersInjector(Provider<Bus> busProvider,
            Provider<DateTime> nowProvider,
            Provider<DatabaseService> databaseServiceProvider,
            Provider<ArtistService> artistServiceProvider,
            Provider<ColorService> colorServiceProvider) {
        this.busProvider = busProvider;
        this.nowProvider = nowProvider;
        this.databaseServiceProvider = databaseServiceProvider;
        this.artistServiceProvider = artistServiceProvider;
        this.colorServiceProvider = colorServiceProvider;
    }

    /**
     * Factory matching the constructor; the argument order must stay bus, now, database, artist,
     * color.
     */
    public static MembersInjector<ProgEventDetailFragment> create(Provider<Bus> busProvider,
            Provider<DateTime> nowProvider,
            Provider<DatabaseService> databaseServiceProvider,
            Provider<ArtistService> artistServiceProvider,
            Provider<ColorService> colorServiceProvider) {
        return new ProgEventDetailFragment_MembersInjector(
                busProvider, nowProvider, databaseServiceProvider, artistServiceProvider, colorServiceProvider);
    }

    @Override
    public void injectMembers(ProgEventDetailFragment instance) {
        injectBus(instance, busProvider.get());
        // Passed without get() because the fragment's field is itself a Provider<DateTime>.
        injectNowProvider(instance, nowProvider);
        injectDatabaseService(instance, databaseServiceProvider.get());
        injectArtistService(instance, artistServiceProvider.get());
        injectColorService(instance, colorServiceProvider.get());
    }

    /**
     * Public and static so a single field can be set without building an injector.
     */
    public static void injectBus(ProgEventDetailFragment instance, Bus bus) {
        instance.bus = bus;
    }

    public static void injectNowProvider(ProgEventDetailFragment instance, Provider<DateTime> nowProvider) {
        instance.nowProvider = nowProvider;
    }

    public static void injectDatabaseService(ProgEventDetailFragment instance, DatabaseService databaseService) {
        instance.databaseService = databaseService;
    }

    public static void injectArtistService(ProgEventDetailFragment instance, ArtistService artistService) {
        instance.artistService = artistService;
    }

    public static void injectColorService(ProgEventDetailFragment instance, ColorService colorService) {
        instance.colorService = colorService;
    }
}
