/*
 * Gives a LoginWallLoginFragment its authentication, preferences and color services. Providers are
 * supplied once, through the constructor or create. injectMembers then fetches each value in turn
 * and assigns it directly to the fragment, so the target fields must not be private. The three
 * static inject methods are the single-field counterpart: each writes one given value and leaves
 * the rest of the fragment as it was.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.loginwall;

import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.service.AuthenticationService;
import com.codetroopers.festrooperAndroid.service.PreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginWallLoginFragment_MembersInjector
    implements MembersInjector<LoginWallLoginFragment> {
  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<PreferencesService> preferencesServiceProvider;

  private final Provider<ColorService> colorServiceProvider;

  public LoginWallLoginFragment_MembersInjector(
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<ColorService> colorServiceProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.colorServiceProvider = colorServiceProvider;
  }

  public static MembersInjector<LoginWallLoginFragment> create(
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<ColorService> colorServiceProvider) {
    return new LoginWallLoginFragment_MembersInjector(
        authenticationServiceProvider, preferencesServiceProvider, colorServiceProvider);
  }

  @Override
  public void injectMembers(LoginWallLoginFragment instance) {
    // The authentication service is fetched and assigned first. If a later provider throws, the
    // fragment keeps this service but lacks its preferences or color service.
    instance.authenticationService = authenticationServiceProvider.get();
    instance.preferencesService = preferencesServiceProvider.get();
    instance.colorService = colorServiceProvider.get();
  }

  /**
   * Stores whatever is passed, including null, since nothing here checks it; the other two fields
   * are left unchanged.
   */
  public static void injectAuthenticationService(
      LoginWallLoginFragment instance,
      AuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }

  public static void injectPreferencesService(
      LoginWallLoginFragment instance, PreferencesService preferencesService) {
    instance.preferencesService = preferencesService;
  }

  public static void injectColorService(
      LoginWallLoginFragment instance, ColorService colorService) {
    instance.colorService = colorService;
  }
}
