/*
 * Dagger factory that builds AccountInfoPreferencesHelper from a SharedPreferencesProvider held
 * behind a Provider, which is resolved only inside get().
 */
package ru.altevel.base.data.prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountInfoPreferencesHelper_Factory implements Factory<AccountInfoPreferencesHelper> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public AccountInfoPreferencesHelper_Factory(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Each call fetches the SharedPreferencesProvider and returns a new helper; this class holds no
   * instance between calls.
   */
  @Override
  public AccountInfoPreferencesHelper get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static AccountInfoPreferencesHelper_Factory create(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new AccountInfoPreferencesHelper_Factory(sharedPreferencesProvider);
  }

  /**
   * Constructs the helper directly from a ready dependency, bypassing the provider.
   */
  public static AccountInfoPreferencesHelper newInstance(
      SharedPreferencesProvider sharedPreferencesProvider) {
    return new AccountInfoPreferencesHelper(sharedPreferencesProvider);
  }
}
