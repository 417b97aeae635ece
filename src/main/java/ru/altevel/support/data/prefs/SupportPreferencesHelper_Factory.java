/*
 * Produces SupportPreferencesHelper objects from a supplier of SharedPreferencesProvider: get
 * pulls one value from the stored provider and passes it to newInstance, which runs the helper's
 * constructor.
 */
package ru.altevel.support.data.prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.SharedPreferencesProvider;

public final class SupportPreferencesHelper_Factory implements Factory<SupportPreferencesHelper> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public SupportPreferencesHelper_Factory(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SupportPreferencesHelper get() {
    // A new helper for each get call, with the SharedPreferencesProvider resolved again each time.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SupportPreferencesHelper_Factory create(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new SupportPreferencesHelper_Factory(sharedPreferencesProvider);
  }

  /**
   * Static, so a helper can be built directly without a factory instance.
   */
  public static SupportPreferencesHelper newInstance(
      SharedPreferencesProvider sharedPreferencesProvider) {
    return new SupportPreferencesHelper(sharedPreferencesProvider);
  }
}
