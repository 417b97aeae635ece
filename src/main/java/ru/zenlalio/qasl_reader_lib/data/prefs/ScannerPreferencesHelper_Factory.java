/*
 * Dagger factory for ScannerPreferencesHelper: each get pulls a SharedPreferencesProvider from the
 * Provider held since construction and passes it to newInstance, so no instance is cached here.
 */
package ru.zenlalio.qasl_reader_lib.data.prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.SharedPreferencesProvider;

public final class ScannerPreferencesHelper_Factory implements Factory<ScannerPreferencesHelper> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public ScannerPreferencesHelper_Factory(Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ScannerPreferencesHelper get() {
    // The dependency is resolved at get time, not at construction, so the Provider decides whether
    // repeated calls share it.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static ScannerPreferencesHelper_Factory create(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new ScannerPreferencesHelper_Factory(sharedPreferencesProvider);
  }

  public static ScannerPreferencesHelper newInstance(
      SharedPreferencesProvider sharedPreferencesProvider) {
    return new ScannerPreferencesHelper(sharedPreferencesProvider);
  }
}
