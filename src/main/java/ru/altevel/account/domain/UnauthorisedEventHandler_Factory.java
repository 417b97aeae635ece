/*
 * Supplies UnauthorisedEventHandler objects from three providers held in final fields. Each get()
 * call resolves an UnauthorizedAlertUseCase, an AccountInfoPreferencesHelper and a
 * RefreshTokenUseCase, in that order, and passes them to newInstance, which calls the constructor.
 * Nothing is cached, so each call builds a new handler. RefreshTokenUseCase_Factory in this
 * document is one class able to supply the RefreshTokenUseCase, and it in turn needs a
 * RequestTokenUseCase.
 */
package ru.altevel.account.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.domain.usecase.RefreshTokenUseCase;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.domain.usecase.UnauthorizedAlertUseCase;

public final class UnauthorisedEventHandler_Factory implements Factory<UnauthorisedEventHandler> {
  /**
   * Supplies the UnauthorizedAlertUseCase that becomes the handler's first constructor argument.
   */
  private final Provider<UnauthorizedAlertUseCase> globalAlertSubscriptionsProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  public UnauthorisedEventHandler_Factory(
      Provider<UnauthorizedAlertUseCase> globalAlertSubscriptionsProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider) {
    this.globalAlertSubscriptionsProvider = globalAlertSubscriptionsProvider;
    this.accountInfoPrefsProvider = accountInfoPrefsProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
  }

  @Override
  public UnauthorisedEventHandler get() {
    // If any provider throws, the handler is not built and the providers after it are not called.
    return newInstance(globalAlertSubscriptionsProvider.get(), accountInfoPrefsProvider.get(), refreshTokenUseCaseProvider.get());
  }

  public static UnauthorisedEventHandler_Factory create(
      Provider<UnauthorizedAlertUseCase> globalAlertSubscriptionsProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPrefsProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider) {
    return new UnauthorisedEventHandler_Factory(globalAlertSubscriptionsProvider, accountInfoPrefsProvider, refreshTokenUseCaseProvider);
  }

  public static UnauthorisedEventHandler newInstance(
      UnauthorizedAlertUseCase globalAlertSubscriptions,
      AccountInfoPreferencesHelper accountInfoPrefs,
      RefreshTokenUseCase refreshTokenUseCase) {
    return new UnauthorisedEventHandler(globalAlertSubscriptions, accountInfoPrefs, refreshTokenUseCase);
  }
}
