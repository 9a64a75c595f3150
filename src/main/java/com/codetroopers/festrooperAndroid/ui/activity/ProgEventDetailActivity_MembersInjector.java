/*
 * Supplies ProgEventDetailActivity's injected fields from six providers captured at construction.
 * injectMembers first passes ApplicationFeatures to BasePlayerActivity_MembersInjector. It then
 * asks each remaining provider once and writes programService, mAnalyticsService, bus,
 * transformedImageService and colorService through the static setters. These are the fields that
 * load() reads right after its inject call, so all five must be written before load goes on. A
 * provider that throws stops the sequence and leaves the later fields unset.
 */
package com.codetroopers.festrooperAndroid.ui.activity;

import com.codetroopers.festrooperAndroid.analytics.AnalyticsService;
import com.codetroopers.festrooperAndroid.db.entities.ApplicationFeatures;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.db.service.ProgramService;
import com.codetroopers.festrooperAndroid.db.service.TransformedImageService;
import com.codetroopers.festrooperAndroid.ui.activity.core.BasePlayerActivity_MembersInjector;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgEventDetailActivity_MembersInjector implements MembersInjector<ProgEventDetailActivity> {
  /**
   * Used only for the base-class ApplicationFeatures field.
   */
  private final Provider<ApplicationFeatures> applicationFeaturesProvider;

  private final Provider<ProgramService> programServiceProvider;

  private final Provider<AnalyticsService> mAnalyticsServiceProvider;

  /**
   * The Bus written from here is the one the activity registers in onPostResume, unregisters in
   * onPause and posts UpdateFavoriteEvent on.
   */
  private final Provider<Bus> busProvider;

  private final Provider<TransformedImageService> transformedImageServiceProvider;

  private final Provider<ColorService> colorServiceProvider;

  /**
   * Keeps the providers only; none of them is called until injectMembers.
   */
  public ProgEventDetailActivity_MembersInjector(
      Provider<ApplicationFeatures> applicationFeaturesProvider,
      Provider<ProgramService> programServiceProvider,
      Provider<AnalyticsService> mAnalyticsServiceProvider,
      Provider<Bus> busProvider,
      Provider<TransformedImageService> transformedImageServiceProvider,
      Provider<ColorService> colorServiceProvider) {
    this.applicationFeaturesProvider = applicationFeaturesProvider;
    this.programServiceProvider = programServiceProvider;
    this.mAnalyticsServiceProvider = mAnalyticsServiceProvider;
    this.busProvider = busProvider;
    this.transformedImageServiceProvider = transformedImageServiceProvider;
    this.colorServiceProvider = colorServiceProvider;
  }

  /**
   * Factory that takes the providers in the constructor's order.
   */
  public static MembersInjector<ProgEventDetailActivity> create(
      Provider<ApplicationFeatures> applicationFeaturesProvider,
      Provider<ProgramService> programServiceProvider,
      Provider<AnalyticsService> mAnalyticsServiceProvider,
      Provider<Bus> busProvider,
      Provider<TransformedImageService> transformedImageServiceProvider,
      Provider<ColorService> colorServiceProvider) {
    return new ProgEventDetailActivity_MembersInjector(
        applicationFeaturesProvider,
        programServiceProvider,
        mAnalyticsServiceProvider,
        busProvider,
        transformedImageServiceProvider,
        colorServiceProvider);
  }

  /**
   * Calling this again on the same activity replaces all five fields with new provider results,
   * and load() invokes injection every time it runs.
   */
  @Override
  public void injectMembers(ProgEventDetailActivity instance) {
    BasePlayerActivity_MembersInjector.injectApplicationFeatures(instance, applicationFeaturesProvider.get());
    injectProgramService(instance, programServiceProvider.get());
    injectMAnalyticsService(instance, mAnalyticsServiceProvider.get());
    injectBus(instance, busProvider.get());
    injectTransformedImageService(instance, transformedImageServiceProvider.get());
    injectColorService(instance, colorServiceProvider.get());
  }

  public static void injectProgramService(ProgEventDetailActivity instance,
      ProgramService programService) {
    instance.programService = programService;
  }

  public static void injectMAnalyticsService(ProgEventDetailActivity instance,
      AnalyticsService mAnalyticsService) {
    instance.mAnalyticsService = mAnalyticsService;
  }

  public static void injectBus(ProgEventDetailActivity instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectTransformedImageService(ProgEventDetailActivity instance,
      TransformedImageService transformedImageService) {
    instance.transformedImageService = transformedImageService;
  }

  /**
   * load() uses colorService first, before the event lookup, so this field must already be set by
   * then.
   */
  public static void injectColorService(ProgEventDetailActivity instance,
      ColorService colorService) {
    instance.colorService = colorService;
  }
}
