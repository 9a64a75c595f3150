/*
 * Dagger members injector that sets the applicationFeatures field on a BasePlayerActivity. Both
 * the instance method and the static helper write the field directly, so the field cannot be
 * private.
 */
package com.codetroopers.festrooperAndroid.ui.activity.core;

import com.codetroopers.festrooperAndroid.db.entities.ApplicationFeatures;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePlayerActivity_MembersInjector implements MembersInjector<BasePlayerActivity> {
  private final Provider<ApplicationFeatures> applicationFeaturesProvider;

  public BasePlayerActivity_MembersInjector(
      Provider<ApplicationFeatures> applicationFeaturesProvider) {
    this.applicationFeaturesProvider = applicationFeaturesProvider;
  }

  public static MembersInjector<BasePlayerActivity> create(
      Provider<ApplicationFeatures> applicationFeaturesProvider) {
    return new BasePlayerActivity_MembersInjector(applicationFeaturesProvider);
  }

  @Override
  public void injectMembers(BasePlayerActivity instance) {
    // The provider is queried at each injection, so every activity receives whatever instance the
    // provider supplies at that moment, whether shared or new.
    injectApplicationFeatures(instance, applicationFeaturesProvider.get());
  }

  /**
   * Static so that generated component code can set this one field without building an injector.
   */
  public static void injectApplicationFeatures(BasePlayerActivity instance,
      ApplicationFeatures applicationFeatures) {
    instance.applicationFeatures = applicationFeatures;
  }
}
