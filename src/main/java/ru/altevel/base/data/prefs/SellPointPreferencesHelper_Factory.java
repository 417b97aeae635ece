/*
 * Dagger factory that builds SellPointPreferencesHelper from a SharedPreferencesProvider, resolved
 * through its Provider only inside get().
 */
package ru.altevel.base.data.prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SellPointPreferencesHelper_Factory implements Factory<SellPointPreferencesHelper> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public SellPointPreferencesHelper_Factory(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Fetches the dependency and returns a new helper on each call; no instance is retained by this
   * class.
   */
  @Override
  public SellPointPreferencesHelper get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SellPointPreferencesHelper_Factory create(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new SellPointPreferencesHelper_Factory(sharedPreferencesProvider);
  }

  /**
   * Builds the helper directly from a SharedPreferencesProvider the caller already has.
   */
  public static SellPointPreferencesHelper newInstance(
      SharedPreferencesProvider sharedPreferencesProvider) {
    return new SellPointPreferencesHelper(sharedPreferencesProvider);
  }
}
