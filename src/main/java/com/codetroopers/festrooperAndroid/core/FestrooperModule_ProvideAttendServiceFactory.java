/*
 * Dagger Factory for AttendService. It keeps the module and one Provider per collaborator. get()
 * resolves all five providers in the order of the module method's parameters, then calls
 * FestrooperModule.provideAttendService and checks that the result is not null. The factory caches
 * nothing, so each get() builds a new AttendService. Any single-instance sharing comes from the
 * providers passed in, not from this class.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.dao.ProgramEventsDAO;
import com.codetroopers.festrooperAndroid.db.service.AnonymousIdentifierService;
import com.codetroopers.festrooperAndroid.db.service.AttendService;
import com.codetroopers.festrooperAndroid.notification.fcm.MyFirebaseMessagingService;
import com.codetroopers.festrooperAndroid.service.AuthenticationService;
import com.codetroopers.festrooperAndroid.service.ChapitoBackendService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FestrooperModule_ProvideAttendServiceFactory
    implements Factory<AttendService> {
  private final FestrooperModule module;

  /**
   * Providers are stored unresolved so nothing is fetched until get() runs; the factory can be
   * built before its dependencies exist.
   */
  private final Provider<ChapitoBackendService> chapitoBackendServiceProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<ProgramEventsDAO> programEventsDAOProvider;

  private final Provider<MyFirebaseMessagingService> myFirebaseMessagingServiceProvider;

  private final Provider<AnonymousIdentifierService> anonymousIdentifierServiceProvider;

  /**
   * Only stores the module and providers; no provider is called here.
   */
  public FestrooperModule_ProvideAttendServiceFactory(
      FestrooperModule module,
      Provider<ChapitoBackendService> chapitoBackendServiceProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<ProgramEventsDAO> programEventsDAOProvider,
      Provider<MyFirebaseMessagingService> myFirebaseMessagingServiceProvider,
      Provider<AnonymousIdentifierService> anonymousIdentifierServiceProvider) {
    this.module = module;
    this.chapitoBackendServiceProvider = chapitoBackendServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.programEventsDAOProvider = programEventsDAOProvider;
    this.myFirebaseMessagingServiceProvider = myFirebaseMessagingServiceProvider;
    this.anonymousIdentifierServiceProvider = anonymousIdentifierServiceProvider;
  }

  @Override
  public AttendService get() {
    // The five providers are asked on every call, in the same order as the parameters of
    // provideAttendService; a provider that throws stops the build before the module is reached.
    return provideAttendService(
        module,
        chapitoBackendServiceProvider.get(),
        authenticationServiceProvider.get(),
        programEventsDAOProvider.get(),
        myFirebaseMessagingServiceProvider.get(),
        anonymousIdentifierServiceProvider.get());
  }

  /**
   * Static builder that returns a new factory around the same module and providers; it does no
   * resolving itself.
   */
  public static FestrooperModule_ProvideAttendServiceFactory create(
      FestrooperModule module,
      Provider<ChapitoBackendService> chapitoBackendServiceProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<ProgramEventsDAO> programEventsDAOProvider,
      Provider<MyFirebaseMessagingService> myFirebaseMessagingServiceProvider,
      Provider<AnonymousIdentifierService> anonymousIdentifierServiceProvider) {
    return new FestrooperModule_ProvideAttendServiceFactory(
        module,
        chapitoBackendServiceProvider,
        authenticationServiceProvider,
        programEventsDAOProvider,
        myFirebaseMessagingServiceProvider,
        anonymousIdentifierServiceProvider);
  }

  /**
   * Static path that takes already-resolved collaborators. The parameter order must match the
   * module method exactly, since several arguments are services of different types passed by
   * position. A null from the module throws.
   */
  public static AttendService provideAttendService(
      FestrooperModule instance,
      ChapitoBackendService chapitoBackendService,
      AuthenticationService authenticationService,
      ProgramEventsDAO programEventsDAO,
      MyFirebaseMessagingService myFirebaseMessagingService,
      AnonymousIdentifierService anonymousIdentifierService) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideAttendService(
            chapitoBackendService,
            authenticationService,
            programEventsDAO,
            myFirebaseMessagingService,
            anonymousIdentifierService));
  }
}
