/*
 * Supplies TariffStateHelper objects. Each get() call resolves one TariffsPreferencesHelper from
 * its provider and, through newInstance, constructs a new TariffStateHelper around it.
 */
package ru.altevel.account.domain.helpers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.account.data.prefs.TariffsPreferencesHelper;

public final class TariffStateHelper_Factory implements Factory<TariffStateHelper> {
  private final Provider<TariffsPreferencesHelper> tariffsPreferencesHelperProvider;

  public TariffStateHelper_Factory(
      Provider<TariffsPreferencesHelper> tariffsPreferencesHelperProvider) {
    this.tariffsPreferencesHelperProvider = tariffsPreferencesHelperProvider;
  }

  @Override
  public TariffStateHelper get() {
    return newInstance(tariffsPreferencesHelperProvider.get());
  }

  /**
   * Same effect as the constructor. The provider is stored unchecked, so a null argument fails
   * only when get() is called.
   */
  public static TariffStateHelper_Factory create(
      Provider<TariffsPreferencesHelper> tariffsPreferencesHelperProvider) {
    return new TariffStateHelper_Factory(tariffsPreferencesHelperProvider);
  }

  public static TariffStateHelper newInstance(
      TariffsPreferencesHelper tariffsPreferencesHelper) {
    return new TariffStateHelper(tariffsPreferencesHelper);
  }
}
