/*
 * Supplies RegistrationInteractor objects built from a RegistrationRepository and a
 * RefreshTokenUseCase, each taken from its own provider. get() resolves both providers and
 * delegates to newInstance, which calls the interactor constructor. AuthorizationUseCase_Factory
 * consumes these interactors through a provider.
 */
package ru.altevel.auth.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.domain.usecase.RefreshTokenUseCase;
import ru.altevel.auth.data.repository.RegistrationRepository;

public final class RegistrationInteractor_Factory implements Factory<RegistrationInteractor> {
  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  public RegistrationInteractor_Factory(
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider) {
    this.registrationRepositoryProvider = registrationRepositoryProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
  }

  @Override
  public RegistrationInteractor get() {
    // The registration repository is requested before the refresh-token use case. A new interactor
    // is constructed on each call, and if the first provider throws, the second is never queried.
    return newInstance(registrationRepositoryProvider.get(), refreshTokenUseCaseProvider.get());
  }

  public static RegistrationInteractor_Factory create(
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider) {
    return new RegistrationInteractor_Factory(registrationRepositoryProvider, refreshTokenUseCaseProvider);
  }

  public static RegistrationInteractor newInstance(RegistrationRepository registrationRepository,
      RefreshTokenUseCase refreshTokenUseCase) {
    // The parameters are passed straight to the constructor in the order shown. Since their types
    // differ, swapping them would not compile.
    return new RegistrationInteractor(registrationRepository, refreshTokenUseCase);
  }
}
