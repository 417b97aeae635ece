/*
 * Builds KirgiziaPreferencesHelper objects from a single SharedPreferencesProvider source. create
 * wraps the provider, get resolves it and delegates to newInstance, and newInstance calls the
 * constructor directly. Callers that already hold a SharedPreferencesProvider can call newInstance
 * and skip the Provider layer.
 */
package ru.altevel.kirgizia.data.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.SharedPreferencesProvider;

public final class KirgiziaPreferencesHelper_Factory implements Factory<KirgiziaPreferencesHelper> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public KirgiziaPreferencesHelper_Factory(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public KirgiziaPreferencesHelper get() {
    // The provider is asked again on each call, and a new helper is built every time.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static KirgiziaPreferencesHelper_Factory create(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new KirgiziaPreferencesHelper_Factory(sharedPreferencesProvider);
  }

  public static KirgiziaPreferencesHelper newInstance(
      SharedPreferencesProvider sharedPreferencesProvider) {
    return new KirgiziaPreferencesHelper(sharedPreferencesProvider);
  }
}
