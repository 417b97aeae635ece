/*
 * Supplies RefreshTokenUseCase objects from five providers. Each get() call resolves a credentials
 * manager, an EmployeeRepository, account-info preferences, a RequestTokenUseCase and tariff
 * preferences, in that order. newInstance passes them to the RefreshTokenUseCase constructor, so
 * every call yields a new use case. Because a RequestTokenUseCase is among the inputs, resolving
 * it may pull in its own six dependencies as well, for instance through
 * RequestTokenUseCase_Factory.
 */
package ru.altevel.account.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.data.prefs.TariffsPreferencesHelper;
import ru.altevel.account.data.repository.EmployeeRepository;
import ru.altevel.account.domain.ICredentialsManager;
import ru.altevel.account.domain.RequestTokenUseCase;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;

public final class RefreshTokenUseCase_Factory implements Factory<RefreshTokenUseCase> {
  private final Provider<ICredentialsManager> credentialManagerProvider;

  /**
   * Holds the EmployeeRepository provider, whose value becomes the constructor's second argument,
   * named authorizationRepository.
   */
  private final Provider<EmployeeRepository> authorizationRepositoryProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider;

  private final Provider<RequestTokenUseCase> requestTokenUseCaseProvider;

  private final Provider<TariffsPreferencesHelper> tariffPrefsProvider;

  public RefreshTokenUseCase_Factory(Provider<ICredentialsManager> credentialManagerProvider,
      Provider<EmployeeRepository> authorizationRepositoryProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider,
      Provider<RequestTokenUseCase> requestTokenUseCaseProvider,
      Provider<TariffsPreferencesHelper> tariffPrefsProvider) {
    this.credentialManagerProvider = credentialManagerProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.accountInfoPrefsProvider = accountInfoPrefsProvider;
    this.requestTokenUseCaseProvider = requestTokenUseCaseProvider;
    this.tariffPrefsProvider = tariffPrefsProvider;
  }

  @Override
  public RefreshTokenUseCase get() {
    // Providers are asked left to right. An exception from one stops the rest, and no use case is
    // returned.
    return newInstance(credentialManagerProvider.get(), authorizationRepositoryProvider.get(), accountInfoPrefsProvider.get(), requestTokenUseCaseProvider.get(), tariffPrefsProvider.get());
  }

  public static RefreshTokenUseCase_Factory create(
      Provider<ICredentialsManager> credentialManagerProvider,
      Provider<EmployeeRepository> authorizationRepositoryProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider,
      Provider<RequestTokenUseCase> requestTokenUseCaseProvider,
      Provider<TariffsPreferencesHelper> tariffPrefsProvider) {
    return new RefreshTokenUseCase_Factory(credentialManagerProvider, authorizationRepositoryProvider, accountInfoPrefsProvider, requestTokenUseCaseProvider, tariffPrefsProvider);
  }

  /**
   * Builds the use case directly from ready objects, for callers that already hold each
   * dependency. The parameter order follows the constructor's.
   */
  public static RefreshTokenUseCase newInstance(ICredentialsManager credentialManager,
      EmployeeRepository authorizationRepository, AccountInfoPreferencesHelper accountInfoPrefs,
      RequestTokenUseCase requestTokenUseCase, TariffsPreferencesHelper tariffPrefs) {
    return new RefreshTokenUseCase(credentialManager, authorizationRepository, accountInfoPrefs, requestTokenUseCase, tariffPrefs);
  }
}
