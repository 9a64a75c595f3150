/*
 * Writes the three @Inject fields of a ScheduleItem.ViewHolder from Dagger providers. The
 * constructor or create keeps the providers. injectMembers asks each provider for a value at the
 * moment it is called and stores it directly into the holder's package-private field.
 * ScheduleItem.ViewHolder triggers this through the application injector in its constructor.
 */
package com.codetroopers.festrooperAndroid.ui.components;

import com.codetroopers.festrooperAndroid.db.service.ProgramService;
import com.codetroopers.festrooperAndroid.db.service.TransformedImageService;

import dagger.MembersInjector;

import java.text.DateFormat;

import javax.inject.Provider;

/**
 * Dagger MembersInjector for ScheduleItem.ViewHolder; it touches only the injected service fields
 * and never the bound views.
 */
public final class ScheduleItem_ViewHolder_MembersInjector
    implements MembersInjector<ScheduleItem.ViewHolder> {
  private final Provider<TransformedImageService> transformedImageServiceProvider;

  private final Provider<DateFormat> dateFormatterProvider;

  private final Provider<ProgramService> programServiceProvider;

  public ScheduleItem_ViewHolder_MembersInjector(
      Provider<TransformedImageService> transformedImageServiceProvider,
      Provider<DateFormat> dateFormatterProvider,
      Provider<ProgramService> programServiceProvider) {
    this.transformedImageServiceProvider = transformedImageServiceProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.programServiceProvider = programServiceProvider;
  }

  public static MembersInjector<ScheduleItem.ViewHolder> create(
      Provider<TransformedImageService> transformedImageServiceProvider,
      Provider<DateFormat> dateFormatterProvider,
      Provider<ProgramService> programServiceProvider) {
    return new ScheduleItem_ViewHolder_MembersInjector(transformedImageServiceProvider, dateFormatterProvider, programServiceProvider);
  }

  @Override
  public void injectMembers(ScheduleItem.ViewHolder instance) {
    // Values are fetched on every call, so injecting a holder again replaces its services with
    // whatever the providers return at that moment.
    injectTransformedImageService(instance, transformedImageServiceProvider.get());
    injectDateFormatter(instance, dateFormatterProvider.get());
    injectProgramService(instance, programServiceProvider.get());
  }

  /**
   * Static setters let each field be set by itself, without an injector instance.
   */
  public static void injectTransformedImageService(ScheduleItem.ViewHolder instance,
      TransformedImageService transformedImageService) {
    instance.transformedImageService = transformedImageService;
  }

  public static void injectDateFormatter(ScheduleItem.ViewHolder instance, DateFormat dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  public static void injectProgramService(ScheduleItem.ViewHolder instance,
      ProgramService programService) {
    instance.programService = programService;
  }
}
