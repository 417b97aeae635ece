/*
 * Builds SettingsPreferencesHelper objects from a SharedPreferencesProvider held behind a provider
 * field. get resolves that provider at call time and passes the result to newInstance, which
 * invokes the helper's constructor. create and the public constructor only store the provider.
 */
package ru.altevel.settings.data.prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.SharedPreferencesProvider;

public final class SettingsPreferencesHelper_Factory implements Factory<SettingsPreferencesHelper> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public SettingsPreferencesHelper_Factory(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SettingsPreferencesHelper get() {
    // No instance is kept, so two calls return two different helpers.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SettingsPreferencesHelper_Factory create(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new SettingsPreferencesHelper_Factory(sharedPreferencesProvider);
  }

  public static SettingsPreferencesHelper newInstance(
      SharedPreferencesProvider sharedPreferencesProvider) {
    return new SettingsPreferencesHelper(sharedPreferencesProvider);
  }
}
