/*
 * Dagger factory that builds a PayMeTerminalPreferencesHelper from a SharedPreferencesProvider.
 * get() resolves the dependency and passes it to newInstance, so each call constructs a new
 * helper. create only wraps a provider, and newInstance serves callers that already hold the
 * dependency.
 */
package ru.zenlalio.terminal.data.data_sources;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.SharedPreferencesProvider;

public final class PayMeTerminalPreferencesHelper_Factory
    implements Factory<PayMeTerminalPreferencesHelper> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public PayMeTerminalPreferencesHelper_Factory(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PayMeTerminalPreferencesHelper get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static PayMeTerminalPreferencesHelper_Factory create(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new PayMeTerminalPreferencesHelper_Factory(sharedPreferencesProvider);
  }

  /** Proxies {@link PayMeTerminalPreferencesHelper#PayMeTerminalPreferencesHelper}. */
  public static PayMeTerminalPreferencesHelper newInstance(
      SharedPreferencesProvider sharedPreferencesProvider) {
    return new PayMeTerminalPreferencesHelper(sharedPreferencesProvider);
  }
}
