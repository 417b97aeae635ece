/*
 * Dagger factory that builds a TerminalPreferencesHelper from a SharedPreferencesProvider. get()
 * resolves the dependency and delegates to newInstance, which calls the constructor, so each call
 * returns a new helper. create only wraps the provider without resolving it.
 */
package ru.zenlalio.terminal.domain.prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.SharedPreferencesProvider;

public final class TerminalPreferencesHelper_Factory implements Factory<TerminalPreferencesHelper> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public TerminalPreferencesHelper_Factory(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TerminalPreferencesHelper get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static TerminalPreferencesHelper_Factory create(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new TerminalPreferencesHelper_Factory(sharedPreferencesProvider);
  }

  /** Proxies {@link TerminalPreferencesHelper#TerminalPreferencesHelper}. */
  public static TerminalPreferencesHelper newInstance(
      SharedPreferencesProvider sharedPreferencesProvider) {
    return new TerminalPreferencesHelper(sharedPreferencesProvider);
  }
}
