/*
 * Assigns SponsorFragment's three injected services from the providers stored at construction.
 * injectMembers resolves each provider once per call, in the order analytics, sponsor, color. It
 * sets the fields through the static inject methods, which reach the fragment's package-private
 * fields from the same package.
 */
package com.codetroopers.festrooperAndroid.ui.fragments;

import com.codetroopers.festrooperAndroid.analytics.AnalyticsService;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.db.service.SponsorService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SponsorFragment_MembersInjector implements MembersInjector<SponsorFragment> {
    private final Provider<AnalyticsService> mAnalyticsServiceProvider;

    private final Provider<SponsorService> sponsorServiceProvider;

    private final Provider<ColorService> colorServiceProvider;

    /**
     * The parameter order (analytics, sponsor, color) differs from the field order in
     * SponsorFragment, and callers of create must follow it.
     */
    public SponsorFragment_MembersInjector(Provider<AnalyticsService> mAnalyticsServiceProvider,
            Provider<SponsorService> sponsorServiceProvider,
            Provider<ColorService> colorServiceProvider) {
        this.mAnalyticsServiceProvider = mAnalyticsServiceProvider;
        this.sponsorServiceProvider = sponsorServiceProvider;
        this.colorServiceProvider = colorServiceProvider;
    }

    public static MembersInjector<SponsorFragment> create(
            Provider<AnalyticsService> mAnalyticsServiceProvider,
            Provider<SponsorService> sponsorServiceProvider,
            Provider<ColorService> colorServiceProvider) {
        return new SponsorFragment_MembersInjector(
                mAnalyticsServiceProvider, sponsorServiceProvider, colorServiceProvider);
    }

    @Override
    public void injectMembers(SponsorFragment instance) {
        injectMAnalyticsService(instance, mAnalyticsServiceProvider.get());
        injectSponsorService(instance, sponsorServiceProvider.get());
        injectColorService(instance, colorServiceProvider.get());
    }

    public static void injectMAnalyticsService(SponsorFragment instance,
            AnalyticsService mAnalyticsService) {
        instance.mAnalyticsService = mAnalyticsService;
    }

    public static void injectSponsorService(SponsorFragment instance,
            SponsorService sponsorService) {
        instance.sponsorService = sponsorService;
    }

    public static void injectColorService(SponsorFragment instance,
            ColorService colorService) {
        instance.colorService = colorService;
    }
}
