/*
 * Assembles a RateService from four collaborators: a ChapitoBackendService, an
 * AnonymousIdentifierService, an AuthenticationService and a ProgramEventsDAO. Each is held as a
 * Provider, resolved only inside get(), and passed in a fixed order to
 * FestrooperModule.provideRateService. The static create() and provideRateService helpers let
 * callers build the factory, or the service directly, using that same order.
 */
package com.codetroopers.festrooperAndroid.core;

import com.codetroopers.festrooperAndroid.db.dao.ProgramEventsDAO;
import com.codetroopers.festrooperAndroid.db.service.AnonymousIdentifierService;
import com.codetroopers.festrooperAndroid.db.service.RateService;
import com.codetroopers.festrooperAndroid.service.AuthenticationService;
import com.codetroopers.festrooperAndroid.service.ChapitoBackendService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FestrooperModule_ProvideRateServiceFactory implements Factory<RateService> {
  private final FestrooperModule module;

  /**
   * Providers are stored, not instances, so constructing the factory only assigns fields and never
   * triggers creation of any collaborator.
   */
  private final Provider<ChapitoBackendService> chapitoBackendServiceProvider;

  private final Provider<AnonymousIdentifierService> anonymousIdentifierServiceProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<ProgramEventsDAO> programEventsDAOProvider;

  public FestrooperModule_ProvideRateServiceFactory(
      FestrooperModule module,
      Provider<ChapitoBackendService> chapitoBackendServiceProvider,
      Provider<AnonymousIdentifierService> anonymousIdentifierServiceProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<ProgramEventsDAO> programEventsDAOProvider) {
    this.module = module;
    this.chapitoBackendServiceProvider = chapitoBackendServiceProvider;
    this.anonymousIdentifierServiceProvider = anonymousIdentifierServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.programEventsDAOProvider = programEventsDAOProvider;
  }

  @Override
  public RateService get() {
    // Arguments resolve left to right: the backend service, then the anonymous identifier service,
    // then authentication, then the DAO. If any provider throws, the later ones are not fetched
    // and the module method is not called.
    return provideRateService(module, chapitoBackendServiceProvider.get(), anonymousIdentifierServiceProvider.get(), authenticationServiceProvider.get(), programEventsDAOProvider.get());
  }

  public static FestrooperModule_ProvideRateServiceFactory create(
      FestrooperModule module,
      Provider<ChapitoBackendService> chapitoBackendServiceProvider,
      Provider<AnonymousIdentifierService> anonymousIdentifierServiceProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<ProgramEventsDAO> programEventsDAOProvider) {
    // Parameter order must match the constructor. The four providers have distinct generic types,
    // so swapping two of them would not compile.
    return new FestrooperModule_ProvideRateServiceFactory(module, chapitoBackendServiceProvider, anonymousIdentifierServiceProvider, authenticationServiceProvider, programEventsDAOProvider);
  }

  public static RateService provideRateService(FestrooperModule module,
      ChapitoBackendService chapitoBackendService,
      AnonymousIdentifierService anonymousIdentifierService,
      AuthenticationService authenticationService, ProgramEventsDAO programEventsDAO) {
    // A null RateService from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideRateService(chapitoBackendService, anonymousIdentifierService, authenticationService, programEventsDAO));
  }
}
