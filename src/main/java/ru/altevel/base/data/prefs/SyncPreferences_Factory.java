/*
 * Dagger factory that creates SyncPreferences from a SharedPreferencesProvider, which is fetched
 * only when get() is invoked.
 */
package ru.altevel.base.data.prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncPreferences_Factory implements Factory<SyncPreferences> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public SyncPreferences_Factory(Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Each call returns a fresh SyncPreferences; this class holds no instance between calls.
   */
  @Override
  public SyncPreferences get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SyncPreferences_Factory create(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new SyncPreferences_Factory(sharedPreferencesProvider);
  }

  /**
   * Static construction path for callers that already hold the dependency.
   */
  public static SyncPreferences newInstance(SharedPreferencesProvider sharedPreferencesProvider) {
    return new SyncPreferences(sharedPreferencesProvider);
  }
}
