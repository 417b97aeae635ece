/*
 * Supplies ActivationCodePresenter objects through Dagger's Factory contract by holding three
 * providers and resolving them each time get() is called. The factory is set up once, through its
 * constructor or the equivalent create(), and keeps no state besides those providers. Each get()
 * therefore builds a new presenter. newInstance() is the direct path when the dependencies already
 * exist.
 */
package ru.altevel.auth.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.auth.domain.usecase.AuthorizationUseCase;
import ru.altevel.base.data.repository.INetConfigRepository;
import ru.altevel.base.providers.IAndroidHardwareProvider;

public final class ActivationCodePresenter_Factory implements Factory<ActivationCodePresenter> {
  /**
   * Providers are stored without null checks. A null provider only shows up as a
   * NullPointerException when get() calls it.
   */
  private final Provider<INetConfigRepository> netConfigRepositoryProvider;

  private final Provider<IAndroidHardwareProvider> hardwareProvider;

  private final Provider<AuthorizationUseCase> authorizationUseCaseProvider;

  public ActivationCodePresenter_Factory(
      Provider<INetConfigRepository> netConfigRepositoryProvider,
      Provider<IAndroidHardwareProvider> hardwareProvider,
      Provider<AuthorizationUseCase> authorizationUseCaseProvider) {
    this.netConfigRepositoryProvider = netConfigRepositoryProvider;
    this.hardwareProvider = hardwareProvider;
    this.authorizationUseCaseProvider = authorizationUseCaseProvider;
  }

  /**
   * Every call asks all three providers again, in argument order. Whether two presenters share a
   * repository or use case depends on how those providers were bound.
   */
  @Override
  public ActivationCodePresenter get() {
    return newInstance(
        netConfigRepositoryProvider.get(),
        hardwareProvider.get(),
        authorizationUseCaseProvider.get());
  }

  public static ActivationCodePresenter_Factory create(
      Provider<INetConfigRepository> netConfigRepositoryProvider,
      Provider<IAndroidHardwareProvider> hardwareProvider,
      Provider<AuthorizationUseCase> authorizationUseCaseProvider) {
    return new ActivationCodePresenter_Factory(
        netConfigRepositoryProvider, hardwareProvider, authorizationUseCaseProvider);
  }

  public static ActivationCodePresenter newInstance(
      INetConfigRepository netConfigRepository,
      IAndroidHardwareProvider hardwareProvider,
      AuthorizationUseCase authorizationUseCase) {
    return new ActivationCodePresenter(
        netConfigRepository, hardwareProvider, authorizationUseCase);
  }
}
