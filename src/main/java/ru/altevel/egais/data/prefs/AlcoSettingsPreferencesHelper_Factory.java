/*
 * Builds AlcoSettingsPreferencesHelper instances for Dagger. The factory keeps a Provider of
 * SharedPreferencesProvider, and get() takes a dependency from it and hands it to newInstance,
 * which calls the helper's constructor. create() wraps a given provider into a new factory.
 */
package ru.altevel.egais.data.prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.SharedPreferencesProvider;

public final class AlcoSettingsPreferencesHelper_Factory implements Factory<AlcoSettingsPreferencesHelper> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public AlcoSettingsPreferencesHelper_Factory(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AlcoSettingsPreferencesHelper get() {
    // Nothing is cached here, so each call to get() builds a new helper from whatever the provider
    // returns at that moment.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static AlcoSettingsPreferencesHelper_Factory create(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new AlcoSettingsPreferencesHelper_Factory(sharedPreferencesProvider);
  }

  public static AlcoSettingsPreferencesHelper newInstance(
      SharedPreferencesProvider sharedPreferencesProvider) {
    return new AlcoSettingsPreferencesHelper(sharedPreferencesProvider);
  }
}
