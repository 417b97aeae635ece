/*
 * Supplies TrialTariffNotificationManager objects. Each get() call takes one
 * TariffsPreferencesHelper from the stored provider and, via newInstance, constructs a new manager
 * with it.
 */
package ru.altevel.account.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.data.prefs.TariffsPreferencesHelper;

public final class TrialTariffNotificationManager_Factory implements Factory<TrialTariffNotificationManager> {
  private final Provider<TariffsPreferencesHelper> prefsProvider;

  public TrialTariffNotificationManager_Factory(Provider<TariffsPreferencesHelper> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public TrialTariffNotificationManager get() {
    return newInstance(prefsProvider.get());
  }

  /**
   * Equivalent to the constructor. The provider is not checked for null until get() uses it.
   */
  public static TrialTariffNotificationManager_Factory create(
      Provider<TariffsPreferencesHelper> prefsProvider) {
    return new TrialTariffNotificationManager_Factory(prefsProvider);
  }

  public static TrialTariffNotificationManager newInstance(
      TariffsPreferencesHelper prefs) {
    return new TrialTariffNotificationManager(prefs);
  }
}
