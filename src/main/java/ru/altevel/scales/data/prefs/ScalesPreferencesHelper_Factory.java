/*
 * Builds ScalesPreferencesHelper instances for Dagger: get() takes a SharedPreferencesProvider
 * from the stored Provider and passes it to newInstance, which calls the constructor directly.
 */
package ru.altevel.scales.data.prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.SharedPreferencesProvider;

public final class ScalesPreferencesHelper_Factory implements Factory<ScalesPreferencesHelper> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public ScalesPreferencesHelper_Factory(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ScalesPreferencesHelper get() {
    // The provider is asked on every call, so each get() returns a new helper; whether the
    // SharedPreferencesProvider behind it is shared depends on how that provider is scoped.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static ScalesPreferencesHelper_Factory create(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new ScalesPreferencesHelper_Factory(sharedPreferencesProvider);
  }

  public static ScalesPreferencesHelper newInstance(
      SharedPreferencesProvider sharedPreferencesProvider) {
    return new ScalesPreferencesHelper(sharedPreferencesProvider);
  }
}
