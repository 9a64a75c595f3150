/*
 * Injects only two dependencies into a SignUpFragment, the authentication service and the color
 * service, each taken from a Dagger provider held since construction. injectMembers reads both
 * providers on each call and delegates to the static setters, which assign the fields directly.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.attendee;

import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.service.AuthenticationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<ColorService> colorServiceProvider;

  public SignUpFragment_MembersInjector(Provider<AuthenticationService> authenticationServiceProvider,
      Provider<ColorService> colorServiceProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.colorServiceProvider = colorServiceProvider;
  }

  public static MembersInjector<SignUpFragment> create(
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<ColorService> colorServiceProvider) {
    return new SignUpFragment_MembersInjector(authenticationServiceProvider, colorServiceProvider);
  }

  /**
   * Authentication is set before color. Nothing here prevents calling it twice, which simply
   * overwrites both fields with whatever the providers return.
   */
  @Override
  public void injectMembers(SignUpFragment instance) {
    injectAuthenticationService(instance, authenticationServiceProvider.get());
    injectColorService(instance, colorServiceProvider.get());
  }

  public static void injectAuthenticationService(SignUpFragment instance,
      AuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }

  public static void injectColorService(SignUpFragment instance, ColorService colorService) {
    instance.colorService = colorService;
  }
}
