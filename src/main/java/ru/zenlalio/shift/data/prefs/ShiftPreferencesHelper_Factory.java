/*
 * Dagger factory producing ShiftPreferencesHelper from a SharedPreferencesProvider; get fetches
 * that dependency from its javax.inject Provider each time and passes it to newInstance, giving a
 * new helper per call.
 */
package ru.zenlalio.shift.data.prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.base.data.prefs.SharedPreferencesProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShiftPreferencesHelper_Factory implements Factory<ShiftPreferencesHelper> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public ShiftPreferencesHelper_Factory(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ShiftPreferencesHelper get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  // Static counterpart of the constructor that only stores the provider, while newInstance below
  // builds a helper from an already resolved dependency without any provider.
  public static ShiftPreferencesHelper_Factory create(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new ShiftPreferencesHelper_Factory(sharedPreferencesProvider);
  }

  public static ShiftPreferencesHelper newInstance(
      SharedPreferencesProvider sharedPreferencesProvider) {
    return new ShiftPreferencesHelper(sharedPreferencesProvider);
  }
}
