/*
 * Builds ActivationLoadPresenter objects from five providers covering shift, authorization,
 * synchronization, alcohol settings and build information. The factory is created once, directly
 * or via create(), and keeps only the providers. get() resolves those providers into a new
 * presenter on every call and hands them to newInstance(), which holds the single place where the
 * presenter constructor is invoked. Callers that already hold the five objects can call
 * newInstance() themselves and skip the providers entirely.
 */
package ru.altevel.auth.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.shift.domain.usecase.ShiftUseCase;
import ru.altevel.auth.domain.usecase.AuthorizationUseCase;
import ru.altevel.base.domain.usecase.SynchronizationManager;
import ru.altevel.base.providers.IBuildInfoProvider;
import ru.altevel.egais.domain.usecase.AlcoSettingsInteractor;

public final class ActivationLoadPresenter_Factory implements Factory<ActivationLoadPresenter> {
  /**
   * The five provider fields are final and are set only in the constructor. The factory is
   * therefore immutable once built.
   */
  private final Provider<ShiftUseCase> shiftUseCaseProvider;

  private final Provider<AuthorizationUseCase> authorizationUseCaseProvider;

  private final Provider<SynchronizationManager> syncManagerProvider;

  private final Provider<AlcoSettingsInteractor> alcoSettingsInteractorProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  public ActivationLoadPresenter_Factory(
      Provider<ShiftUseCase> shiftUseCaseProvider,
      Provider<AuthorizationUseCase> authorizationUseCaseProvider,
      Provider<SynchronizationManager> syncManagerProvider,
      Provider<AlcoSettingsInteractor> alcoSettingsInteractorProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    this.shiftUseCaseProvider = shiftUseCaseProvider;
    this.authorizationUseCaseProvider = authorizationUseCaseProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.alcoSettingsInteractorProvider = alcoSettingsInteractorProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  /**
   * The providers are resolved left to right, from the shift use case to build info. If one of
   * them throws, the exception propagates and no presenter is created.
   */
  @Override
  public ActivationLoadPresenter get() {
    return newInstance(
        shiftUseCaseProvider.get(),
        authorizationUseCaseProvider.get(),
        syncManagerProvider.get(),
        alcoSettingsInteractorProvider.get(),
        buildInfoProvider.get());
  }

  /**
   * Does the same as the constructor. The argument order here must match the constructor's, which
   * the distinct provider types enforce at compile time.
   */
  public static ActivationLoadPresenter_Factory create(
      Provider<ShiftUseCase> shiftUseCaseProvider,
      Provider<AuthorizationUseCase> authorizationUseCaseProvider,
      Provider<SynchronizationManager> syncManagerProvider,
      Provider<AlcoSettingsInteractor> alcoSettingsInteractorProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    return new ActivationLoadPresenter_Factory(
        shiftUseCaseProvider,
        authorizationUseCaseProvider,
        syncManagerProvider,
        alcoSettingsInteractorProvider,
        buildInfoProvider);
  }

  /**
   * Passes the dependencies straight to the presenter constructor without consulting any provider.
   * get() routes through here so both paths build the presenter the same way.
   */
  public static ActivationLoadPresenter newInstance(
      ShiftUseCase shiftUseCase,
      AuthorizationUseCase authorizationUseCase,
      SynchronizationManager syncManager,
      AlcoSettingsInteractor alcoSettingsInteractor,
      IBuildInfoProvider buildInfoProvider) {
    return new ActivationLoadPresenter(
        shiftUseCase, authorizationUseCase, syncManager, alcoSettingsInteractor, buildInfoProvider);
  }
}
