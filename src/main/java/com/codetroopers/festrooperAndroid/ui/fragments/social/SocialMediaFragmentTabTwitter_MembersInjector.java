/*
 * Dagger members injector for the Twitter tab: create wraps a festival provider, and injectMembers
 * reads one festival from it on each call and writes it into the fragment through injectFestival.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.social;

import com.codetroopers.festrooperAndroid.db.entities.Festival;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the festival whose Twitter account the tab shows.
 */
public final class SocialMediaFragmentTabTwitter_MembersInjector implements MembersInjector<SocialMediaFragmentTabTwitter> {
  private final Provider<Festival> festivalProvider;

  public SocialMediaFragmentTabTwitter_MembersInjector(
      Provider<Festival> festivalProvider) {
    this.festivalProvider = festivalProvider;
  }

  public static MembersInjector<SocialMediaFragmentTabTwitter> create(
      Provider<Festival> festivalProvider) {
    return new SocialMediaFragmentTabTwitter_MembersInjector(festivalProvider);
  }

  @Override
  public void injectMembers(SocialMediaFragmentTabTwitter instance) {
    // The provider is asked again on every injection, so each fragment gets the festival the
    // provider returns at that moment.
    injectFestival(instance, festivalProvider.get());
  }

  public static void injectFestival(SocialMediaFragmentTabTwitter instance, Festival festival) {
    // Direct field assignment from this class requires the festival field to stay non-private.
    instance.festival = festival;
  }
}
