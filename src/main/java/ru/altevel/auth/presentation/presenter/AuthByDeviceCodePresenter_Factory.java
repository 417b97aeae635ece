/*
 * Supplies AuthByDeviceCodePresenter objects through Dagger's Factory contract using providers for
 * network configuration, hardware information and the authorization use case. The factory is
 * created once, by constructor or create(), and keeps only these providers. Each get() resolves
 * them afresh and passes them to newInstance(), which constructs the presenter.
 */
package ru.altevel.auth.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.auth.domain.usecase.AuthorizationUseCase;
import ru.altevel.base.data.repository.INetConfigRepository;
import ru.altevel.base.providers.IAndroidHardwareProvider;

public final class AuthByDeviceCodePresenter_Factory implements Factory<AuthByDeviceCodePresenter> {
  /**
   * Providers are kept unresolved and unchecked for null. A null provider only fails, with a
   * NullPointerException, when get() reaches it.
   */
  private final Provider<INetConfigRepository> netConfigRepositoryProvider;

  private final Provider<IAndroidHardwareProvider> hardwareProvider;

  private final Provider<AuthorizationUseCase> authorizationUseCaseProvider;

  public AuthByDeviceCodePresenter_Factory(
      Provider<INetConfigRepository> netConfigRepositoryProvider,
      Provider<IAndroidHardwareProvider> hardwareProvider,
      Provider<AuthorizationUseCase> authorizationUseCaseProvider) {
    this.netConfigRepositoryProvider = netConfigRepositoryProvider;
    this.hardwareProvider = hardwareProvider;
    this.authorizationUseCaseProvider = authorizationUseCaseProvider;
  }

  /**
   * Each call yields a new presenter. The three dependencies are requested in argument order, and
   * a failure in one stops the later requests.
   */
  @Override
  public AuthByDeviceCodePresenter get() {
    return newInstance(
        netConfigRepositoryProvider.get(),
        hardwareProvider.get(),
        authorizationUseCaseProvider.get());
  }

  public static AuthByDeviceCodePresenter_Factory create(
      Provider<INetConfigRepository> netConfigRepositoryProvider,
      Provider<IAndroidHardwareProvider> hardwareProvider,
      Provider<AuthorizationUseCase> authorizationUseCaseProvider) {
    return new AuthByDeviceCodePresenter_Factory(
        netConfigRepositoryProvider, hardwareProvider, authorizationUseCaseProvider);
  }

  /**
   * Builds the presenter from already-resolved objects and consults no provider.
   */
  public static AuthByDeviceCodePresenter newInstance(
      INetConfigRepository netConfigRepository,
      IAndroidHardwareProvider hardwareProvider,
      AuthorizationUseCase authorizationUseCase) {
    return new AuthByDeviceCodePresenter(
        netConfigRepository, hardwareProvider, authorizationUseCase);
  }
}
