/*
 * Supplies SyncTariffsUseCase objects from six providers: a TariffsRepository, device-info
 * preferences, tariff preferences and three notification managers. Each get() resolves them left
 * to right and passes them to newInstance, which calls the constructor, so every call builds a new
 * use case. The three managers have the types that TariffNotificationManager_Factory,
 * TrialTariffNotificationManager_Factory and UsualTariffNotificationManager_Factory in this
 * package construct. One get() here can therefore cause those factories' get() methods to run too.
 */
package ru.altevel.account.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.data.prefs.TariffsPreferencesHelper;
import ru.altevel.account.data.repository.TariffsRepository;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;

public final class SyncTariffsUseCase_Factory implements Factory<SyncTariffsUseCase> {
  private final Provider<TariffsRepository> repoProvider;

  /**
   * Supplies a DeviceInfoPreferencesHelper, while tariffPrefsProvider supplies a
   * TariffsPreferencesHelper. The two are separate inputs and must not be swapped.
   */
  private final Provider<DeviceInfoPreferencesHelper> prefsProvider;

  private final Provider<TariffsPreferencesHelper> tariffPrefsProvider;

  private final Provider<TariffNotificationManager> notifyManagerProvider;

  private final Provider<TrialTariffNotificationManager> trialTariffNotificationManagerProvider;

  private final Provider<UsualTariffNotificationManager> usualTariffNotificationManagerProvider;

  public SyncTariffsUseCase_Factory(Provider<TariffsRepository> repoProvider,
      Provider<DeviceInfoPreferencesHelper> prefsProvider,
      Provider<TariffsPreferencesHelper> tariffPrefsProvider,
      Provider<TariffNotificationManager> notifyManagerProvider,
      Provider<TrialTariffNotificationManager> trialTariffNotificationManagerProvider,
      Provider<UsualTariffNotificationManager> usualTariffNotificationManagerProvider) {
    this.repoProvider = repoProvider;
    this.prefsProvider = prefsProvider;
    this.tariffPrefsProvider = tariffPrefsProvider;
    this.notifyManagerProvider = notifyManagerProvider;
    this.trialTariffNotificationManagerProvider = trialTariffNotificationManagerProvider;
    this.usualTariffNotificationManagerProvider = usualTariffNotificationManagerProvider;
  }

  @Override
  public SyncTariffsUseCase get() {
    // Each provider is asked once per call, so two get() calls ask each provider twice. Whether
    // they hand back the same objects depends on how each provider is bound.
    return newInstance(repoProvider.get(), prefsProvider.get(), tariffPrefsProvider.get(), notifyManagerProvider.get(), trialTariffNotificationManagerProvider.get(), usualTariffNotificationManagerProvider.get());
  }

  public static SyncTariffsUseCase_Factory create(Provider<TariffsRepository> repoProvider,
      Provider<DeviceInfoPreferencesHelper> prefsProvider,
      Provider<TariffsPreferencesHelper> tariffPrefsProvider,
      Provider<TariffNotificationManager> notifyManagerProvider,
      Provider<TrialTariffNotificationManager> trialTariffNotificationManagerProvider,
      Provider<UsualTariffNotificationManager> usualTariffNotificationManagerProvider) {
    return new SyncTariffsUseCase_Factory(repoProvider, prefsProvider, tariffPrefsProvider, notifyManagerProvider, trialTariffNotificationManagerProvider, usualTariffNotificationManagerProvider);
  }

  /**
   * The six arguments reach the SyncTariffsUseCase constructor unchanged and in the same order.
   */
  public static SyncTariffsUseCase newInstance(TariffsRepository repo,
      DeviceInfoPreferencesHelper prefs, TariffsPreferencesHelper tariffPrefs,
      TariffNotificationManager notifyManager,
      TrialTariffNotificationManager trialTariffNotificationManager,
      UsualTariffNotificationManager usualTariffNotificationManager) {
    return new SyncTariffsUseCase(repo, prefs, tariffPrefs, notifyManager, trialTariffNotificationManager, usualTariffNotificationManager);
  }
}
