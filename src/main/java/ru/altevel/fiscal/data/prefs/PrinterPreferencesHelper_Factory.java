/*
 * Builds PrinterPreferencesHelper objects. The factory keeps a provider of
 * SharedPreferencesProvider, and on each get it pulls one value from that provider and hands it to
 * the helper's constructor.
 */
package ru.altevel.fiscal.data.prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.SharedPreferencesProvider;

public final class PrinterPreferencesHelper_Factory implements Factory<PrinterPreferencesHelper> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public PrinterPreferencesHelper_Factory(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PrinterPreferencesHelper get() {
    // Each call constructs a new helper. Whether the SharedPreferencesProvider passed in is shared
    // between calls depends on the provider given to the constructor.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static PrinterPreferencesHelper_Factory create(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new PrinterPreferencesHelper_Factory(sharedPreferencesProvider);
  }

  public static PrinterPreferencesHelper newInstance(
      SharedPreferencesProvider sharedPreferencesProvider) {
    return new PrinterPreferencesHelper(sharedPreferencesProvider);
  }
}
