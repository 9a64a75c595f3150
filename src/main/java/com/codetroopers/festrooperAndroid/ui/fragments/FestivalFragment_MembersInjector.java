/*
 * A Dagger MembersInjector for FestivalFragment: injectMembers asks each of the two providers for
 * an instance and writes it straight into the fragment's festival and colorService fields, and
 * create is a static shortcut for the constructor.
 */
package com.codetroopers.festrooperAndroid.ui.fragments;

import com.codetroopers.festrooperAndroid.db.entities.Festival;
import com.codetroopers.festrooperAndroid.db.service.ColorService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FestivalFragment_MembersInjector implements MembersInjector<FestivalFragment> {
  private final Provider<Festival> festivalProvider;

  private final Provider<ColorService> colorServiceProvider;

  public FestivalFragment_MembersInjector(
      Provider<Festival> festivalProvider, Provider<ColorService> colorServiceProvider) {
    this.festivalProvider = festivalProvider;
    this.colorServiceProvider = colorServiceProvider;
  }

  public static MembersInjector<FestivalFragment> create(
      Provider<Festival> festivalProvider, Provider<ColorService> colorServiceProvider) {
    return new FestivalFragment_MembersInjector(festivalProvider, colorServiceProvider);
  }

  @Override
  public void injectMembers(FestivalFragment instance) {
    // Festival is requested before ColorService, and neither setter checks for null.
    injectFestival(instance, festivalProvider.get());
    injectColorService(instance, colorServiceProvider.get());
  }

  public static void injectFestival(FestivalFragment instance, Festival festival) {
    instance.festival = festival;
  }

  public static void injectColorService(FestivalFragment instance, ColorService colorService) {
    instance.colorService = colorService;
  }
}
