/*
 * Dagger factory for UpdateTariffsUseCase, which takes a tariff sync use case, a refresh-token use
 * case, tariff preferences and two notification managers. get resolves all of its providers on
 * each call, left to right, and passes the values to newInstance, which calls the constructor, so
 * each get returns a new use case. Like the other constructor-backed factories here, it performs
 * no null checks. Whether dependencies are shared across instances depends on the providers given
 * to create.
 */
package ru.altevel.settings.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.data.prefs.TariffsPreferencesHelper;
import ru.altevel.account.domain.usecase.RefreshTokenUseCase;
import ru.altevel.account.domain.usecase.SyncTariffsUseCase;
import ru.altevel.account.domain.usecase.TariffNotificationManager;
import ru.altevel.account.domain.usecase.UsualTariffNotificationManager;

public final class UpdateTariffsUseCase_Factory implements Factory<UpdateTariffsUseCase> {
  private final Provider<SyncTariffsUseCase> syncTariffsUseCaseProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<TariffsPreferencesHelper> tariffPrefsProvider;

  /**
   * Supplies the UsualTariffNotificationManager; it is a separate type from the
   * TariffNotificationManager below, and both are passed to the use case.
   */
  private final Provider<UsualTariffNotificationManager> usualTariffNotificationManagerProvider;

  /**
   * Supplies the TariffNotificationManager, which newInstance receives as notifyManager.
   */
  private final Provider<TariffNotificationManager> notifyManagerProvider;

  public UpdateTariffsUseCase_Factory(Provider<SyncTariffsUseCase> syncTariffsUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<TariffsPreferencesHelper> tariffPrefsProvider,
      Provider<UsualTariffNotificationManager> usualTariffNotificationManagerProvider,
      Provider<TariffNotificationManager> notifyManagerProvider) {
    this.syncTariffsUseCaseProvider = syncTariffsUseCaseProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.tariffPrefsProvider = tariffPrefsProvider;
    this.usualTariffNotificationManagerProvider = usualTariffNotificationManagerProvider;
    this.notifyManagerProvider = notifyManagerProvider;
  }

  @Override
  public UpdateTariffsUseCase get() {
    // Provider order here must match newInstance: sync, refresh token, preferences, usual
    // notification manager, then notification manager. Because the types all differ, a wrong order
    // fails to compile. If a provider throws, the ones after it are not called.
    return newInstance(syncTariffsUseCaseProvider.get(), refreshTokenUseCaseProvider.get(), tariffPrefsProvider.get(), usualTariffNotificationManagerProvider.get(), notifyManagerProvider.get());
  }

  public static UpdateTariffsUseCase_Factory create(
      Provider<SyncTariffsUseCase> syncTariffsUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<TariffsPreferencesHelper> tariffPrefsProvider,
      Provider<UsualTariffNotificationManager> usualTariffNotificationManagerProvider,
      Provider<TariffNotificationManager> notifyManagerProvider) {
    // Provider references are stored as given and are not resolved until get is called.
    return new UpdateTariffsUseCase_Factory(syncTariffsUseCaseProvider, refreshTokenUseCaseProvider, tariffPrefsProvider, usualTariffNotificationManagerProvider, notifyManagerProvider);
  }

  public static UpdateTariffsUseCase newInstance(SyncTariffsUseCase syncTariffsUseCase,
      RefreshTokenUseCase refreshTokenUseCase, TariffsPreferencesHelper tariffPrefs,
      UsualTariffNotificationManager usualTariffNotificationManager,
      TariffNotificationManager notifyManager) {
    // Constructs a new instance per call; no value is cached or validated.
    return new UpdateTariffsUseCase(syncTariffsUseCase, refreshTokenUseCase, tariffPrefs, usualTariffNotificationManager, notifyManager);
  }
}
