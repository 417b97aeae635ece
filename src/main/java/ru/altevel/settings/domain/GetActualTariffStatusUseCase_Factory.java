/*
 * Dagger factory for GetActualTariffStatusUseCase, built from a TariffsRepository, a
 * DeviceInfoPreferencesHelper and a RefreshTokenUseCase. get resolves the three providers on each
 * call and hands the values to newInstance, which calls the constructor, so every get returns a
 * new use case. Sharing of the dependencies depends on how their providers are scoped.
 */
package ru.altevel.settings.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.data.repository.TariffsRepository;
import ru.altevel.account.domain.usecase.RefreshTokenUseCase;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;

public final class GetActualTariffStatusUseCase_Factory implements Factory<GetActualTariffStatusUseCase> {
  private final Provider<TariffsRepository> tariffsRepositoryProvider;

  private final Provider<DeviceInfoPreferencesHelper> prefsProvider;

  /**
   * Yields a RefreshTokenUseCase; if this provider is unscoped, each new use case gets a new one.
   */
  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  public GetActualTariffStatusUseCase_Factory(
      Provider<TariffsRepository> tariffsRepositoryProvider,
      Provider<DeviceInfoPreferencesHelper> prefsProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider) {
    this.tariffsRepositoryProvider = tariffsRepositoryProvider;
    this.prefsProvider = prefsProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
  }

  @Override
  public GetActualTariffStatusUseCase get() {
    // Arguments are obtained left to right: repository, then preferences, then the refresh-token
    // use case.
    return newInstance(tariffsRepositoryProvider.get(), prefsProvider.get(), refreshTokenUseCaseProvider.get());
  }

  public static GetActualTariffStatusUseCase_Factory create(
      Provider<TariffsRepository> tariffsRepositoryProvider,
      Provider<DeviceInfoPreferencesHelper> prefsProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider) {
    return new GetActualTariffStatusUseCase_Factory(tariffsRepositoryProvider, prefsProvider, refreshTokenUseCaseProvider);
  }

  public static GetActualTariffStatusUseCase newInstance(TariffsRepository tariffsRepository,
      DeviceInfoPreferencesHelper prefs, RefreshTokenUseCase refreshTokenUseCase) {
    // Passes values straight to the constructor with no null check.
    return new GetActualTariffStatusUseCase(tariffsRepository, prefs, refreshTokenUseCase);
  }
}
