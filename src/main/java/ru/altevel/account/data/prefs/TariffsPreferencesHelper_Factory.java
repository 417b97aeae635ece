/*
 * Builds TariffsPreferencesHelper from a Provider of SharedPreferencesProvider. get resolves the
 * provider and hands the value to newInstance, which calls the constructor. Callers that already
 * hold the dependency can call newInstance directly and skip the provider.
 */
package ru.altevel.account.data.prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.SharedPreferencesProvider;

public final class TariffsPreferencesHelper_Factory implements Factory<TariffsPreferencesHelper> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public TariffsPreferencesHelper_Factory(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TariffsPreferencesHelper get() {
    // Nothing is cached here: each get asks the provider again and constructs a new helper.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static TariffsPreferencesHelper_Factory create(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new TariffsPreferencesHelper_Factory(sharedPreferencesProvider);
  }

  public static TariffsPreferencesHelper newInstance(
      SharedPreferencesProvider sharedPreferencesProvider) {
    return new TariffsPreferencesHelper(sharedPreferencesProvider);
  }
}
