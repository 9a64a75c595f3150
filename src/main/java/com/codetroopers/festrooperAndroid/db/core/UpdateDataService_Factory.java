/*
 * Builds UpdateDataService objects for Dagger through the Factory interface, with one Provider for
 * each constructor argument. The providers are stored at construction and asked for values only
 * when get() runs, and they are asked again on every call. get() passes those values to
 * newInstance, which calls the UpdateDataService constructor directly. The static create method
 * builds the factory itself from the same three providers.
 */
package com.codetroopers.festrooperAndroid.db.core;

import android.content.Context;

import com.codetroopers.festrooperAndroid.db.service.DatabaseService;
import com.codetroopers.festrooperAndroid.service.PreferencesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateDataService_Factory implements Factory<UpdateDataService> {
    /**
     * Supplies the first constructor argument; the provider is called once for each get().
     */
    private final Provider<PreferencesService> mPreferencesServiceProvider;

    private final Provider<Context> contextProvider;

    private final Provider<DatabaseService> databaseServiceProvider;

    public UpdateDataService_Factory(Provider<PreferencesService> mPreferencesServiceProvider, Provider<Context> contextProvider, Provider<DatabaseService> databaseServiceProvider) {
        this.mPreferencesServiceProvider = mPreferencesServiceProvider;
        this.contextProvider = contextProvider;
        this.databaseServiceProvider = databaseServiceProvider;
    }

    @Override
    public UpdateDataService get() {
        // The values are passed by position, so the order (preferences, context, database) must
        // match the UpdateDataService constructor. Each call asks the providers again and returns
        // a new instance.
        return newInstance(mPreferencesServiceProvider.get(), contextProvider.get(), databaseServiceProvider.get());
    }

    /**
     * Only stores the providers, so no dependency is resolved until get() is called.
     */
    public static UpdateDataService_Factory create(Provider<PreferencesService> mPreferencesServiceProvider, Provider<Context> contextProvider, Provider<DatabaseService> databaseServiceProvider) {
        return new UpdateDataService_Factory(mPreferencesServiceProvider, contextProvider, databaseServiceProvider);
    }

    /** Proxies {@link UpdateDataService#UpdateDataService} */
    public static UpdateDataService newInstance(PreferencesService mPreferencesService, Context context, DatabaseService databaseService) {
        return new UpdateDataService(mPreferencesService, context, databaseService);
    }
}
