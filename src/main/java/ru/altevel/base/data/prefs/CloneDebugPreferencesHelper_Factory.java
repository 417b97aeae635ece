/*
 * Dagger factory that creates CloneDebugPreferencesHelper from a SharedPreferencesProvider, looked
 * up through its Provider only when get() is invoked.
 */
package ru.altevel.base.data.prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloneDebugPreferencesHelper_Factory implements Factory<CloneDebugPreferencesHelper> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public CloneDebugPreferencesHelper_Factory(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Returns a new helper on every call, built from whatever the provider yields at that moment;
   * nothing is cached here.
   */
  @Override
  public CloneDebugPreferencesHelper get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static CloneDebugPreferencesHelper_Factory create(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new CloneDebugPreferencesHelper_Factory(sharedPreferencesProvider);
  }

  /**
   * Direct construction path for callers that already hold the SharedPreferencesProvider.
   */
  public static CloneDebugPreferencesHelper newInstance(
      SharedPreferencesProvider sharedPreferencesProvider) {
    return new CloneDebugPreferencesHelper(sharedPreferencesProvider);
  }
}
