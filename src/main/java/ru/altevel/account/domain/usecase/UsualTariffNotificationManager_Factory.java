/*
 * Supplies UsualTariffNotificationManager objects. Each get() call resolves tariff preferences and
 * then an IGlobalAlertUseCase, and newInstance passes both to the constructor, so every call
 * returns a new manager.
 */
package ru.altevel.account.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.data.prefs.TariffsPreferencesHelper;
import ru.altevel.base.domain.usecase.IGlobalAlertUseCase;

public final class UsualTariffNotificationManager_Factory implements Factory<UsualTariffNotificationManager> {
  private final Provider<TariffsPreferencesHelper> prefsProvider;

  /**
   * Supplies the IGlobalAlertUseCase given to the manager as its second constructor argument.
   */
  private final Provider<IGlobalAlertUseCase> globalAlertUseCaseProvider;

  public UsualTariffNotificationManager_Factory(Provider<TariffsPreferencesHelper> prefsProvider,
      Provider<IGlobalAlertUseCase> globalAlertUseCaseProvider) {
    this.prefsProvider = prefsProvider;
    this.globalAlertUseCaseProvider = globalAlertUseCaseProvider;
  }

  @Override
  public UsualTariffNotificationManager get() {
    // Preferences are resolved before the alert use case, so if the first provider throws, the
    // second is never asked.
    return newInstance(prefsProvider.get(), globalAlertUseCaseProvider.get());
  }

  public static UsualTariffNotificationManager_Factory create(
      Provider<TariffsPreferencesHelper> prefsProvider,
      Provider<IGlobalAlertUseCase> globalAlertUseCaseProvider) {
    return new UsualTariffNotificationManager_Factory(prefsProvider, globalAlertUseCaseProvider);
  }

  public static UsualTariffNotificationManager newInstance(
      TariffsPreferencesHelper prefs, IGlobalAlertUseCase globalAlertUseCase) {
    return new UsualTariffNotificationManager(prefs, globalAlertUseCase);
  }
}
