/*
 * Produces ActivationPinPresenter objects from eight providers spanning authorization, token
 * refresh, shift, preference helpers, network configuration and build info. The factory is built
 * once, via its constructor or create(), and keeps only these providers. Each get() resolves all
 * eight anew and passes them positionally to newInstance(), which calls the presenter constructor.
 * Nothing is cached between calls, so every presenter gets whatever its providers return at that
 * moment.
 */
package ru.altevel.auth.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.shift.domain.usecase.ShiftUseCase;
import ru.altevel.account.domain.usecase.RefreshTokenUseCase;
import ru.altevel.auth.domain.usecase.AuthorizationUseCase;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.prefs.PreferencesManager;
import ru.altevel.base.data.repository.INetConfigRepository;
import ru.altevel.base.providers.IBuildInfoProvider;

public final class ActivationPinPresenter_Factory implements Factory<ActivationPinPresenter> {
  /**
   * Each field holds a provider rather than a value. This defers creating the dependency until a
   * presenter is actually requested.
   */
  private final Provider<AuthorizationUseCase> authorizationUseCaseProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<ShiftUseCase> shiftUseCaseProvider;

  private final Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider;

  private final Provider<INetConfigRepository> netConfigRepositoryProvider;

  private final Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  /**
   * Only stores the eight providers. No provider is called here, so building the factory cannot
   * fail because of a dependency, and a null provider goes unnoticed until get().
   */
  public ActivationPinPresenter_Factory(
      Provider<AuthorizationUseCase> authorizationUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ShiftUseCase> shiftUseCaseProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider,
      Provider<INetConfigRepository> netConfigRepositoryProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    this.authorizationUseCaseProvider = authorizationUseCaseProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.shiftUseCaseProvider = shiftUseCaseProvider;
    this.deviceInfoPrefsProvider = deviceInfoPrefsProvider;
    this.netConfigRepositoryProvider = netConfigRepositoryProvider;
    this.accountInfoPreferencesHelperProvider = accountInfoPreferencesHelperProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  /**
   * Calls each of the eight providers once per presenter, in declaration order. For example, two
   * get() calls make sixteen provider calls and yield two distinct presenters. If any provider
   * throws, the ones after it are not called.
   */
  @Override
  public ActivationPinPresenter get() {
    return newInstance(
        authorizationUseCaseProvider.get(),
        refreshTokenUseCaseProvider.get(),
        shiftUseCaseProvider.get(),
        deviceInfoPrefsProvider.get(),
        netConfigRepositoryProvider.get(),
        accountInfoPreferencesHelperProvider.get(),
        preferencesManagerProvider.get(),
        buildInfoProvider.get());
  }

  /**
   * A static equivalent of the constructor with the same parameter order, so callers need not use
   * new.
   */
  public static ActivationPinPresenter_Factory create(
      Provider<AuthorizationUseCase> authorizationUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ShiftUseCase> shiftUseCaseProvider,
      Provider<DeviceInfoPreferencesHelper> deviceInfoPrefsProvider,
      Provider<INetConfigRepository> netConfigRepositoryProvider,
      Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<IBuildInfoProvider> buildInfoProvider) {
    return new ActivationPinPresenter_Factory(
        authorizationUseCaseProvider,
        refreshTokenUseCaseProvider,
        shiftUseCaseProvider,
        deviceInfoPrefsProvider,
        netConfigRepositoryProvider,
        accountInfoPreferencesHelperProvider,
        preferencesManagerProvider,
        buildInfoProvider);
  }

  /**
   * Skips the providers and passes the eight ready objects straight through. deviceInfoPrefsHelper
   * here corresponds to the deviceInfoPrefsProvider field.
   */
  public static ActivationPinPresenter newInstance(
      AuthorizationUseCase authorizationUseCase,
      RefreshTokenUseCase refreshTokenUseCase,
      ShiftUseCase shiftUseCase,
      DeviceInfoPreferencesHelper deviceInfoPrefsHelper,
      INetConfigRepository netConfigRepository,
      AccountInfoPreferencesHelper accountInfoPreferencesHelper,
      PreferencesManager preferencesManager,
      IBuildInfoProvider buildInfoProvider) {
    return new ActivationPinPresenter(
        authorizationUseCase,
        refreshTokenUseCase,
        shiftUseCase,
        deviceInfoPrefsHelper,
        netConfigRepository,
        accountInfoPreferencesHelper,
        preferencesManager,
        buildInfoProvider);
  }
}
